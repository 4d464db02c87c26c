/*
 * Describes one saved withdrawal account and travels between Android components as a Parcelable.
 * The protected Parcel constructor and writeToParcel handle the same eight fields in the same
 * order, and CREATOR rebuilds instances from a parcel. getWebchatS builds a masked account label
 * from webchat according to takeType; the other getters return stored values unchanged.
 */
package com.belbeto.dispatch.module.my.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.MessageFormat;

public class WithdrawAccountBean implements Parcelable {

    private String deliveryId;
    private String orCodeUrl; //微信收款二维码
    private int isDefault; //是否默认提现方式  1：是
    private int takeType;  //提现方式:0:微信，1:支付宝
    private int isDelete; //是否已被删除  1：是
    private String id; //提现配置表id
    private String deliveryName; //提现账号

    private String webchat;

    /**
     * Reads must follow writeToParcel's exact order. Adding or reordering a field on one side only
     * shifts every later value into the wrong field.
     */
    protected WithdrawAccountBean(Parcel in) {
        deliveryId = in.readString();
        orCodeUrl = in.readString();
        isDefault = in.readInt();
        takeType = in.readInt();
        isDelete = in.readInt();
        id = in.readString();
        deliveryName = in.readString();
        webchat = in.readString();
    }

    public static final Creator<WithdrawAccountBean> CREATOR = new Creator<WithdrawAccountBean>() {
        @Override
        public WithdrawAccountBean createFromParcel(Parcel in) {
            return new WithdrawAccountBean(in);
        }

        @Override
        public WithdrawAccountBean[] newArray(int size) {
            return new WithdrawAccountBean[size];
        }
    };

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getOrCodeUrl() {
        return orCodeUrl;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getTakeType() {
        return takeType;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getId() {
        return id;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getWebchat() {
        return webchat;
    }

    /**
     * A null or empty webchat gives "". For takeType 0 or 1, an 11-character value keeps its first
     * three and last four characters, so "12345678901" becomes "账号：123****8901". Any other length
     * is returned bare, without the prefix.
     */
    public String getWebchatS() {
        if (TextUtils.isEmpty(webchat)) {
            return "";
        } else {
            if (takeType == 0 || takeType == 1) { // 微信、支付宝
                if (webchat.length() == 11)
                    return MessageFormat.format("账号：{0}****{1}", webchat.substring(0, 3), webchat.substring(7));
                return webchat;
            }
            // For takeType 2, values longer than four characters show only the last four, so
            // "1234567890123456" gives "账号：****3456". Shorter values are shown whole after the
            // prefix.
            if (takeType == 2) { // 银行卡
                if (webchat.length() > 4) {
                    return "账号：****" + webchat.substring(webchat.length() - 4);
                }
                return "账号：" + webchat;
            }
            // Any other takeType returns webchat unmasked and unprefixed.
            return webchat;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(deliveryId);
        parcel.writeString(orCodeUrl);
        parcel.writeInt(isDefault);
        parcel.writeInt(takeType);
        parcel.writeInt(isDelete);
        parcel.writeString(id);
        parcel.writeString(deliveryName);
        parcel.writeString(webchat);
    }
}

/*
 * Holds one shop's name, address and withdrawable amount together with a local selection flag, and
 * is Parcelable. writeToParcel, readFromParcel and the protected constructor all use the order
 * name, address, amount, flag, and all three must stay in step.
 */
package com.belbeto.dispatch.module.my.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawBean implements Parcelable {

    private String shopName;  //商户名称
    private String shopAddress;//商铺地址
    private String amount;    //商户可提现金额

    /**
     * The selection state is written into the parcel, so a checked item stays checked after
     * passing through an Intent or Bundle.
     */
    private boolean localIsChecked;//标记选中

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isLocalIsChecked() {
        return localIsChecked;
    }

    public void setLocalIsChecked(boolean localIsChecked) {
        this.localIsChecked = localIsChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopName);
        dest.writeString(this.shopAddress);
        dest.writeString(this.amount);
        // The flag is written as byte 1 or 0, and both readers treat any nonzero byte as true.
        dest.writeByte(this.localIsChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one, repeating the
     * constructor's reads.
     */
    public void readFromParcel(Parcel source) {
        this.shopName = source.readString();
        this.shopAddress = source.readString();
        this.amount = source.readString();
        this.localIsChecked = source.readByte() != 0;
    }

    /**
     * Leaves every string null and the flag false.
     */
    public WithdrawBean() {
    }

    protected WithdrawBean(Parcel in) {
        this.shopName = in.readString();
        this.shopAddress = in.readString();
        this.amount = in.readString();
        this.localIsChecked = in.readByte() != 0;
    }

    public static final Creator<WithdrawBean> CREATOR = new Creator<WithdrawBean>() {
        @Override
        public WithdrawBean createFromParcel(Parcel source) {
            return new WithdrawBean(source);
        }

        @Override
        public WithdrawBean[] newArray(int size) {
            return new WithdrawBean[size];
        }
    };
}

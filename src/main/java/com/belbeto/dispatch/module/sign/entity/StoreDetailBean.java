/*
 * Holds the detail view of one signed store: head contact, logo, address, short name, review
 * status and remark, creation time and integer totals. Accessors pass values through unchanged,
 * except getHideHeadMobile, which derives a masked phone number for display.
 */
package com.belbeto.dispatch.module.sign.entity;

import android.text.TextUtils;

public class StoreDetailBean {
    private String shopHead;
    private String headMobile;
    private int deliveryTotalUnWithdraw;

    private String shopLogo;

    private String shopAddress;
    private String shopShort;
    private String signCheckRemark;
    /**
     * The totals are ints, so they read as 0 until set.
     */
    private int totalErrand;
    private int totalAmount;
    private String signCreateTime;

    /**
     * Expected to hold a StoreStatus code; nothing here enforces that.
     */
    private int signCheckStatus;

    public String getSignCheckRemark() {
        return signCheckRemark;
    }

    public void setSignCheckRemark(String signCheckRemark) {
        this.signCheckRemark = signCheckRemark;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setShopHead(String shopHead) {
        this.shopHead = shopHead;
    }

    public String getShopHead() {
        return shopHead;
    }

    public void setHeadMobile(String headMobile) {
        this.headMobile = headMobile;
    }

    public String getHeadMobile() {
        return headMobile;
    }

    /**
     * Masks the middle of the head's mobile number: the first three characters, then four
     * asterisks, then everything from index 7 on. For example 12345678901 gives 123****8901, and
     * the 10-character 1234567890 gives 123****890.
     */
    public String getHideHeadMobile() {
        // Null, empty or shorter than 10 characters returns the fixed no-number text instead,
        // which also keeps substring(7) in range.
        if (TextUtils.isEmpty(headMobile) || headMobile.length() < 10) {
            return "无手机号";
        }
        return headMobile.substring(0, 3) + "****" + headMobile.substring(7);
    }
    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setDeliveryTotalUnWithdraw(int deliveryTotalUnWithdraw) {
        this.deliveryTotalUnWithdraw = deliveryTotalUnWithdraw;
    }

    public int getDeliveryTotalUnWithdraw() {
        return deliveryTotalUnWithdraw;
    }

    public void setSignCheckStatus(int signCheckStatus) {
        this.signCheckStatus = signCheckStatus;
    }

    public int getSignCheckStatus() {
        return signCheckStatus;
    }

    public void setShopShort(String shopShort) {
        this.shopShort = shopShort;
    }

    public String getShopShort() {
        return shopShort;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setSignCreateTime(String signCreateTime) {
        this.signCreateTime = signCreateTime;
    }

    public String getSignCreateTime() {
        return signCreateTime;
    }

    public void setTotalErrand(int totalErrand) {
        this.totalErrand = totalErrand;
    }

    public int getTotalErrand() {
        return totalErrand;
    }
}

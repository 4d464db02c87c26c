/*
 * Holds one store's entry in a sign-up list: its identifiers, city, logo, short name, address,
 * contact mobile, and the review status and remark of its sign-up request. All fields are strings
 * except signCheckStatus, and every accessor stores or returns the value unchanged.
 */
package com.belbeto.dispatch.module.sign.entity;

public class SignStoreItem {
    /**
     * Also appears, paired with shopId, in SignStoresDto, whose constructor takes both.
     */
    private String deliveryShopSignId;

    private String shopCityId;
    private String shopLogo;

    private String shopCityName;
    // 取值见 StoreStatus
    private int signCheckStatus;
    private String shopShort;
    private String shopId;
    private String shopAddress;
    private String signCheckRemark;
    private String mobile;


    public String getDeliveryShopSignId() {
        return deliveryShopSignId;
    }

    public void setDeliveryShopSignId(String deliveryShopSignId) {
        this.deliveryShopSignId = deliveryShopSignId;
    }


    public void setShopCityId(String shopCityId) {
        this.shopCityId = shopCityId;
    }

    public String getShopCityId() {
        return shopCityId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopCityName(String shopCityName) {
        this.shopCityName = shopCityName;
    }

    public String getShopCityName() {
        return shopCityName;
    }

    /**
     * Accepts any int without checking it against StoreStatus; an item whose status was never set
     * keeps Java's default 0, which matches none of those codes.
     */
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

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setSignCheckRemark(String signCheckRemark) {
        this.signCheckRemark = signCheckRemark;
    }

    public String getSignCheckRemark() {
        return signCheckRemark;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

package com.belbeto.dispatch.module.sign.entity;

/**
 * A store the rider can sign with. shopStatus 1 is open, 0 resting; shopDeliveryDistance is in
 * km. localIsChecked is the list's own selection, not sent by the server.
 */
public class StoreBean {
    private String shopId;
    private String deliveryShopSignId;
    private String shopShort;
    private String shopLogo;
    private String shopAddress;
    /**
     * A string in km, so parse it before comparing or sorting; text order puts "10" before "9".
     */
    private String shopDeliveryDistance;
    private int shopStatus;
    /**
     * Each fetched object starts false, so selections are lost when the list is fetched again.
     */
    private boolean localIsChecked;

    public String getShopId() {
        return shopId;
    }

    public String getDeliveryShopSignId() {
        return deliveryShopSignId;
    }

    public String getShopShort() {
        return shopShort;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopDeliveryDistance() {
        return shopDeliveryDistance;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public boolean isLocalIsChecked() {
        return localIsChecked;
    }

    public void setLocalIsChecked(boolean localIsChecked) {
        this.localIsChecked = localIsChecked;
    }
}

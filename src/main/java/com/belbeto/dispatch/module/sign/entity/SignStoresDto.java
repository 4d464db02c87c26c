/*
 * Bundles a shop id with a sign-up record id; the only constructor takes both, and the setters
 * allow replacing either later.
 */
package com.belbeto.dispatch.module.sign.entity;

public class SignStoresDto {
    private String shopId;
    private String deliveryShopSignId;

    /**
     * There is no no-argument constructor, so every instance is created with both ids given;
     * neither is checked for null here.
     */
    public SignStoresDto(String shopId, String deliveryShopSignId) {
        this.shopId = shopId;
        this.deliveryShopSignId = deliveryShopSignId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setDeliveryShopSignId(String deliveryShopSignId) {
        this.deliveryShopSignId = deliveryShopSignId;
    }

    public String getDeliveryShopSignId() {
        return deliveryShopSignId;
    }
}

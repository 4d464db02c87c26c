/*
 * One entry in a shop withdrawal request, pairing a shop id with the amount to withdraw, both as
 * strings.
 */
package com.belbeto.dispatch.module.my.entity;

public class ShopWithdrawItemDto {

    private String amount;
    private String shopId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

}

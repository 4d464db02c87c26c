/*
 * Request payload for a multi-shop withdrawal: a list of per-shop amounts plus the withdrawal
 * password and the id of the chosen withdrawal method.
 */
package com.belbeto.dispatch.module.my.entity;

import java.util.List;

public class ShopWithdrawDto {

    /**
     * Keeps the caller's list reference, so later changes to that list show through this object.
     */
    private List<ShopWithdrawItemDto> deliveryWithdrawShopDTOList;
    /**
     * Held as given, with no transformation in this class.
     */
    private String withdrawPwd;
    private String withdrawTypeId;

    public void setDeliveryWithdrawShopDTOList(List<ShopWithdrawItemDto> deliveryWithdrawShopDTOList) {
        this.deliveryWithdrawShopDTOList = deliveryWithdrawShopDTOList;
    }

    public List<ShopWithdrawItemDto> getDeliveryWithdrawShopDTOList() {
        return deliveryWithdrawShopDTOList;
    }

    public void setWithdrawPwd(String withdrawPwd) {
        this.withdrawPwd = withdrawPwd;
    }

    public String getWithdrawPwd() {
        return withdrawPwd;
    }

    public void setWithdrawTypeId(String withdrawTypeId) {
        this.withdrawTypeId = withdrawTypeId;
    }

    public String getWithdrawTypeId() {
        return withdrawTypeId;
    }
}

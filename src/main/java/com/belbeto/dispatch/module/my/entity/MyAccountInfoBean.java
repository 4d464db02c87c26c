/*
 * Account totals (withdraw, withdrawIng, unWithdraw and amount), kept as raw strings, plus a list
 * of per-shop ShopAccountBean entries. Each total has two readers: the plain getter returns the
 * stored string unchanged, and the ForShow getter passes it through BigDecimalUtil's showPrice for
 * display. The ForShow getters read the fields directly, so they always reflect the latest setter
 * calls.
 */
package com.belbeto.dispatch.module.my.entity;

import com.belbeto.dispatch.tools.BigDecimalUtil;

import java.util.List;

public class MyAccountInfoBean {
    private String deliveryTotalWithdrawIng;
    private String deliveryTotalWithdraw;
    private String deliveryTotalUnWithdraw;
    private String deliveryTotalAmount;
    private List<ShopAccountBean> shopAccoutVOList;

    /**
     * Formats on every call instead of caching, so a later setDeliveryTotalWithdraw shows up on
     * the next read.
     */
    public String getTotalWithdrawForShow() {
        return BigDecimalUtil.getInstance().showPrice(deliveryTotalWithdraw);
    }

    public String getTotalUnWithdrawForShow() {
        return BigDecimalUtil.getInstance().showPrice(deliveryTotalUnWithdraw);
    }

    public String getTotalAmountForShow() {
        return BigDecimalUtil.getInstance().showPrice(deliveryTotalAmount);
    }

    public String getTotalWithdrawIngForShow() {
        return BigDecimalUtil.getInstance().showPrice(deliveryTotalWithdrawIng);
    }


    public String getDeliveryTotalWithdraw() {
        return deliveryTotalWithdraw;
    }

    public void setDeliveryTotalWithdraw(String deliveryTotalWithdraw) {
        this.deliveryTotalWithdraw = deliveryTotalWithdraw;
    }

    public String getDeliveryTotalUnWithdraw() {
        return deliveryTotalUnWithdraw;
    }

    public void setDeliveryTotalUnWithdraw(String deliveryTotalUnWithdraw) {
        this.deliveryTotalUnWithdraw = deliveryTotalUnWithdraw;
    }

    public String getDeliveryTotalAmount() {
        return deliveryTotalAmount;
    }

    public void setDeliveryTotalAmount(String deliveryTotalAmount) {
        this.deliveryTotalAmount = deliveryTotalAmount;
    }

    public String getDeliveryTotalWithdrawIng() {
        return deliveryTotalWithdrawIng;
    }

    public void setDeliveryTotalWithdrawIng(String deliveryTotalWithdrawIng) {
        this.deliveryTotalWithdrawIng = deliveryTotalWithdrawIng;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it affect this
     * bean; it is null when never set.
     */
    public List<ShopAccountBean> getShopAccoutVOList() {
        return shopAccoutVOList;
    }

    public void setShopAccoutVOList(List<ShopAccountBean> shopAccoutVOList) {
        this.shopAccoutVOList = shopAccoutVOList;
    }
}

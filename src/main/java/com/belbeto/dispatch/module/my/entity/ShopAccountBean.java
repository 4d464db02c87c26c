/*
 * Holds one shop's account totals as raw strings and derives display strings from them through
 * BigDecimalUtil; the plain getters and setters keep the raw values.
 */
package com.belbeto.dispatch.module.my.entity;

import com.belbeto.dispatch.tools.BigDecimalUtil;

/**
 * @function 商户账户提现列表
 */
public class ShopAccountBean {

    private String totalAmount;
    private String totalWithdraw;
    private String totalWithdrawIng;

    /**
     * Subtracts totalWithdraw from totalAmount, then subtracts totalWithdrawIng from that result,
     * and formats the remainder with showPrice. For example, "100", "30" and "20" leave "50"
     * before formatting.
     */
    public String getTotalAmountForShow() {
        String num = BigDecimalUtil.getInstance().subtract(totalAmount, totalWithdraw);
        num = BigDecimalUtil.getInstance().subtract(num, totalWithdrawIng);
        return BigDecimalUtil.getInstance().showPrice(num);
    }

    public String getWithdrawForShow() {
        return BigDecimalUtil.getInstance().showPrice(totalWithdraw);
    }

    /**
     * Uses showPrice, not the showPrice2 used by MyRewardTotalBean.
     */
    public String getWithdrawIngForShow() {
        return BigDecimalUtil.getInstance().showPrice(totalWithdrawIng);
    }

    /**
     * Returns the unformatted string, as do the other plain getters.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalWithdraw() {
        return totalWithdraw;
    }

    public void setTotalWithdraw(String totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }


    public String getTotalWithdrawIng() {
        return totalWithdrawIng;
    }

    public void setTotalWithdrawIng(String totalWithdrawIng) {
        this.totalWithdrawIng = totalWithdrawIng;
    }

    private String shopId;
    private String shopShort;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopShort() {
        return shopShort;
    }

    public void setShopShort(String shopShort) {
        this.shopShort = shopShort;
    }
}

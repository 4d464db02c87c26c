/*
 * Mutable record for one bill entry: shop and mart names, a fund-log name, an amount, status and
 * type codes, and creation and update times. Unlike BillEty.DataBean, the amount here is returned
 * as the raw string with no parsing or division, so any formatting is up to the caller. The int
 * fields default to 0 when never set.
 */
package com.belbeto.dispatch.module.my.entity;

public class BillInfoBean {
    /**
     * Typed as Object, so any value can be stored, and callers must check its runtime type before
     * using it as a number or a string.
     */
    private Object id;
    private String shopName;
    private String deliveryFundLogName;
    private String amount;
    private int checkStatus;
    private String createTime;
    private String updateTime;
    private int shopType;
    private int flowType;
    private String martName;

    public String getMartName() {
        return martName;
    }

    public void setMartName(String martName) {
        this.martName = martName;
    }



    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }
    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getId() {
        return id;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getShopType() {
        return shopType;
    }

    public void setDeliveryFundLogName(String deliveryFundLogName) {
        this.deliveryFundLogName = deliveryFundLogName;
    }

    public String getDeliveryFundLogName() {
        return deliveryFundLogName;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public int getFlowType() {
        return flowType;
    }
}

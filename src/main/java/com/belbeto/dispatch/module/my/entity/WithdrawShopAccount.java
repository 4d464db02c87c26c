/*
 * Describes a shop offered for withdrawal: its id, logo, short name, address, permission flag,
 * type and pending amount. It also carries two client-side flags, localIsChecked and allFlag, that
 * the setters toggle for selection. Every getter returns the stored value unchanged.
 */
package com.belbeto.dispatch.module.my.entity;

public class WithdrawShopAccount {
    private String shopId;
    private String shopLogo;  //商户主图
    private String shopShort;  //商户名称
    private String shopAddress;//商铺地址
    private boolean withdrawAllowed; //提现是否被允许
    /**
     * A boxed Integer, so it can be null. Comparing it with == against an int, or unboxing it in
     * any other way, throws NullPointerException when it is null.
     */
    private Integer shopType; // 店铺类型 1 一方店铺; 2 三方店铺

    private boolean localIsChecked;//标记选中

    public boolean isAllFlag() {
        return allFlag;
    }

    public void setAllFlag(boolean allFlag) {
        this.allFlag = allFlag;
    }

    /**
     * Declared after its accessors; like localIsChecked, it starts false.
     */
    private boolean allFlag;//标记全选

    public boolean isWithdrawAllowed() {
        return withdrawAllowed;
    }

    public void setWithdrawAllowed(boolean withdrawAllowed) {
        this.withdrawAllowed = withdrawAllowed;
    }

    public Integer getShopType() {
        return shopType;
    }

    public void setShopType(Integer shopType) {
        this.shopType = shopType;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public boolean isLocalIsChecked() {
        return localIsChecked;
    }

    public void setLocalIsChecked(boolean localIsChecked) {
        this.localIsChecked = localIsChecked;
    }

    /**
     * Kept as the raw string, with no formatting applied in this class.
     */
    private String totalUnWithdrawIng; //待提现额度


    public void setTotalUnWithdrawIng(String totalUnWithdrawIng) {
        this.totalUnWithdrawIng = totalUnWithdrawIng;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopShort(String shopShort) {
        this.shopShort = shopShort;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }


    public String getTotalUnWithdrawIng() {
        return totalUnWithdrawIng;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopShort() {
        return shopShort;
    }

    public String getShopAddress() {
        return shopAddress;
    }
}

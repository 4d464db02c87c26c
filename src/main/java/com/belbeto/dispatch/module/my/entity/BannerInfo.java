/*
 * Mutable holder for a banner image string and two integer flags, planType and isScope. The ints
 * default to 0 when never set and the string defaults to null.
 */
package com.belbeto.dispatch.module.my.entity;

public class BannerInfo{

    private String planLongBanner;
    private int    planType;
    private int    isScope;

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public int getIsScope() {
        return isScope;
    }

    public void setIsScope(int isScope) {
        this.isScope = isScope;
    }

    public String getPlanLongBanner() {
        return planLongBanner;
    }

    public void setPlanLongBanner(String planLongBanner) {
        this.planLongBanner = planLongBanner;
    }
}

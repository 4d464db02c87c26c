/*
 * Serializable holder for an invite campaign: platform and merchant ratios, a coupon price, order
 * counts, a banner string, plan start and end times, and a reward-display flag. The Integer fields
 * stay null when unset and must be checked before unboxing, while the double and int fields
 * default to 0. Every field type is a primitive, String or Integer, so the whole object can be
 * written with Java serialization.
 */
package com.belbeto.dispatch.module.my.entity;

import java.io.Serializable;

public class InviteBanner  implements Serializable {

    private double platformRatio;
    private double merchantRatio;
    private Integer inviteDeliveryOrderNumber;
    private int couponPrice;
    private String inviteBanner;
    private String planEndTime;
    private String planStartTime;
    private Integer isShowReceiveReward;

    public double getMerchantRatio() {
        return merchantRatio;
    }

    public void setMerchantRatio(double merchantRatio) {
        this.merchantRatio = merchantRatio;
    }

    public double getPlatformRatio() {
        return platformRatio;
    }

    public void setPlatformRatio(double platformRatio) {
        this.platformRatio = platformRatio;
    }

    public String getInviteBanner() {
        return inviteBanner;
    }

    public void setInviteBanner(String inviteBanner) {
        this.inviteBanner = inviteBanner;
    }

    /**
     * May return null, so check for null or compare with equals rather than unboxing directly.
     */
    public Integer getIsShowReceiveReward() {
        return isShowReceiveReward;
    }

    public void setIsShowReceiveReward(Integer isShowReceiveReward) {
        this.isShowReceiveReward = isShowReceiveReward;
    }


    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }
    /**
     * Declared after the methods around it but behaves like any other field, and stays null until
     * set.
     */
    private Integer completeSingular;

    public Integer getCompleteSingular() {
        return completeSingular;
    }

    public void setCompleteSingular(Integer completeSingular) {
        this.completeSingular = completeSingular;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    /**
     * Takes an Integer but stores it in an int field, so the value is unboxed: null throws
     * NullPointerException, and getCouponPrice never returns null.
     */
    public void setCouponPrice(Integer couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Integer getInviteDeliveryOrderNumber() {
        return inviteDeliveryOrderNumber;
    }

    public void setInviteDeliveryOrderNumber(Integer inviteDeliveryOrderNumber) {
        this.inviteDeliveryOrderNumber = inviteDeliveryOrderNumber;
    }
}

/*
 * Carries one invite plan's settings and progress as returned by the plan-info request, with every
 * money amount held as an integer in hundredths. The three format getters turn those amounts into
 * yuan strings for the page's texts. The page reads planStatus and awardType straight from the
 * public fields, not through getters. The class only stores values: no field is checked here or
 * derived from another.
 */
package com.belbeto.dispatch.invitedelivery;

import java.math.BigDecimal;

/**
 * description：配送计划信息bean
 */
public class DeliveryPlanInfo {

    private String activityRule, couponPlanId, inviteCode, marketUserName; //活动规则
    private int planEndTime;//计划结束时间
    private int couponPrice;//优惠券面额
    private int inviteAwardAmount;//邀请者奖励
    /**
     * Also handed to the list adapter as the order target, so each row can show completed orders
     * against it.
     */
    private int inviteDeliveryOrderNumber;//邀请者所达到的条件
    private int inviteNumber;//已邀请人数
    private int invitedCouponPrice;//被邀请者优惠券面额
    private int inviteChannelType;//邀请渠道类型
    /**
     * Read directly by the page. A value of 1 blocks the invite buttons as not started, and 3 or 4
     * blocks them as ended. Any other value, including 0 before data arrives, lets them run.
     */
    public int planStatus;//计划状态   1--未开始 3、4--已结束
    /**
     * Read directly by the page to pick the artwork and to stamp banner entries. It is also sent
     * back with every record-page request. A value of 0 selects the red-packet images and any
     * other value selects the cash ones.
     */
    public int awardType;//奖励类型		1发放现金		0发放红包
    private int planStartTime;//计划开始时间
    /**
     * Has a getter but no setter in this class, so only code that fills fields directly can give
     * it a value.
     */
    private int numberOfFinishDelivery;

    public int getNumberOfFinishDelivery() {
        return numberOfFinishDelivery;
    }

    /**
     * All three format getters share one rule: amount / 100 at scale 2, rounded half-up, trailing
     * zeros dropped, printed plainly. For example, 250 gives "2.5", 200 gives "2" and 0 gives "0".
     */
    public String getFormatCouponPrice() {
        return BigDecimal.valueOf(couponPrice).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public String getFormatInviteAwardAmount() {
        return BigDecimal.valueOf(inviteAwardAmount).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public String getFormatInvitedCouponPrice() {
        return BigDecimal.valueOf(invitedCouponPrice).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public String getCouponPlanId() {
        return couponPlanId;
    }

    public void setCouponPlanId(String couponPlanId) {
        this.couponPlanId = couponPlanId;
    }

    public int getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(int planStartTime) {
        this.planStartTime = planStartTime;
    }

    public int getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(int planEndTime) {
        this.planEndTime = planEndTime;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getInviteNumber() {
        return inviteNumber;
    }

    public void setInviteNumber(int inviteNumber) {
        this.inviteNumber = inviteNumber;
    }

    public int getInviteAwardAmount() {
        return inviteAwardAmount;
    }

    public void setInviteAwardAmount(int inviteAwardAmount) {
        this.inviteAwardAmount = inviteAwardAmount;
    }

    public String getActivityRule() {
        return activityRule;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule;
    }

    public int getInviteChannelType() {
        return inviteChannelType;
    }

    public void setInviteChannelType(int inviteChannelType) {
        this.inviteChannelType = inviteChannelType;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getMarketUserName() {
        return marketUserName;
    }

    public void setMarketUserName(String marketUserName) {
        this.marketUserName = marketUserName;
    }

    public int getInvitedCouponPrice() {
        return invitedCouponPrice;
    }

    public void setInvitedCouponPrice(int invitedCouponPrice) {
        this.invitedCouponPrice = invitedCouponPrice;
    }

    public int getInviteDeliveryOrderNumber() {
        return inviteDeliveryOrderNumber;
    }

    public void setInviteDeliveryOrderNumber(int inviteDeliveryOrderNumber) {
        this.inviteDeliveryOrderNumber = inviteDeliveryOrderNumber;
    }
}

/*
 * Holds an account's withdrawal and coupon totals as strings, together with a last failure time
 * and reason, a notify flag and a withdrawal cap. Every amount getter, getMaxiNum included, passes
 * the stored string through BigDecimalUtil.showPrice2 before returning it, while the matching
 * setters store the value unchanged. The object therefore keeps raw values and hands out display
 * strings. failTime, failReason and showNotifyFlag are returned exactly as stored.
 */
package com.belbeto.dispatch.module.my.entity;

import com.belbeto.dispatch.tools.BigDecimalUtil;

public class MyRewardTotalBean {

    /**
     * alreadyWithdraw : 1
     * amountWithdrawing : 2
     * canWithdraw : 3
     * incomeAmount : 4
     * awardGoing : 5
     * canUseCouponPrice : 6
     * incomeCouponPrice : 7
     * couponPriceGoing : 8
     * usedCouponPrice : 9
     */

    private String alreadyWithdraw;
    private String amountWithdrawing;
    private String canWithdraw;
    private String incomeAmount;
    /**
     * Read back through showPrice2 in getWechatRealNameAmount, like the other amount fields.
     */
    private String wechatRealNameAmount;
    private String awardGoing;
    private String canUseCouponPrice;
    private String incomeCouponPrice;
    private String couponPriceGoing;
    private String usedCouponPrice;

    /**
     * Kept as plain text; getFailTime and getFailReason apply no formatting, unlike the amount
     * getters.
     */
    private String failTime;
    private String failReason;

    private String maxiNum;  //提现金额上限

    /**
     * Plain boolean, false until setShowNotifyFlag is called.
     */
    private boolean showNotifyFlag;

    /**
     * Formats on every call rather than caching, so the result always follows the latest
     * setMaxiNum value.
     */
    public String getMaxiNum() {
        return BigDecimalUtil.getInstance().showPrice2(maxiNum);
    }

    /**
     * Stores the raw string. Passing a getter's formatted result back into a setter would store
     * the display form, and the next read would format it a second time.
     */
    public void setMaxiNum(String maxiNum) {
        this.maxiNum = maxiNum;
    }

    public boolean isShowNotifyFlag() {
        return showNotifyFlag;
    }

    public void setShowNotifyFlag(boolean showNotifyFlag) {
        this.showNotifyFlag = showNotifyFlag;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getFailTime() {
        return failTime;
    }

    public void setFailTime(String failTime) {
        this.failTime = failTime;
    }

    public String getIncomeAmount() {
        return BigDecimalUtil.getInstance().showPrice2(incomeAmount);
    }

    public String getWechatRealNameAmount() {
        return BigDecimalUtil.getInstance().showPrice2(wechatRealNameAmount);
    }

    public String getAlreadyWithdraw() {
        return BigDecimalUtil.getInstance().showPrice2(alreadyWithdraw);
    }

    public void setAlreadyWithdraw(String alreadyWithdraw) {
        this.alreadyWithdraw = alreadyWithdraw;
    }

    public String getAmountWithdrawing() {
        return BigDecimalUtil.getInstance().showPrice2(amountWithdrawing);
    }

    public void setAmountWithdrawing(String amountWithdrawing) {
        this.amountWithdrawing = amountWithdrawing;
    }

    public String getCanWithdraw() {
        return BigDecimalUtil.getInstance().showPrice2(canWithdraw);
    }

    public void setCanWithdraw(String canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    /**
     * Pairs with getIncomeAmount near the top of the class; the raw string stored here is
     * formatted only when read.
     */
    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getAwardGoing() {
        return BigDecimalUtil.getInstance().showPrice2(awardGoing);
    }

    public void setAwardGoing(String awardGoing) {
        this.awardGoing = awardGoing;
    }

    public String getCanUseCouponPrice() {
        return BigDecimalUtil.getInstance().showPrice2(canUseCouponPrice);
    }

    public void setCanUseCouponPrice(String canUseCouponPrice) {
        this.canUseCouponPrice = canUseCouponPrice;
    }

    public String getIncomeCouponPrice() {
        return BigDecimalUtil.getInstance().showPrice2(incomeCouponPrice);
    }

    public void setIncomeCouponPrice(String incomeCouponPrice) {
        this.incomeCouponPrice = incomeCouponPrice;
    }

    public String getCouponPriceGoing() {
        return BigDecimalUtil.getInstance().showPrice2(couponPriceGoing);
    }

    public void setCouponPriceGoing(String couponPriceGoing) {
        this.couponPriceGoing = couponPriceGoing;
    }

    public String getUsedCouponPrice() {
        return BigDecimalUtil.getInstance().showPrice2(usedCouponPrice);
    }

    public void setUsedCouponPrice(String usedCouponPrice) {
        this.usedCouponPrice = usedCouponPrice;
    }


}

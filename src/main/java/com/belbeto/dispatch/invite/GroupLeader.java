/*
 * Holds one group leader's profile and money figures as a plain bean with a getter and a setter
 * for each field. Amounts are kept as whole integers. getFormatBalance turns the balance into a
 * two-decimal string for display, while the other amounts are returned raw.
 */
package com.belbeto.dispatch.invite;

import com.vallevan.baselib.tools.DecimalUtils;

public class GroupLeader {
    /**
     * Identifier kept as text and passed through unchanged.
     */
    private String vipId;
    private String avatar;
    private String username;
    private String nickname;
    private String mobile;
    /**
     * Money and count fields are plain ints with no unit conversion. Only balance has a formatted
     * getter, so callers must scale the others themselves if they need a display value.
     */
    private int totalAmount;
    private int estimatedAmount;
    private int withdrawningAmount;
    //可提现金额（单位：分）
    private int balance;
    //累计收益
    private int totalOrderIncomeNum;

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(int estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public int getWithdrawningAmount() {
        return withdrawningAmount;
    }

    public void setWithdrawningAmount(int withdrawningAmount) {
        this.withdrawningAmount = withdrawningAmount;
    }

    public int getBalance() {
        return balance;
    }

    /**
     * Converts the balance from cents to a display amount by dividing by 100.0 at two decimal
     * places and formatting with the 0.00 pattern. For example, 12345 should show as 123.45 and 5
     * as 0.05.
     */
    public String getFormatBalance(){
        return DecimalUtils.format("0.00", DecimalUtils.div(balance,100.0,2));
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getTotalOrderIncomeNum() {
        return totalOrderIncomeNum;
    }

    public void setTotalOrderIncomeNum(int totalOrderIncomeNum) {
        this.totalOrderIncomeNum = totalOrderIncomeNum;
    }
}

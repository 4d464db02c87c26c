package com.belbeto.dispatch.module.my.entity;

/**
 * One reward account flow; flowType 1 is income, anything else an expense. changeAmount is shown
 * as sent.
 */
public class RewardBillInfoBean {
    private String title;
    private String createTime;
    private String changeAmount;
    /**
     * Only 1 counts as income; 0, a missing value or any other value is an expense.
     */
    private int flowType;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public int getFlowType() {
        return flowType;
    }
}

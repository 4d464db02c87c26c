/*
 * Serializable account summary whose amounts are stored as strings but read only in processed
 * form. Each amount getter returns BigDecimalUtil's showPrice text, and fullAmount and
 * canTakeAmount also have Double readers through getDoubleValue. With no setters or constructor,
 * the fields can be filled only by reflection or deserialization.
 */
package com.belbeto.dispatch.module.my.entity;

import com.belbeto.dispatch.tools.BigDecimalUtil;

import java.io.Serializable;

public class MyAccountInfoEty implements Serializable {

    private String fullAmount;
    private String arriveDate;
    private String alreadyDeposit;
    private String withdrawDeposit;
    private String noReachAmount;
    private String canTakeAmount;
    private String incomeAmount;

    public String getFullAmount() {
        return BigDecimalUtil.getInstance().showPrice(fullAmount);
    }
    /**
     * Reads the same stored value as getFullAmount, but as a Double for arithmetic or comparison
     * rather than display.
     */
    public Double getFullAmountDouble() { return  BigDecimalUtil.getInstance().getDoubleValue(fullAmount);}
    /**
     * The only field returned exactly as stored, with no formatting.
     */
    public String getArriveDate() {
        return arriveDate;
    }

    public String getAlreadyDeposit() {
        return BigDecimalUtil.getInstance().showPrice(alreadyDeposit);
    }

    public String getWithdrawDeposit() {
        return BigDecimalUtil.getInstance().showPrice(withdrawDeposit);
    }

    public String getNoReachAmount() {
        return BigDecimalUtil.getInstance().showPrice(noReachAmount);
    }

    public String getCanTakeAmount() {
        return BigDecimalUtil.getInstance().showPrice(canTakeAmount);
    }

    public Double getCanTakeAmountDouble() {
        return BigDecimalUtil.getInstance().getDoubleValue(canTakeAmount);
    }

    public String getIncomeAmount() {
        return BigDecimalUtil.getInstance().showPrice(incomeAmount);
    }
}

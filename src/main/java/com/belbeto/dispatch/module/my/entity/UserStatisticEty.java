/*
 * Holds errand totals and counts and turns them into display strings. Money fields are stored as
 * ints and divided by 100.0 before formatting, and counts are wrapped in text labels.
 */
package com.belbeto.dispatch.module.my.entity;

import com.belbeto.dispatch.tools.JieQuNumber;
import com.vallevan.baselib.tools.DecimalUtils;

import java.io.Serializable;

public class UserStatisticEty implements Serializable {

    private String createTime;
    private boolean isGroupLeader;
    private int totalErrandMoney;
    private int todayErrandMoney;
    private int todayErrandCount;
    private int totalErrandCount;

    public boolean isGroupLeader() {
        return isGroupLeader;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Divides totalErrandMoney by 100.0 with a scale argument of 2, then hands the result to
     * JieQuNumber.calculateProfit.
     */
    public String getTotalErrandMoney() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(totalErrandMoney,100.0,2));
    }

    public String getTotalErrandCount() {
        return "累计完成(" + totalErrandCount +"单)";
    }

    public String getTodayErrandMoney() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(todayErrandMoney,100.0,2));
    }

    /**
     * Returns a label, not a number: a todayErrandCount of 7 gives "今日完成(7单)".
     */
    public String getTodayErrandCount() {
        return "今日完成(" + todayErrandCount +"单)";
    }
}

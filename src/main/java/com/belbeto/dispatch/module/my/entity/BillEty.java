/*
 * Page of bill records: row bounds, a total count and a list of DataBean entries. The row getters
 * and each entry's amount do not return what is stored; they divide the stored integer values by
 * 100.0 before returning them.
 */
package com.belbeto.dispatch.module.my.entity;

import com.belbeto.dispatch.tools.JieQuNumber;
import com.vallevan.baselib.tools.DecimalUtils;

import java.util.List;

public class BillEty {

    private long              endRow;
    private long            startRow;
    private int               total;
    private List<DataBean> list;

    /**
     * Returns a String rather than the stored long: the value goes to DecimalUtils.div with 100.0
     * and 2, and the result is then passed through JieQuNumber.calculateProfit.
     */
    public String getStartRow() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(startRow,100.0,2));
    }

    public String getEndRow() {
        return JieQuNumber.calculateProfit(DecimalUtils.div(endRow,100.0,2));
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String amount;
        private String deliveryFundLogName;
        private int    flowType;
        private String createTime;
        private String updateTime;


        /**
         * amount is stored as a string and parsed with Long.parseLong, so it must hold a plain
         * integer. For example, "1250" becomes 12.5 after dividing by 100.0, while a null or
         * decimal string throws NumberFormatException.
         */
        public Double getAmount() {
            return DecimalUtils.div(Long.parseLong(amount),100.0,2);
        }

        public String getDeliveryFundLogName() {
            return deliveryFundLogName;
        }

        public int getFlowType() {
            return flowType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

    }

}

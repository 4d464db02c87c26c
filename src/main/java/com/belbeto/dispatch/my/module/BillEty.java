/*
 * One page of bill records: a total count plus a list of entries. Each entry has a fund-log name,
 * a flow type, two timestamps and an amount in cents that its getter turns into a two-decimal
 * number.
 */
package com.belbeto.dispatch.my.module;

import com.vallevan.baselib.tools.DecimalUtils;

import java.util.List;

public class BillEty {

    private int total;
    private List<DataBean> list;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getList() {
        return list;
    }


    public static class DataBean {

        private String amount; //金额单位分
        private String deliveryFundLogName;
        private int flowType; //入账0 提现1
        private String createTime;
        private String updateTime;

        /**
         * Parses the cent string as a long, then divides it by 100.0 at scale 2 through
         * DecimalUtils.div, so "1234" yields 12.34. A null or non-integer string such as "12.5"
         * makes Long.parseLong throw.
         */
        public Double getAmount() {
            return DecimalUtils.div(Long.parseLong(amount), 100.0, 2);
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

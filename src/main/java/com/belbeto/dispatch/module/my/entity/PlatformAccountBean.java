/*
 * Carries withdrawal limits and the withdrawable amount as ints in public fields, plus a per-shop
 * DataListBean list.
 */
package com.belbeto.dispatch.module.my.entity;

import java.util.List;

public class PlatformAccountBean {

    public int maxWithdraw;
    public int minWithdraw;
    public int canWithdraw;
    public String deliveryId;
    public List<DataListBean> dataList;

    /**
     * A non-static inner class, so each DataListBean instance needs an enclosing
     * PlatformAccountBean.
     */
    public class DataListBean {

        public boolean allFlag;
        public String shopId;
        public String shopShort;
        public String shopAddress;
        public int totalCanWithdraw;
        public int withdrawing;
        public boolean withdrawAllowed;
        public int withdrawingFlag;


    }
}

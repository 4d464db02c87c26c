/*
 * Pairs a total allowed-withdrawal string with a list of WithdrawShopAccount entries.
 */
package com.belbeto.dispatch.module.my.entity;

import java.util.ArrayList;

public class WithdrawShopPage {

    private String totalAllowWithdraw;
    private ArrayList<WithdrawShopAccount> dataList;

    /**
     * Starts dataList empty, so getDataList returns a list until setDataList replaces it, possibly
     * with null.
     */
    public WithdrawShopPage() {
        dataList = new ArrayList<>();
    }

    public String getTotalAllowWithdraw() {
        return totalAllowWithdraw;
    }

    public void setTotalAllowWithdraw(String totalAllowWithdraw) {
        this.totalAllowWithdraw = totalAllowWithdraw;
    }

    public ArrayList<WithdrawShopAccount> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<WithdrawShopAccount> dataList) {
        this.dataList = dataList;
    }
}

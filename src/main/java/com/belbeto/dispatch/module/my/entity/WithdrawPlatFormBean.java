/*
 * Holds a shop's withdrawal row in public fields: name, address, amount, status code and id.
 */
package com.belbeto.dispatch.module.my.entity;

public class WithdrawPlatFormBean {
    public String shopName;  //商户名称
    public String address;//商铺地址
    public String amount;    //商户可提现金额
    public int status;  //提现状态 -1、无提现 0、审核中 1、成功 2、失败 3、留言
    public String id;


    public WithdrawPlatFormBean() {
    }

    /**
     * Leaves id null and status at 0, which the field's own code list marks as under review.
     */
    public WithdrawPlatFormBean(String shopName, String address, String amount) {
        this.shopName = shopName;
        this.address = address;
        this.amount = amount;
    }
}

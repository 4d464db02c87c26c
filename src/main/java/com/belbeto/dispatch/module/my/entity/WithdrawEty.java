/*
 * Wraps a list of WithdrawAccountBean entries; getList returns null if no list was assigned.
 */
package com.belbeto.dispatch.module.my.entity;

import java.util.List;

public class WithdrawEty {


    /**
     * list : [{"deliveryId":"123","orCodeUrl":"微信收款二维码","isDefault":0,"takeType":0,"isDelete":0,"id":"WithdrawEtyDO.id 提现配置表id","deliveryName":"1"}]
     */

    private List<WithdrawAccountBean> list;

    public List<WithdrawAccountBean> getList() {
        return list;
    }


}

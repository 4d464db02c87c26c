/*
 * Adds withdrawal callbacks to the status callbacks. One pair covers the withdrawable list,
 * carrying a withDraw string and the shop accounts, and one pair covers the withdrawal itself.
 */
package com.belbeto.dispatch.module.base.view.presenter.contract;

import com.belbeto.dispatch.module.my.entity.WithdrawShopAccount;

import java.util.ArrayList;

public interface WithdrawContract extends DeliveryStatusContract {

    /**
     * 获取可提现列表
     * @param withDraw
     * @param withdrawShopAccountList
     */
    void onRemote_GetWithdrawListSuccess(String withDraw, ArrayList<WithdrawShopAccount> withdrawShopAccountList);
    void onRemote_GetWithdrawListFail(String msg);


    /**
     * 提现
     */
    void onRemote_ShopWithdrawSuccess();
    void onRemote_ShopWithdrawFail(String msg);
}

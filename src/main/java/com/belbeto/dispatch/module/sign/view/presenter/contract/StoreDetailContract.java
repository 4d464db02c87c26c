/*
 * Callbacks for StoreDetailPresenter, plus server failure codes. The first three codes are matched
 * when removing a store. DELIVERY_HAVE_STORE_DIS_BIND is matched by StoreManageListPresenter when
 * signing stores.
 */
package com.belbeto.dispatch.module.sign.view.presenter.contract;

import com.belbeto.dispatch.module.sign.entity.StoreDetailBean;
import com.belbeto.dispatch.network.IPresenterListener;

public interface StoreDetailContract extends IPresenterListener{
    void onRemoteGetStoreDetailSuccess(StoreDetailBean storeDetail);
    void onRemoteGetStoreDetailFail(String msg);
    void onRemoteRemoveStoreSuccess();
    void onRemoteRemoveStoreFail(int code, String message);
    //判断配送员签店
    int  DELIVERY_HAVE_UNDONE_ORDER = 200005;//存在未完成订单-更多操作
    int  DELIVERY_HAVE_WITHDRAW_GT_10 = 200006;//配送员可提现不能大于10元
    int  DELIVERY_HAVE_ORDER_UNDEAL = 200014;//是否待收货或已到达状态订单
    int DELIVERY_HAVE_STORE_DIS_BIND = 2000113;//配送员与商户已存在绑定关系
}

/*
 * Callbacks for StoreManageListPresenter. The two-argument fail overload carries a server code and
 * message, while the one-argument form carries only text.
 */
package com.belbeto.dispatch.module.sign.view.presenter.contract;

import com.belbeto.dispatch.module.sign.entity.SignStoreIndexBean;
import com.belbeto.dispatch.network.IPresenterListener;

import java.util.ArrayList;

public interface StoreManageContract extends IPresenterListener {
    void onRemoteGetSignStoreSuccess(ArrayList<SignStoreIndexBean> storeList);
    void onRemoteGetSignStoreFail(String msg);
    void onRemoteGetSignStoreFail(int code, String msg);
    void onRemoteSignStoreSuccess();

}

/*
 * Callbacks for SignStorePresenter. The all-store success callback can receive null when the list
 * is missing or empty.
 */
package com.belbeto.dispatch.module.sign.view.presenter.contract;

import com.belbeto.dispatch.module.sign.entity.StoreBean;
import com.belbeto.dispatch.network.IPresenterListener;

import java.util.ArrayList;

public interface SignStoreContract extends IPresenterListener {

    void onRemoteGetAllStoreSuccess(ArrayList<StoreBean> storeList);
    void onRemoteGetAllStoreFail(String msg);
    void onRemoteSignStoreSuccess();

}

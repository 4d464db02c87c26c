/*
 * Callbacks IdentityInfoPresenter uses for identity lookups and updates; its tagged results arrive
 * through onRemoteDataCallBack, inherited from IPresenterListener.
 */
package com.belbeto.dispatch.module.login.view.presenter.contract;

import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.network.IPresenterListener;

public interface IdentityInfoContract extends IPresenterListener {
    void onRemote_GetIdInfoSuccess(IdentityInfoBean data);

    void onRemote_GetIdInfoFail();

    void onRemote_UpdateInfoSuccess();

    void onRemote_UpdateInfoFail();
}

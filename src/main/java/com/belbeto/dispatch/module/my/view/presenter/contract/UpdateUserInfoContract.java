/*
 * Declares a no-argument success callback and a failure callback that carries a message, on top of
 * IPresenterListener.
 */
package com.belbeto.dispatch.module.my.view.presenter.contract;

import com.belbeto.dispatch.network.IPresenterListener;

public interface UpdateUserInfoContract extends IPresenterListener {

    void onRemote_UpdateUserInfoSuccess();

    void onRemote_UpdateUserInfoFail(String errorMsg);
}

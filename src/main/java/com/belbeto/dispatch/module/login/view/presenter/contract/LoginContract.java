/*
 * Callbacks LoginPresenter reports to. onRemote_LoginFail receives "empty" when the login response
 * has no data.
 */
package com.belbeto.dispatch.module.login.view.presenter.contract;

import com.belbeto.dispatch.module.login.entity.LoginInfoBean;
import com.belbeto.dispatch.network.IPresenterListener;

public interface LoginContract extends IPresenterListener {

    void onRemote_LoginSuccess(LoginInfoBean data);

    void onRemote_GetSmsCodeSuccess(String data);

    void onRemote_LoginFail(String msg);
}

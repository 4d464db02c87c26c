/*
 * Declares success and failure callbacks for setting the password, plus one that carries an
 * SMS-code message.
 */
package com.belbeto.dispatch.module.my.view.presenter.contract;

import com.belbeto.dispatch.network.IPresenterListener;

public interface WithdrawPwdContract extends IPresenterListener {

    void onRemote_SetWithdrawPwdSuccess();

    void onRemote_SetWithdrawPwdFail(String errorMsg);

    void onRemote_GetSmsCodeSuccess(String msg);
}

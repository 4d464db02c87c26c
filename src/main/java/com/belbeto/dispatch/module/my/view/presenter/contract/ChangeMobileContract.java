/*
 * Adds an SMS-code success callback to the user-info update callbacks.
 */
package com.belbeto.dispatch.module.my.view.presenter.contract;

public interface ChangeMobileContract extends UpdateUserInfoContract {

    void onRemote_GetSmsCodeSuccess(String msg);
}

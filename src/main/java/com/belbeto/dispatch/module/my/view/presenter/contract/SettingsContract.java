/*
 * Extends the AboutEty callbacks with a logout success and failure pair.
 */
package com.belbeto.dispatch.module.my.view.presenter.contract;

public interface SettingsContract extends AboutContract {
    void onRemote_LogoutSuccess();

    void onRemote_LogoutFail(String msg);
}

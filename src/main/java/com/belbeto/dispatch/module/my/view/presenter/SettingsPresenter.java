/*
 * Logs the user out on the server and tells a SettingsContract the result; as a subclass of
 * AboutPresenter it also offers the about request.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.my.view.presenter.contract.SettingsContract;
import com.belbeto.dispatch.network.HttpService;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class SettingsPresenter extends AboutPresenter {
    /**
     * Same listener as passed to the base constructor, kept as SettingsContract for the logout
     * callbacks.
     */
    private SettingsContract settingsContract;

    public SettingsPresenter(Context context, Lifecycle mLifecycle, SettingsContract listener) {
        super(context, mLifecycle, listener);
        this.settingsContract = listener;
    }


    public void logout() {

        HttpService.getInstance().logout()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                        // Any response that reaches onSuccess counts as logged out; its body is
                        // not inspected.
                        settingsContract.onRemote_LogoutSuccess();
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        // The error path reports the fixed text "error", after the base observer's
                        // own error handling has run.
                        settingsContract.onRemote_LogoutFail("error");
                    }
                });
    }


}

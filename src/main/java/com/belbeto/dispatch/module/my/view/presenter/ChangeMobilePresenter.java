/*
 * Requests an SMS verification code for a new mobile number, building on UpdateUserInfoPresenter
 * and reporting the outcome to a ChangeMobileContract.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.my.view.presenter.contract.ChangeMobileContract;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class ChangeMobilePresenter extends UpdateUserInfoPresenter {
    /**
     * Same listener as passed to the base constructor, kept as ChangeMobileContract for its SMS
     * callback.
     */
    private ChangeMobileContract mLoginContract;

    public ChangeMobilePresenter(Context context, Lifecycle mLifecycle, ChangeMobileContract listener) {
        super(context, mLifecycle, listener);
        mLoginContract = listener;
    }

    /**
     * 获取验证码
     */
    public void getChangeMobileSmsCode(String mobile) {
        HttpService.getInstance().getSmsCode(mobile, "12").compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<String> response) {
                        // An empty reply still counts as success: the listener gets a fixed
                        // sent-notice text instead of server data, so the success callback fires
                        // either way.
                        if (response == null || response.getData() == null) {
                            mLoginContract.onRemote_GetSmsCodeSuccess("验证码已发送");
                        } else {
                            mLoginContract.onRemote_GetSmsCodeSuccess(response.getData());
                        }
                    }
                });
    }


}

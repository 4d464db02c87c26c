/*
 * Runs the login screen's two network calls, requesting an SMS code and logging in, through
 * HttpService. Each call is composed with RxTransformerUtils.observableTransformer and observed by
 * a lifecycle-bound BaseObserver. Results go to a LoginContract listener, and login also reports
 * through the inherited generic callback.
 */
package com.belbeto.dispatch.module.login.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.login.entity.LoginDto;
import com.belbeto.dispatch.module.login.entity.LoginInfoBean;
import com.belbeto.dispatch.module.login.view.presenter.contract.LoginContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class LoginPresenter extends BasePresenter{
    /**
     * Kept with its LoginContract type; the generic callback in login goes through the inherited
     * mListener instead.
     */
    private LoginContract mLoginContract;

    public LoginPresenter(Context context, Lifecycle lifecycle, LoginContract listener) {
        super(context, lifecycle, listener);
        this.mLoginContract = listener;
    }

    /**
     * Passes the mobile number with a fixed second argument of "1". If the response or its data is
     * null, success is still reported with a fixed fallback message, so the view always receives a
     * non-null string. A request error produces no callback here.
     */
    public void getLoginSmsCode(String mobile) {
        HttpService.getInstance().getSmsCode(mobile,"1")
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle,mContext) {
                    @Override
                    public void onSuccess(ObjectEty<String> response) {
                        if(response!=null&&response.getData()!=null){
                            mLoginContract.onRemote_GetSmsCodeSuccess(response.getData());
                        }else {
                            mLoginContract.onRemote_GetSmsCodeSuccess("验证码已发送");
                        }

                    }
                });
    }


    public void login(LoginDto object) {
        HttpService.getInstance().login(object)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<LoginInfoBean>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<LoginInfoBean> response) {
                        // The raw response, possibly null, goes to the generic callback with tag 2
                        // before the contract callbacks run, so a listener that handles both sees
                        // them in that order.
                        mListener.onRemoteDataCallBack(2, response);
                        if (response != null && response.getData() != null) {
                            mLoginContract.onRemote_LoginSuccess(response.getData());
                        } else {
                            // Missing data is reported as a failure with the literal message
                            // "empty".
                            mLoginContract.onRemote_LoginFail("empty");
                        }
                    }
                });
    }

}

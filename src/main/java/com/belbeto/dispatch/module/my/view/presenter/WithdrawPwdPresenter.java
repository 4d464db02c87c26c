/*
 * Handles withdrawal-password setup: it requests an SMS verification code for a mobile number and
 * submits the new password. Both requests go through HttpService with RxTransformerUtils'
 * transformer and a lifecycle-bound BaseObserver. Results reach a WithdrawPwdContract listener
 * only through its dedicated callbacks.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.my.view.presenter.contract.WithdrawPwdContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

/**
 * 提现密码设置
 */
public class WithdrawPwdPresenter extends BasePresenter {
    private WithdrawPwdContract mListener;
    private final int UPDATE_MOBILE_ERROR_VERIFI_CODE = 200008;

    public WithdrawPwdPresenter(Context context, Lifecycle lifecycle, WithdrawPwdContract listener) {
        super(context, lifecycle, listener);
        this.mListener = listener;
    }

    public void getSetWithdrawPwdSmsCode(String mobile) {
        HttpService.getInstance().getSmsCode(mobile, "11").compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle,mContext) {
            @Override
            public void onSuccess(ObjectEty<String> e) {
                // Success always reports onRemote_GetSmsCodeSuccess. It passes the server's string
                // when present and otherwise a fixed local notice, so the view always has text to
                // show.
                if (e != null && e.getData() != null) {
                    mListener.onRemote_GetSmsCodeSuccess(e.getData());
                } else {
                    mListener.onRemote_GetSmsCodeSuccess("验证码已发送");
                }
            }

        });
    }

    /**
     * 设置提现密码
     *
     * @param dto
     */
    public void setWithdrawPwd(String path, Object dto) {
        // The endpoint path is chosen by the caller and passed to HttpService together with the
        // body dto unchanged, so one method serves every path the caller supplies.
        HttpService.getInstance().setWithdrawPwd(path, dto).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
            @Override
            public void onSuccess(BaseResponseEntity e) {
                mListener.onRemote_SetWithdrawPwdSuccess();
            }

            @Override
            public void onFailing(BaseResponseEntity e) {
                // The server's message is forwarded as the failure text, without calling
                // super.onFailing.
                mListener.onRemote_SetWithdrawPwdFail(e.getMessage());
            }
        });
    }
}

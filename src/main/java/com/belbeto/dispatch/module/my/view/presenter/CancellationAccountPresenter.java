/*
 * Drives account cancellation through four requests: conditions and notices, an eligibility check,
 * sending a cancellation SMS code, and confirming with that code. Each result goes to the
 * inherited mListener.onRemoteDataCallBack under a fixed tag per request (1234, 1233, 1232, 1231),
 * so one listener can tell which reply arrived. The first three send null both for an empty reply
 * and on error. Nothing here enforces the order of the steps; the caller decides when to move from
 * one to the next.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.sign.entity.LogOffCheckBean;
import com.belbeto.dispatch.module.sign.entity.LogoffConditionNotesBean;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

/**
 * @description 注销账号的接口集合
 **/
public class CancellationAccountPresenter extends BasePresenter {

    /**
     * The listener is kept by BasePresenter as mListener, which every callback in this class uses.
     */
    public CancellationAccountPresenter(Context context, Lifecycle mLifecycle, IPresenterListener listener) {
        super(context, mLifecycle, listener);
    }

    /**
     * 获取注销条件、须知
     */
    public void getLogoffConditions() {
        HttpService.getInstance().getLogoffConditions().compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<LogoffConditionNotesBean>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<LogoffConditionNotesBean> response) {
                        if (response == null || response.getData() == null) {
                            // A null response and a response without data are treated alike: tag
                            // 1234 with null.
                            mListener.onRemoteDataCallBack(1234, null);
                        } else {
                            mListener.onRemoteDataCallBack(1234, response.getData());

                        }
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        // The error path sends the same tag with null, after the base observer's
                        // own error handling has run.
                        mListener.onRemoteDataCallBack(1234, null);
                    }


                });

    }


    /**
     * 注销账号 校验条件
     */
    public void logoffCheck() {
        HttpService.getInstance().logoffCheck().compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<LogOffCheckBean>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<LogOffCheckBean> response) {
                        if (response == null || response.getData() == null) {
                            // Same empty-reply rule as the conditions request, under tag 1233.
                            mListener.onRemoteDataCallBack(1233, null);
                        } else {
                            mListener.onRemoteDataCallBack(1233, response.getData());

                        }
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        mListener.onRemoteDataCallBack(1233, null);
                    }


                });
    }

    /**
     * 获取注销短信验证码
     */
    public void logoffSendSms() {
        HttpService.getInstance().logoffSendSms().compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<String> response) {
                        if (response == null || response.getData() == null) {
                            // Tag 1232 carries the returned string when present, null otherwise.
                            mListener.onRemoteDataCallBack(1232, null);
                        } else {
                            mListener.onRemoteDataCallBack(1232, response.getData());

                        }
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        mListener.onRemoteDataCallBack(1232, null);
                    }


                });

    }

    /**
     * 注销确认
     */
    public void logoffConfirm(String code) {
        // The code the user received from the SMS step is passed straight to logoffConfirm.
        HttpService.getInstance().logoffConfirm(code)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<String> response) {
                        // Only a non-null response reaches the listener; its data may still be
                        // null, and tag 1231 is sent with whatever getData returns.
                        if (response != null) {
                            mListener.onRemoteDataCallBack(1231, response.getData());

                        }
                    }

                    @Override
                    protected void onAllError() {
                        // No listener callback is made on error for the confirm step; only the
                        // base observer's handling runs.
                        super.onAllError();
                    }
                });
    }

}

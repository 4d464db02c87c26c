/*
 * A shared presenter base that holds the context, lifecycle and listener passed to its
 * constructor. Each request method calls HttpService, applies the shared Rx transformer, and
 * subscribes a BaseObserver bound to mLifecycle. Results are forwarded through the listener's
 * single onRemoteDataCallBack, tagged with an integer code that the listener switches on.
 */
package com.belbeto.dispatch.network;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.base.entity.TaskAndMsgCountEty;
import com.belbeto.dispatch.module.login.entity.AliTokenInfoBean;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class BasePresenter {
    protected Context mContext;
    protected Lifecycle mLifecycle;
    protected IPresenterListener mListener;

    public BasePresenter(Context context, Lifecycle lifecycle, IPresenterListener listener) {
        this.mContext = context;
        this.mLifecycle = lifecycle;
        this.mListener = listener;
    }

    /**
     * Delivers the token response under code 100; there is no error override here, so failures go
     * only to BaseObserver's own handling.
     */
    public void getStsToken() {
        HttpService.getInstance().getStsToken()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<AliTokenInfoBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<AliTokenInfoBean> aliTokenInfoBeanObjectEty) {
                        mListener.onRemoteDataCallBack(100, aliTokenInfoBeanObjectEty);
                    }
                });
    }

    /**
     * A type of 0 reports under code 101 and any other type under 102, so one listener can serve
     * both counts.
     */
    public void getTaskCount(String userId, int type) {
        HttpService.getInstance().getTaskCount(userId, type)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<TaskAndMsgCountEty>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<TaskAndMsgCountEty> response) {
                        if (type == 0) {
                            mListener.onRemoteDataCallBack(101, response);
                        } else {
                            mListener.onRemoteDataCallBack(102, response);
                        }
                    }

                    @Override
                    protected void onAllError() {
                        // super.onAllError keeps the base error handling, and code 103 then
                        // arrives with null data, so listeners must not read the response for that
                        // code.
                        super.onAllError();
                        mListener.onRemoteDataCallBack(103, null);
                    }
                });
    }

}

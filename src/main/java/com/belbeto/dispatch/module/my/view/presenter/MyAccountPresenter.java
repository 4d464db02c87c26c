/*
 * Loads account details and real-name identity info for the account screen, extending
 * AboutPresenter so the about request is available too. Account results go to MyAccountContract's
 * typed success and fail methods. Identity info goes through onRemoteDataCallBack under tag 2, or
 * in the overload to a caller-supplied listener under tag 1.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.my.entity.MyAccountInfoBean;
import com.belbeto.dispatch.module.my.view.presenter.contract.MyAccountContract;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

/**
 * 我的账户
 */
public class MyAccountPresenter extends AboutPresenter {
    /**
     * Declaring mListener here hides the inherited field of the same name, so every mListener use
     * in this class reaches the MyAccountContract stored by the constructor.
     */
    private MyAccountContract mListener;

    public MyAccountPresenter(Context context, Lifecycle mLifecycle, MyAccountContract listener) {
        // MyAccountContract has to be usable as an AboutContract for this super call to compile.
        super(context, mLifecycle, listener);
        mListener = listener;
    }


    //实名认证信息
    public void getIdentityInfo() {
        HttpService.getInstance().getIdentityInfo().compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<IdentityInfoBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<IdentityInfoBean> response) {
                        // Identity data goes under tag 2; errors call no listener method.
                        mListener.onRemoteDataCallBack(2, response.getData());
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                    }
                });
    }


    /*
       获取账户信息
     */
    public void getMyAccount() {
        HttpService.getInstance().getMyAccountInfo()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<MyAccountInfoBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<MyAccountInfoBean> response) {

                        // The data is handed over without a null check on the reply.
                        mListener.onRemote_GetMyAccountSuccess(response.getData());
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        // The error path reports an empty string rather than the "error" text
                        // AboutPresenter sends.
                        mListener.onRemote_GetMyAccountFail("");
                    }
                });
    }


    /**
     * Overload sending identity data under tag 1 to the given listener instead of this presenter's
     * own.
     */
    public void getIdentityInfo(IPresenterListener presenter) {
        HttpService.getInstance().getIdentityInfo().compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<IdentityInfoBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<IdentityInfoBean> response) {
                        presenter.onRemoteDataCallBack(1, response.getData());
                    }

                });
    }


}

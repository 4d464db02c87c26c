/*
 * Sends avatar and mobile-number updates to the server through the shared HttpService client and
 * reports each outcome to an UpdateUserInfoContract listener. Both methods run their request
 * through RxTransformerUtils' observable transformer and subscribe with a BaseObserver tied to the
 * presenter's lifecycle. Success on either path fires the same onRemote_UpdateUserInfoSuccess
 * callback, so the caller must keep track of which request it issued.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.my.entity.AvatarUpdateDto;
import com.belbeto.dispatch.module.my.entity.MobileUpdateDto;
import com.belbeto.dispatch.module.my.view.presenter.contract.UpdateUserInfoContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

/**
 * 绑定手机号 和更新头像
 */
public class UpdateUserInfoPresenter extends BasePresenter {
    /**
     * The constructor also hands this object to the base class; keeping it here typed as
     * UpdateUserInfoContract gives access to the contract-specific callbacks used below.
     */
    private UpdateUserInfoContract mListener;
    private final int UPDATE_MOBILE_ERROR_IDCARD = 200007;

    private final int UPDATE_MOBILE_ERROR_VERIFI_CODE = 200008;

    public UpdateUserInfoPresenter(Context context, Lifecycle lifecycle, UpdateUserInfoContract listener) {
        super(context, lifecycle, listener);
        this.mListener = listener;
    }

    public void updateAvatar(AvatarUpdateDto data) {
        HttpService.getInstance().updateAvatar(data).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle, null) {
            @Override
            public void onSuccess(BaseResponseEntity e) {
                mListener.onRemote_UpdateUserInfoSuccess();
            }

            @Override
            protected void onAllError() {
                super.onAllError();
                // Avatar failures report an empty message, so the view has to supply its own error
                // text.
                mListener.onRemote_UpdateUserInfoFail("");
            }
        });
    }

    public void updateMobile(MobileUpdateDto data) {
        HttpService.getInstance().updateMobile(data).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle, null) {
            @Override
            public void onSuccess(BaseResponseEntity e) {
                mListener.onRemote_UpdateUserInfoSuccess();
            }

            @Override
            public void onFailing(BaseResponseEntity e) {
                super.onFailing(e);
                // Only server codes 200007 and 200008 reach onRemote_UpdateUserInfoFail, carrying
                // the server's message. Any other failing code goes only through super.onFailing,
                // and the listener gets no fail callback for it.
                switch (e.getCode()) {
                    case UPDATE_MOBILE_ERROR_IDCARD:
                    case UPDATE_MOBILE_ERROR_VERIFI_CODE:
                        mListener.onRemote_UpdateUserInfoFail(e.getMessage());
                        break;
                }
            }
        });
    }

}

/*
 * Sends the request that marks the help item with the given id as read. On success it hands the
 * raw response to the listener given to the constructor, under callback code 11. Failures get no
 * callback of their own here and are left to the observer's base handling.
 */
package com.belbeto.dispatch.module.task.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class GuidePresenter extends BasePresenter {
    public GuidePresenter(Context context, Lifecycle lifecycle, IPresenterListener mListener) {
        super(context, lifecycle, mListener);
    }

    public void updateReadHelp(String id){
        HttpService.getInstance().updateReadHelp(id)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity data) {
                        mListener.onRemoteDataCallBack(11,data);
                    }
                });
    }
}

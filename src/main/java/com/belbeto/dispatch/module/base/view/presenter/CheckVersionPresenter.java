/*
 * Sends the app's version data and a push registration id to the server through HttpService. Each
 * request goes through the shared RxTransformerUtils transformer before a lifecycle-bound
 * BaseObserver subscribes to it. Only the version check reports back, through the
 * CheckVersionContract listener; the registration call has no callback.
 */
package com.belbeto.dispatch.module.base.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.module.base.entity.NewVersionInfo;
import com.belbeto.dispatch.module.base.entity.VersionDto;
import com.belbeto.dispatch.module.base.view.presenter.contract.CheckVersionContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class CheckVersionPresenter extends BasePresenter {

    /**
     * The same object as the listener given to the base class, kept here with its concrete type so
     * the version callbacks can be called.
     */
    private CheckVersionContract mListener;

    public CheckVersionPresenter(Context context, Lifecycle lifecycle, CheckVersionContract listener) {
        super(context, lifecycle, listener);
        this.mListener = listener;
    }


    public void getVersionInfo(VersionDto versionDto){
        // Reaches the listener by one of three paths: the data on success, the server's message on
        // a failing response, or an empty message on any error.
        HttpService.getInstance().checkVersion(versionDto)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<NewVersionInfo>>(mLifecycle,mContext) {

                    @Override
                    public void onSuccess(ObjectEty<NewVersionInfo> response) {
                        mListener.onRemoteCheckVersionSuccess(response.getData());
                    }
                    @Override
                    protected void onAllError() {
                        // The base handling runs first, and then the listener learns of the
                        // failure with no message text.
                        super.onAllError();
                        mListener.onRemoteCheckVersionFail("");
                    }
                    @Override
                    public void onFailing(ObjectEty<NewVersionInfo> response) {
                        mListener.onRemoteCheckVersionFail(response.getMessage());
                    }
                });
    }

    public void saveRegistrationInfo(String registrationId) {
        // The request body is a JSON object with one property, e.g. {"registrationId": "abc"} for
        // an id of abc.
        JsonObject params = new JsonObject();
        params.addProperty("registrationId", registrationId);
        HttpService.getInstance().saveRegistrationInfo(params)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                    }
                });
    }

}

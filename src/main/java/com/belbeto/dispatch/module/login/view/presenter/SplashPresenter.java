/*
 * Loads the splash picture and the global settings through HttpService for a SplashContract
 * listener. Each request is composed with RxTransformerUtils.observableTransformer and observed by
 * a lifecycle-bound BaseObserver. The two calls share no state and may run in either order.
 */
package com.belbeto.dispatch.module.login.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.login.view.presenter.contract.SplashContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.AdvertEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.GlobalEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class SplashPresenter extends BasePresenter {
    /**
     * Kept with its SplashContract type for the image callbacks; getGlobal uses the inherited
     * mListener instead.
     */
    private SplashContract splashContract;
    public SplashPresenter(Context context, Lifecycle lifecycle, SplashContract mListener) {
        super(context, lifecycle, mListener);
        splashContract = mListener;
    }

    /**
     * Success needs both a response and non-null data. An empty response and a request error both
     * end in onRemote_GetSplashImageFail, so the view has a single path for having no image.
     */
    public void getPic() {
        HttpService.getInstance().getPic()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<AdvertEty>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<AdvertEty> response) {
                        if (response != null && response.getData() != null) {
                            splashContract.onRemote_GetSplashImageSuccess(response.getData());
                        } else {
                            splashContract.onRemote_GetSplashImageFail();
                        }
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        splashContract.onRemote_GetSplashImageFail();
                    }
                });
    }

    /**
     * Reports through the generic callback with tag 104: the ObjectEty on success and null on any
     * error, so the receiver must null-check before reading the GlobalEty.
     */
    public void getGlobal() {
        HttpService.getInstance().getGlobal()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<GlobalEty>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<GlobalEty> response) {
                        mListener.onRemoteDataCallBack(104, response);
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        mListener.onRemoteDataCallBack(104, null);
                    }
                });
    }
}

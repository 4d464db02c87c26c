/*
 * Requests a signed-store count from HttpService and passes its data to the listener through the
 * generic onRemoteDataCallBack, under the code Constants.REQUEST_CODE_SIGN_SHOP_COUNT.
 */
package com.belbeto.dispatch.module.sign.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.module.sign.entity.SignCountEntity;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class SignStoreManagePresenter extends BasePresenter {
    /**
     * This field hides the inherited mListener of the same name. Inside this class it refers to
     * the listener given to the constructor.
     */
    private IPresenterListener mListener;

    public SignStoreManagePresenter(Context context, Lifecycle lifecycle, IPresenterListener shopDetailPresenter) {
        super(context, lifecycle, shopDetailPresenter);
        mListener = shopDetailPresenter;
    }

    //配送员签店总数
    public void deliverySignShopCount() {
        HttpService.getInstance().deliverySignShopCount()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<SignCountEntity>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<SignCountEntity> object) {
                        // Only the unwrapped data is passed on, so the listener receives a
                        // SignCountEntity, which may be null, instead of the ObjectEty wrapper.
                        mListener.onRemoteDataCallBack(Constants.REQUEST_CODE_SIGN_SHOP_COUNT, object.getData());
                    }

                    // Errors stop here, and the listener gets no callback when the request fails.
                    @Override
                    protected void onAllError() {

                    }
                });
    }
}

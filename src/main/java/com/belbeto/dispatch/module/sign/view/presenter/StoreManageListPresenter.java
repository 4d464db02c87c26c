/*
 * Loads the store management list for a sign type, signs a batch of stores, and cancels a signed
 * merchant, reporting through a StoreManageContract. signStore also routes the
 * DELIVERY_HAVE_STORE_DIS_BIND failure code, taken from StoreDetailContract, to the two-argument
 * onRemoteGetSignStoreFail. Cancelling sends the whole reply to onRemoteDataCallBack with code
 * 110.
 */
package com.belbeto.dispatch.module.sign.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.sign.entity.SignStoreIndexBean;
import com.belbeto.dispatch.module.sign.entity.SignStoresDto;
import com.belbeto.dispatch.module.sign.view.presenter.contract.StoreDetailContract;
import com.belbeto.dispatch.module.sign.view.presenter.contract.StoreManageContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

import java.util.ArrayList;

public class StoreManageListPresenter extends BasePresenter {
    private StoreManageContract mListener;

    public StoreManageListPresenter(Context context, Lifecycle lifecycle, StoreManageContract shopListPresenter) {
        super(context, lifecycle, shopListPresenter);
        mListener = shopListPresenter;
    }

    /**
     * isNeedLoading only decides what is handed to the observer: true passes mContext and false
     * passes null.
     */
    public void getStoreManageList(int signType, boolean isNeedLoading) {
        HttpService.getInstance().getStoreManageList(signType)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<ArrayList<SignStoreIndexBean>>>(mLifecycle, isNeedLoading ? mContext : null) {
                    @Override
                    public void onSuccess(ObjectEty<ArrayList<SignStoreIndexBean>> object) {
                        // The list is passed on as received, so a null or empty list reaches the
                        // view unchanged.
                        mListener.onRemoteGetSignStoreSuccess(object.getData());
                    }

                    @Override
                    protected void onAllError() {
                        // Failure is reported through the one-argument overload with an empty
                        // message.
                        mListener.onRemoteGetSignStoreFail("");
                    }
                });
    }

    public void signStore(ArrayList<SignStoresDto> storeIds) {
        HttpService.getInstance().signStores(storeIds)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<Boolean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<Boolean> object) {
                        mListener.onRemoteSignStoreSuccess();
                    }

                    @Override
                    public void onFailing(ObjectEty<Boolean> object) {
                        // Code 2000113 goes to the view together with the server message. Any
                        // other failure code uses the base observer's handling.
                        if (object.getCode() == StoreDetailContract.DELIVERY_HAVE_STORE_DIS_BIND) {
                            mListener.onRemoteGetSignStoreFail(object.getCode(), object.getMessage());
                        } else {
                            super.onFailing(object);
                        }
                    }

                    // Errors produce no callback from this handler.
                    @Override
                    protected void onAllError() {
                    }
                });
    }

    //配送员取消签约商户
    public void deliveryCancelSignShop(String shopId) {
        HttpService.getInstance().deliveryCancelSignShop(shopId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<String> object) {
                        // The whole wrapper goes out under code 110, which differs from the 112
                        // used when cancelling in StoreDetailPresenter.
                        mListener.onRemoteDataCallBack(110, object);
                    }

                    @Override
                    protected void onAllError() {
                        // Only the base handling runs here, and the listener gets no callback on
                        // error.
                        super.onAllError();
                    }
                });
    }
}

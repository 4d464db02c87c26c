/*
 * Loads one store's details, removes a store, and cancels a signed store, all reporting through a
 * StoreDetailContract. Removal looks at the server's failure code. Three business codes defined on
 * StoreDetailContract go to the view with their code and message, and any other code falls back to
 * the base observer. Cancelling uses the generic onRemoteDataCallBack with code 112 for both
 * outcomes, with null as the payload on error.
 */
package com.belbeto.dispatch.module.sign.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.sign.entity.StoreDetailBean;
import com.belbeto.dispatch.module.sign.view.presenter.contract.StoreDetailContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class StoreDetailPresenter extends BasePresenter {
    private StoreDetailContract mListener;

    public StoreDetailPresenter(Context context, Lifecycle lifecycle, StoreDetailContract shopDetailPresenter) {
        super(context, lifecycle, shopDetailPresenter);
        mListener = shopDetailPresenter;
    }

    /**
     * The context is handed to the observer for this request only. The other requests in this
     * class pass the lifecycle alone.
     */
    public void getStoreDetail(String mEntryCode, Context context) {
        HttpService.getInstance().getShopDetail(mEntryCode)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<StoreDetailBean>>(mLifecycle, context) {
                    @Override
                    public void onSuccess(ObjectEty<StoreDetailBean> object) {
                        // A missing wrapper or missing data is handled like a failed request, so
                        // in both cases the view gets onRemoteGetStoreDetailFail(null) with no
                        // text.
                        if (object == null || object.getData() == null) {
                            mListener.onRemoteGetStoreDetailFail(null);
                            return;
                        }
                        mListener.onRemoteGetStoreDetailSuccess(object.getData());
                    }

                    @Override
                    protected void onAllError() {
                        mListener.onRemoteGetStoreDetailFail(null);
                    }
                });
    }

    /**
     * 删除门店
     */
    public void removeStore(String visitId) {
        HttpService.getInstance().removeStore(visitId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity object) {
                        mListener.onRemoteRemoveStoreSuccess();
                    }

                    @Override
                    public void onFailing(BaseResponseEntity object) {
                        // For example, code 200006 matches DELIVERY_HAVE_WITHDRAW_GT_10 and goes
                        // to the view with the server message. A code outside the three constants
                        // goes to super.onFailing instead.
                        if (object.getCode() == StoreDetailContract.DELIVERY_HAVE_UNDONE_ORDER ||
                                object.getCode() == StoreDetailContract.DELIVERY_HAVE_WITHDRAW_GT_10 ||
                                object.getCode() == StoreDetailContract.DELIVERY_HAVE_ORDER_UNDEAL) {
                            mListener.onRemoteRemoveStoreFail(object.getCode(), object.getMessage());
                        } else {
                            super.onFailing(object);
                        }
                    }

                    // This handler gives no view callback, so only onSuccess and onFailing reach
                    // the view for removals.
                    @Override
                    protected void onAllError() {

                    }
                });
    }

    //配送员取消签店
    public void deliveryCancelSignDownShop(String shopId) {
        HttpService.getInstance().deliveryCancelSignDownShop(shopId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<String> object) {
                        // The whole wrapper, not just its data, is sent under code 112.
                        mListener.onRemoteDataCallBack(112, object);
                    }

                    @Override
                    protected void onAllError() {
                        // After the base handling, a null payload under the same code 112 lets the
                        // listener tell an error apart from a reply.
                        super.onAllError();
                        mListener.onRemoteDataCallBack(112, null);
                    }
                });
    }
}

/*
 * Loads the stores available for signing and submits a batch of stores to sign, reporting both
 * outcomes through a SignStoreContract. getStoreList takes an AllStoreDto filter, and signStore
 * takes a list of SignStoresDto. Each request subscribes with the presenter's lifecycle and does
 * not depend on the other.
 */
package com.belbeto.dispatch.module.sign.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.sign.entity.AllStoreDto;
import com.belbeto.dispatch.module.sign.entity.SignStoresDto;
import com.belbeto.dispatch.module.sign.entity.StoreBean;
import com.belbeto.dispatch.module.sign.view.presenter.contract.SignStoreContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

import java.util.ArrayList;

public class SignStorePresenter extends BasePresenter {
    /**
     * The same listener passed to the base constructor, kept typed as SignStoreContract so the
     * store callbacks can be reached.
     */
    private SignStoreContract mListener;

    public SignStorePresenter(Context context, Lifecycle lifecycle, SignStoreContract shopListPresenter) {
        super(context, lifecycle, shopListPresenter);
        mListener = shopListPresenter;
    }

    public void getStoreList(AllStoreDto allStoreDto) {
        HttpService.getInstance().getSignStoreList(allStoreDto)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<ArrayList<StoreBean>>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<ArrayList<StoreBean>> object) {
                        // A null wrapper, null data and an empty list all collapse into one null
                        // argument, so the view needs a single null check. For example, a reply
                        // whose data is [] yields onRemoteGetAllStoreSuccess(null).
                        if (object == null || object.getData() == null || object.getData().size() == 0) {
                            mListener.onRemoteGetAllStoreSuccess(null);
                            return;
                        }

                        mListener.onRemoteGetAllStoreSuccess(object.getData());
                    }

                    @Override
                    protected void onAllError() {
                        // Failures are reported with the fixed message "error".
                        mListener.onRemoteGetAllStoreFail("error");
                    }
                });
    }

    public void signStore(ArrayList<SignStoresDto> storeIds) {
        HttpService.getInstance().signStores(storeIds)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<Boolean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<Boolean> object) {
                        // The Boolean in the reply is not read, so any successful response counts
                        // as signed.
                        mListener.onRemoteSignStoreSuccess();
                    }

                    // Errors produce no callback, so the view only hears about success.
                    @Override
                    protected void onAllError() {
                    }
                });
    }
}

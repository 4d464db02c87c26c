/*
 * Fetches the city list from HttpService and routes the result to the view. The listener goes to
 * the base constructor, which provides the inherited mListener used for the generic
 * onRemoteDataCallBack with code 1. It is also kept as chooseCityContract for the city-specific
 * success and failure callbacks.
 */
package com.belbeto.dispatch.module.sign.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.sign.entity.CityIndexBean;
import com.belbeto.dispatch.module.sign.view.presenter.contract.ChooseCityContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

import java.util.ArrayList;

public class ChooseCityPresenter extends BasePresenter {
    /**
     * Kept with its own type so that the city callbacks, which IPresenterListener does not
     * declare, can be called.
     */
    private ChooseCityContract chooseCityContract;
    public ChooseCityPresenter(Context context, Lifecycle lifecycle, ChooseCityContract presenterListener) {
        super(context, lifecycle, presenterListener);
        this.chooseCityContract = presenterListener;
    }

    public void getCityList() {
        HttpService.getInstance().getCityList()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<ArrayList<CityIndexBean>>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<ArrayList<CityIndexBean>> object) {
                        // The raw reply, which may be null, goes to the generic callback with code
                        // 1 before any check, so that listener sees every successful reply.
                        mListener.onRemoteDataCallBack(1, object);
                        // A null wrapper or null data is reported as a failure with the text
                        // meaning "data is empty". An empty list is still passed on as success.
                        if (object == null || object.getData() == null) {
                            chooseCityContract.onRemoteGetCityListFail("数据为空");
                        } else {
                            chooseCityContract.onRemoteGetCityListSuccess(object.getData());
                        }
                    }

                    @Override
                    protected void onAllError() {
                        // The base error handling runs first, then the view gets the text meaning
                        // "request failed".
                        super.onAllError();
                        chooseCityContract.onRemoteGetCityListFail("请求失败");

                    }
                });
    }
}

/*
 * Callbacks through which ChooseCityPresenter delivers either the fetched city list or a failure
 * message.
 */
package com.belbeto.dispatch.module.sign.view.presenter.contract;

import com.belbeto.dispatch.module.sign.entity.CityIndexBean;
import com.belbeto.dispatch.network.IPresenterListener;

import java.util.ArrayList;

public interface ChooseCityContract extends IPresenterListener {
    void onRemoteGetCityListSuccess(ArrayList<CityIndexBean> list);
    void onRemoteGetCityListFail(String msg);
}

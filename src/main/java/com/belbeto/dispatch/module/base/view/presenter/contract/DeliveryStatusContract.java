/*
 * Receives status lookup results from UserInfoPresenter. The fail message is "empty" when no data
 * came back and "error" on a request failure.
 */
package com.belbeto.dispatch.module.base.view.presenter.contract;

import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.network.IPresenterListener;

public interface DeliveryStatusContract extends IPresenterListener {
    void onRemote_GetDeliveryStatusSuccess(DeliveryInfoBean body);
    void onRemote_GetDeliveryStatusFail(String msg);
}

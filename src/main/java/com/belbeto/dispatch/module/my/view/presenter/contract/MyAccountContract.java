/*
 * Extends the AboutEty callbacks with a success and failure pair for MyAccountInfoBean data.
 */
package com.belbeto.dispatch.module.my.view.presenter.contract;

import com.belbeto.dispatch.module.my.entity.MyAccountInfoBean;

public interface MyAccountContract extends AboutContract{

    void onRemote_GetMyAccountSuccess(MyAccountInfoBean myAccountInfoBean);

    void onRemote_GetMyAccountFail(String errorMsg);
}

/*
 * Declares two callbacks on top of IPresenterListener: one receives an AboutEty result and the
 * other an error message.
 */
package com.belbeto.dispatch.module.my.view.presenter.contract;

import com.belbeto.dispatch.module.my.entity.AboutEty;
import com.belbeto.dispatch.network.IPresenterListener;

public interface AboutContract extends IPresenterListener {

    void onRemote_GetAboutSuccess(AboutEty aboutEty);

    void onRemote_GetAboutFail(String errorMsg);
}

/*
 * Splash image callbacks; the fail method covers both request errors and responses that lack data.
 */
package com.belbeto.dispatch.module.login.view.presenter.contract;

import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.AdvertEty;

public interface SplashContract extends IPresenterListener {
    void onRemote_GetSplashImageSuccess(AdvertEty response);
    void onRemote_GetSplashImageFail();
}

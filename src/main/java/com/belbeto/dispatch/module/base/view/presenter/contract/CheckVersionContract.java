/*
 * Receives the version check result: the new version info on success, or a message that is empty
 * after a request error.
 */
package com.belbeto.dispatch.module.base.view.presenter.contract;

import com.belbeto.dispatch.module.base.entity.NewVersionInfo;
import com.belbeto.dispatch.network.IPresenterListener;

public interface CheckVersionContract extends IPresenterListener {
    void onRemoteCheckVersionSuccess(NewVersionInfo body);
    void onRemoteCheckVersionFail(String msg);
}

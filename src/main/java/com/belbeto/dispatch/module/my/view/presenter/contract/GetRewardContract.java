/*
 * Declares callbacks on top of IPresenterListener for an InviteBanner result or an error message,
 * plus one that delivers an integer status.
 */
package com.belbeto.dispatch.module.my.view.presenter.contract;

import com.belbeto.dispatch.module.my.entity.InviteBanner;
import com.belbeto.dispatch.network.IPresenterListener;

public interface GetRewardContract extends IPresenterListener {

    void onRemote_GetInviteBannerSuccess(InviteBanner s);

    void onRemote_GetInviteBannerFail(String errorMsg);

    void onRemote_AuditGetStatus(int status);

}

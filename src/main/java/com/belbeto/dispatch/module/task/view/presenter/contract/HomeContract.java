/*
 * Declares the results a presenter reports back for querying a new notice, marking a notice read
 * and switching work state; querying and switching also have failure callbacks.
 */
package com.belbeto.dispatch.module.task.view.presenter.contract;

import com.belbeto.dispatch.module.task.entity.NewNoticeBean;
import com.belbeto.dispatch.network.IPresenterListener;

public interface HomeContract extends IPresenterListener {
    void onRemote_QueryNewNoticeSuccess(NewNoticeBean bean);

    void onRemote_QueryNewNoticeFail(String msg);

    void onRemote_ReadNoticeSuccess();

    void onRemote_SwitchWorkStateSuccess(String status);

    void onRemote_SwitchWorkStateFail(String msg);
}

/*
 * Declares the outcomes a task presenter reports back: a page of merged tasks or a typed failure,
 * success of the grab, fetch, finish and cancel actions, and a merged detail or a typed failure.
 * It extends IPresenterListener, so the generic callback applies as well.
 */
package com.belbeto.dispatch.module.task.view.presenter.contract;

import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.module.task.entity.TaskInMergeBean;
import com.belbeto.dispatch.module.task.entity.TaskMergeDetailBean;
import com.belbeto.dispatch.network.IPresenterListener;

public interface TaskContract extends IPresenterListener {
    void onRemote_GetTaskMergeSuccess(PaginationData<TaskInMergeBean> paginationData);

    void onRemote_GetTaskFail(int type, String msg);

    void onRemote_GrabOrderSuccess();

    void onRemote_FetchOrderSuccess();

    void onRemote_FinishOrderSuccess();

    void onRemote_CancelOrderSuccess();

    void onRemote_GetDetailSuccess(TaskMergeDetailBean bean);

    void onRemote_GetDetailFail(int type, String msg);

}

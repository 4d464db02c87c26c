/*
 * A single callback that passes the clicked view together with the task item bound to that row.
 */
package com.belbeto.dispatch.module.task.view.presenter.contract;

import android.view.View;

import com.belbeto.dispatch.module.task.entity.TaskItemBean;

public interface OnChildTaskViewListener {

    void onClick(View view, TaskItemBean taskItemBean);
}

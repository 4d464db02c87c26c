package com.belbeto.dispatch.module.sign.entity;

import java.io.Serializable;
import java.util.List;

/**
 * status 0: tasks still block cancelling the account (listed in tasks); any other value allows it.
 */
public class LogOffCheckBean {
    /**
     * Only 0 blocks cancelling, and a missing status also reads as 0.
     */
    private int status;
    private List<TasksBean> tasks;

    public int getStatus() {
        return status;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    /**
     * A condition of cancelling; finish 1 means it is met. Serializable: the list goes into a
     * dialog's arguments.
     */
    public static class TasksBean implements Serializable {
        /**
         * Only this nested class is Serializable, so pass the tasks, not the outer bean, in dialog
         * arguments.
         */
        private String desc;
        private int finish;

        public String getDesc() {
            return desc;
        }

        public int getFinish() {
            return finish;
        }
    }
}

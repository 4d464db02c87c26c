/*
 * Holds the total count and the TaskEty list that TaskPresent.orderList returns inside ObjectEty.
 */
package com.belbeto.dispatch.task.module;

import java.util.List;

public class TaskResponseEty {

    private int total;
    private List<TaskEty> list;

    public int getTotal() {
        return total;
    }

    public List<TaskEty> getList() {
        return list;
    }
}

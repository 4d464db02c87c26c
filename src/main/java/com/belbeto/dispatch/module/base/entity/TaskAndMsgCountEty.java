/*
 * Reply of getTaskCount (delivery/task/count) for one deliveryId and taskTypeCode; read-only, and
 * any count the reply leaves out stays at Java's default 0.
 */
package com.belbeto.dispatch.module.base.entity;

/**
 * Task counts per state and the unread message count.
 */
public class TaskAndMsgCountEty {
    private int undealCount;
    private int stayGoodsCount;
    private int sendingCount;
    private int noticesCount;

    public int getUndealCount() {
        return undealCount;
    }

    public int getStayGoodsCount() {
        return stayGoodsCount;
    }

    public int getSendingCount() {
        return sendingCount;
    }

    public int getNoticesCount() {
        return noticesCount;
    }
}

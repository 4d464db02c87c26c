/*
 * Integer task status codes shared as constants. The value 5 is unassigned between OTHERS and
 * PENDING_DEAL.
 */
package com.belbeto.dispatch.module.task.entity;

public interface TaskStatus {
    //任务状态 任务状态0-待抢单，1-待取餐，2-配送中，3-已完成，4-其他
    int PENDING_GRAB = 0;
    int PENDING_FETCH = 1;
    int IN_DELIVERY = 2;
    int FINISH = 3;
    int OTHERS = 4; //配送部分云完成状态
    int PENDING_DEAL = 6;//客户取消订单待处理
}

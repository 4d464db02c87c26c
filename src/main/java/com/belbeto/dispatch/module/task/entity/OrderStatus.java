package com.belbeto.dispatch.module.task.entity;

/**
 * Status codes are sequential from 100 to 111; callers compare against these values directly.
 */
public interface OrderStatus {
    int PENDING_PAY = 100;//待支付
    int IN_PICKING = 101;//待接单
    int DMAN_RECEIVING = 102;//已接单
    int IN_DELIVERY = 103;//配送中
    int IN_CANCEL = 104;//待审核
    int CANCELED = 105;//已取消
    int FINISH = 106;//已完成
    int IN_REFUND = 107;//已退款
    int REFUNDED = 108;//退款完成
    int DELETED = 109;//已删除
    int CLOSED = 110;//订单失效
    int IN_SELF_FETCH = 111;// 待自提
}

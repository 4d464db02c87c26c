/*
 * Request body for changing a task's state. It names the order, an update type taken from the
 * constants below, and optionally the delivery point coordinates.
 */
package com.belbeto.dispatch.module.task.entity.dto;

/**
 *	修改任务
 */
public class UpdateOrderDto {
    /**
     * 取件
     */
    public static final int FETCH_PRODUCT = 1;
    /**
     * 完成配送
     */
    public static final int FINISH_DELIVERY = 2;
    /**
     * 取消订单
     */
    public static final int CANCEL_ORDER = 5;

    //	配送点纬度
    private Double deliveryLat;
    //	配送点经度
    private Double deliveryLng;
    /**
     * The coordinates above are boxed Double, so they stay null until set.
     */
    private String orderId;
    //	轮询返回类型，1-取件成功，2-完成配送，5-取消订单
    private int updateOrderType;

    /**
     * Leaves updateOrderType at 0, which matches none of the constants, and orderId at null.
     */
    public UpdateOrderDto() {
    }

    /**
     * Sets only the order and update type, so both delivery coordinates remain null.
     */
    public UpdateOrderDto(String orderId, int updateOrderType) {
        this.orderId = orderId;
        this.updateOrderType = updateOrderType;
    }

    public Double getDeliveryLat() {
        return deliveryLat;
    }

    public void setDeliveryLat(Double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public Double getDeliveryLng() {
        return deliveryLng;
    }

    public void setDeliveryLng(Double deliveryLng) {
        this.deliveryLng = deliveryLng;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getUpdateOrderType() {
        return updateOrderType;
    }

    public void setUpdateOrderType(int updateOrderType) {
        this.updateOrderType = updateOrderType;
    }
}

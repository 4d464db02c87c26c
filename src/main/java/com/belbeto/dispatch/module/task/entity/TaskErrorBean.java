/*
 * Holds an error message with the order id, order SN and delivery number it refers to; no setters
 * or constructors are declared.
 */
package com.belbeto.dispatch.module.task.entity;

/**
 * function:错误异常处理
 */

public class TaskErrorBean {
    private String orderId;
    private String orderSn;
    private String deliveryNo;
    private String message;//错误异常值


    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Read-only view of one ordered product. getSkuNumber returns the quantity prefixed with "x", so 3
 * becomes "x3".
 */
package com.belbeto.dispatch.module.task.entity;

public class TaskProductBean {
    private String spec;
    private int orderStatus;
    private String skuName;//商品名称，下单当天快照
    private int skuNumber;
    public String optionNames;

    public String getSpec() {
        return spec;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuNumber() {
        return "x"+skuNumber;
    }
}

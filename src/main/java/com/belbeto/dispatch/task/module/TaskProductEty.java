/*
 * One product line from the order detail list; getSkuNumber renders the quantity as a label, e.g.
 * 3 gives 'x3'.
 */
package com.belbeto.dispatch.task.module;

public class TaskProductEty {
    private String skuName;
    private String spec;
    private int orderStatus;
    private int skuNumber;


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
        return "x" + skuNumber;
    }
}

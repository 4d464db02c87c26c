/*
 * Holds a withdrawal account's type, name, account string, QR code URL and check status; the class
 * has no setters.
 */
package com.belbeto.dispatch.module.my.entity;

import android.text.TextUtils;

public class WxQrEty {

    private int takeType;
    private String deliveryName;
    private String webchat;
    private String orCodeUrl;
    private int checkStatus;

    public int getTakeType() {
        return takeType;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getWebchat() {
        return webchat;
    }

    /**
     * TextUtils.isEmpty is true for both null and empty, so a missing URL comes back as "" and
     * callers always get a non-null string.
     */
    public String getOrCodeUrl() {
        if (TextUtils.isEmpty(orCodeUrl)) {
            return "";
        } else {
            return orCodeUrl;
        }
    }

    public int getCheckStatus() {
        return checkStatus;
    }
}

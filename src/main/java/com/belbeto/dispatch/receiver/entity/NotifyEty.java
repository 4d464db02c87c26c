/*
 * Read-only notification holder: push type, integer code and data string, exposed by getters only.
 */
package com.belbeto.dispatch.receiver.entity;

public class NotifyEty {
    public String getPushType() {
        return pushType;
    }

    private String pushType;
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }


}

/*
 * Plain data holder of three package-private strings, each exposed through a read-only getter with
 * no setters.
 */
package com.belbeto.dispatch.network.entity;

public class AdvertEty {
    String url;
    String loginImage;
    String userKnow;

    public String getUrl() {
        return url;
    }

    public String getLoginImage() {
        return loginImage;
    }

    public String getUserKnow() {
        return userKnow;
    }
}

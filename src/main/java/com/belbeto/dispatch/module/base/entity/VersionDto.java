/*
 * HttpApi's checkVersion takes the same three ints as separate query arguments rather than this
 * object. An int never set stays 0, and Retrofit sends int query values, 0 included.
 */
package com.belbeto.dispatch.module.base.entity;

/**
 * Version lookup arguments, sent as query parameters.
 */
public class VersionDto {
    private int appCode;
    private int platform;
    private int versionCode;

    public int getAppCode() {
        return appCode;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}

package com.belbeto.dispatch.module.base.entity;

/**
 * Latest release for the version sent; an empty downloadUrl means no update. forceUpdateFlag 1
 * forces the update.
 */
public class NewVersionInfo {
    private String versionCode;
    private String versionName;
    /**
     * Test with an emptiness check, which also covers the null left by a missing key.
     */
    private String downloadUrl;
    private String upgradeDesc;
    /**
     * Only 1 forces the update; 0 or a missing value reads as optional.
     */
    private int forceUpdateFlag;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public int getForceUpdateFlag() {
        return forceUpdateFlag;
    }
}

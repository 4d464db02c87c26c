package com.belbeto.dispatch.permission.bean;

/**
 * A permission name with its status (see Constants.PERMISSION_LOCATION_*). Stored as JSON by
 * fastjson, which builds it through the no-argument constructor and the setters.
 */
public class PermissionData {
    private String permissionName;
    private int permissionStatus;

    /**
     * fastjson calls this before the setters. Removing it, or the setters, stops stored permission
     * data from being read back.
     */
    public PermissionData() {
    }

    public PermissionData(String permissionName, int permissionStatus) {
        this.permissionName = permissionName;
        this.permissionStatus = permissionStatus;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public int getPermissionStatus() {
        return permissionStatus;
    }

    public void setPermissionStatus(int permissionStatus) {
        this.permissionStatus = permissionStatus;
    }
}

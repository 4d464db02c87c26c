/*
 * Plain holder for a map point with a display name, plus an optional array of further points, a
 * flag for showing it at the map centre and an integer distance; no field is checked or derived.
 */
package com.belbeto.dispatch.module.task.entity;

import com.amap.api.services.core.LatLonPoint;

public class AddressPointBean  {
    private LatLonPoint currentPoint;

    public LatLonPoint getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(LatLonPoint currentPoint) {
        this.currentPoint = currentPoint;
    }

    private LatLonPoint[] latLonPoints;

    public LatLonPoint[] getLatLonPoints() {
        return latLonPoints;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show through this
     * bean.
     */
    public void setLatLonPoints(LatLonPoint[] latLonPoints) {
        this.latLonPoints = latLonPoints;
    }

    private String addressName;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    /**
     * Leaves both point fields and the name null, the flag false and the distance zero.
     */
    public AddressPointBean(){

    }
    public AddressPointBean(LatLonPoint currentPoint, String addressName) {
        this.currentPoint = currentPoint;
        this.addressName = addressName;
    }

    private boolean isShowTop;//是否展示到地图中间

    public boolean isShowTop() {
        return isShowTop;
    }

    public void setShowTop(boolean showTop) {
        isShowTop = showTop;
    }

    private int distance;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}

/*
 * Carries a city id and a current latitude and longitude, all as strings, with plain getters and
 * setters and no checks on their format.
 */
package com.belbeto.dispatch.module.sign.entity;

public class AllStoreDto {

    private String cityId;

    private String currLat;

    private String currLng;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCurrLat() {
        return currLat;
    }

    public void setCurrLat(String currLat) {
        this.currLat = currLat;
    }

    public String getCurrLng() {
        return currLng;
    }

    public void setCurrLng(String currLng) {
        this.currLng = currLng;
    }
}

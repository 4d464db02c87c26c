package com.belbeto.dispatch.module.sign.entity;

/**
 * A city of the city list.
 */
public class CityItem {
    /**
     * Field names are the reply's keys; both fields read null when left out.
     */
    private String regionId;
    private String regionName;

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }
}

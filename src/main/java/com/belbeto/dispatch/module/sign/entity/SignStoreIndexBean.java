/*
 * Pairs one index key with the SignStoreItem entries filed under it, the same shape as
 * CityIndexBean but holding stores instead of cities.
 */
package com.belbeto.dispatch.module.sign.entity;

import java.util.List;

public class SignStoreIndexBean {
    private String cityIndex;
    private List<SignStoreItem> cityItem;

    public String getCityIndex() {
        return cityIndex;
    }

    public void setCityIndex(String cityIndex) {
        this.cityIndex = cityIndex;
    }

    public List<SignStoreItem> getCityItem() {
        return cityItem;
    }

    public void setCityItem(List<SignStoreItem> cityItem) {
        this.cityItem = cityItem;
    }
}

/*
 * Groups the CityItem entries that share one index key; ChooseCityActivity builds and filters
 * lists of these for its lettered city list and side bar.
 */
package com.belbeto.dispatch.module.sign.entity;

import java.util.List;

public class CityIndexBean {

    private String cityIndex;
    private List<CityItem> cityItem;

    public String getCityIndex() {
        return cityIndex;
    }

    public void setCityIndex(String cityIndex) {
        this.cityIndex = cityIndex;
    }

    public List<CityItem> getCityItem() {
        return cityItem;
    }

    public void setCityItem(List<CityItem> cityItem) {
        this.cityItem = cityItem;
    }
}

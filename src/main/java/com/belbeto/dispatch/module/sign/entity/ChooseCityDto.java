package com.belbeto.dispatch.module.sign.entity;

/**
 * City list query; an empty cityName asks for all cities.
 */
public class ChooseCityDto {
    private String cityName;

    /**
     * Pass "" rather than null, since a null cityName may be left out of the JSON body.
     */
    public ChooseCityDto(String cityName) {
        this.cityName = cityName;
    }
}

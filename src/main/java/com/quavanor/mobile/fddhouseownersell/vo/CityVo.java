package com.quavanor.mobile.fddhouseownersell.vo;

/**
 * The chosen city, kept as JSON in the shared preferences; cityId 0 means none is chosen.
 */
public class CityVo extends BaseVo {
    private int cityId;
    private String name;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

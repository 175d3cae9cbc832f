package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province of the hometown picker with its cities, as parsed from the bundled province list.
 */
public class ProvinceEntity implements Serializable {

    public String name;
    public String id;
    public ArrayList<CityEntity> mCityList;

    public void addCity(CityEntity city) {
        if (city == null) {
            return;
        }
        if (mCityList == null) {
            mCityList = new ArrayList<>();
        }
        mCityList.add(city);
    }

    /**
     * Never null, so callers can iterate a province without cities.
     */
    public ArrayList<CityEntity> getCityList() {
        if (mCityList == null) {
            mCityList = new ArrayList<>();
        }
        return mCityList;
    }

    public String getText() {
        return name == null ? "" : name;
    }

    /**
     * The four municipalities are picked by province name alone; they have no separate city.
     */
    public boolean isMunicipality(String province) {
        return "北京".equals(province) || "上海".equals(province) || "重庆".equals(province)
                || "天津".equals(province);
    }
}

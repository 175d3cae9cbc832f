/*
 * Models a province or municipality that holds a lazily created city list. It offers
 * bounds-checked access, counts and name extraction, and each of these treats a null list as
 * empty.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import com.prinonia.agent.xf.entity.pojo.CityEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 省、直辖市实体类
 */
public class ProvinceEntity implements Serializable {
    public String name;
    public String id;
    public ArrayList<CityEntity> mCityList;

    /**
     * Null cities are ignored, and the list is allocated only on the first real add, so it stays
     * null for a province with no cities.
     */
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
     * 获得指定索引的城市。索引从0开始。
     */
    public CityEntity getCity(final int index) {
        // The bound comes from getCityCount, which is 0 while the list is null, so any index then
        // returns null instead of throwing.
        if (index < 0 || index >= getCityCount()) {
            return null;
        }
        return mCityList.get(index);
    }

    /**
     * 获得子地区列表。
     */
    public ArrayList<CityEntity> getCityList() {
        // Returns null when no city was ever added, unlike getCityCount and getCityNameList, which
        // both treat that case as empty.
        return mCityList;
    }

    /**
     * 获得城市的个数。
     */
    public int getCityCount() {
        return mCityList == null ? 0 : mCityList.size();
    }

    /**
     * 获得城市名字的集合。
     */
    public List<String> getCityNameList() {
        final int N = getCityCount();
        List<String> result = new ArrayList<>();
        for (int i = 0; i < N; ++i) {
            result.add(mCityList.get(i).name);
        }
        return result;
    }

    /**
     * 获得用于显示的文字。
     */
    public String getText() {
        return name ==null?"":name;
    }

    @Override
    public String toString() {
        return name + '[' + id + "][" + getCityCount() + " cities]";
    }

    /**
     * Reads none of this object's fields and only tests the argument against fixed names; a null
     * argument yields false because the literal is the receiver of equals.
     */
    public boolean isMunicipality(String province){
        if("北京".equals(province)||"上海".equals(province)||"重庆".equals(province)||
        "重庆".equals(province)||"天津".equals(province)){
            return true;
        }else{
            return false;
        }
    }

}

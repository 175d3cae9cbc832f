/*
 * City bean usable wherever an IAdapterData is expected; the constructor sets only the name, and
 * coordinates are kept as strings.
 */
package com.quavanor.app.bean;

import com.prinonia.agent.xf.entity.pojo.customer.IAdapterData;

import java.io.Serializable;

/**
 * 
 * 城市实体类
 * 
 */
public class CityEntity implements IAdapterData,Serializable {

    public String name; // 城市名称
    public String namePinyin; // 名称拼音
    public String sortLetters; // 排序字母
    public String mapLat; // 纬度
    public String mapLng; // 经度
    public long cityId;

    public CityEntity(String name) {
        this.name = name;
    }

    /**
     * Boxes cityId, so a city whose id was never set reports 0, not null.
     */
    @Override
    public Long getId() {
        return cityId;
    }
}

/*
 * Compact property record that can be turned into a HouseListView for list display.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.io.Serializable;

/**
 * 楼盘简化实体
 */

public class LoupanSimpleVo implements Serializable{
    public String name;
    public int loupanId;
    public String cityName;
    public Integer cityId;
    public String address;
    public String coverImgUrl;
    public Integer price;

    /**
     * Copies name, id, city, address, cover image and price into a new view; the price goes
     * through String.valueOf, so 101 becomes "101" and a null price gives the string "null".
     */
    public HouseListView transformToHouseListView(){
        HouseListView houseListView = new HouseListView();
        houseListView.setAddr(address);
        houseListView.setCity(cityName);
        houseListView.setCityId(cityId);
        houseListView.setProjectId(loupanId);
        houseListView.setPrice(String.valueOf(price));
        houseListView.setPhoto(coverImgUrl);
        houseListView.setProjectName(name);

        return houseListView;
    }
}

/*
 * Editable customer profile: contact and remark, level and buying intention, city and district
 * choices, wanted types, rooms, area and price ranges, and visibility flags.
 */
package com.quavanor.app.bean;

import com.quavanor.app.vo.CityAreaVo;

import java.io.Closeable;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * 客户基础信息
 */
public class CustomerBaseInfoEntity implements Closeable,Serializable {

    public int cityId;
    public String districtName; //区域
    public int custGender;
    public String custLevel; //客户级别
    public String customerBuyIntention;//客户购房意向
    public String custRemark;//客户备注
    public String custName;
    public String custMobile;
    public int saasCustId;
    public int agentId;
    public boolean wholeCity;
    public List<CityAreaVo> cityAreaVos;
    public List<Integer> districtIds;
    public List<Integer> types;
    public List<Integer> rooms;
    /**
     * Minimum and maximum are separate int fields, and nothing here checks that min is at most
     * max.
     */
    public int areaMax;
    public int areaMin;
    public int custPriceMax;
    public int custPriceMin;
    public int isHideNumber;
    public int isPlatformCust;
    public List<HouseRoomType> houseRoomTypes;
    public List<HouseType> houseTypes;

    /**
     * The body is empty, so closing an instance, including through try-with-resources, does
     * nothing.
     */
    @Override
    public void close() throws IOException {

    }
}

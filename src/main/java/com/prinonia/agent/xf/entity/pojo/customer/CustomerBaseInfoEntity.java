/*
 * Serializable bundle of a customer's basic details and buying intent: city, districts, price and
 * area ranges, house types, rooms, level, remark, name and mobile. It also implements Closeable so
 * it can be used where a closeable resource is expected.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import com.prinonia.agent.xf.entity.pojo.HouseRoomType;

import java.io.Closeable;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class CustomerBaseInfoEntity implements Serializable,Closeable{
    public int saasCustId;
    public int cityId;
    public String districtName;
    public List<Integer> districtIds;
    public int custPriceMin;
    public int custPriceMax;
    public String customerBuyIntention;
    public List<Integer> types;
    public List<Integer> rooms;
    public List<HouseRoomType> houseRoomTypes;
    public List<HouseType> houseTypes;
    public boolean wholeCity;
    public int areaMin;
    public int areaMax;
    public int isHideNumber;
    public int agentId;
    public int custGender;
    public int isPlatformCust;
    public String custLevel; //客户等级 非有效客户：invalid-customer 有效推荐客户：valid-recommended-customer  报过备过的：recommened-customer
    public String custRemark; //客户备注
    public String custName;
    public String custMobile;
    public List<CityAreaVo> cityAreaVos; //房源搜索区域

    /**
     * The body is empty, so closing releases nothing and never throws, even though the signature
     * declares IOException.
     */
    @Override
    public void close() throws IOException {

    }
}

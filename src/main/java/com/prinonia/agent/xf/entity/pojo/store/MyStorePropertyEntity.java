/*
 * Describes one listing as public fields: price, area range, floor, location and house-type range.
 * Equality and hashing depend only on houseId and saasHouseId. Two entries with the same pair
 * therefore count as one in a HashSet, even when their other fields differ.
 */
package com.prinonia.agent.xf.entity.pojo.store;

import java.io.Serializable;
import java.util.List;

/**
 * Description :  房源实体类
 */

public class MyStorePropertyEntity implements Serializable {

    public long houseId;
    public String houseImage;
    public String houseName;
    public String minArea;
    public String maxArea;
    public String housePrice;
    public String unitPrice;
    public List<String> tags;
    public String sectionName;
    public int cityId;
    public String cityName;
    public int districtId;
    public String districtName;
    public int sectionId;
    public String address;
    public int isAdd;
    public String totalFloor;
    public String floor;
    public long saasHouseId;  //SaaS房源id
    public String minHouseType; //最小户型
    public String maxHouseType; //最大户型

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MyStorePropertyEntity)) {
            return false;
        }
        MyStorePropertyEntity entity = (MyStorePropertyEntity) obj;
        return entity.houseId == this.houseId && entity.saasHouseId == this.saasHouseId;
    }

    @Override
    public int hashCode() {
        // Folds each long's high bits into its low bits, as Long.hashCode does, then returns
        // 31*first + second; for example, houseId 1 and saasHouseId 2 give 31*1+2 = 33.
        return 31 * (int) (houseId ^ (houseId >>> 32)) + (int) (saasHouseId ^ (saasHouseId >>> 32));
    }
}

/*
 * Serializable listing record whose identity is its houseId alone: equals and hashCode ignore
 * every other field, so collections that rely on them treat two records with the same houseId as
 * one. A static helper pulls the ids out of a list of records.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PortPropertyDetailEntity implements Serializable {

    public long houseId;
    public String subheading;
    public String price;
    public String orientation;
    public String cellName;
    public String sectionName;
    public String districtName;
    public String ownerName;
    public String ownerPhone;
    public int houseRooms;
    public int houseHalls;
    public String livingArea;
    public String totalPrice;
    public String cityName;
    public int viewCount;
    public String houseDesc;
    public List<PhotoInfo> photoList;
    public String houseTitle;
    //总楼层
    public int totolFloors;
    //房间所在楼层
    public int floors;
    //卫生间数
    public int houseToilets;
    public int agentId;
    public long cityId;
    public long sectionId;
    public String address;
    public long districtId;
    /***多选字段**/
    public List<String> houseCharacteristicList;
    public List<String> supportingFacilityList;
    public List<String> serviceSupportList;
    public String updateTime;
    public String dataSource;
    /**
     * Plain mutable flags carried with the record; they take no part in equality.
     */
    public boolean isSelect,added;
    public boolean completed;



    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PortPropertyDetailEntity)){
            return false;
        }
        return (this.houseId==((PortPropertyDetailEntity)obj).houseId)?true:false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, the same value
        // Long.hashCode gives, so equal ids always hash equally.
        return (int) (houseId ^ (houseId >>> 32));
    }


    /**
     * Returns ids in list order and keeps duplicates; a null or empty list gives a new empty list
     * rather than null.
     */
    public static List<Long> getHosueIds(List<PortPropertyDetailEntity> items){
        List<Long> ids=new ArrayList<>();
        if (items==null||items.size()==0){
            return ids;
        }
        for(PortPropertyDetailEntity portPropertyDetailEntity:items){
            ids.add(portPropertyDetailEntity.houseId);
        }
        return ids;
    }
}

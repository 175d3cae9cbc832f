/*
 * A district with its sub-regions and map coordinates, plus helpers that flatten
 * subDistrictInfoDtoList into label and id collections. List forms return only the sub-regions in
 * order, or an empty list when there are none; array forms prepend "全部" or 0L so the two arrays
 * stay index-aligned, and return an empty array with no leading entry when the list is null or
 * empty.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DistrictItemEntity implements Serializable {
    public long cityId;
    public long districtId;
    public long districtType;
    public String displayName;
    public long provinceId;
    public String shortName;
    public String pingyin;
    public boolean isSelect;
    /**
     * Coordinates are held as strings; this class does not parse them.
     */
    public String houseMapLng;
    public String houseMapLat;
    public List<RegionItemEntity> subDistrictInfoDtoList;


    public List<String> getRegionsTitle(){
        List<String> list=new ArrayList<>();
        if (subDistrictInfoDtoList!=null&&subDistrictInfoDtoList.size()>0){
            for(RegionItemEntity regionItemEntity:subDistrictInfoDtoList){
                list.add(regionItemEntity.districtName);
            }
            return list;
        }
        return list;
    }
    public String[] getRegionsTitleArray(){
        List<String> list=new ArrayList<>();
        if (subDistrictInfoDtoList!=null&&subDistrictInfoDtoList.size()>0){
            list.add("全部");
            for(RegionItemEntity regionItemEntity:subDistrictInfoDtoList){
                list.add(regionItemEntity.districtName);
            }
            return list.toArray(new String[subDistrictInfoDtoList.size()]);
        }
        return new String[0];
    }
    public List<Long> getRegionsValue(){
        List<Long> list=new ArrayList<>();
        if (subDistrictInfoDtoList!=null&&subDistrictInfoDtoList.size()>0){
            for(RegionItemEntity regionItemEntity:subDistrictInfoDtoList){
                list.add(regionItemEntity.districtId);
            }
            return list;
        }
        return list;
    }
    /**
     * For sub-regions with ids 11 and 12 this returns [0, 11, 12]; the leading 0 pairs with "全部"
     * at index 0 of getRegionsTitleArray.
     */
    public Long[] getRegionsValueArray(){
        List<Long> list=new ArrayList<>();
        if (subDistrictInfoDtoList!=null&&subDistrictInfoDtoList.size()>0){
            list.add(0L);
            for(RegionItemEntity regionItemEntity:subDistrictInfoDtoList){
                list.add(regionItemEntity.districtId);
            }
            return list.toArray(new Long[subDistrictInfoDtoList.size()]);
        }
        return new Long[0];
    }
}

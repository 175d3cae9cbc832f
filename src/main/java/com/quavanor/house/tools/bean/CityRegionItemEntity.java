/*
 * A city with its districts, plus helpers that turn the district list into parallel label and id
 * collections for pickers. The list forms hold only the districts in order; the array forms
 * prepend one entry, "不限" for labels and 0 for ids, so index i of the label array names the id at
 * index i of the value array.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityRegionItemEntity implements Serializable {

    public long cityId;
    public long distance;
    public List<DistrictItemEntity> districts;
    public String name;

    public List<String> getDistrictTitle(){
        List<String> list=new ArrayList<>();
        if (districts!=null&&districts.size()>0){
            for(DistrictItemEntity districtItemEntity:districts){
                list.add(districtItemEntity.displayName);
            }
            return list;
        }
        return list;
    }
    /**
     * With three districts this returns four labels, "不限" then the three names; a null or empty
     * list yields an empty array with no leading entry.
     */
    public String[] getDistrictTitleTitleArray(){
        List<String> list=new ArrayList<>();
        if (districts!=null&&districts.size()>0){
            list.add("不限");
            for(DistrictItemEntity districtItemEntity:districts){
                list.add(districtItemEntity.displayName);
            }
            return list.toArray(new String[districts.size()]);
        }
        return new String[0];
    }
    public List<Long> getDistrictValue(){
        List<Long> list=new ArrayList<>();
        if (districts!=null&&districts.size()>0){
            for(DistrictItemEntity districtItemEntity:districts){
                list.add(districtItemEntity.districtId);
            }
            return list;
        }
        return list;
    }
    public Long[] getDistrictValueArray(){
        List<Long> list=new ArrayList<>();
        if (districts!=null&&districts.size()>0){
            list.add(0L);
            for(DistrictItemEntity districtItemEntity:districts){
                list.add(districtItemEntity.districtId);
            }
            return list.toArray(new Long[districts.size()]);
        }
           return new Long[0];
    }
}

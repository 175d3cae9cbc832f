package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

//接口返回属于经纪人的小区
public class AgentVillageEntity implements Serializable {

    public long villageId;
    public String villageName;
    public long sectionId;
    public String sectionName;
    public long districtId;
    public String districtName;
    public long cityId;
    public String cityName;

}

package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class VillageInfoEntity implements Serializable {
    public int villageId;
    public String villageName;
    public int cityId;
    public String cityName;
    public int sectionId;
    public String sectionName;
    public int blockId;
    public String blockName;

    public VillageInfoEntity(){
    }

    /**
     * Leaves ids at zero and the other names null.
     */
    public VillageInfoEntity(String villageName){
        this.villageName = villageName;
    }
}

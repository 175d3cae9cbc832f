package com.prinonia.agent.xf.entity.pojo.agent;

import java.io.Serializable;

public class AgentVillageEntity implements Serializable {

    public long villageId;//小区id
    public long cityId;
    public long sectionId;
    public long districtId;
    public String villageName;
    public String cityName;
    public String sectionName;
    public String districtName;
    public String blockName;
    public int blockId;
    /**
     * Created eagerly so callers can read it without a null check. It takes no part in equals or
     * hashCode.
     */
    public AgetnVillageCalEntity agentVillageCalDto = new AgetnVillageCalEntity();

    /**
     * Compares every id and name field, treating two null names as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AgentVillageEntity villageEntity = (AgentVillageEntity) o;

        if (villageId != villageEntity.villageId) return false;
        if (cityId != villageEntity.cityId) return false;
        if (sectionId != villageEntity.sectionId) return false;
        if (districtId != villageEntity.districtId) return false;
        if (blockId != villageEntity.blockId) return false;
        if (villageName != null ? !villageName.equals(villageEntity.villageName) : villageEntity.villageName != null)
            return false;
        if (cityName != null ? !cityName.equals(villageEntity.cityName) : villageEntity.cityName != null)
            return false;
        if (sectionName != null ? !sectionName.equals(villageEntity.sectionName) : villageEntity.sectionName != null)
            return false;
        if (districtName != null ? !districtName.equals(villageEntity.districtName) : villageEntity.districtName != null)
            return false;
        return blockName != null ? blockName.equals(villageEntity.blockName) : villageEntity.blockName == null;

    }

    @Override
    public int hashCode() {
        // Folds each long to an int by xoring its high and low halves, e.g. villageId 5 gives 5.
        // Fields are then combined with multiplier 31, using the same fields as equals so equal
        // objects hash alike.
        int result = (int) (villageId ^ (villageId >>> 32));
        result = 31 * result + (villageName != null ? villageName.hashCode() : 0);
        result = 31 * result + (int) (cityId ^ (cityId >>> 32));
        result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
        result = 31 * result + (int) (sectionId ^ (sectionId >>> 32));
        result = 31 * result + (sectionName != null ? sectionName.hashCode() : 0);
        result = 31 * result + (int) (districtId ^ (districtId >>> 32));
        result = 31 * result + (districtName != null ? districtName.hashCode() : 0);
        result = 31 * result + blockId;
        result = 31 * result + (blockName != null ? blockName.hashCode() : 0);
        return result;
    }
}

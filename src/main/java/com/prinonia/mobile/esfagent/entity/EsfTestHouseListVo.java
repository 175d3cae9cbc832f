package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseBenefitInfoVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the house list (choose and search lists): the houses and how many match in all.
 */
public class EsfTestHouseListVo implements Serializable {
    @SerializedName("results")
    private List<HouseVo> results;
    @SerializedName("totalRecord")
    private int totalRecord;

    public List<HouseVo> getResults() {
        return results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    /** A house of the list with its benefit (shared agents) information. */
    public static class HouseVo implements Serializable {
        @SerializedName("houseDetail")
        private HouseDetailVo houseDetail;
        @SerializedName("fddHouseBenefitInfoDTO")
        private EsfHouseBenefitInfoVo fddHouseBenefitInfoVo;

        public HouseDetailVo getHouseDetail() {
            return houseDetail;
        }

        public EsfHouseBenefitInfoVo getFddHouseBenefitInfoVo() {
            return fddHouseBenefitInfoVo;
        }
    }
}

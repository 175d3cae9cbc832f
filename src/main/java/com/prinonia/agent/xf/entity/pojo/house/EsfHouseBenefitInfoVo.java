/*
 * Gson-mapped benefit section of a house detail, holding two flags about the current user, a rank,
 * a holder count, a guidance string and two agent lists. fddObtainCustAgents reuses the
 * EsfHouseAgentListItemVo row type, while fddBenefitAgents holds EsfBenefitVo items.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsfHouseBenefitInfoVo extends BaseVo {
    /**
     * Both flags default to false, and benefitRank and holderCnt default to 0, when their keys are
     * missing, so a missing value and a zero value read alike.
     */
    @SerializedName("amIHolder")
    private boolean amIHolder;

    @SerializedName("amIBenefit")
    private boolean amIBenefit;

    @SerializedName("benefitRank")
    private int benefitRank;

    @SerializedName("holderCnt")
    private int holderCnt;

    /**
     * Each list is null rather than empty when its key is absent, so iterate only after a null
     * check.
     */
    @SerializedName("fddBenefitAgents")
    private List<EsfBenefitVo> fddBenefitAgents;

    @SerializedName("guidance")
    private String guidance;

    @SerializedName("fddObtainCustAgents")
    private List<EsfHouseAgentListItemVo> fddObtainCustAgents;

    public boolean isAmIHolder() {
        return amIHolder;
    }

    public void setAmIHolder(boolean amIHolder) {
        this.amIHolder = amIHolder;
    }

    public boolean isAmIBenefit() {
        return amIBenefit;
    }

    public void setAmIBenefit(boolean amIBenefit) {
        this.amIBenefit = amIBenefit;
    }

    public int getBenefitRank() {
        return benefitRank;
    }

    public void setBenefitRank(int benefitRank) {
        this.benefitRank = benefitRank;
    }

    public int getHolderCnt() {
        return holderCnt;
    }

    public void setHolderCnt(int holderCnt) {
        this.holderCnt = holderCnt;
    }

    public List<EsfBenefitVo> getFddBenefitAgents() {
        return fddBenefitAgents;
    }

    public void setFddBenefitAgents(List<EsfBenefitVo> fddBenefitAgents) {
        this.fddBenefitAgents = fddBenefitAgents;
    }

    public String getGuidance() {
        return guidance;
    }

    public void setGuidance(String guidance) {
        this.guidance = guidance;
    }

    public List<EsfHouseAgentListItemVo> getFddObtainCustAgents() {
        return fddObtainCustAgents;
    }

    public void setFddObtainCustAgents(List<EsfHouseAgentListItemVo> fddObtainCustAgents) {
        this.fddObtainCustAgents = fddObtainCustAgents;
    }
}

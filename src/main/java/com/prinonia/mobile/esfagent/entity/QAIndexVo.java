/*
 * Carries the Q&A index response read by Gson: the banner and expert lists, the user's expert flag
 * and a rule URL, each bound to its JSON key by @SerializedName.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QAIndexVo extends BaseVo {

    @SerializedName("bannerDTOs")
    private List<QABannerVo> bannerDTOs;  // banner信息
    @SerializedName("expertDTOs")
    private List<ExpertVo> expertDTOs;  // 专家信息
    /**
     * 0是专家，1不是专家（可升级为专家），3专家不可回答（避免置灰问题）
     */
    @SerializedName("expertOrNot")
    private Integer expertOrNot;  // 0是专家，1不是专家（可升级为专家），3专家不可回答（避免置灰问题）

    @SerializedName("ruleUrl")
    private String ruleUrl;  // 规则详情

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public List<QABannerVo> getBannerDTOs() {
        return bannerDTOs;
    }

    public void setBannerDTOs(List<QABannerVo> bannerDTOs) {
        this.bannerDTOs = bannerDTOs;
    }

    public List<ExpertVo> getExpertDTOs() {
        return expertDTOs;
    }

    public void setExpertDTOs(List<ExpertVo> expertDTOs) {
        this.expertDTOs = expertDTOs;
    }

    /**
     * A boxed Integer, so it is null when the key is absent rather than 0, which would read as "is
     * an expert". Check for null before unboxing.
     */
    public Integer getExpertOrNot() {
        return expertOrNot;
    }

    public void setExpertOrNot(Integer expertOrNot) {
        this.expertOrNot = expertOrNot;
    }
}

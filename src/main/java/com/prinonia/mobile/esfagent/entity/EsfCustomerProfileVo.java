/*
 * Bundles the data for one customer's follow-up screen as Gson reads it: the nested
 * EsfCustomerDetailVo, follow records, guide (带看) records with a count, other contacts, footprint
 * history, and push, recommend and last-action texts. Fields are plain slots filled by
 * deserialization or setters. getAllContractList combines the detail object with the
 * other-contacts list, so it reflects both only after both are set.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户跟进详情
 */

public class EsfCustomerProfileVo extends BaseVo{

    /**
     * Stays null when custDetailDTO is absent, which changes what getAllContractList returns.
     */
    @SerializedName("custDetailDTO")
    private EsfCustomerDetailVo mCustomerDetailVo;

    public EsfCustomerDetailVo getCustomerDetailVo() {
        return mCustomerDetailVo;
    }

    public void setCustomerDetailVo(EsfCustomerDetailVo customerDetailVo) {
        mCustomerDetailVo = customerDetailVo;
    }

    @SerializedName("custFollowUpList")
    private List<CustomerFollowRecordVo> mFollowRecordList;

    public List<CustomerFollowRecordVo> getFollowRecordList() {
        return mFollowRecordList;
    }

    public void setFollowRecordList(List<CustomerFollowRecordVo> followRecordList) {
        mFollowRecordList = followRecordList;
    }

    @SerializedName("pushReason")
    private String pushReason; // 推送理由

    public String getPushReason() {
        return pushReason;
    }

    public void setPushReason(String pushReason) {
        this.pushReason = pushReason;
    }

    /**
     * Primitive int, so an absent key reads as 0; it is separate from the Integer guideCount
     * inside the detail object.
     */
    @SerializedName("guideCount")
    private int guideCount; // 带看次数

    public int getGuideCount() {
        return guideCount;
    }

    public void setGuideCount(int guideCount) {
        this.guideCount = guideCount;
    }

    @SerializedName("custGuideDTOList")
    private List<EsfGuideAndReportVo> mGuideList; // 带看列表

    public List<EsfGuideAndReportVo> getGuideList() {
        return mGuideList;
    }

    public void setGuideList(List<EsfGuideAndReportVo> guideList) {
        mGuideList = guideList;
    }

    @SerializedName("custOtherContactDTOList")
    private List<CustomerContractVo> mCustomerContractList; // 其他联系人列表

    public List<CustomerContractVo> getCustomerContractList() {
        return mCustomerContractList;
    }

    public void setCustomerContractList(List<CustomerContractVo> customerContractList) {
        mCustomerContractList = customerContractList;
    }

    @SerializedName("profileFootPrintDTOList")
    private List<EsfUserProfileHistoryVo> mCustomerFootPrintList; // 客源足迹列表

    public List<EsfUserProfileHistoryVo> getCustomerFootPrintList() {
        return mCustomerFootPrintList;
    }

    public void setCustomerFootPrintList(List<EsfUserProfileHistoryVo> customerFootPrintList) {
        mCustomerFootPrintList = customerFootPrintList;
    }

    @SerializedName("lastAction")
    private String lastAction; // 最后操作

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    @SerializedName("recommendReason")
    private String recommendReason;

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    /**
     * 客户本人作为不可删除的首个联系人，后接其他联系人
     */
    public List<CustomerContractVo> getAllContractList() {
        // Without a detail object no self entry can be built.
        if (null != mCustomerDetailVo) {
            List<CustomerContractVo> allContractList = new ArrayList<>();
            // The customer's own entry takes id, name and mobile from the detail object and is
            // marked not deletable.
            CustomerContractVo contractVo = new CustomerContractVo();
            contractVo.setCanDel(false);
            contractVo.setId(mCustomerDetailVo.getApCustId());
            contractVo.setName(mCustomerDetailVo.getName());
            contractVo.setMobile(mCustomerDetailVo.getMobile());
            allContractList.add(contractVo);

            // Other contacts are appended after the self entry in their stored order; a null or
            // empty list leaves just that one entry.
            if (!CollectionUtils.isEmpty(mCustomerContractList))
                allContractList.addAll(mCustomerContractList);
            // Example: two other contacts give three entries, the customer first; a new list is
            // returned on each call.
            return allContractList;
        }

        // Returns the stored list itself, which may be null, with no self entry.
        return mCustomerContractList;
    }
}

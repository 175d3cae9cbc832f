/*
 * Gson-mapped detail view of one house that nests its HouseDetailVo together with the guide log,
 * price change history, follow state, benefit info and store manager, plus scalar values such as
 * houseId and agentScore. Every field is private and reached only through its getter and setter.
 * The @SerializedName keys fix the JSON names, so renaming a Java field leaves parsing unchanged,
 * while editing a key changes which JSON value fills the field.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.prinonia.agent.xf.entity.pojo.UserBaseInfoVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsfFinalHouseDetailVo extends BaseVo {

    /**
     * Gson reads the declared generic type, so each log entry is parsed as a HouseLookRecordsVo
     * inside the HouseRecordsListVo wrapper.
     */
    @SerializedName("houseGuideLog")
    private HouseRecordsListVo<HouseLookRecordsVo> houseGuideLog;

    @SerializedName("priceChangeLog")
    private List<EsfHousePriceChangeHistoryVo> priceChangeLog;

    @SerializedName("houseFollowResp")
    private FollowVo houseFollowResp;

    @SerializedName("conversationId")
    private String conversationId;

    @SerializedName("agentScore")
    private int agentScore;

    @SerializedName("houseDetail")
    private HouseDetailVo houseDetail;

    @SerializedName("houseId")
    private long houseId;

    @SerializedName("linkManOpenToMe")
    private boolean linkManOpenToMe;

    @SerializedName("storeManagerInfo")
    private UserBaseInfoVo storeManagerInfo;

    /**
     * The JSON key differs from the field name: the value arrives under fddHouseBenefitInfoDTO and
     * is exposed as benefitInfoVo.
     */
    @SerializedName("fddHouseBenefitInfoDTO")
    private EsfHouseBenefitInfoVo benefitInfoVo;

    /**
     * A boxed Boolean stays null when the key is absent, so unboxing getPaymentCompany or
     * getPrimeUser in a condition without a null check throws NullPointerException.
     */
    @SerializedName("isPaymentCompany")
    private Boolean isPaymentCompany;

    @SerializedName("isPrimeUser")
    private Boolean isPrimeUser;

    @SerializedName("dituUrl")
    private String dituUrl;

    /**
     * Primitive fields such as this one fall back to false or 0 when their key is missing, so an
     * absent key and an explicit false read the same.
     */
    public boolean isLinkManOpenToMe() {
        return linkManOpenToMe;
    }

    public void setLinkManOpenToMe(boolean linkManOpenToMe) {
        this.linkManOpenToMe = linkManOpenToMe;
    }

    public UserBaseInfoVo getStoreManagerInfo() {
        return storeManagerInfo;
    }

    public void setStoreManagerInfo(UserBaseInfoVo storeManagerInfo) {
        this.storeManagerInfo = storeManagerInfo;
    }

    public HouseRecordsListVo<HouseLookRecordsVo> getHouseGuideLog() {
        return houseGuideLog;
    }

    public void setHouseGuideLog(HouseRecordsListVo<HouseLookRecordsVo> houseGuideLog) {
        this.houseGuideLog = houseGuideLog;
    }

    public List<EsfHousePriceChangeHistoryVo> getPriceChangeLog() {
        return priceChangeLog;
    }

    public void setPriceChangeLog(List<EsfHousePriceChangeHistoryVo> priceChangeLog) {
        this.priceChangeLog = priceChangeLog;
    }

    public FollowVo getHouseFollowResp() {
        return houseFollowResp;
    }

    public void setHouseFollowResp(FollowVo houseFollowResp) {
        this.houseFollowResp = houseFollowResp;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getAgentScore() {
        return agentScore;
    }

    public void setAgentScore(int agentScore) {
        this.agentScore = agentScore;
    }

    public HouseDetailVo getHouseDetail() {
        return houseDetail;
    }

    public void setHouseDetail(HouseDetailVo houseDetail) {
        this.houseDetail = houseDetail;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public EsfHouseBenefitInfoVo getBenefitInfoVo() {
        return benefitInfoVo;
    }

    public void setBenefitInfoVo(EsfHouseBenefitInfoVo benefitInfoVo) {
        this.benefitInfoVo = benefitInfoVo;
    }

    public Boolean getPaymentCompany() {
        return isPaymentCompany;
    }

    public void setPaymentCompany(Boolean paymentCompany) {
        isPaymentCompany = paymentCompany;
    }

    public Boolean getPrimeUser() {
        return isPrimeUser;
    }

    public void setPrimeUser(Boolean primeUser) {
        isPrimeUser = primeUser;
    }

    public String getDituUrl() {
        return dituUrl;
    }

    public void setDituUrl(String dituUrl) {
        this.dituUrl = dituUrl;
    }
}

/*
 * Models a project listing shown to brokers: location, price, cooperation and reporting settings,
 * commission text, counters and display flags. Most state is private with getters and setters,
 * while a few fields are public and read directly, some with non-zero defaults. Several getters
 * derive display values instead of returning the raw field: getPriceDesc builds a styled price
 * label, getId widens projectId, and the coop, record and potential getters turn ints into
 * strings.
 */
package com.prinonia.agent.xf.entity.pojo;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

/**
 * Extends BaseVo; no field is validated, so ints are kept exactly as set and object fields stay
 * null until assigned.
 */
public class HouseVo extends BaseVo {
    private static final long serialVersionUID = 1L;

    private String address;
    private String cityName;
    private String comment;

    private String imgUrl;
    private Float lat;
    private Float lng;
    private int noticeId;
    private int price;

    private int projectId;

    private String projectName;
    private String purchaseDiscount;

    private String regionName;
    private String commissionInfo;
    private boolean isHouseNew; //是否是新盘房源


    private int coopNum;

    private int fullNumberReport;
    private int hideNumberGuide;//1=不需要导游报备，2=需要导游报备
    private int hideNumberReferral;//1=不需要带客，2=需要带客
    private int needApplyGuideTime; // 1=需要报备导游,0=不需要报备导游

    private String guideReportRuleTitle;//导游规则标题
    private String guideReportRule;//导游规则
    private String subscribeTime;//预约时间
    private String coopEndTime;//合作到期时间
    private String coopStartTime;//合作开始时间
    private String saleStatus;
    /**
     * Public with no accessor, so callers read and write it directly.
     */
    public String brokerMobile;

    /**
     * Public and also reached through getRecomend and setRecomend; both paths touch the same
     * field.
     */
    public int recomend;//是否推荐

    private String coopHouses;

    /**
     * 开发商提供给经纪人的培训规则，默认为空
     */
    private String developRule;

    /**
     * 奖励规则，有：超出底价的佣金比例为 8% 和 50%。例如房源底价1000元一平，售价1100元一平，佣金比例为 8%，多出的 50%,也就是成交价为1150元一平时，多赚的佣金便是多出的10%该的佣金，即 150*50%，追加佣金= 佣金+ 150*50%
     */
    private String incentive;

    /**
     * 佣金数据
     */
    private String commission;

    /**
     * 开发商奖励，默认为空
     */
    private String developerReward;

    /**
     * 潜在客户人数
     */
    private int potential;

    /**
     * 约面谈或帮客人申请小号的次数，该处设定后，两个位置同步改变
     */
    private int transactions;

    /**
     * 是否收藏，状态为：0.否  1.是
     */
    private int follows;

    /**
     * brokerName through recordNum are public; recordNum also has getRecordNum, which returns it
     * as a string rather than the int.
     */
    public String brokerName;
    public String mainPush;//主推力度
    public String callBrokerTelTips;
    public boolean isCurFollow;

    public int recordNum;


    //////////////////////////////////////////////////////////////////////////////////////////////////
   
   
    public String getGuideReportRuleTitle() {
        return guideReportRuleTitle;
    }

    public void setGuideReportRuleTitle(String guideReportRuleTitle) {
        this.guideReportRuleTitle = guideReportRuleTitle;
    }

    /**
     * Raw flag as stored; this class does not check it against hideNumberGuide or
     * hideNumberReferral, so keeping the three consistent is up to the caller.
     */
    public int getNeedApplyGuideTime() {
        return needApplyGuideTime;
    }

    public void setNeedApplyGuideTime(int needApplyGuideTime) {
        this.needApplyGuideTime = needApplyGuideTime;
    }

    public int getHideNumberReferral() {
        return hideNumberReferral;
    }

    public void setHideNumberReferral(int hideNumberReferral) {
        this.hideNumberReferral = hideNumberReferral;
    }

    public int getHideNumberGuide() {
        return hideNumberGuide;
    }

    public void setHideNumberGuide(int hideNumberGuide) {
        this.hideNumberGuide = hideNumberGuide;
    }

    public String getGuideReportRule() {
        return guideReportRule;
    }

    public void setGuideReportRule(String guideReportRule) {
        this.guideReportRule = guideReportRule;
    }

    public int getFullNumberReport() {
        return fullNumberReport;
    }

    public void setFullNumberReport(int fullNumberReport) {
        this.fullNumberReport = fullNumberReport;
    }

    public int getRecomend() {
        return recomend;
    }

    public void setRecomend(int recomend) {
        this.recomend = recomend;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Derives the id from projectId: the int is widened to long and boxed, so the result is never
     * null, and projectId 0 gives 0L.
     */
    public Long getId() {
        return (long) getProjectId();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Boxed Float that stays null until set; unboxing it to a float without a check throws
     * NullPointerException, and getLng behaves the same way.
     */
    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public Float getLng() {
        return lng;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Builds the price label shown with the listing, enlarging only the digits; returns a plain
     * empty String for zero or negative prices.
     */
    public CharSequence getPriceDesc() {
        // A non-positive price means there is nothing to show, so no span is built.
        if (price <= 0) {
            return "";
        } else {
            String s = "" + getPrice();
            // Records the digit count before the suffix is appended, because the span must cover
            // only the number.
            int sl = s.length();
            s = s + " 元/平起";
            SpannableString span = new SpannableString(s);
            // For price 12000: s is "12000 元/平起" and sl is 5, so characters 0 to 4 get 19 dp text
            // (the true flag selects dip units) while the suffix keeps the view's size;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            span.setSpan(new AbsoluteSizeSpan(19, true), 0, sl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPurchaseDiscount() {
        return purchaseDiscount;
    }

    public void setPurchaseDiscount(String purchaseDiscount) {
        this.purchaseDiscount = purchaseDiscount;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public boolean isHouseNew() {
        return isHouseNew;
    }

    public void setHouseNew(boolean houseNew) {
        isHouseNew = houseNew;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////

    public String getCoopNum() {
        // Returns the int as text, so 0 becomes "0" rather than an empty string; getOnlyCoopNum
        // returns exactly the same text.
        return "" + coopNum;
    }

    public void setCoopNum(int coopNum) {
        this.coopNum = coopNum;
    }

    public String getOnlyCoopNum() {
        return "" + coopNum;
    }

    /**
     * Returns recordNum as text, for example 3 becomes "3"; getOlnyRecordNum gives the same
     * result, and the public field itself still holds the int.
     */
    public String getRecordNum() {
        return "" + recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public String getOlnyRecordNum() {
        return "" + recordNum;
    }

    /**
     * Appends the unit character, so 12 becomes "12人"; use getPotentialNb for the int or
     * getOnlyPotential for "12" without the unit.
     */
    public String getPotential() {
        return potential + "人";
    }

    public void setPotential(int potential) {
        this.potential = potential;
    }

    public int getPotentialNb() {
        return potential;
    }

    public String getOnlyPotential() {
        return "" + potential;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getCoopEndTime() {
        return coopEndTime;
    }

    public void setCoopEndTime(String coopEndTime) {
        this.coopEndTime = coopEndTime;
    }

    public String getCoopStartTime() {
        return coopStartTime;
    }

    public void setCoopStartTime(String coopStartTime) {
        this.coopStartTime = coopStartTime;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public String getCoopHouses() {
        return coopHouses;
    }

    public void setCoopHouses(String coopHouses) {
        this.coopHouses = coopHouses;
    }

    public String getDevelopRule() {
        return developRule;
    }

    public void setDevelopRule(String developRule) {
        this.developRule = developRule;
    }

    public String getIncentive() {
        return incentive;
    }

    public void setIncentive(String incentive) {
        this.incentive = incentive;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getDeveloperReward() {
        return developerReward;
    }

    public void setDeveloperReward(String developerReward) {
        this.developerReward = developerReward;
    }

    public int getTransactions() {
        return transactions;
    }

    public void setTransactions(int transactions) {
        this.transactions = transactions;
    }

    /**
     * Kept as an int rather than a boolean; nothing checks the range, so any int is stored.
     */
    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

   ////////////////////////////////////////////////////
   // 经纪人端
   public boolean isTodayBeatTree = true;//默认是能
   /**
    * Public fields in this block start with set defaults: isTodayBeatTree and isConitOpen true,
    * recentSales, marketControls and distance 0, isHot and hasBonus false, so an object that never
    * has them assigned still reports these values.
    */
   public boolean isConitOpen = true;// 是否直接联系本人 默认是
   public int recentSales = 0;//最近三个月销售量
   public int marketControls = 0;//留客保护期
   public float distance = 0;// 距离
   ///////////////////////////////////////////////////////////////
   /**
    * 是否是热销房源
    */
   public boolean isHot = false;
   /**
    * 是否有红包
    */
   public boolean hasBonus = false;
}

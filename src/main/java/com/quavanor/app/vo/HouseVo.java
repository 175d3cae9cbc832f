/*
 * Summary of one housing project, used for lists and as the base of the detail and info objects.
 * Most values sit in private fields behind getters and setters, while some are public and are
 * written directly by HouseListVo and HouseDetailVo. Its Identifiable id is the project id.
 * Several getters format counts as text for display, and getPriceDesc builds a styled price
 * string.
 */
package com.quavanor.app.vo;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.quavanor.mobile.base.Identifiable;

public class HouseVo extends BaseVo implements Identifiable{
	
	private static final long serialVersionUID = 1L;
	private String address;

	private String cityName;
	
	private String comment;
	
	private String imgUrl;
	
	/**
	 * Boxed Float, so lat and lng stay null until set; callers that unbox them must allow for
	 * that.
	 */
	private Float lat;
	
	private Float lng;
	
	private int noticeId;
	
	private int price;
	
	private int coopNum;
	
	/**
	 * recordNum and recomend are public and also have setters; both routes write the same field.
	 */
	public int recordNum;
	
	private int potential;
	
	public int recomend;
	
	private int projectId;
	
	private String projectName;
	
	private String purchaseDiscount;
	
	private String regionName;
	
	private String saleStatus;
	
	private String commissionInfo;
	
	private String coopHouses;
	
	private String coopStartTime;
	
	private String coopEndTime;
	
	private String subscribeTime;
	
	private String incentive;
	
	private String commission;
	
	private String developerReward;
	
	private String developRule;
	
	private boolean isHouseNew;
	
	public boolean isCurFollow;
    
    /**
     * Both flags start as true, and builders that never set them, such as HouseListVo for its
     * floor items, leave them true.
     */
    public boolean isTodayBeatTree = true;
    
    public boolean isConitOpen = true;
    
    public int recentSales = 0;
    
    public int marketControls = 0;
    
    public String brokerMobile;
    
    public float distance = 0;
    
    public boolean isHot = false;
    
    public boolean hasBonus = false;
    public String brokerName;
    
    public String callBrokerTelTips;
    
    public String mainPush;
    
    private int transactions;
    
    private int follows;
    
    
	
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

	@Override
	public Long getId() {
		return (long) getProjectId();
	}

	public String getImgUrl() {
		return imgUrl;
	}
	
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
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
	
	public CharSequence getPriceDesc(){
		// A price of zero or below renders as an empty string, not as a number.
		if(price<=0){
			return "";
		} else {
			String str = ""+getPrice();
		    int len = str.length();
		    // Price 12000 gives "12000 元/平起": the first five characters, the digits, are drawn at
		    // 19 dip, and the suffix at the view's own size.
		    SpannableString spanStr =new SpannableString(str + " 元/平起");
		    spanStr.setSpan(new AbsoluteSizeSpan(19, true),0,len,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		    return spanStr;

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

	/** Whether the project takes reports only with the customer's full number. */
	private int fullNumberReport;

	public int getFullNumberReport() {
		return fullNumberReport;
	}

	public void setFullNumberReport(int fullNumberReport) {
		this.fullNumberReport = fullNumberReport;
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
	
	public void setHouseNew(boolean isHouseNew) {
		this.isHouseNew = isHouseNew;
	}
	
	/**
	 * Returns the count as text, the same string as getOnlyCoopNum; 3 becomes "3".
	 */
	public String getCoopNum() {
		return coopNum + "";
	}
	
	public void setCoopNum(int coopNum) {
		this.coopNum = coopNum;
	}
	
	public   String getOnlyCoopNum() {
		return coopNum + "";
	}
	
	/**
	 * Same text as getOlnyRecordNum; the raw int can be read from the public field.
	 */
	public String getRecordNum() {
		return recordNum + "";
	}
	
	public void setRecordNum(int recordNum) {
		this.recordNum = recordNum;
	}
	
	  
	  public   String getOlnyRecordNum() {
		return recordNum + "";
	   }
	
	/**
	 * Appends 人 to the count: potential 7 gives "7人", while getOnlyPotential gives "7" and
	 * getPotentialNb gives the int 7.
	 */
	public String getPotential() {
		return potential + "人";
	}
	
	public void setPotential(int potential) {
		this.potential = potential;
	}
	
	public   int getPotentialNb() {
		return this.potential;
	}
	
	  
	public   String getOnlyPotential() {
		return this.potential + "";
	}

	public String getSaleStatus() {
		return saleStatus;
	}
	
	public void setSaleStatus(String saleStatus) {
		this.saleStatus = saleStatus;
	}
	/**
	 * Stored as server strings; HouseDetailVo.getAgreeTime parses the start and end to derive a
	 * day count.
	 */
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

	public int getFollows() {
		return follows;
	}

	public void setFollows(int follows) {
		this.follows = follows;
	}
	
	
}

/*
 * Collects the paging, filter and sort criteria for a second-hand house list query in one mutable
 * bean, read and written only through plain getters and setters. Most filters are boxed types, so
 * null marks a filter as unset, while pageSize, pageNo and houseSearchType are ints that start at
 * 10, 0 and 0. Three static helpers copy fixed subsets of fields. removeFilterContent keeps the
 * fields that define which list is shown and resets everything else, and the two convert overloads
 * move six fields to and from EsfHouseSearchRequest. toString renders most, but not all, fields as
 * text.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;

import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so every instance starts from the field defaults given here,
 * including those built by the static helpers below.
 */
public class EsfHouseListSearchVo extends BaseVo {

	// 表示分页大小
	private int pageSize = 10;
	// 当前页码
	private int pageNo = 0;
	/**
	 * An int, so it is 0 until set. convert(EsfHouseSearchRequest) only overwrites it when the
	 * request carries a non-null value and leaves 0 otherwise.
	 */
	private int houseSearchType;// 房源来源 0 表示全部房源，1表示房源池，2表示本公司房源
	
	
	
	/**
	 * Like most filters below, this is boxed so that null can mean the filter is unset.
	 * removeFilterContent keeps it.
	 */
	private Integer cityId;// 城市ID
	private Long districtId;// 地区ID
	private Long sectionId;// 板块ID
	/**
	 * The two price bounds are independent nullable values, and this class accepts any pair,
	 * including one set and the other null.
	 */
	private Integer beginPrice; // 开始价格
	private Integer endPrice; // 结束价格
	private String houseModel; // 户型
	private String keyWord;// 楼盘模糊搜索
	private Long companyId; // 房源所属公司ID
	private Long regionId; // 房源所属大区ID
	private Long storeId; // 房源所属店铺ID 此处为房源发布者所属的店铺ID
	/**
	 * Each list setter stores the reference it is given, and each getter returns that same
	 * reference. Changing the list afterwards therefore changes this object's filter too, and the
	 * static helpers share lists the same way.
	 */
	private List<Long> houseIds;// 房源ID
	private List<Long> cellIds;// 楼盘ID，对应房源表中specifiedId
	private List<Long> excludeCellIds;// 排除的楼盘ID，对应房源表中specifiedId
	/**
	 * addressIds is used by no static helper and is not printed by toString. buildingIds is
	 * carried by both convert overloads but reset by removeFilterContent.
	 */
	private List<Long> addressIds;
	private List<Long> buildingIds;
	private Double lat;// 中心点纬度
	private Double lng;// 中心点经度
	/**
	 * houseSubmitId and houseSubmitType are separate fields that this class never ties together,
	 * so one can be set without the other.
	 */
	private Long houseSubmitId;// 委托人Id 此处为房源主人ID 非发布人ID 表示代理的某个买方
	private Integer houseSubmitType;// 委托人类型 88:自然人|66:公司
	/**
	 * Pairs with excludeHouseSubmitType the way houseSubmitId pairs with houseSubmitType. Neither
	 * pair is copied by any static helper.
	 */
	private Long excludeHouseSubmitId;
	private Integer excludeHouseSubmitType;
	private Long houseServId;// 服务人（包括核验、维护、维护包括等的经纪人ID）
	private Integer hasServicer; // 是否有服务人 ，全称 hasServicer， 0 表示没有，1 表示有
	private Integer houseExcludeServType;// 过滤，只过滤 0:核验 2:维护人
	private List<Integer> houseAttributes;// 可合并使用的房源标签
	private Date publishTime;// 发布时间
	/**
	 * Starts as the comma-separated text "0,1" rather than null, so even an untouched vo carries a
	 * value here. removeFilterContent also restores this default.
	 */
	private String buyerDisplay = "0,1"; // 客源可见状态
	private Boolean canAgentSee; // 全称 canAgentSee ， 1 表示真正能合作的房源展示，0 表示查看自己发布的房源
	private Boolean houseOnsale;// 全称houseOnsale，true 表示在售房源，false 表示非在售房源
	private String distanceMinKey;
	private String distanceMaxKey;
	private Integer checkRealStatus; // 看房情况
	private Long checkRealAgentId; // 看房经纪人ID
	private Long checkRealTimeStart; // 开始看房时间
	private Long checkRealTimeEnd; // 结束看房时间
	private Long followUpAgentId; // 跟进人经纪人ID
	private Long createTimeStart; // 房源创建开始时间
	private Long createTimeEnd; // 房源创建结束时间
	private String sortKey;// 排序方式
	/**
	 * Starts false, not null like the other Boolean filters.
	 */
	private Boolean esc = false;// 全称 isExactSearch ，1 表示精确搜索，0 表示非精确搜索
	private Integer realAuditStatus;// 房源发布审核状态
	private Boolean hasPic;// true表示有图有房，false表示无图无房，主要是维护房源中心使用
	private Boolean agentListNotNull;// true表示实勘经纪人名单不能为空的房源
	/**
	 * One of the eleven fields removeFilterContent carries over, together with
	 * excludeHouseHolderAgentId.
	 */
	private Long maintainAgentId;
	private Long maintainBugNotBenefitAgentId;// 如果是维护房源类型，但是该维护人不在
												// benefitAgentIds(对应房源表中的benefitAgentId)中，则追加到维护房源列表中显示
	private Long excludeMaintainAgentId;
	/**
	 * houseHolderAgentId is reset to null by removeFilterContent, while excludeHouseHolderAgentId
	 * below is kept.
	 */
	private Long houseHolderAgentId;// 房源主人经纪人ID
	private Long excludeHouseHolderAgentId;// 排除房源主人经纪人ID
	/**
	 * The accessors are getBenefit and setBenefit, so tools that bind by JavaBeans property name
	 * see this as "benefit", while toString labels it isBenefit.
	 */
	private Boolean isBenefit;// 是否为维护房源
	private Integer offlineType;// 当前下架原因 0 表示销售私客下架，1 表示销售反馈下架 ,房源下架（用于xlp）
	private Double areaBegin; // 面积 区间 起始值
	private Double areaEnd;// 面积 区间 结束值
	private String louCeng;// 楼层 比如 上 中 下
	private String houseDirection;// 朝向
	/**
	 * A Date, unlike createTimeStart and createTimeEnd, which are separate Long fields set on
	 * their own.
	 */
	private Date createTime;// 创建时间 年月日

	private Long followUpTimeStart;// 跟进时间区间
	private Long followUpTimeEnd;// 跟进时间区间

	/**
	 * saleStatus is free text while apSaleStatus is an Integer, and only apSaleStatus is passed
	 * through the static helpers.
	 */
	private String saleStatus;// 房源的状态
	private Integer apSaleStatus;//房源实时状态
	private Integer decoration;// 装修
	private String houseType;// 房源的客厅卫生厨房：3-2-1
	private String propertyType;// 产权类型:50年，70年
	private String unitNo;
	private Integer propertyYear;// 建筑年份
	private String buildingNo;// 栋座
	private String roomNo;// 房号
	private List<String> featureList;// 特色
	private Boolean matchMyFocus;// 是否精准匹配客源

	/**
	 * type, houseSearchType, apSaleStatus, cellIds and maintained are the only fields copied by
	 * all three static helpers.
	 */
	private Integer type;// 1：维护房源 2：自己房源 3：有图共享房源 4：无图共享房源 5:独家房源
	/**
	 * Its accessors are getHold and setHold, so the bean property name is "hold", and
	 * removeFilterContent copies it through them.
	 */
	private Boolean isHold;// 是否为带看(即业主约看)
	private Integer maintained;// 处理情况：null：全部
								// 0：未处理，超过24小时未处理，但一周内录入维护小结，也算已处理（即24小时内录入才算未处理）
								// 1：已处理-筛盘有录入，或业主约看，或超过24小时未处理，但一周内录入维护小结，也算已处理
	
	public Long getCheckRealAgentId() {
		return checkRealAgentId;
	}

	public void setCheckRealAgentId(Long checkRealAgentId) {
		this.checkRealAgentId = checkRealAgentId;
	}

	public Long getCheckRealTimeStart() {
		return checkRealTimeStart;
	}

	public void setCheckRealTimeStart(Long checkRealTimeStart) {
		this.checkRealTimeStart = checkRealTimeStart;
	}

	public Long getCheckRealTimeEnd() {
		return checkRealTimeEnd;
	}

	public void setCheckRealTimeEnd(Long checkRealTimeEnd) {
		this.checkRealTimeEnd = checkRealTimeEnd;
	}

	public Long getFollowUpAgentId() {
		return followUpAgentId;
	}

	public void setFollowUpAgentId(Long followUpAgentId) {
		this.followUpAgentId = followUpAgentId;
	}

	public Long getCreateTimeStart() {
		return createTimeStart;
	}

	public void setCreateTimeStart(Long createTimeStart) {
		this.createTimeStart = createTimeStart;
	}

	public Long getCreateTimeEnd() {
		return createTimeEnd;
	}

	public void setCreateTimeEnd(Long createTimeEnd) {
		this.createTimeEnd = createTimeEnd;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getHouseSearchType() {
		return houseSearchType;
	}

	public void setHouseSearchType(int houseSearchType) {
		this.houseSearchType = houseSearchType;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Long getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Long districtId) {
		this.districtId = districtId;
	}

	public Long getSectionId() {
		return sectionId;
	}

	public void setSectionId(Long sectionId) {
		this.sectionId = sectionId;
	}

	public Integer getBeginPrice() {
		return beginPrice;
	}

	public void setBeginPrice(Integer beginPrice) {
		this.beginPrice = beginPrice;
	}

	public Integer getEndPrice() {
		return endPrice;
	}

	public void setEndPrice(Integer endPrice) {
		this.endPrice = endPrice;
	}

	public String getHouseModel() {
		return houseModel;
	}

	public void setHouseModel(String houseModel) {
		this.houseModel = houseModel;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public Long getRegionId() {
		return regionId;
	}

	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public List<Long> getHouseIds() {
		return houseIds;
	}

	public void setHouseIds(List<Long> houseIds) {
		this.houseIds = houseIds;
	}

	public List<Long> getCellIds() {
		return cellIds;
	}

	public void setCellIds(List<Long> cellIds) {
		this.cellIds = cellIds;
	}

	public List<Long> getExcludeCellIds() {
		return excludeCellIds;
	}

	public void setExcludeCellIds(List<Long> excludeCellIds) {
		this.excludeCellIds = excludeCellIds;
	}

	public List<Long> getAddressIds() {
		return addressIds;
	}

	public void setAddressIds(List<Long> addressIds) {
		this.addressIds = addressIds;
	}

	public List<Long> getBuildingIds() {
		return buildingIds;
	}

	public void setBuildingIds(List<Long> buildingIds) {
		this.buildingIds = buildingIds;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public Long getHouseSubmitId() {
		return houseSubmitId;
	}

	public void setHouseSubmitId(Long houseSubmitId) {
		this.houseSubmitId = houseSubmitId;
	}

	public Integer getHouseSubmitType() {
		return houseSubmitType;
	}

	public void setHouseSubmitType(Integer houseSubmitType) {
		this.houseSubmitType = houseSubmitType;
	}

	public Long getExcludeHouseSubmitId() {
		return excludeHouseSubmitId;
	}

	public void setExcludeHouseSubmitId(Long excludeHouseSubmitId) {
		this.excludeHouseSubmitId = excludeHouseSubmitId;
	}

	public Integer getExcludeHouseSubmitType() {
		return excludeHouseSubmitType;
	}

	public void setExcludeHouseSubmitType(Integer excludeHouseSubmitType) {
		this.excludeHouseSubmitType = excludeHouseSubmitType;
	}

	public Long getHouseServId() {
		return houseServId;
	}

	public void setHouseServId(Long houseServId) {
		this.houseServId = houseServId;
	}

	public Integer getHasServicer() {
		return hasServicer;
	}

	public void setHasServicer(Integer hasServicer) {
		this.hasServicer = hasServicer;
	}

	public Integer getHouseExcludeServType() {
		return houseExcludeServType;
	}

	public void setHouseExcludeServType(Integer houseExcludeServType) {
		this.houseExcludeServType = houseExcludeServType;
	}

	public List<Integer> getHouseAttributes() {
		return houseAttributes;
	}

	public void setHouseAttributes(List<Integer> houseAttributes) {
		this.houseAttributes = houseAttributes;
	}

	public Date getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	public String getBuyerDisplay() {
		return buyerDisplay;
	}

	public void setBuyerDisplay(String buyerDisplay) {
		this.buyerDisplay = buyerDisplay;
	}

	public Boolean getCanAgentSee() {
		return canAgentSee;
	}

	public void setCanAgentSee(Boolean canAgentSee) {
		this.canAgentSee = canAgentSee;
	}

	public Boolean getHouseOnsale() {
		return houseOnsale;
	}

	public void setHouseOnsale(Boolean houseOnsale) {
		this.houseOnsale = houseOnsale;
	}

	public String getDistanceMinKey() {
		return distanceMinKey;
	}

	public void setDistanceMinKey(String distanceMinKey) {
		this.distanceMinKey = distanceMinKey;
	}

	public String getDistanceMaxKey() {
		return distanceMaxKey;
	}

	public void setDistanceMaxKey(String distanceMaxKey) {
		this.distanceMaxKey = distanceMaxKey;
	}

	public Integer getCheckRealStatus() {
		return checkRealStatus;
	}

	public void setCheckRealStatus(Integer checkRealStatus) {
		this.checkRealStatus = checkRealStatus;
	}

	public Boolean getEsc() {
		return esc;
	}

	/**
	 * Accepts null, which then replaces the false default. A caller that unboxes getEsc() would
	 * then get a NullPointerException.
	 */
	public void setEsc(Boolean esc) {
		this.esc = esc;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public Integer getRealAuditStatus() {
		return realAuditStatus;
	}

	public void setRealAuditStatus(Integer realAuditStatus) {
		this.realAuditStatus = realAuditStatus;
	}

	public Boolean getHasPic() {
		return hasPic;
	}

	public void setHasPic(Boolean hasPic) {
		this.hasPic = hasPic;
	}

	public Boolean getAgentListNotNull() {
		return agentListNotNull;
	}

	public void setAgentListNotNull(Boolean agentListNotNull) {
		this.agentListNotNull = agentListNotNull;
	}

	public Long getMaintainAgentId() {
		return maintainAgentId;
	}

	public void setMaintainAgentId(Long maintainAgentId) {
		this.maintainAgentId = maintainAgentId;
	}

	public Long getMaintainBugNotBenefitAgentId() {
		return maintainBugNotBenefitAgentId;
	}

	public void setMaintainBugNotBenefitAgentId(Long maintainBugNotBenefitAgentId) {
		this.maintainBugNotBenefitAgentId = maintainBugNotBenefitAgentId;
	}

	public Long getExcludeMaintainAgentId() {
		return excludeMaintainAgentId;
	}

	public void setExcludeMaintainAgentId(Long excludeMaintainAgentId) {
		this.excludeMaintainAgentId = excludeMaintainAgentId;
	}

	public Boolean getBenefit() {
		return isBenefit;
	}

	public void setBenefit(Boolean benefit) {
		// Assigns without this. because the parameter is named benefit, not isBenefit, so nothing
		// is shadowed.
		isBenefit = benefit;
	}

	public Integer getOfflineType() {
		return offlineType;
	}

	public void setOfflineType(Integer offlineType) {
		this.offlineType = offlineType;
	}

	public Double getAreaBegin() {
		return areaBegin;
	}

	public void setAreaBegin(Double areaBegin) {
		this.areaBegin = areaBegin;
	}

	public Double getAreaEnd() {
		return areaEnd;
	}

	public void setAreaEnd(Double areaEnd) {
		this.areaEnd = areaEnd;
	}

	public String getLouCeng() {
		return louCeng;
	}

	public void setLouCeng(String louCeng) {
		this.louCeng = louCeng;
	}

	public String getHouseDirection() {
		return houseDirection;
	}

	public void setHouseDirection(String houseDirection) {
		this.houseDirection = houseDirection;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getFollowUpTimeStart() {
		return followUpTimeStart;
	}

	public void setFollowUpTimeStart(Long followUpTimeStart) {
		this.followUpTimeStart = followUpTimeStart;
	}

	public Long getFollowUpTimeEnd() {
		return followUpTimeEnd;
	}

	public void setFollowUpTimeEnd(Long followUpTimeEnd) {
		this.followUpTimeEnd = followUpTimeEnd;
	}

	public String getSaleStatus() {
		return saleStatus;
	}

	public void setSaleStatus(String saleStatus) {
		this.saleStatus = saleStatus;
	}

	public Integer getApSaleStatus() {
		return apSaleStatus;
	}

	public void setApSaleStatus(Integer apSaleStatus) {
		this.apSaleStatus = apSaleStatus;
	}

	public Integer getDecoration() {
		return decoration;
	}

	public void setDecoration(Integer decoration) {
		this.decoration = decoration;
	}

	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	public String getUnitNo() {
		return unitNo;
	}

	public void setUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}

	public Integer getPropertyYear() {
		return propertyYear;
	}

	public void setPropertyYear(Integer propertyYear) {
		this.propertyYear = propertyYear;
	}

	public String getBuildingNo() {
		return buildingNo;
	}

	public void setBuildingNo(String buildingNo) {
		this.buildingNo = buildingNo;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public List<String> getFeatureList() {
		return featureList;
	}

	public void setFeatureList(List<String> featureList) {
		this.featureList = featureList;
	}

	public Boolean getMatchMyFocus() {
		return matchMyFocus;
	}

	public void setMatchMyFocus(Boolean matchMyFocus) {
		this.matchMyFocus = matchMyFocus;
	}

	
	public Long getHouseHolderAgentId() {
		return houseHolderAgentId;
	}

	public void setHouseHolderAgentId(Long houseHolderAgentId) {
		this.houseHolderAgentId = houseHolderAgentId;
	}

	public Long getExcludeHouseHolderAgentId() {
		return excludeHouseHolderAgentId;
	}

	public void setExcludeHouseHolderAgentId(Long excludeHouseHolderAgentId) {
		this.excludeHouseHolderAgentId = excludeHouseHolderAgentId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Boolean getHold() {
		return isHold;
	}

	public void setHold(Boolean hold) {
		isHold = hold;
	}

	public Integer getMaintained() {
		return maintained;
	}

	public void setMaintained(Integer maintained) {
		this.maintained = maintained;
	}

	
	
	
	/**
	 * Returns a new vo rather than clearing the one passed in, so vo itself is left untouched.
	 * Only the eleven fields copied below survive. Everything else returns to its default: paging
	 * goes back to 10 per page on page 0, buyerDisplay goes back to "0,1", and districtId, the
	 * prices and the other narrowing filters become null. A null vo gives a fully default object,
	 * never null.
	 */
	public static  EsfHouseListSearchVo removeFilterContent(EsfHouseListSearchVo vo) {
		EsfHouseListSearchVo result = new EsfHouseListSearchVo();
		if (vo != null) {
			result.setType(vo.getType());
			// houseSearchType is an int on both sides here, so no null check is needed, unlike in
			// convert.
			result.setHouseSearchType(vo.getHouseSearchType());
			result.setCityId(vo.getCityId());
			result.setKeyWord(vo.getKeyWord());
			result.setApSaleStatus(vo.getApSaleStatus());
			result.setExcludeHouseHolderAgentId(vo.getExcludeHouseHolderAgentId());
			result.setMaintainAgentId(vo.getMaintainAgentId());
			result.setHouseOnsale(vo.getHouseOnsale());
			result.setCellIds(vo.getCellIds());
			result.setHold(vo.getHold());
			result.setMaintained(vo.getMaintained());
		}
		return result;
	}
	
	
	/**
	 * Builds a vo holding only type, apSaleStatus, cellIds, houseSearchType, buildingIds and
	 * maintained. Every other field keeps its default, and a null request gives a default vo
	 * rather than null.
	 */
	public static  EsfHouseListSearchVo convert(EsfHouseSearchRequest request) {
		EsfHouseListSearchVo vo = new EsfHouseListSearchVo();
		if (request != null) {
			vo.setType(request.getType());
			vo.setApSaleStatus(request.getApSaleStatus());
			vo.setCellIds(request.getCellIds());
			// The request's value is boxed and compared with null. Passing null straight to the
			// int setter would unbox it and throw NullPointerException, so a null here leaves
			// houseSearchType at 0.
			if(request.getHouseSearchType()!=null){
				vo.setHouseSearchType(request.getHouseSearchType());
			}
			vo.setBuildingIds(request.getBuildingIds());
			vo.setMaintained(request.getMaintained());
		}
		return vo;
	}
	
	/**
	 * The reverse mapping of the same six fields. Because houseSearchType is an int in the vo, the
	 * request always receives a number: a request whose houseSearchType was null goes through
	 * convert twice and comes back with 0, not null. A null vo gives a new default request.
	 */
	public static  EsfHouseSearchRequest convert(EsfHouseListSearchVo vo) {
		EsfHouseSearchRequest request = new EsfHouseSearchRequest();
		if (vo != null) {
			request.setType(vo.getType());
			request.setApSaleStatus(vo.getApSaleStatus());
			request.setCellIds(vo.getCellIds());
			request.setHouseSearchType(vo.getHouseSearchType());
			request.setBuildingIds(vo.getBuildingIds());
			request.setMaintained(vo.getMaintained());
		}
		return request;
	}
	
	
	

	/**
	 * Wraps String fields in single quotes, so a null String prints as 'null'. Some fields are not
	 * printed at all, among them houseSearchType, addressIds, buildingIds, checkRealAgentId, the
	 * check-time and create-time bounds, followUpAgentId, type, isHold and maintained.
	 */
	@Override
	public String toString() {
		return "EsfHouseListSearchVo{" +
				"pageSize=" + pageSize +
				", pageNo=" + pageNo +
				", cityId=" + cityId +
				", districtId=" + districtId +
				", sectionId=" + sectionId +
				", beginPrice=" + beginPrice +
				", endPrice=" + endPrice +
				", houseModel='" + houseModel + '\'' +
				", keyWord='" + keyWord + '\'' +
				", companyId=" + companyId +
				", regionId=" + regionId +
				", storeId=" + storeId +
				", houseIds=" + houseIds +
				", cellIds=" + cellIds +
				", excludeCellIds=" + excludeCellIds +
				", lat=" + lat +
				", lng=" + lng +
				", houseSubmitId=" + houseSubmitId +
				", houseSubmitType=" + houseSubmitType +
				", excludeHouseSubmitId=" + excludeHouseSubmitId +
				", excludeHouseSubmitType=" + excludeHouseSubmitType +
				", houseServId=" + houseServId +
				", hasServicer=" + hasServicer +
				", houseExcludeServType=" + houseExcludeServType +
				", houseAttributes=" + houseAttributes +
				", publishTime=" + publishTime +
				", buyerDisplay='" + buyerDisplay + '\'' +
				", canAgentSee=" + canAgentSee +
				", houseOnsale=" + houseOnsale +
				", distanceMinKey='" + distanceMinKey + '\'' +
				", distanceMaxKey='" + distanceMaxKey + '\'' +
				", checkRealStatus=" + checkRealStatus +
				", esc=" + esc +
				", sortKey='" + sortKey + '\'' +
				", realAuditStatus=" + realAuditStatus +
				", hasPic=" + hasPic +
				", agentListNotNull=" + agentListNotNull +
				", maintainAgentId=" + maintainAgentId +
				", maintainBugNotBenefitAgentId=" + maintainBugNotBenefitAgentId +
				", excludeMaintainAgentId=" + excludeMaintainAgentId +
				", houseHolderAgentId=" + houseHolderAgentId +
				", excludeHouseHolderAgentId=" + excludeHouseHolderAgentId +
				", isBenefit=" + isBenefit +
				", offlineType=" + offlineType +
				", areaBegin=" + areaBegin +
				", areaEnd=" + areaEnd +
				", louCeng='" + louCeng + '\'' +
				", houseDirection='" + houseDirection + '\'' +
				", createTime=" + createTime +
				", followUpTimeStart=" + followUpTimeStart +
				", followUpTimeEnd=" + followUpTimeEnd +
				", saleStatus='" + saleStatus + '\'' +
				", apSaleStatus=" + apSaleStatus +
				", decoration=" + decoration +
				", houseType='" + houseType + '\'' +
				", propertyType='" + propertyType + '\'' +
				", unitNo='" + unitNo + '\'' +
				", propertyYear=" + propertyYear +
				", buildingNo='" + buildingNo + '\'' +
				", roomNo='" + roomNo + '\'' +
				", featureList=" + featureList +
				", matchMyFocus=" + matchMyFocus +
				'}';
	}
}

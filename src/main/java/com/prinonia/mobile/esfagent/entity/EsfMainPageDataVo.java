package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 获取my主页面数据
 */
public class EsfMainPageDataVo extends BaseVo {


	// 我的在售房源数量
	@SerializedName("myOnLineHouse")
	public int myOnLineHouse;

	// 我的在售房源 首发单子 数量
	@SerializedName("myPrimeOnLineHouse")
	public int myPrimeOnLineHouse;

	// 我的在售房源 首发单子 无图无房外的数量
	@SerializedName("myPrimeOnLineHouseWithoutPic")
	public int myPrimeOnLineHouseWithoutPic;

	// 我维护的在售房源数量
	@SerializedName("myMaintainOnLineHouse")
	public int myMaintainOnLineHouse;

	// 我维护的在售房源 无图无房外的数量
	@SerializedName("myMaintainOnLineHouseWithoutPic")
	public int myMaintainOnLineHouseWithoutPic;

	// (仓库和草稿)房源数量
	@SerializedName("myWareHouse")
	public int myWareHouse;

	// 我的仓库中 可以自动审核的房源数量
	@SerializedName("wareHouseCanAutoRealAudit")
	public int wareHouseCanAutoRealAudit;

	// 我的仓库中 因为实勘不通过未审核的房源数量
	@SerializedName("wareHouseRealAuditFail")
	public int wareHouseRealAuditFail;

}

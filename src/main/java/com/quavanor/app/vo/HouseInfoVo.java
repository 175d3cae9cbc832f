/*
 * Copies a server HouseInfo into public string fields that describe the project, plus a list of
 * per-property-type details. The HouseVo fields it inherits are not filled here and keep their
 * defaults.
 */
package com.quavanor.app.vo;

import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.HouseInfo;
import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.PropertyInfo;

import java.util.ArrayList;
import java.util.List;

public class HouseInfoVo extends HouseVo{
	private static final long serialVersionUID = 1L;
	
	public String openingDate;
	public String buildingType;
	public String decorateType;
	public String propertyFee;
	public String propertyType;
	public String buildingArea;
	public String allArea;
	public String plotRatio;
	public String investor;
	public String developer;
	public String propertyCompany;
	public String households;
	public String parkingDigits;
	public String greeningRate;
	public String availableDate;
	public String developerBrand;
	public String houseParkingRatio;
	public List<HousePropertyVo> houseProperty;

	public HouseInfoVo(HouseInfo info) {
		super();
		openingDate = info.getOpeningDate();
		buildingType = info.getBuildingType();
		decorateType = info.getDecorateType();
		propertyFee = info.getPropertyFee();
		propertyType = info.getPropertyType();
		buildingArea = info.getBuildingArea();
		allArea = info.getAllArea();
		plotRatio = info.getPlotRatio();
		investor = info.getInvestor();
		developer = info.getDeveloper();
		propertyCompany = info.getPropertyCompany();
		households = info.getHouseholds();
		parkingDigits = info.getParkingDigits();
		greeningRate = info.getGreeningRate();
		availableDate = info.getAvailableDate();
		developerBrand = info.getDeveloperBrand();
		houseParkingRatio = info.getHouseParkingRatio();
		
		// houseProperty is null only when the server list is null; an empty server list gives an
		// empty, non-null list.
		if (info.getHouseProperties() != null) {
			houseProperty = new ArrayList<HousePropertyVo>();
			
			List<PropertyInfo> hpList = info.getHouseProperties();
			int size = hpList.size();
			// Builds one HousePropertyVo per PropertyInfo, in the same order. propertyTypeId is
			// not copied here and keeps its default of 0.
			for (int i = 0; i < size; i++) {
				HousePropertyVo hpVo = new HousePropertyVo();
				PropertyInfo item = hpList.get(i);
				hpVo.propertyType = item.getPropertyType();
				hpVo.averagePrice = item.getAveragePrice();
				hpVo.buildingType = item.getBuildingType();
				hpVo.propertyFee = item.getPropertyFee();
				hpVo.decorationStatus = item.getDecorationStatus();
				hpVo.propertyRight = item.getPropertyRight();
				houseProperty.add(hpVo);
			}
		} else {
			houseProperty = null;
		}
		
	}

}

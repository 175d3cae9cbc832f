/*
 * Serializable holder for one property type's details, filled by HouseInfoVo and HouseDetailVo.
 */
package com.quavanor.app.vo;

import java.io.Serializable;

public class HousePropertyVo implements Serializable{
	public int propertyTypeId;
	public String propertyType;
	public String averagePrice;
	public String buildingType;
	public String propertyFee;
	public String decorationStatus;
	public String propertyRight;
	
	private static final long serialVersionUID = 1L;

}

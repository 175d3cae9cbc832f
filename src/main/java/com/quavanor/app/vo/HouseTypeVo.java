/*
 * Serializable holder for one house type of a project, filled field by field in
 * HouseDetailVo.getListHouseTypeVo; propertyType stays null when the source has none.
 */
package com.quavanor.app.vo;

public class HouseTypeVo extends BaseVo{
	
	private static final long serialVersionUID = 1L;

    public int id;

    public String analysis;

    public String area;
    
    public String imageUrl;
    
    public String name;
    
    public String type;
    
    public int leftset;
    
    public HousePropertyVo propertyType;
    
    public int recentSales;
    
    public int marketControls;

}

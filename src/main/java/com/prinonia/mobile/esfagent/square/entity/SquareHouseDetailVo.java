/*
 * A house summary nested in SquareEntity. Its prices and area are strings and house_type is a
 * long. house_images is a single string here, unlike the list in SquareEntity.
 */
package com.prinonia.mobile.esfagent.square.entity;

public class SquareHouseDetailVo {

	/**
	 * 楼盘id
	 */
	public long cell_id;

	public String cp_house_id;

	public long ap_house_id;

	/**
	 * 楼盘名称
	 */
	public String cell_name;

	/**
	 * 楼座名称
	 */
	public String flat_name;

	public String house_image;

	/**
	 * 房源面积
	 */
	public String house_area;

	/**
	 * 房源价格
	 */
	public String house_price;

	/**
	 * 楼盘均价
	 */
	public String cell_average_price;

	/**
	 * 房源类型
	 */
	public long house_type;

	/**
	 * 房源图片
	 */
	public String house_images;


	public SquareLocationVo location;
}

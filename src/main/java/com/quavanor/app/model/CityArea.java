/*
 * Maps one area row: a generated local id, a name, a unique area id in area_id, and the owning
 * city's id in city_id. As in City, getInsertSql's three placeholders take name, area_id and
 * city_id in the order getBindArgs returns them.
 */
package com.quavanor.app.model;

import com.quavanor.mobile.model.BaseModel;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * 区域
 * 
 */
public class CityArea extends BaseModel {
	private static final long serialVersionUID = 1L;

	public static final String T_NAME = "area";

	public static final String C_NAME = "name";
	/**
	 * C_CITYID names the area_id column, while C_PID holds the city link.
	 */
	public static final String C_CITYID = "area_id";
	public static final String C_PID = "city_id";

	@DatabaseField(columnName = "_id", generatedId = true)
	public Integer id;

	@DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
	public String name;

	@DatabaseField(columnName = C_CITYID, dataType = DataType.LONG_OBJ, unique = true)
	public Long areaId;

	@DatabaseField(columnName = C_PID, dataType = DataType.INTEGER_OBJ)
	public Integer cityId;

	public static Object[] getBindArgs(String name, Long areaId, Long cityId) {
		Object[] args = new Object[3];
		args[0] = name;
		args[1] = areaId;
		args[2] = cityId;

		return args;
	}

	/**
	 * The output labels areaId as cityId and cityId as parentId, so read it by position.
	 */
	@Override
	public String toString() {
		return "City [id=" + id + ", name=" + name + ", cityId=" + areaId + ", parentId=" + cityId + "]";
	}

	public static String getInsertSql() {
		StringBuilder sql = new StringBuilder("insert into ");

		sql.append(T_NAME).append("(").append(C_NAME).append(",").append(C_CITYID)
				.append(",").append(C_PID).append(")");
		sql.append(" values(?,?,?);");

		return sql.toString();
	}

}

/*
 * Maps one city row: a generated local id, a name, a unique server city id and a parent id.
 * getInsertSql and getBindArgs belong together. The SQL lists name, city_id and parent_id as three
 * ? placeholders, and getBindArgs returns the values in that same order, so changing one means
 * changing the other.
 */
package com.quavanor.app.model;

import com.quavanor.mobile.model.BaseModel;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * 城市
 * 
 */
public class City extends BaseModel {
	private static final long serialVersionUID = 1L;

	public static final String T_NAME = "city";

	public static final String C_NAME = "name";
	public static final String C_CITYID = "city_id";
	public static final String C_PID = "parent_id";
	
	@DatabaseField(columnName = "_id", generatedId = true)
	public Integer id;

	@DatabaseField(columnName = C_NAME, dataType = DataType.STRING)
	public String name;

	@DatabaseField(columnName = C_CITYID, dataType = DataType.LONG_OBJ, unique = true)
	public Long cityId;
	
	@DatabaseField(columnName = C_PID, dataType = DataType.LONG_OBJ)
	public Long parentId;

	public static Object[] getBindArgs(String name, Long cityId, Long parentId){
		Object[] args = new Object[3];
		args[0] = name;
		args[1] = cityId;
		args[2] = parentId;
		
		return args;
	}
	
	@Override
	public String toString() {
		return "City [id=" + id + ", name=" + name + ", cityId=" + cityId + ", parentId=" + parentId + "]";
	}

	/**
	 * Produces "insert into city(name,city_id,parent_id) values(?,?,?);". Inserting an existing
	 * city_id again fails the unique constraint.
	 */
	public static String getInsertSql(){
		StringBuilder sql = new StringBuilder("insert into ");

		sql.append(T_NAME).append("(").append(C_NAME).append(",").append(C_CITYID)
				.append(",").append(C_PID).append(")");
		sql.append(" values(?,?,?);");

		return sql.toString();
	}
	
}

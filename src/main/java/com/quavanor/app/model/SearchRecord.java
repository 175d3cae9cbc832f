/*
 * Maps one saved search: a generated local id, the search text, which is required and unique, and
 * the time it was last used, stored as epoch milliseconds.
 */
package com.quavanor.app.model;

import com.quavanor.mobile.model.BaseModel;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * 搜索记录
 */
@DatabaseTable(tableName = "search_record")
public class SearchRecord extends BaseModel {

	public static final String T_NAME = "search_record";

	public static final String C_CONTENT = "content";
	public static final String C_UPDATE_TIME = "update_time";

	private static final long serialVersionUID = 1L;

	@DatabaseField(columnName = "_id", generatedId = true)
	public Integer id;

	/**
	 * The same text can be stored only once. Inserting it again fails, so a repeated search needs
	 * an update of updateTime instead.
	 */
	@DatabaseField(columnName = C_CONTENT, dataType = DataType.STRING, unique = true, canBeNull = false)
	public String content;

	@DatabaseField(columnName = C_UPDATE_TIME, dataType = DataType.DATE_LONG, canBeNull = false)
	public Date updateTime;

}

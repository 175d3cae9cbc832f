/*
 * Maps a house record to the house table: a generated local id, the server's house id, region and
 * city ids, and an mstamp number. The name column is unique, so inserting a second house with an
 * existing name fails.
 */
package com.quavanor.app.model;

import com.quavanor.mobile.model.BaseModel;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "house")
public class House extends BaseModel {

    public static final String T_NAME = "house";

    public static final String C_SERVER_HOUSEID = "server_house_id";
    public static final String C_NAME = "name";
    public static final String C_REGIONID = "region_id";
    public static final String C_CITYID = "city_id";
    public static final String C_MSTAMP = "mstamp";

    private static final long serialVersionUID = 1L;

    @DatabaseField(columnName = "_id", generatedId = true)
    public Integer id;

    @DatabaseField(columnName = C_SERVER_HOUSEID, dataType = DataType.LONG_OBJ)
    public Long serverHouseid;

    @DatabaseField(columnName = C_NAME, unique = true, dataType = DataType.STRING)
    public String name;

    @DatabaseField(columnName = C_REGIONID, dataType = DataType.LONG_OBJ)
    public Long regionId;

    @DatabaseField(columnName = C_CITYID, dataType = DataType.LONG_OBJ)
    public Long cityId;

    /**
     * A primitive long, so a row that never set it stores 0 rather than null.
     */
    @DatabaseField(columnName = C_MSTAMP, dataType = DataType.LONG)
    public long mstamp;

}

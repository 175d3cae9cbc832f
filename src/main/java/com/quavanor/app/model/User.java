/*
 * Maps a user to the users table. It holds login data (username, password, phone, token, expiry),
 * profile fields, third-party account fields, a store code, a region, and creation and update
 * times. Column names live in C_ constants so that DAO queries such as queryForEq(User.C_USERNAME,
 * …) use the same strings as the annotations. Only id and username carry constraints: the id is
 * generated and the username is unique.
 */
package com.quavanor.app.model;

import com.quavanor.mobile.model.BaseModel;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "users")
public class User extends BaseModel {

    public static final String T_NAME = "users";

    public static final String C_USERNAME = "username";
    public static final String C_PASS = "password";
    public static final String C_PHONE = "phone";
    public static final String C_SERVER_ID = "server_id";
    public static final String C_TOKEN = "token";
    public static final String C_CITY_ID = "city_id";
    public static final String C_EXPIRE_TIME = "expire_time";
    public static final String C_UPDATE_TIME = "update_time";
    public static final String C_CREATE_TIME = "create_time";
    public static final String C_THIRD_UID = "third_uid";
    public static final String C_THIRD_TYPE = "third_type";
    public static final String C_STORE = "store_code";

    private static final long serialVersionUID = 1L;

    /**
     * Null until the row is saved; UserManager.saveUser fills it from a row with the same username
     * before its upsert.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    public Integer id;

    /**
     * Unique, so two rows never share a username; the save helpers depend on this to find the
     * existing row.
     */
    @DatabaseField(columnName = C_USERNAME, unique = true, dataType = DataType.STRING)
    public String username;

    @DatabaseField(columnName = C_PASS, dataType = DataType.STRING)
    public String password;

    @DatabaseField(columnName = C_PHONE, dataType = DataType.STRING)
    public String phone;

    @DatabaseField(columnName = "nickname", dataType = DataType.STRING)
    public String nickname;

    @DatabaseField(columnName = "icon_url", dataType = DataType.STRING)
    public String iconUrl;

    /**
     * A primitive long, so an unset server id is stored as 0, and lookups by server id compare
     * against this number.
     */
    @DatabaseField(columnName = C_SERVER_ID, dataType = DataType.LONG)
    public long serverId;

    @DatabaseField(columnName = C_TOKEN, dataType = DataType.STRING)
    public String token;

    @DatabaseField(columnName = C_CITY_ID, dataType = DataType.LONG)
    public long cityId;

    @DatabaseField(columnName = "sex", dataType = DataType.INTEGER)
    public int sex;

    @DatabaseField(columnName = C_EXPIRE_TIME, dataType = DataType.LONG)
    public long expireTime;

    /**
     * Both Date fields are stored as epoch milliseconds and may be null.
     */
    @DatabaseField(columnName = C_UPDATE_TIME, dataType = DataType.DATE_LONG)
    public Date updateTime;

    @DatabaseField(columnName = C_CREATE_TIME, dataType = DataType.DATE_LONG)
    public Date createTime;

    @DatabaseField(columnName = "third_name", dataType = DataType.STRING)
    public String thirdName;

    @DatabaseField(columnName = C_THIRD_UID, dataType = DataType.STRING)
    public String thirdUid;

    @DatabaseField(columnName = C_THIRD_TYPE, dataType = DataType.INTEGER)
    public int thirdType;

    @DatabaseField(columnName = "score", dataType = DataType.INTEGER)
    public int score;

    @DatabaseField(columnName = C_STORE, dataType = DataType.INTEGER)
    public int storeCode;

    /** The login user's region; null until the login answer gives one. */
    @DatabaseField(columnName = "region_id", dataType = DataType.LONG_OBJ)
    public Long regionId;
}

/*
 * Serializable user info record: token, user and city ids, mobile, user and city names, app
 * version, avatar string and an int gender code.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class JsBridgeUserInfoEntity implements Serializable {
    public String userToken;
    public long cityId;
    public long userId;
    public String mobile;
    public String userName;
    public String cityName;
    public String appVersion;
    public String avatar;
    public int gender;
}

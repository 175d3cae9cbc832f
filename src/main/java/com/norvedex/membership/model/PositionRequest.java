package com.norvedex.membership.model;

import com.norvedex.core.model.BaseRequest;

/** Where the reader was used for a trade, reported to the member server. */
public class PositionRequest extends BaseRequest {
    private String appcd;
    private String appver;
    private String hwver;
    private String devicecd;
    private String apptype;
    private String username;
    private String password;
    private String transtype;
    private String year;
    private String datetime;
    private String position;
    private String desc;
    private String province;
    private String city;
    private String district;
    private String code;
    private String adCode;
    private String sign;

    public void setAppcd(String appcd) {
        this.appcd = appcd;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setHwver(String hwver) {
        this.hwver = hwver;
    }

    public void setDevicecd(String devicecd) {
        this.devicecd = devicecd;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTranstype(String transtype) {
        this.transtype = transtype;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

package com.norvedex.membership.model;

import com.norvedex.core.model.BaseRequest;

/** A reader login: app, versions, reader serial, user and password, signed. */
public class LoginRequest extends BaseRequest {
    private String appcd;
    private String appver;
    private String hwver;
    private String devicecd;
    private String username;
    private String password;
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

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

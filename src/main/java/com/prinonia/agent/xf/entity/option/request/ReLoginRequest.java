package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * A login of the new login pages (JSON names as the fields): by password (loginType 1) or SMS code; type "3" is the new-house agent app, mode the login page's variant.
 */
public class ReLoginRequest implements Serializable {

    private String password;
    private String authCode;
    private int loginType;
    private int mode;
    private String type;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

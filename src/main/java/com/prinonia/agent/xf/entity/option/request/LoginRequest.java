package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * A login by password (loginType 1) or SMS code (JSON names as the fields); type "3" is the new-house agent app.
 */
public class LoginRequest implements Serializable {

    private String password;
    private String authCode;
    private int loginType;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

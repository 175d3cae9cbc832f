package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * A new password with the SMS code that allows it (JSON names as the fields).
 */
public class FindPsRequest implements Serializable {

    private String authCode;
    private String newPassword;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

}

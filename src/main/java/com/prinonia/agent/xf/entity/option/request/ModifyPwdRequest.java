package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * A change of password or phone number, or a request for a new store (JSON names as the fields).
 */
public class ModifyPwdRequest implements Serializable {

    private String oldPassword;
    private String newPassword;
    private String newMobile;
    private String authCode;
    private String callNumber;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String storeName;
    public String storeCity;
    public String storeKeeperName;
    public String storeKeeperPhone;

}

/*
 * Serializable request for changing the phone number, holding the authCode and the newMobile, each
 * behind a plain getter and setter.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * Description : 更换手机号
 */

public class ChangePhoneRequest implements Serializable {
    /**
     * Shares the serialVersionUID value used by the other request classes that declare one.
     */
    private static final long serialVersionUID = 4132555093495805396L;
    /**
     * authCode : string
     * newMobile : string
     */
    private String authCode;
    private String newMobile;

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
}

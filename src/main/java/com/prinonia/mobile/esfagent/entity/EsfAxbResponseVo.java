package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfAxbResponseVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfAxbResponseVo implements Serializable {

    private String callPhone;
    private int isPass;

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }
}

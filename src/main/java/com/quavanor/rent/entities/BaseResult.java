/*
 * Serializable holder for a result code and message. The accessors expose the fields as
 * retCode/retMsg, and toString labels them the same way.
 */
package com.quavanor.rent.entities;

import java.io.Serializable;

public class BaseResult implements Serializable {

    private int code;
    private String msg;

    public int getRetCode() {
        return code;
    }

    public void setRetCode(int retCode) {
        this.code = retCode;
    }

    public String getRetMsg() {
        return msg;
    }

    public void setRetMsg(String retMsg) {
        this.msg = retMsg;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "retCode=" + code +
                ", retMsg='" + msg + '\'' +
                '}';
    }
}

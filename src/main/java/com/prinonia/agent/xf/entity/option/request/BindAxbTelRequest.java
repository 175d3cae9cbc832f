/*
 * Serializable request carrying only the callNumber string, behind a plain getter and setter.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * Description : 绑定虚拟号码
 */

public class BindAxbTelRequest implements Serializable {
    /**
     * Same serialVersionUID value as the other request classes here that declare one.
     */
    private static final long serialVersionUID = 4132555093495805396L;
    private String callNumber;

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }
}

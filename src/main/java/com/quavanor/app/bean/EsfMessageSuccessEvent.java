/*
 * Immutable event object carrying one message string, set once in the constructor.
 */
package com.quavanor.app.bean;

public class EsfMessageSuccessEvent {
    private String messgae;

    public EsfMessageSuccessEvent(String messgae) {
        this.messgae = messgae;
    }

    public String getMessgae() {
        return messgae;
    }
}

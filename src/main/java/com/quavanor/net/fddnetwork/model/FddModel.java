package com.quavanor.net.fddnetwork.model;

/** A parsed server answer: its code and message ("00000" is success), the payload, and the success flag. */
public class FddModel<T> {
    private String rspCode;
    private String rspMsg;
    private T response;
    private boolean success;

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

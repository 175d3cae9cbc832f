package com.quavanor.mobile.mvvmcomponent.network;

/** The envelope of the view-model services' answers: {"code":..,"msg":..,"data":..}; 0 and 200 mean success. */
public class BaseHttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0 || code == 200;
    }
}

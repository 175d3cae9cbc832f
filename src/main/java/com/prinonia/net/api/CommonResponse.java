package com.prinonia.net.api;

import java.io.Serializable;

/**
 * The envelope of every server answer: {"code":..,"msg":..,"data":..}. Codes 0 and 200 mean
 * success; data carries the payload.
 */
public class CommonResponse<T> implements Serializable {

    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0 || code == 200;
    }

    @Override
    public String toString() {
        return "CommonResponse{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}

package com.norvedex.core.model;

/** The member server's answer about the last trade (JSON read with Gson). */
public class LastQuertTraceReponse {
    private boolean success;
    private String code;
    private String msg;
    private TraceData obj;

    public boolean getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TraceData getObj() {
        return obj;
    }
}

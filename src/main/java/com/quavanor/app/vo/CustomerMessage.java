package com.quavanor.app.vo;

/** A notice about one of the agent's customers; isNew is kept on the device, not by the server. */
public class CustomerMessage extends BaseVo {
    private static final long serialVersionUID = 1L;
    public long messageId;
    public String content;
    public String time;
    public String reward;
    public String custMobile;
    public boolean isNew;
}

package com.quavanor.app.vo;

/** A push about a customer: the notice text and the customer to call (name, phone, avatar). */
public class PushVo extends BaseVo {
    private static final long serialVersionUID = 1L;
    public String content;
    public String cusName;
    public String cusPhone;
    public String imgUrl;
}

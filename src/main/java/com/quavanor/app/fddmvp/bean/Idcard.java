package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

/**
 * Deprecated, and it lacks brokerPhone and the -1 status. Use IdCardEntity instead.
 */
@Deprecated
public class Idcard implements Serializable{

    public String realName;//真实姓名
    public String idCard;//身份证号码
    public int idVerifyStatus;//验证状态：1 待审核；2 审核通过； 3 审核不通过
    public String reason; //拒绝原因（如果审核不通过 会有拒绝原因）
    public String cardUrl;

}

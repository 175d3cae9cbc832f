package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

/**
 * Identity record. AgentInfoEntity treats only idVerifyStatus 2 as verified.
 */
public class IdCardEntity implements Serializable{
    private static final long serialVersionUID = 1L;

    public String realName;//真实姓名
    public String idCard;//身份证号码
    /**
     * -1 means not filled in. This state is absent from the deprecated Idcard.
     */
    public int idVerifyStatus;//验证状态：-1 未填写; 1：待审核；2 审核通过； 3 审核不通过
    public String reason; //拒绝原因（如果审核不通过 会有拒绝原因）
    public String brokerPhone; //通知短信
    public String cardUrl;

}

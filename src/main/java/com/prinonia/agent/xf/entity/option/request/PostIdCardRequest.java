/*
 * Serializable request carrying a real name, an ID card number, a cardUrl and a reason text.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class PostIdCardRequest implements Serializable {
    /**
     * 真实姓名
     */
    public String realName;
    /**
     * 驻留url
     */
    public String cardUrl;
    /**
     * 身份证ID
     */
    public String idCard;
    /**
     * 备注
     */
    public String reason;
}

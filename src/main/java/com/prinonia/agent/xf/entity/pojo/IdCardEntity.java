/*
 * Serializable record of a broker's identity check: phone, real name, ID number, reason, card
 * image URL and an int verification status.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class IdCardEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    public String brokerPhone;
    public String realName;
    public String idCard;
    public String reason;
    public String cardUrl;
    public int idVerifyStatus;

}

/*
 * Holds an agent's identity check record: the name on the card, two image fields, the check
 * status, a reason text and a phone, next to the three codes that status may take.
 */
package com.prinonia.agent.xf.shop.entity;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class IdCardVo extends BaseVo{

    /**
     * Codes 1 to 3 for idVerifyStatus; a new instance holds 0, which is none of them, until the
     * setter is called.
     */
    public static final int ID_AUTH_AUDITING = 1;//待认证
    public static final int ID_AUTH_AUDIT_PASS = 2;//认证成功
    public static final int ID_AUTH_AUDIT_UNPASS = 3;//认证失败
    /**
     * 经纪人身份证姓名
     */
    private String realName;

    /**
     * 身份照（人脸识别照）
     */
    private String idCard;

    /**
     * 身份证照image
     */
    private String cardUrl;

    /**
     * 身份核实状态
     */
    private int idVerifyStatus;

    /**
     * Free text stored as given; the setter does not tie it to any status value.
     */
    private String reason;
    
    private String brokerPhone;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public int getIdVerifyStatus() {
        return idVerifyStatus;
    }

    /**
     * Accepts any int; it does not check the value against the three codes above.
     */
    public void setIdVerifyStatus(int idVerifyStatus) {
        this.idVerifyStatus = idVerifyStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

	public String getBrokerPhone() {
		return brokerPhone;
	}

	public void setBrokerPhone(String brokerPhone) {
		this.brokerPhone = brokerPhone;
	}

	
}

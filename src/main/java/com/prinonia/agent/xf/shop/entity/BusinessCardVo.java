/*
 * Card details for an agent: image address, identity check status and company name, as a
 * Serializable bean that does not extend BaseVo.
 */
package com.prinonia.agent.xf.shop.entity;

import java.io.Serializable;

public class BusinessCardVo implements Serializable{


    /**
     * 名片地址
     */
    private String cardUrl;

    /**
     * 身份核实状态
     */
    private int idVerifyStatus;
 
    /**
     * 所属公司名称
     */
    private String companyName;

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

	/**
	 * Returns 0 when never set, which matches none of the status codes defined in IdCardVo.
	 */
	public int getIdVerifyStatus() {
		return idVerifyStatus;
	}

	public void setIdVerifyStatus(int idVerifyStatus) {
		this.idVerifyStatus = idVerifyStatus;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	
}

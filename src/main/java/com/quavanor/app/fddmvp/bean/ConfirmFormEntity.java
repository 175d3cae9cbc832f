package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

/**
 * A confirmed guide form (带看确认单): project, customer, how and when the guide was confirmed, and
 * the agent who brought the customer. custGender is -1 unknown, 0 female, 1 male; guideType is
 * 1 SMS, 2 QR scan, 3 uploaded proof.
 */
public class ConfirmFormEntity implements Serializable {

    private String projectName;
    private String guideConfirmNo;
    private String custName;
    private String custMobile;
    private int custGender = -1;
    private String guideConfirmTime;
    private String guideConfirmName;
    private int guideType;
    private String agentName;
    private String cellphone;
    private String companyName;
    private String storeName;

    public String getProjectName() { return projectName; }
    public void setProjectName(String projectName) { this.projectName = projectName; }
    public String getGuideConfirmNo() { return guideConfirmNo; }
    public void setGuideConfirmNo(String guideConfirmNo) { this.guideConfirmNo = guideConfirmNo; }
    public String getCustName() { return custName; }
    public void setCustName(String custName) { this.custName = custName; }
    public String getCustMobile() { return custMobile; }
    public void setCustMobile(String custMobile) { this.custMobile = custMobile; }
    public int getCustGender() { return custGender; }
    public void setCustGender(int custGender) { this.custGender = custGender; }
    public String getGuideConfirmTime() { return guideConfirmTime; }
    public void setGuideConfirmTime(String guideConfirmTime) { this.guideConfirmTime = guideConfirmTime; }
    public String getGuideConfirmName() { return guideConfirmName; }
    public void setGuideConfirmName(String guideConfirmName) { this.guideConfirmName = guideConfirmName; }
    public int getGuideType() { return guideType; }
    public void setGuideType(int guideType) { this.guideType = guideType; }
    public String getAgentName() { return agentName; }
    public void setAgentName(String agentName) { this.agentName = agentName; }
    public String getCellphone() { return cellphone; }
    public void setCellphone(String cellphone) { this.cellphone = cellphone; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
}

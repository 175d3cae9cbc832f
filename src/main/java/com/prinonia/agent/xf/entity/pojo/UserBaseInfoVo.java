package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

/**
 * A person in a house's records, e.g. the agent of a visit or the store manager (JSON names as the fields).
 */
public class UserBaseInfoVo implements Serializable {

    private long agentId;
    private String name;
    private String orgName;
    private String cellphone;
    private String portrait;
    private String companyName;

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

}

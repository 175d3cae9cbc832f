package com.prinonia.agent.xf.entity.pojo.shop;

import java.io.Serializable;

/**
 * A visitor of the agent's shop (JSON names as the fields): a customer (custId) or a WeChat user (openId), what they did last and whether they can be called.
 */
public class ShopCustomBean implements Serializable {

    private long custId;
    private String openId;
    private String custName;
    private String custMobile;
    private String portrait;
    private String lastAction;
    private String lastActionDate;
    private boolean callAble;

    public long getCustId() {
        return custId;
    }

    public void setCustId(long custId) {
        this.custId = custId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getLastActionDate() {
        return lastActionDate;
    }

    public void setLastActionDate(String lastActionDate) {
        this.lastActionDate = lastActionDate;
    }

    public boolean isCallAble() {
        return callAble;
    }

    public void setCallAble(boolean callAble) {
        this.callAble = callAble;
    }

}

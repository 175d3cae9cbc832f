/*
 * Serializable customer record: id, name, mobile, gender code, last action with its time and house
 * name, ignore reason, state, config id and an int hide-number flag.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

/**
 * 超级客户
 * （公盘）
 */
public class SuperCustomerEntity implements Serializable{
    public int custId;
    public String custName;
    public String custMobile;
    public int custGender;
    public int lastAction;
    public String lastActionTime;
    public String lastActionHouseName;
    public String ignoreReason;
    public int state;
    public int configId;
    public int isHideNumber;
}

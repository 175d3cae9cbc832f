/*
 * Holds a recorded customer with source and platform flags, ids from two sources, agent and
 * hide-number values, and the projects recorded for that customer.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class RecordCustEntity implements Serializable{

    /**
     * fddCustId : 0 //范多多客户Id
     * 只有在查看范多多客户显示通关时才会使用查询，并且优先使用该字段
     * from : 2  // 标识客户来源,0-房多多，2-微脉(与客户来源对应)
     * isPlatformCust : 0  // 是否平台录入 0-否，1-是
     * recordProjectList : [{"projectId":1,"projectName":"..."}]
     * saasCustId : 0 // 微脉客户Id 只有在界面显示通关列表字段为客户时才赋值，并且查看通关信息时必须传该字段
     */

    public String custMobile;
    public String custName;
    public String easterEgg;
    public int fddCustId;
    public int from;
    public int isPlatformCust;
    public int saasCustId;
    public int agentId;
    public int isHideNumber;

    /**
     * Projects recorded for this customer, each a RecordProjectEntity carrying status flags.
     */
    public List<RecordProjectEntity> recordProjectList;


}

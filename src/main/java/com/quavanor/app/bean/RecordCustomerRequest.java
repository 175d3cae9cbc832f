/*
 * Request sent when making a booking: a remark, the agent's customer info, the selected projects
 * and the store id.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 预约时request

 */
public class RecordCustomerRequest implements Serializable{


    public String remark;

    /**
     * 经纪人信息
     */
    public CustomerInfoEntity agentCustInfoDto;

    /**
     * 选中的projectList
     */
    public List<SelectProjectEntity> recordProjectList ;

    /**
     * 所属门店Id
     */
    public int storeId ;
}

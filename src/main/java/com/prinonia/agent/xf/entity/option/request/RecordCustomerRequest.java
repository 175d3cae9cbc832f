/*
 * Serializable request for recording a customer: the CustomerInfoEntity, the SelectProjectEntity
 * list, a storeId, a remark and the alterBeforeGuide flag as 1 or 0.
 */
package com.prinonia.agent.xf.entity.option.request;

import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;

import java.io.Serializable;
import java.util.List;

public class RecordCustomerRequest implements Serializable {
    public int alterBeforeGuide;//是否变更前跟进 1是 0否
    public int storeId; //门店id
    public CustomerInfoEntity agentCustInfoDto; //客户信息
    public List<SelectProjectEntity> recordProjectList; //报备楼盘列表
    public String remark;//备注
}

package com.prinonia.agent.xf.entity.pojo.my;

import java.io.Serializable;

/**
 * The check of the agent's request to join or open a store (JSON names as the fields): verifiedResult 0 under review, 1 passed, 2 refused.
 */
public class StoreAuditRecordVo implements Serializable {


    public int storeId;
    public String storeName;
    public int verifiedResult;
    public String remark;

}

/*
 * Serializable request body for adding a customer: a single projectId plus a projectIds list, the
 * saasCustId, and custMobile alongside fullCustMobile.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;
import java.util.List;

/**
 * 新增自开客户请求参数
 */
public class AddSelfCustRequest implements Serializable {


    /**
     * projectId : 0
     * projectIds : [0]
     * saasCustId : 0
     * custMobile : string
     * fullCustMobile : string
     */

    public int projectId;
    public int saasCustId;
    public String custMobile;
    public String fullCustMobile;
    public List<Integer> projectIds;
}

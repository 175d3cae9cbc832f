/*
 * Serializable request pairing a saasCustId with the sourceCustMobile, the custMobile to fill in,
 * and the projectIds it applies to.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;
import java.util.List;

/**
 * 主动填号请求参数
 */
public class InitiativeFillPhoneRequest implements Serializable {


    /**
     * saasCustId : 0
     * sourceCustMobile : string
     * custMobile : string
     */

    public int saasCustId;
    public String sourceCustMobile;
    public String custMobile;
    public List<Integer> projectIds;
}

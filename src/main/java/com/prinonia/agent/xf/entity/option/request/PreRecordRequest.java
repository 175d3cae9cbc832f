/*
 * Serializable request pairing a list of customer phone numbers with a list of project ids.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;
import java.util.List;

public class PreRecordRequest implements Serializable {
    public List<String> custMobileList;//客户手机号
    public List<Integer> projectIdList; //预录入到的楼盘id
}

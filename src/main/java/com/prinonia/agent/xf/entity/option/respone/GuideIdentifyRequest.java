package com.prinonia.agent.xf.entity.option.respone;

import java.io.Serializable;
import java.util.List;

/**
 * Every int field defaults to 0 when unset, so isPlatformCust reads as 0, meaning not a platform
 * customer.
 */
public class GuideIdentifyRequest implements Serializable {

    public int isPlatformCust; //是	是否是平台客户,1是,0否
    public int projectId; //是	楼盘ID
    public int agentId; //是	经纪人ID
    public int saasCustId; //是	A3用户ID
    public String projectName; //是	楼盘名称
    public String remark; //是	说明
    public String custName; //是	客户名称
    public String custMobile; //是	客户电话
    public int guideType; //是	报备类型:1行程报备,2电话报备,3微信报备
    public int type; //是	认证类型：1：身份证；2：护照；3：户口本；4：结婚证
    public List<String> certUrlList; //是	认证文件Url列表
    public String guideTime; //是	预计来访时间
    public String uploadRule; //否	认证文件说明

}

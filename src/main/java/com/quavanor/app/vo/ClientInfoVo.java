/*
 * Flat holder for customer information: name, mobile, project, status, level, a validation flag
 * and the list of the customer's projects.
 */
package com.quavanor.app.vo;

import java.io.Serializable;
import java.util.List;

public class ClientInfoVo implements Serializable {

    public String custName;
    public String custMobile;
    public String projectName;
    public String description;
    public String time;
    public String projectStatus;// 渠道
    public String imId;
    public String lastTrace;//追踪(行动点)
    public boolean showRecordBtn;
    public String strength;//客户强度（级别）
    public boolean valid;// 验证信息 ：成功 --true
    /**
     * Null unless assigned; nothing here initializes it.
     */
    public List<ClientProjectInfoVo> clientProjectInfoVos;// 客户楼盘列表信息
}

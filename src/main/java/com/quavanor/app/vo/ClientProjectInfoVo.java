/*
 * One project entry for a customer, with its scan requirement, developer confirmation status and
 * protection days.
 */
package com.quavanor.app.vo;

import java.io.Serializable;

public class ClientProjectInfoVo implements Serializable {

    public int projectId;
    public int isSupportScan; // 0:不需要扫描 1:需要扫描
    public int developerConfirmStatus;//项目的确客状态 0未确，1机器确客，2线人确客
    public int protectDays;
    public boolean isAccept;// 暂时废
    public String projectName;
    public String status;// 暂时废
}

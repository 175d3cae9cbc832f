package com.quavanor.app.bean;

import java.io.Serializable;

public class RecordProjectEntity implements Serializable {


    /**
     * develoConfirmStatus : 0 //1-确报 0-未确报
     * fullNumberReport : 0 //全号报备 1-是 0-否
     * isSupporGuideNow : 0  // 是否支持立即接访 1-支持 0-否
     * isSupportScan : false  扫码 boolean 1=支持 0=否
     * projectCooepationType : 0  // 项目合作类型 0-独家 1-普通,大于0则为一般项目（非独家）
     * projectId : 10001
     * projectName : l37ABvDSv4TlhLLwWDSX
     */

    public int develoConfirmStatus;
    public int fullNumberReport;
    public int isSupporGuideNow;
    public boolean isSupportScan;

    /**
     * Test with > 0 rather than == 1, since every value above 0 means a non-exclusive project.
     */
    public int projectCooepationType;
    public int projectId;
    public String projectName;

}

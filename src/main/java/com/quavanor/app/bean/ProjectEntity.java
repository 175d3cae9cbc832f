package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * 项目实体
 */
public class ProjectEntity implements Serializable {

    /**
     * "projectId": 9,//项目Id
     * "projectName": null,//项目名称
     * "matchIntent": //匹配意向
     * "distance": "12.公里"
     */


    public int projectId;

    public String projectName;


    public String matchIntent;


    public String distance;

    /***佣金
     */
    public String commission;
    public String bonus;

    /**
     * commission and bonus are display strings; sort on these counts instead.
     */
    public int commissionCount;//排序
    public int bonusCount;//排序


}

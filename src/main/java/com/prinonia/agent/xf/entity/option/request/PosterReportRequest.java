package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class PosterReportRequest implements Serializable {
    public int projectId;//楼盘id
    public int agentId;//经纪人id
    public int makeType;//生成类型 1: 单营销人推广,2:营销人-团队长 3: 团队长-经纪人
    public int templateId;//海报模板id
    /**
     * image has no comment; it is a string and stays null unless set.
     */
    public String image;
}

package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class SelectProjectEntity implements Serializable{

    public int projectId;
    public String projectName;
    public int hideNumberGuide; //隐号状态, 0不隐号, 1隐号，默认0
    public int needApplyGuideTime; //需要申请带看，0不需要，1需要
    public int fullNumberReport; //是否满号报备, 1为满号报备
    public String expectGuideTime; //期望带看时间,diff_level_date 或diff_level_time,默认diff_level_time
    public String guideReportRuleTitle; //带看报备规则标题
    public String guideReportRule; //带看报备规则，markdown格式

    /**
     * Equal when the classes match and projectId matches; the name and rule fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (getClass() != o.getClass()) {
            return false;
        } else if (o instanceof SelectProjectEntity) {
            return projectId == ((SelectProjectEntity)o).projectId;
        } else {
            return projectId == ((HouseListView)o).getProjectId();
        }
    }

    @Override
    public int hashCode() {
        return projectId;
    }
}

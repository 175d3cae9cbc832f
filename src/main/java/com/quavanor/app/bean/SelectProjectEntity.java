/*
 * Holds a selected project's id, name, full-number-report flag and expected viewing time;
 * instances are matched by projectId alone.
 */
package com.quavanor.app.bean;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import java.io.Serializable;

/**
 * 选中的楼盘信息
 */
public class SelectProjectEntity implements Serializable {

    public int fullNumberReport;
    public int projectId;
    public String projectName;
    public String expectGuideTime;//预计带看时间

    @Override
    public boolean equals(Object o) {
        // Anything that is not exactly this class is unequal, subclasses included.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (o instanceof SelectProjectEntity) {
            SelectProjectEntity that = (SelectProjectEntity) o;
            return projectId == that.projectId;
        }

        HouseListView houseListView = (HouseListView) o;
        return projectId == houseListView.getProjectId();
    }

    @Override
    public int hashCode() {
        // Returns projectId, consistent with equality by projectId.
        return projectId;
    }
}

package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfProjectVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfProjectVo implements Serializable {

    private long projectId;
    private String projectName;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}

/*
 * Wraps one page of released house entries and a last-page flag behind getters and setters.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicReleaseHouseListEntity implements Serializable {
    List<DynamicReleaseHouseEntity> projects;
    boolean isLastPage;

    public List<DynamicReleaseHouseEntity> getProjects() {
        return projects;
    }

    public void setProjects(List<DynamicReleaseHouseEntity> projects) {
        this.projects = projects;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Writes the isLastPage field that isLastPage() reads.
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}

/*
 * Serializable chart payload: a list of dated counts, kept private behind a getter and setter,
 * plus a public int type. The setter stores the given list reference as is.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class AchievementChartEntity implements Serializable {
    private List<AchievementChartListEntity> achievementChartList;
    public int type;

    public List<AchievementChartListEntity> getAchievementChartList() {
        return achievementChartList;
    }

    public void setAchievementChartList(List<AchievementChartListEntity> achievementChartList) {
        this.achievementChartList = achievementChartList;
    }
}

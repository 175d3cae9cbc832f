/*
 * Project row with name, recommend total, report quota flag and stage statuses, plus a lookup of
 * one stage by its index.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * 项目列表
 */
public class CustProjectInfoListEntity implements Serializable {

    public int projectId;
    public String projectName;
    public int recommendTotalNum;
    public List<BarStatus> barStatusList;
    public int fullNumberReport;


    /**
     * Returns null when the list is absent or has fewer elements than index.
     */
    public BarStatus getBarStatus(int index) {
        if (barStatusList == null || barStatusList.size() < index) {
            return null;
        }
        // Matches on each BarStatus's index field, not its list position, and returns the first
        // match; with three entries, getBarStatus(4) returns null at the size check while
        // getBarStatus(3) scans all three.
        Iterator<BarStatus> iterator = barStatusList.iterator();
        while (iterator.hasNext()) {
            BarStatus barStatus = iterator.next();
            if (barStatus.index == index) {
                return barStatus;
            }
        }
        return null;
    }
}

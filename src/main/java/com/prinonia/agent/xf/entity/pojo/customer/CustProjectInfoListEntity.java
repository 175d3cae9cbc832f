/*
 * Per-project summary in a customer's list, holding project id, name, report counts and step bars,
 * with a lookup of one bar by index.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：客户列表变示情况
 */
public class CustProjectInfoListEntity implements Serializable {

    public int projectId;
    public String projectName;
    public int fullNumberReport;
    public int recommendTotalNum;
    public List<BarStatus> barStatusList;

    public BarStatus getBarStatus(int index) {

        // An index larger than the list size returns null here; for example, 3 bars with index 5
        // gives null, but index 3 is still searched.
        if (barStatusList == null || barStatusList.size() < index) {
            return null;
        }

        // Matches the bar's own index field, not its position in the list.
        for (BarStatus status : barStatusList) {
            if (status.index == index) {
                return status;
            }
        }
        return null;
    }
}

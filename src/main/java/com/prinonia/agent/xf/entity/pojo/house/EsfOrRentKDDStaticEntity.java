/*
 * Serializable snapshot of a package: its name, days left and end time, plus the limits and used
 * counts for free claims and stations.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class EsfOrRentKDDStaticEntity implements Serializable {

    public int leftDays;
    public String endTime;
    public String packageName;
    public int freeClaimLimit;
    public int stationLimit;

    public int freeClaimUsed;
    public int stationUsed;
}

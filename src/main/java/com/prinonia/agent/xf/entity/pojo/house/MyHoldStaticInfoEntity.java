/*
 * Summary of a held package: name, end time, days left, lead-port total and used, and display and
 * customer counts with their last-week figures.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class MyHoldStaticInfoEntity implements Serializable{
    public String packageName;
    public String endTime;
    public int leftDays;
    public int leadPortTotal;
    public int leadPortUsed;
    public int displayNum;
    public int displayNumLastWeek;
    public int custNumTotal;
    public int custNumTotalLastWeek;
}

/*
 * One chart point that pairs a report date string with an integer count.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class AchievementChartListEntity implements Serializable{
    public String reportDate; // 时间
    public int count; // 推荐量或者成交量
}

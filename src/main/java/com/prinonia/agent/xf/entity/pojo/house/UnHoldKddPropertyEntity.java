/*
 * Unheld house watch entry: house id and name, watch id, start time, watched days and customer
 * total, plus an isSelect flag.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class UnHoldKddPropertyEntity implements Serializable{
    public int houseId;
    public String houseName;
    public long watchId;
    public String watchStartTime;
    public int watchedDays;
    public int custNumTotal;
    public boolean isSelect;
}

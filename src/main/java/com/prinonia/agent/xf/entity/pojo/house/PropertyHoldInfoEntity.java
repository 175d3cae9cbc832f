/*
 * Watch state and counters for one house: a long watch id and sequence, display and customer
 * counts with last-week values, and the lead-port total.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class PropertyHoldInfoEntity implements Serializable{
    public long watchId;
    public int houseId;
    public int sequence;
    public int displayNum;
    public int displayNumLastWeek;
    public int custNumTotal;
    public int custNumLastWeek;
    public boolean isWatched;
    public int leadPortTotal;
    public int houseCustNumLastWeek;
}

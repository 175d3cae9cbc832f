/*
 * houseId is a list, so one request can add several houses.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;
import java.util.List;

public class PropertyAddRequest implements Serializable{
    public int agentId;
    public List<Integer> houseId;
}

/*
 * Serializable paged request with the agent id and a float latitude and longitude.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;

public class PropertyCollectedRequest implements Serializable {
    public int agentId;
    public float latitude;
    public float longitude;
    public PageInfo page;
}

/*
 * Unlike the float coordinates in other requests, lng and lat are strings here.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;

public class PropertyOnOfflineRequest implements Serializable {
    public int agentId;
   public String resName;
    public String lng;
    public String lat;
}

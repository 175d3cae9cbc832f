/*
 * Serializable per-channel result: channel id and name with the list of account-level delivery
 * details under it.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;
import java.util.List;

public class PortDetailEntity implements Serializable {

    public int channelId;
    public String channelName;
    public List<ChannelDetailEntity> accountDetails;

}

package com.quavanor.house.tools.bean;

import java.io.Serializable;

/**
 * A listing channel that houses can be pushed to.
 */
public class ChannelInfo implements Serializable {
    private int channelId;
    private String channelName;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}

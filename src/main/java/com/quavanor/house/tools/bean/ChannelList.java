/*
 * Pairs one ChannelInfo with a list of ChannelAccountInfo entries through plain getters and
 * setters; unlike its sibling beans it is not Serializable, and both fields stay null until set.
 */
package com.quavanor.house.tools.bean;

import java.util.List;

public class ChannelList {
    private ChannelInfo channelDto;
    private List<ChannelAccountInfo> channelAccountList;

    public List<ChannelAccountInfo> getChannelAccountList() {
        return channelAccountList;
    }

    public void setChannelAccountList(List<ChannelAccountInfo> channelAccountList) {
        this.channelAccountList = channelAccountList;
    }

    public ChannelInfo getChannelDto() {
        return channelDto;
    }

    public void setChannelDto(ChannelInfo channelDto) {
        this.channelDto = channelDto;
    }
}

/*
 * One row for a multi-type list adapter, holding either a ChannelInfo header or a
 * ChannelAccountInfo entry; each setter also stamps the item type that getItemType reports.
 */
package com.quavanor.house.tools.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Channelitem implements MultiItemEntity{
    private ChannelInfo channelDto;
    /**
     * Stays 0 until one of the setters runs; if both run, the later call decides the type, 1 for a
     * channel and 2 for an account.
     */
    private int itemType;
    private ChannelAccountInfo channelAccountInfo;

    public ChannelInfo getChannelDto() {
        return channelDto;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ChannelAccountInfo getChannelAccountInfo() {
        return channelAccountInfo;
    }

    public void setChannelAccountInfo(ChannelAccountInfo channelAccountInfo) {
        setItemType(2);
        this.channelAccountInfo = channelAccountInfo;
    }

    public void setChannelDto(ChannelInfo channelDto) {
        setItemType(1);
        this.channelDto = channelDto;
    }
}

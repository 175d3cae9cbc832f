/*
 * Row of the group chat list: group identity and text, member count, access flag, type, last
 * message and its time, unread state and project id.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * 群聊列表Item
 */
public class ChatCircleListEntity implements Serializable {

    public String icon;
    /**
     * 群id
     */
    public String groupId;
    /**
     * 群名称
     */
    public String name;
    public String intro;
    public int memberCnt;
    /**
     * Both time and lastMsgTime are longs here, while several other beans hold times as strings.
     */
    public long time;
    public boolean accessible;

    /**
     * 群类型：1：项目群
     */
    public int type;
    /**
     * 最后一条消息
     */
    public String lastMsg;
    /**
     * 最后一条消息时间
     */
    public long lastMsgTime;
    /**
     * 是否有离线消息
     */
    public boolean offlineUnRead;
    /**
     * 未读消息数
     */
    public int unRead;
    /**
     * 项目id
     */
    public long projectId;

}

package com.quavanor.app.fddmvp.bean;

import com.quavanor.app.chat.vo.ImMessage;

import java.io.Serializable;

/**
 * Read type first, because icon, name, lastMessage and lastTime change meaning by type.
 */
public class MessageTabListEntity implements Serializable {
    public int type; //消息类型  1:客户消息 2:系统公告 3:经纪人投稿审核消息 4:IM
    public String icon; //type为1：空；type 2,3:icon
    public String name; //type为1：空；type 2,3:name
    public String lastMessage; //type 1:last content ,2 or 3:last title
    public long lastTime; //type 1:last time ;2.3 createTime
    /**
     * Types 1 to 3 report 0 here.
     */
    public int unreadMsgCnt; //type 1.2.3:  0
    public boolean hasUnread; //只是用于讯飞的消息二维码展示
    public ImMessage imMessage; //IM实体：
}

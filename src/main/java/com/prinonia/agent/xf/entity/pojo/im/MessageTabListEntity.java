/*
 * Row of the message tab list: display name, icon, last message text and time, an unread flag and
 * count, and optional nested detail chosen by type.
 */
package com.prinonia.agent.xf.entity.pojo.im;

import java.io.Serializable;

public class MessageTabListEntity implements Serializable{

    /**
     * 1：最新消息，2：经纪人动态，3：置业顾问动态，4：楼盘流失，
     * 5：系统公告，6：保护期到期，7：预约汇总，8：流失汇总，9：向导进度
     */
    public int type;
    public String lastMessage;
    public String name;
    public long lastTime;
    public String icon;
    public boolean hasUnread;

    public ImMessage imMessage;//type为1时
    public AgentQAEntity qaData;//type为3时
    public int unreadMsgCnt;

}

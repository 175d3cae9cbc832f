package com.prinonia.agent.xf.entity.pojo.im;

import java.io.Serializable;

/**
 * 系统消息列表项
 *
 */
public class SystemMessageItemEntity implements Serializable {
    public int type; //0、普通：  1、版本更新：
    public int pushId; //消息id，用于更新当前消息状态：已读
    public String messageId; //消息id
    public String title; //消息title
    public String content; //消息简短描述
    public String createTime; //消息时间
    public String param; //参数，对应房源id等
    public String action; //页面跳转的模块名称
    /**
     * A plain boolean here, unlike MessagesEntity.readFlag, which has three states.
     */
    public boolean read; //是否已经读取  true false
    public String iconUrl; //图标链接

}

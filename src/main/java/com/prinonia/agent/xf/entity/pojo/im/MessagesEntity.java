/*
 * Serializable record of one message entry: title, sender and source user with their role types,
 * project and store names, times, image, content, read flag, detail info and optional topic
 * fields. It has both messageType and msgType as separate integer fields.
 */
package com.prinonia.agent.xf.entity.pojo.im;

import java.io.Serializable;

public class MessagesEntity implements Serializable {

    public int messageId;
    public String messageTitle;
    public String userName;
    public int userType = 1;//1代表是GA，2代表是置业顾问
    public String projectName;
    public int messageType;
    public String sourceUserName;
    public int sourceUserType = 1;//1代表是GA，2代表是置业顾问
    public String storeName;
    public String roleName;
    public String createTime;
    public String image;
    public String relativeTime;
    public String content;
    public int readFlag;//	0未知  	1已读 	2未读
    public String infoDetail;

    public String topicKey;
    public String topicBrief;
    public String topicAbst;
    public String topicThumbUrl;

    public int msgType;
}

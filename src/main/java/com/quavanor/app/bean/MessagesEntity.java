/*
 * One message entry with topic fields, sender details, content, type codes and a read flag.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class MessagesEntity implements Serializable {
    public String createTime;
    public String relativeTime;
    public String topicKey;
    public String topicAbst;
    public String topicBrief;
    public String topicThumbUrl;
    /**
     * userType and sourceUserType both start at 1, the agent code for userType.
     */
    public int userType = 1;    //1 经纪人   2 服务员
    public String userName;  //人名
    public String storeName;    //门店
    public String roleName;
    public int sourceUserType = 1;
    public int messageId;

    public String content;
    public String image;
    public String infoDetail;
    public String messageTitle;
    public int messageType; //消息类型
    public int msgType;
    public String sourceUserName;

    public int readFlag;  //是否阅读
    public String projectName;
}

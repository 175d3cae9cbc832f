package com.quavanor.app.bean;

import java.io.Serializable;

public class SystemMessageItemEntity implements Serializable{

    /**
     * action : string
     * content : string
     * createTime : string
     * iconUrl : string
     * messageId : string
     * param : string
     * pushId : 0
     * read : true
     * title : string
     * type : 0
     */

    public String action;
    public String content;
    public String createTime;
    public String iconUrl;
    /**
     * messageId is a String while pushId is an int; createTime stays as received text.
     */
    public String messageId;
    public String param;
    public int pushId;
    public boolean read;
    public String title;
    public int type;
}

/*
 * Holds one notification: content, icon URL, read flag, action with its params and param strings,
 * creation time, ids and title.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

public class MessageNotifyEntity implements Serializable {
    public String content;
    public String iconUrl;
    public boolean read;
    public String action;
    public String createTime;
    public String params;
    /**
     * messageId is a string, while pushId is an int.
     */
    public String messageId;
    public String mContent;
    public int pushId;
    public String param;
    public String title;
}

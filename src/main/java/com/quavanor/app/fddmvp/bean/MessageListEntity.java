package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of notification messages plus separate unread counts for project, notice and
 * customer messages.
 */
public class MessageListEntity implements Serializable {

    public List<MessageNotifyEntity> entitys;
    public int unreadProject;
    public int unreadNotice;
    public int unreadCustomer;
}

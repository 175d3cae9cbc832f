/*
 * Unread message count for one group, keyed by group id.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class GroupUnreadEntity implements Serializable {
    public int groupId;
    public int unreadCount;
}

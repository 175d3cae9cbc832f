/*
 * Groups a list of chat history messages under the id of their group.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 最近聊天记录实体
 */
public class RecentlyMessageEntity implements Serializable{

    public int groupId;
    public List<ImHistoryEntity> messages;

}

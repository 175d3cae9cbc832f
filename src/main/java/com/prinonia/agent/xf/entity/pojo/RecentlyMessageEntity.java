package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Groups history messages under a single group id.
 */
public class RecentlyMessageEntity implements Serializable {
    public int groupId;
    public List<ImHistoryEntity> messages;
}

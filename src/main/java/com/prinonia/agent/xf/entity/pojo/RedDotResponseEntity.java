package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;
import java.util.List;

public class RedDotResponseEntity implements Serializable {
    public int redCustConsultation; // 待处理的客户咨询
    public int redCustProgress;      // 客户进展消息
    public int redMyCommission;      // 我的佣金消息
    public int redPushSystem;        // 系统通知消息
    public int redHouseDynamicReply;//已回复的楼盘动态数
    public int redHouseDynamic;//待回复的楼盘动态数

    public int redReservationOwner; // 预约带看的消息数
    public int redQuestionUnReply; // 待回复问答未读数

    /**
     * Per-group unread counts, one GroupUnread entry per groupId.
     */
    public List<GroupUnread> redGroupChat;

    /**
     * Static nested, so it is created and serialized without an outer instance.
     */
    public static class GroupUnread implements Serializable {
        public int groupId;
        public int unreadCount;
    }
}

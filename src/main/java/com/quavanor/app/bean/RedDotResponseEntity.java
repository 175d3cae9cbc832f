package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Each red flag is an int, where 0 means nothing new; compare with 1.
 */
public class RedDotResponseEntity implements Serializable {


    /**
     * redCustProgress : 0 //客户进度 0-无，1-有
     * redHouseDynamic : 0 // 房源动态 0-无，1-有
     * redHouseDynamicReply : 0 // 房源动态回复
     * redReservationOwner : 0 // 发起预约业主 0-无，1-有
     * redMyCommission : 0 // 我的佣金 0-无，1-有
     * redCustConsultation : 0  // 客户咨询 0-无，1-有
     * redGroupChat : [{"groupId":0,"unreadCount":0}] // 聊天
     * redPushSystem : 0 //通知消息
     */
    //客户进度 0-无，1-有
    public int redCustProgress;
    // 房源动态 0-无，1-有
    public int redHouseDynamic;
    //通知消息
    public int redPushSystem;
    // 发起预约业主 0-无，1-有
    public int redReservationOwner;
    // 我的佣金 0-无，1-有
    public int redMyCommission;
    //房源动态回复
    public int redHouseDynamicReply;
    // 客户咨询 0-无，1-有
    public int redCustConsultation;

    /**
     * One GroupUnread per group; look entries up by groupId.
     */
    public List<GroupUnread> redGroupChat;//聊天

    public static class GroupUnread implements Serializable{
        /**
         * groupId : 0
         * unreadCount : 0
         */

        public int groupId;
        /**
         * 未读条数
         */
        public int unreadCount;
    }
}

/*
 * Holds unread counts by category together with the user's broker, store and city details and the
 * binding and store status flags.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class UnreadMessageEntity implements Serializable {

    public BrokerDetailDto broker;

    /**
     * Broker name and phone, nested so it is serialized with the parent.
     */
    public static class BrokerDetailDto implements Serializable{

        public String name ;
        public String phone ;

    }

    public boolean isFirstBind;

    public String storeName;

    public String cityName;

    public int storeId;

    public int cityId;

    public int allUnread;

    public int clientUnread;

    /**
     * 群通知消息和活动通知消息的未读数，暂时合二为一
     */

    public int communityMsgUnread;

    public int activityUnread;

    public boolean storeStatus;

    /**
     * 设置的通知消息
     */
    public int settingNoticeUnread;






}

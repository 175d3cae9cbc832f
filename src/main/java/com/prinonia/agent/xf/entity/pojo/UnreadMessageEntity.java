package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class UnreadMessageEntity implements Serializable {

    public boolean storeStatus; // true 门店正常 false 门店无效
    public BrokerDetailDto broker;
    public int cityId;
    public String cityName;
    public int storeId;
    public String storeName;
    /**
     * allUnread is taken as received, not summed from the other counters here.
     */
    public int allUnread;
    public int activityUnread;
    public int settingNoticeUnread;
    public int communityMsgUnread;
    public int clientUnread;

    public boolean isFirstBind; // 当前经纪人是否第一次绑定门店根据storeStatus区分是刚绑定成功还是绑定之前被禁

    /**
     * Static nested, so it serializes without a reference to the outer object.
     */
    public static class BrokerDetailDto implements Serializable {
        public String phone;
        public String name;
    }
}

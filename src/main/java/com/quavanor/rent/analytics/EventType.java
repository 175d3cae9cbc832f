/*
 * Holds the event id strings passed to the analytics calls as constants; the private constructor
 * blocks instances.
 */
package com.quavanor.rent.analytics;

public class EventType {
    private EventType() {
    }

    public static final String KDD_START_APP = "start_app"; //互动客服启动次数
    public static final String KDD_AWAKEN_APP = "awaken_app"; //互动客服唤醒次数
    public static final String KDD_TAB_CUSTOMER = "tab_customer"; //客户点击次数
    public static final String KDD_TAB_HOUSE = "tab_house"; //房源点击次数
    public static final String KDD_TAB_GUIDE = "tab_guide"; //带客点击次数
    public static final String KDD_TAB_IM = "tab_im"; //聊天点击次数
    public static final String KDD_TAB_MY = "tab_my"; //我的点击次数
    public static final String KDD_GUIDE_MANAGER_TL = "guide_manager_tl"; //带客界面添加调令点击次数
    public static final String KDD_GUIDE_DETAIL = "guide_detail"; //带客详情点击次数
    public static final String KDD_GUIDE_SURE = "guide_sure"; //带客确认次数
    /**
     * The confirm count and the open count of the same action are kept as separate ids, so the two
     * can be compared.
     */
    public static final String KDD_CUSTOMER_TL_SURE = "customer_tl_sure"; //确认次数
    public static final String KDD_CUSTOMER_TL = "customer_tl"; //调令点击次数
    /**
     * The two sort directions are separate ids, so each direction's clicks are counted on their
     * own.
     */
    public static final String KDD_CUSTOMER_SORT_NEAR_FAR = "customer_sort_near_far"; //距离排序近->远点击次数
    public static final String KDD_CUSTOMER_SORT_FAR_NEAR = "customer_sort_far_near"; //距离排序远->近点击次数
    public static final String KDD_CUSTOMER_REPORT = "customer_report"; //举报点击次数
    public static final String KDD_CUSTOMER_REFRESH = "customer_refresh"; //排序列表刷新次数
    public static final String KDD_CUSTOMER_MY_CHOICE = "customer_my_choice"; //我的看房页面entered
    public static final String KDD_CUSTOMER_IM = "customer_im"; //在线咨询点击次数
    public static final String KDD_CUSTOMER_GUIDE = "customer_guide"; //带客点击次数
    /**
     * customer_filter_sure and customer_filter both start with the same text but are distinct ids,
     * so the confirm count and the open count of the filter are reported separately.
     */
    public static final String KDD_CUSTOMER_FILTER_SURE = "customer_filter_sure"; //全部点击次数
    public static final String KDD_CUSTOMER_FILTER = "customer_filter"; //客户筛选点击次数
    public static final String KDD_CUSTOMER_DETAIL = "customer_detail"; //客户详情点击次数
    public static final String KDD_CUSTOMER_ADD_FOLLOW_SUBMIT = "customer_add_follow_submit"; //新增跟进提交次数
    public static final String KDD_CUSTOMER_ADD_FOLLOW = "customer_add_follow"; //新增跟进点击次数
    public static final String KDD_CUSTOMER_ADD = "customer_add"; //添加客户点击次数
    public static final String KDD_CUSTOMER_SEARCH = "customer_search"; //客户搜索次数
    /**
     * DATA_EXPLAIN is sent by FddAnalyticsWithCore.onEventdataExplain, and unlike the KDD_ ids its
     * value carries an extra leading word.
     */
    public static final String DATA_EXPLAIN = "operational_dataExplain";// 数据说明点击
}

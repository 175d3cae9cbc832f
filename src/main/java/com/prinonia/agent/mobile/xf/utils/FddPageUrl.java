package com.prinonia.agent.mobile.xf.utils;

public class FddPageUrl {
    /**
     * Nothing else is declared here, so the class is used only through its static fields.
     */
    private FddPageUrl() {

    }

    /**
     * 跳转至上一个页面
     */
    public static final String INTENT_KEY_LAST_PAGE_URL = "agent_intent_key_last_page_url";
    /**
     * Same string as AGENT_PAGE_DEFAULT, the bare prefix with an empty path. An equals() check
     * matches both constants for the same input.
     */
    public static final String AGENT_PAGE_WORK_STATION_FRAGMENT = "app://agent.a.xf/";// 工作台
    public static final String AGENT_PAGE_TREND_FRAGMENT = "app://agent.a.xf/houseHome?city=";// 动态
    public static final String AGENT_PAGE_CUSTOMER_FRAGMENT = "app://agent.a.xf/customer";// 客户
    public static final String AGENT_PAGE_HOUSE_SEARCH_MAIN_TAB = "homeHouseSearch?agentId=";// 房源
    public static final String AGENT_PAGE_MY= "app://agent.a.xf/my";// 我的

    /**
     * Identical to AGENT_PAGE_WORK_STATION_FRAGMENT, so the two cannot both be case labels in one
     * switch on a String; the compiler rejects duplicate labels.
     */
    public static final String AGENT_PAGE_DEFAULT = "app://agent.a.xf/";

    public static final String AGENT_PAGE_USER_IMAGE = "app://agent.a.xf/userImage";
    public static final String AGENT_PAGE_LOGIN = "app://agent.a.xf/login";
    public static final String AGENT_PAGE_REGISTER = "app://agent.a.xf/register";
    public static final String AGENT_PAGE_POSTER_INDEX = "app://agent.a.xf/housePoster";
    public static final String AGENT_PAGE_POSTER_SELECT_PROPERTY = "app://agent.a.xf/posterSelectionHouse";
    public static final String AGENT_PAGE_POSTER_SAVE_AND_SHARE = "app://agent.a.xf/posterSaveAndShare";
    public static final String AGENT_PAGE_ADVANCE_COMMISSION_LIST = "app://agent.a.xf/commissionAhead";
    public static final String AGENT_PAGE_ADVANCE_COMMISSION_DETAIL = "app://agent.a.xf/commissionAheadCommit";
    public static final String AGENT_PAGE_HOUSE_DETAIL = "app://agent.a.xf/houseDetail?houseId=";
    public static final String AGENT_PAGE_FORGET_PASS = "app://agent.a.xf/forgetPassword";
    public static final String AGENT_PAGE_FIND_PASS = "app://agent.a.xf/findPassword";
    public static final String AGENT_PAGE_MODIFY_LOGIN_PASS = "app://agent.a.xf/modifyLoginPwd";
    public static final String AGENT_PAGE_PROPERTY_COLLECTED = "app://agent.a.xf/houseMy";
    public static final String AGENT_PAGE_HOT_HUODONG = "app://agent.a.xf/hotHuoDong";
    public static final String AGENT_PAGE_NEW_CUSTOMER_PROGRESS = "app://agent.a.xf/xHouseCustomerProgress";
    public static final String AGENT_PAGE_HOUSE_COMMISSION_DETAIL = "app://agent.a.xf/houseCommissionDetail?houseId=";
    public static final String AGENT_PAGE_RECORD_PAGE_ALL = "app://agent.a.xf/customerAllReportList";
    public static final String AGENT_PAGE_RECORD_PAGE_HAS_DEALT = "app://agent.a.xf/customerHasDealtReportList";
    public static final String AGENT_PAGE_RECORD_PAGE_INVALID = "app://agent.a.xf/customerInvalidReportList";
    public static final String AGENT_PAGE_RECORD_PAGE_TO_BE_GUIDEED = "app://agent.a.xf/customerDaiGuideReportList";
    public static final String AGENT_PAGE_RECORD_PAGE_TO_BE_DEALT = "app://agent.a.xf/customerDaiDealReportList";
    public static final String AGENT_PAGE_RECORD_PAGE_TO_BE_RECORDED = "app://agent.a.xf/customerDaiRecordReportList";
    public static final String AGENT_PAGE_CUSTOMER_RECORD_DETAIL = "app://agent.a.xf/customerReportDetail";
    public static final String AGENT_PAGE_CUSTOMER_BAOBEI = "app://agent.a.xf/customerReport";
    public static final String AGENT_PAGE_INTRODUCTION = "app://agent.a.xf/userSignature";
    /**
     * Holds the same userSignature path as AGENT_PAGE_INTRODUCTION above, so both constants name
     * one route.
     */
    public static final String AGENT_PAGE_SIGNATURE = "app://agent.a.xf/userSignature";
    public static final String AGENT_PAGE_SET_GENDER = "app://agent.a.xf/userSetGender";
    public static final String AGENT_PAGE_CUSTOMER_NOTICE = "app://agent.a.xf/customerNotice";
    public static final String AGENT_PAGE_COMMISSION = "app://agent.a.xf/commission";
    public static final String AGENT_PAGE_ALL_CUSTOMER_XF = "app://agent.a.xf/allCustomerXf";
    public static final String AGENT_PAGE_ALL_CUSTOMER_ESF = "app://agent.a.xf/allCustomerEsf";
    public static final String AGENT_PAGE_MY_ABOUT = "app://agent.a.xf/myAbout";
    public static final String AGENT_PAGE_USER_INFO= "app://agent.a.xf/myInformation";
    public static final String AGENT_PAGE_ABOUT_FDD = "app://agent.a.xf/accountSettings";
    /**
     * Like AGENT_PAGE_HOUSE_DETAIL and AGENT_PAGE_HOUSE_COMMISSION_DETAIL, this expects the house
     * id appended after houseId=.
     */
    public static final String AGENT_PAGE_HOUSE_GUIDE_RULE= "app://agent.a.xf/houseGuideRule?houseId=";
    public static final String AGENT_PAGE_UPLOAD_GUIDE_IDETIFY = "app://agent.a.xf/certificateGuide";
    public static final String AGENT_PAGE_ADD_CUSTOMER_BY_PHONE= "app://agent.a.xf/addCustomerByPhone";
    public static final String AGENT_PAGE_AUTHENTICATION = "app://agent.a.xf/authentication";
    public static final String AGENT_PAGE_SYSTEM_NOTIFICATION = "app://agent.a.xf/systemNotification";
    public static final String AGENT_PAGE_FEED_BACK= "app://agent.a.xf/feedBack";
    public static final String AGENT_PAGE_DYNAMIC_POST_IMAGE = "app://agent.a.xf/dynamicPostImage";
    public static final String AGENT_PAGE_HOUSE_MAP_LOCATION = "app://agent.a.xf/houseMap";
    public static final String AGENT_PAGE_HOUSE_SEARCH = "app://agent.a.xf/houseSearch";
    /**
     * The constant name and its path differ in wording, and matching goes by the string houseBomb.
     */
    public static final String AGENT_PAGE_SPLASH = "app://agent.a.xf/houseBomb";
    public static final String AGENT_PAGE_BEST_VILLAGE = "app://agent.a.xf/villages";
    public static final String PERSONALIZEDLABLES = "app://agent.a.xf/personalizedLables";//个性化标签
    public static final String AGENT_PAGE_ESF_FRAGMENT = "app://agent.a.xf/esf";//二手房模块
    public static final String AGENT_PAGE_AGENT_DETAIL_INFO= "app://agent.a.xf/chatAgentDetailInfo";//聊天经纪人详情
    /**
     * Uses an underscore where the neighbouring paths use camel case, so a route built by hand
     * must copy add_villages exactly.
     */
    public static final String AGENT_PAGE_ADD_BEST_VILLAGE= "app://agent.a.xf/add_villages";//添加楼盘页面
    public static final String AGENT_PAGE_SYSTEM_RESERVE_OWNER = "app://agent.a.xf/reservationOwner";


    /**
     * 选择城市
     */
    public final static String MAIN_TAB_SELECT_CITY= "app://agent.a.xf/selectCity";

    /**
     * 圈子
     */
    public final static String AGENT_PAGE_CIRCLE_FRAGMENT= "app://agent.a.xf/group";//首页
    /**
     * The routes in this group share the group path prefix, except AGENT_PAGE_CHAT_CIRCLE_MEMBER,
     * which uses chatCircleMember.
     */
    public final static String AGENT_PAGE_MULTI_CHAT= "app://agent.a.xf/groupMessageList";//群聊
    public final static String AGENT_PAGE_POST_NEWS= "app://agent.a.xf/groupDynamicRemind";//发动态
    public final static String AGENT_PAGE_CHAT_CIRCLE_SELECT_BUILDING= "app://agent.a.xf/groupHouse";//选择楼盘
    public final static String AGENT_PAGE_CIRCLE_INFO= "app://agent.a.xf/groupInformation";//圈子信息
    public final static String AGENT_PAGE_CHAT_CIRCLE_MEMBER= "app://agent.a.xf/chatCircleMember";//圈子中心成员
    public final static String AGENT_PAGE_ANNOUNCE_LIST= "app://agent.a.xf/groupNotice";//圈子公告列表
    public final static String AGENT_PAGE_ANNOUNCE_DETAIL= "app://agent.a.xf/groupNoticeDetail";//圈子公告详情

    /**
     * 个人中心-我的楼盘
     */
    public final static String AGENT_PAGE_MY_SUGGESTION= "app://agent.a.xf/myFeedback";//我的楼盘-我的建议
    public final static String AGENT_PAGE_MY_Q_AND_A = "app://agent.a.xf/myInterlocution";//我的楼盘-问答


    /**
     * 个人中心-我的消息
     */
    public final static String AGENT_PAGE_MY_MESSAGE_LIST= "app://agent.a.xf/myPushlist";//我的消息列表页
    /**
     * Same myPushlist string as AGENT_PAGE_MY_MESSAGE_LIST, so either constant yields one route.
     */
    public final static String AGENT_PAGE_MESSAGE_RECORD= "app://agent.a.xf/myPushlist";//消息记录
    public final static String AGENT_PAGE_MY_MESSAGE_CUSTOMER= "app://agent.a.xf/myMessageCustomer";//客户消息
    public final static String AGENT_PAGE_MY_MESSAGE_NOTIFICATION= "app://agent.a.xf/myMessageNotification";//通知消息
    public final static String AGENT_PAGE_MY_MESSAGE_PROPERTY= "app://agent.a.xf/myMessageProperty";//楼盘消息

    /**
     * 个人中心-我的资质
     */
    public final static String AGENT_PAGE_MY_LEVEL= "app://agent.a.xf/myLevel";//我的等级

    /**
     * 个人中心-我的店铺
     */
    public final static String AGENT_PAGE_MY_STORE= "app://agent.a.xf/myStore";//我的门点
    public final static String AGENT_PAGE_MY_MICRO_SHOP= "app://agent.a.xf/myMicroShop";//我的微店
    public final static String AGENT_PAGE_MY_STORE_PROPERTY_MANAGE= "app://agent.a.xf/myStoreHouseManage";//我的楼盘管理
    /**
     * Carries no query key, so a parameter appended to it must begin with ?.
     */
    public final static String AGENT_PAGE_MY_STORE_PROPERTY_ADDED= "app://agent.a.xf/myStoreAddHouses";//我已关联的楼盘
}

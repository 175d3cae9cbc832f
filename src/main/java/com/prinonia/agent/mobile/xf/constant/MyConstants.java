/*
 * Collects loose business constants: result codes, request codes and message flags, tab indexes,
 * phone number patterns, page URLs and a fixed table of customer levels. Most are compile-time
 * constants. However, sourceDateList, ACTION_TYPE, URL_PREFIX, the KDD and SaaS URLs and
 * CUSTOMER_LEVEL_LIST are non-final statics, so any code may reassign or modify them, and every
 * reader sees the change. The level table is filled in a static initializer, so it is complete as
 * soon as the class is first used.
 */
package com.prinonia.agent.mobile.xf.constant;

import com.prinonia.agent.xf.entity.pojo.CityListEntity;

import java.util.HashMap;

/**
 * @Description:和业务相关的比较零散的key和常量
 */
public class MyConstants {

    /**
     * Shared static holder with no initializer, so it is null until some code assigns it.
     */
    public static CityListEntity sourceDateList;
    /**
     * Kept as a string, so a response code must be compared with equals rather than ==.
     */
    public static final String CODE_SUCCESS = "10200000";

    //标记转跳的页面
    public static String ACTION_TYPE = "action_type";

    public static final String SP_INDEX_ACTIVITIES_FILE_NAME = "sp_index_activities_file_name";
    /**
     * 服务器地址前缀
     */
    public static String URL_PREFIX = "";

    /**
     * 客多多的地址
     */
    public static String KDD_URL = "https://m.agent-app.example/artboardpage/7f1873bc-b2b8-4b92-8890-0efccd7e6a75";

    public static final String KDD_POROTOCOL_ESF = "https://m.agent-app.example/artboardpage/075f8638-5a6a-43dc-8cdd-8616087d3357";//二手房多多合同协议
    public static final String KDD_POROTOCOL_NEW = "https://m.agent-app.example/artboardpage/d5ced6f8-c6a1-4d8c-aa5d-e8ab28002ce6";//新房多多合同协议

    /**
     * SaaS 地址
     */
    public static String SAAS_FREE_URL = "https://m.agent-app.example/artboardpage/cd63a39f-478b-450f-ba23-e90b4f6d962c";
    public static String SAAS_URL = "https://m.agent-app.example/artboardpage/29a07f42-62c4-4729-8006-a58060373ff9";
    public static String SAAS_LIAN_YIN_URL = "https://m.agent-app.example/artboardpage/2ad62ae3-0fb9-4226-870e-d21271bc446e";

    //房源持有状态
    public static final int NORMAL_STATUS = 0;
    public static final int HOLDED_STATUS = 1;

    //分页
    public static final int PAGE_SIZE = 15;
    /**
     * Anchored, 11 digits in all: a 1, then one digit from 3 to 8, then nine more digits.
     * REG_PHONE_NUMBER below is the same pattern.
     */
    public static final String PHONE_REGULAR = "^[1][3-8]\\d{9}$";
    /**
     * The same digits without anchors. With Matcher.find it locates a mobile number inside longer
     * text; with String.matches it behaves like PHONE_REGULAR.
     */
    public static final String PHONE_REGULAR_NOT_BEGIN = "[1][3-8]\\d{9}";
    /**
     * Nine digits followed by two asterisks, eleven characters in all, for a number whose last two
     * digits are hidden.
     */
    public static final String PHONE_WITH_TWO_HINT_NUM = "^[1][3-8]\\d{7}\\*{2}$";
    /**
     * Three digits, four asterisks, then four digits, for a number masked in the middle.
     */
    public static final String PHONE_WITH_MID_FOUR_HINT_NUM = "^[1][3-8][0-9]\\*{4}\\d{4}$";
    /**
     * Only seven digits, which is the leading part of an eleven-digit mobile number.
     */
    public static final String PHONE_WITH_SEVEN = "^[1][3-8]\\d{5}$";
    /**
     * Unanchored landline pattern: an optional "+" with country digits, an optional 3- or 4-digit
     * area code with an optional hyphen, then 7 or 8 digits.
     */
    public static final String PHONE_FIXED_REGULAR = "(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}";
    public static final String REG_PHONE_NUMBER = "^[1][3-8]\\d{9}$";
    public static final String INTENT_KEY_FROM_WHERE = "intent_key_from_from_where";
    public static final int ENABLE_HOLD_STATUS = 2;
    public static final int AGENT_HOLD_INFO_REQUEST = 3;

    public static final int MAIN_PUB_TOPIC = 30756;

    public static final int SECOND_HOUSE_SELECT = 1;
    public static final int NEW_HOUSE_SELECT = 0;
    /*新房活动筛选器*/
    public static final int DUODUO_CARD = 1;
    public static final int DUOJIN_CARD = 2;
    public static final int DUOZUAN_CARD = 3;


    /**
     * 列表样式
     */
    public static final int FULL_LIST = 1;
    public static final int GRID_LIST = 2;

    /**
     * 我的页面请求码
     */
    public static final int MY_INFO_LOGOUT = 2;

    public static final int MAIN_TAB_MY = 19;

    /**
     * Tab positions run from 0 to 4, one per main tab.
     */
    public static final int MAIN_TAB_INDEX_HOUSE = 0;
    public static final int MAIN_TAB_INDEX_ESF = 1;
    public static final int MAIN_TAB_INDEX_MESSAGE = 2;
    public static final int MAIN_TAB_INDEX_CUSTOMER = 3;
    public static final int MAIN_TAB_INDEX_MY = 4;
    //跳转到消息列表页
    public static final int CHANGE_TAB_TO_MESSAGE = 1;
    public static final int CHANGE_TAB_TO_ESF_MAIN_TAB = 3;
    //跳转到My页
    public static final int FLAG_CHANGE_TAB_MY = 0x10;
    /**
     * 页面参数 调转页面使用参数 传递使用参数
     */
    public static final String FROM_KDD = "fromKdd";
    public static final String FROM_IM = "fromIm";
    public static final int TYPE_COMPANY = 10; //10:机构审核

    public static final int FIND_SUCCEED = 1;
    //=====================.请求物业===================
    public static final int PROPERTY_HOLD_REQUEST = 0x110;
    public static final int PROPERTY_UNHOLD_REQUEST = 0x120;

    /**
     * Codes are told apart only by value; REQEST_AREA_CODE here and FLAG_LOGOUT_AND_CLEAR_TASK
     * below both equal 0xe9.
     */
    public static final int REQUEST_BACK_CODE=0x79;//返回
    public static final int REQEST_AREA_CODE=0xe9;//返回

    public static final int REQUEST_CONFIRM_DAIKAN_CODE = 0x22;// 确认带看
    public static final int REQUEST_CONFIRM_CHENGJIAO_CODE = 0x11;// 确认成交
    public static final int REQUEST_CODE_SELECT_BUILDING=0x43;//选中楼盘回来
    public static final int REQUEST_CODE_WRITE_FOLLEW=0x55;//写跟进
    public static final int REQUEST_CODE_ADD_INTENT=0x82;//添加意向 从房源列表->房源详情点击->添加意向
    public static final int REQUEST_CODE_ADD_BY_AREA=0x85;//添加意向 从省市区选择页面进入的页面回来 需要关闭page
    public static final int REQUEST_CODE_COMMENT_SELLER = 0x8c;//从房源详情经纪人简介点-进去留言列表页后--写点评--成功--点评页关闭并刷新  0x8c
    public static final int REQUEST_CODE_FOLLOW_RECORD=0x88;//查看领领看列表--点击出现按钮--点击查看客户信息--点击新增跟进--通过页面回退回来

    public static final int REQUEST_CODE_LOGIN_INSIDE=0x2711;//内部登录返回requestCode
    public static final int REQUEST_CODE_REGISTER_INSIDE=0x2712;//内部注册返回requestCode

    public static final int LEAVE_ESF_STORE=0x111;//离开滑入城 退出滑入城页面 并判断是否需要跳转到原来的页面

    /**
     * Within this flag group the values 0x1 to 0x5 and 0x09 are all distinct.
     */
    public static final int FLAG_EXIT = 0x1;
    public static final int FLAG_TOAST=0x2;
    public static final int FLAG_FRESH_NEWS=0x3;
    public static final int FLAG_LOUGOUT =0x4;
    public static final int FLAG_CONIT_ADD =0x5;
    public static final int FLAG_LOGOUT_AND_CLEAR_TASK = 0xe9;
    public static final int FLAG_LOGIN_SUCCESS=0x09;


    //清除历史记录的特殊key值
    public static final int ENTITY_TYPE_CLEAN_HISTORY=-0x01;

    /**
     * 0:webview 1:原生
     * 来自webview 哪个h5 下载地图按钮点击
     */
    public static final int FROM_WEBVIEW_H5 = 0x01;

    //刷新城市列表
    public static final int FLAG_REFRESH_CITY_LIST = 0x123;

    /**
     * Equals FROM_WEBVIEW_H5 (0x01), so the two can only be told apart by the code that reads
     * them.
     */
    public static final int FROM_UPLOAD_GUIDE_IDENTIFICATION=0x01; //销售个人信息页面完善信息，编辑认证， 前往详情页

    public static final String phone="400-000-0000";//客服电话

    /**
     * 写死经纪人客户的等级
     */
    public static HashMap<String, String> CUSTOMER_LEVEL_LIST=new HashMap<>();

    static {
        // Keyed by the level letter, with the label text as value; HashMap.get on any other letter
        // returns null.
        CUSTOMER_LEVEL_LIST.put("A", "A级(重要客户)");
        CUSTOMER_LEVEL_LIST.put("B", "B级(一般客户)");
        CUSTOMER_LEVEL_LIST.put("C", "C级(低价值客户)");
        CUSTOMER_LEVEL_LIST.put("D", "D级(无效客户)");
    }

    /**
     * Plain extra keys, not routes.
     */
    public static final String EXTRA_VILLAGE_INFO_ENTITY_LIST = "villageInfoEntityList";


    public static final String EXTRA_INTRODUCTION = "introduction";


}

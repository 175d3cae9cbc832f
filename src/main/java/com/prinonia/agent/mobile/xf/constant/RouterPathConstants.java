/*
 * Holds the route path strings, grouped by business area, that pages are addressed by; every field
 * is a public static final String and there are no methods. Most paths are built from a host
 * prefix plus PAGE plus a page name, giving a host/page/name shape. Some home, detail, agent, kdd
 * and filing routes are written out as whole literals instead. All fields are compile-time
 * constants, so their values are inlined into each class that reads them, and a change reaches
 * that class only after it is recompiled.
 */
package com.prinonia.agent.mobile.xf.constant;

/**
 * 路由.
 */

public class RouterPathConstants {
    /**
     * Middle segment shared by the composed paths. Editing it changes every path built as host +
     * PAGE + name, but not literals such as ESF_PATH_HOME that spell out "/page" themselves.
     */
    public static final String PAGE = "/page";

    /****************** 二手房路由 *****************************************************************/
    public static final String ESF_PATH_HOST = "/esf";

    /**
     * ESF_PATH_HOME and ESF_PATH_ZF_HOME are written as full literals rather than from
     * ESF_PATH_HOST and PAGE. They have the same shape, e.g. "/esf/page/esf_home", but do not
     * follow changes to either constant.
     */
    public static final String ESF_PATH_HOME = "/esf/page/esf_home";

    public static final String ESF_PATH_ZF_HOME = "/esf/page/zf_home";

    /**
     * The concatenation is folded at compile time: "/esf" + "/page" + "/esf_house" gives
     * "/esf/page/esf_house". Each composed ESF path below is formed the same way from its own
     * suffix.
     */
    public static final String ESF_PATH_HOUSE = ESF_PATH_HOST + PAGE + "/esf_house";

    public static final String ESF_PATH_AGNET_PROFILE = ESF_PATH_HOST + PAGE + "/esf_agent_profile";

    public static final String ESF_PATH_SEARCH_CELL = ESF_PATH_HOST + PAGE + "/esf_search_cell";

    public static final String ESF_PATH_HOUSE_LIST = ESF_PATH_HOST + PAGE + "/esf_house_list";

    /**
     * Points at a separate page, "/esf/page/esf_common_house_list", so the two house-list routes
     * exist side by side and callers choose one by constant.
     */
    public static final String ESF_PATH_HOUSE_LIST_NEW = ESF_PATH_HOST + PAGE + "/esf_common_house_list";

    public static final String ESF_PATH_PUBLISH_HOUSE = ESF_PATH_HOST + PAGE + "/esf_publish_house";

    public static final String ESF_PATH_PUBLISH_HOUSE_NEW = ESF_PATH_HOST + PAGE + "/esf_publish_house_new";

    public static final String ESF_PUBLISH_HOUSE_INTRODUCTION = ESF_PATH_HOST + PAGE + "/esf_publish_house_introduction";


    public static final String ESF_PATH_CUSTOMER_LIST = ESF_PATH_HOST + PAGE + "/esf_ap_cust_list";
    public static final String ESF_PATH_CUSTOMER_EFFECT = ESF_PATH_HOST + PAGE + "/esf_customer_effect";

    public static final String ESF_PATH_FDD_CUSTOMER = ESF_PATH_HOST + PAGE + "/esf_fdd_cust_list";

    public static final String ESF_PATH_SUBSCRIBE_CUSTOMER = ESF_PATH_HOST + PAGE + "/esf_appoint_customer";

    public static final String ESF_PATH_ROB_CUSTOMER_LIST = ESF_PATH_HOST + PAGE + "/esf_rob_customer_list";

    public static final String ESF_PATH_PLATFORM_CUSTOMER = ESF_PATH_HOST + PAGE + "/esf_potential_customer";

    public static final String ESF_PATH_TAKE_TRIP_ACTIVITY = ESF_PATH_HOST + PAGE + "/esf_guide_schedule";

    public static final String ESF_PATH_AGENT_LEVEL = ESF_PATH_HOST + PAGE + "/esf_agent_level";

    public static final String ESF_PATH_ZF_CUSTOMER_DD = ESF_PATH_HOST + PAGE + "/esf_rent_keduoduo";

    public static final String ESF_PATH_ZF_CUSTOMER_CANCEL_LIST = ESF_PATH_HOST + PAGE + "/esf_agent_rent_cancel_sale";

    public static final String ESF_PATH_ESF_RENT_HOUSE_SEARCH = ESF_PATH_HOST + PAGE + "/esf_rent_house_search";

    /**
     * Resolves to "/esf/page/esf_rent_house_list", a different route from ESF_PATH_RENT_HOUSE_LIST
     * just below, whose page name ends in "_old".
     */
    public static final String ESF_PATH_ESF_RENT_HOUSE_LIST = ESF_PATH_HOST + PAGE + "/esf_rent_house_list";

    // 中介端租房列表
    public static final String ESF_PATH_RENT_HOUSE_LIST = ESF_PATH_HOST + PAGE + "/esf_rent_house_list_old";

    public static final String ESF_PATH_RENT_HOUSE_DETAIL = ESF_PATH_HOST + PAGE + "/esf_rent_house_detail";


    public static final String ESF_PATH_HOUSE_TAKE_LOOK_LIST = ESF_PATH_HOST + PAGE + "/esf_house_take_look_list";


    // 中介端房源检测
    public static final String ESF_PATH_CHECK_REAL_STATUS = ESF_PATH_HOST + PAGE + "/esf_check_real_status";

    public static final String ESF_PATH_AXB = ESF_PATH_HOST + PAGE + "/esf_axb";

    /**
     * Declared among the second-hand routes but used as the prefix of the new-house paths further
     * down. Java rejects a simple-name forward reference in a static field initializer, so this
     * field must stay above XF_PATH_JS_BRIDGE_WEB and the other fields that concatenate it.
     */
    public static final String XF_PATH_HOST = "/xf";

    public static final String ESF_PATH_CUSTOMER_TAB = ESF_PATH_HOST + PAGE + "/esf_customer_tab";


    public static final String ESF_PATH_SIMPLE_SINGLE_LIST = ESF_PATH_HOST + PAGE + "/esf_simple_single_list ";

    public static final String ESF_PATH_SIMPLE_SINGLE_EDITTEXT = ESF_PATH_HOST + PAGE + "/esf_simple_single_edittext ";

    // 中介端复制链接录入
    public static final String ESF_PATH_ADD_OWNER_CONTRACT = ESF_PATH_HOST + PAGE + "/esf_add_owner_contract";

    // 中介端房客系统
    public static final String ESF_PATH_SQUARE = ESF_PATH_HOST + PAGE + "/esf_info_stream";

    // 中介端房客系统_帖子发布
    public static final String ESF_PATH_SQUARE_PUBLISH = ESF_PATH_HOST + PAGE + "/jjr_publish_information";

    // 中介端房客系统_帖子详情
    public static final String ESF_PATH_SQUARE_DETAIL = ESF_PATH_HOST + PAGE + "/jjr_information_flow_detail";

    /**
     * Resolves to "/esf/page/keduoduo", a distinct route from XF_PATH_KDD's
     * "/xf/page/xf_keduoduo".
     */
    public static final String ESF_PATH_HOUSE_CUSTOMER_DD = ESF_PATH_HOST + PAGE + "/keduoduo";


    // 租房业主入口
    public static final String ESF_PATH_ZF_ADD_LANDLORD = ESF_PATH_HOST + PAGE + "/zf_add_landlord";

    // 房源入口的房源页面
    public static final String ESF_PATH_HOUSE_CONFIG = ESF_PATH_HOST + PAGE + "/esf_entrance_house_list";

    // 房源-编辑/添加房源信息
    public static final String ESF_PATH_HOUSE_INFO_EDIT = ESF_PATH_HOST + PAGE + "/esf_house_edit";

    // 房源-编辑/添加图片
    public static final String ESF_PATH_HOUSE_IMAGE_EDIT = ESF_PATH_HOST + PAGE + "/esf_house_image_edit";

    // 房源-房主描述
    public static final String ESF_PATH_HOUSE_OWNER_DESC = ESF_PATH_HOST + PAGE + "/esf_house_owner_desc";

    // 房源-视频-编辑/新建
    public static final String ESF_PATH_HOUSE_VIDEO_DETAIL_EDIT = ESF_PATH_HOST + PAGE + "/esf_house_video_edit";

    public static final String ESF_PATH_HOUSE_ADD_PROXY_DOCUMENT = ESF_PATH_HOST + PAGE + "/esf_house_add_proxy_document";

    // 房源 - 添加跟进 页面
    public static final String ESF_PATH_HOUSE_ADD_FOLLOW_RECORD = ESF_PATH_HOST + PAGE + "/esf_house_add_follow_record";

    // 房源-填写经纪人点评
    public static final String ESF_PATH_HOUSE_EDIT_AGENT_COMMENT = ESF_PATH_HOST + PAGE + "/esf_house_edit_agent_comment";

    // 房源 - 添加自审
    public static final String ESF_PATH_HOUSE_ADD_SELF_AUDIT = ESF_PATH_HOST + PAGE + "/esf_house_add_self_audit";

    // 房源-经纪人点评列表
    public static final String ESF_PATH_HOUSE_AGENT_COMMENT_LIST = ESF_PATH_HOST + PAGE + "/esf_house_agent_comment_list";

    // 租房-编辑房源配置信息
    public static final String ESF_PATH_ZF_EDIT_HOUSE_CONFIG = ESF_PATH_HOST + PAGE + "/zf_edit_house_config";




    /**
     * Lives under the esf host as "/esf/page/house_detail", and is a different route from
     * XF_PATH_NEW_HOUSE_DETAIL, "/xf/newhouse/detail", which does not use PAGE.
     */
    public static final String ESF_PATH_NEW_HOUSE_DETAIL = ESF_PATH_HOST + PAGE + "/house_detail";

    // 经纪人提问
    public static final String ESF_PATH_QA_QUESTION_ADDED = ESF_PATH_HOST + PAGE + "/esf_agent_question_added";

    // 经纪人提问 详情
    public static final String ESF_PATH_AGENT_QUESTION_DETAIL = ESF_PATH_HOST + PAGE + "/esf_agent_question_detail";

    //编辑业主信息
    public static final String ESF_PATH_EDIT_OWNER_INFO = ESF_PATH_HOST + PAGE + "/esf_edit_owner_info";

    /**
     * Marked deprecated, so any code still referring to this "/esf/page/esf_customer_profile"
     * route gets a compiler warning; the value itself still resolves.
     */
    @Deprecated
    public static final String ESF_PATH_CUSTOMER_DETAIL = ESF_PATH_HOST + PAGE + "/esf_customer_profile";

    /****************** 新房路由 *****************************************************************/

    public static final String XF_PATH_HOME = "/xf/page/xf_home";

    /**
     * Gives "/xf/page/jsbridgeweb". KDD_PATH_JSBRIDGEWEB is a separate "/kdd/jsbridgeweb" route
     * with no PAGE segment.
     */
    public static final String XF_PATH_JS_BRIDGE_WEB = XF_PATH_HOST + PAGE + "/jsbridgeweb";

    public static final String XF_PATH_KDD = XF_PATH_HOST + PAGE + "/xf_keduoduo";


    /**最新版新房详情页**/
    public static final String XF_PATH_NEW_HOUSE_DETAIL = "/xf/newhouse/detail";

    /**最新版新房列表页**/
    public static final String XF_PATH_NEW_HOUSE_LIST = "/xf/newhouse/list";

    /**楼盘房源库**/
    public static final String XF_PATH_NH_CELL_RANK= XF_PATH_HOST+ PAGE + "/nh_cell_rank";


    /************************** 经纪人*****************************************************************/
    /**经纪人登录页**/
    public static final String AGENTLOGIN= "/agent/login";

    /**
     * Like AGENTLOGIN, this is a two-segment literal outside the host + PAGE scheme.
     */
    public static final String AGENT_UPDATE_ACT= "/agent/updateact";

    /****************** 公共路由 *****************************************************************/
    public static final String COMMON_PATH_HOST = "/common";
    /**
     * The only route built on COMMON_PATH_HOST, resolving to "/common/page/play_video".
     */
    public static final String COMMON_PATH_VIDOE = COMMON_PATH_HOST + PAGE + "/play_video";


    /****************** Service *****************************************************************/
    public static final String SERVICE = "/service";

    /****************** kdd 路由 *****************************************************************/
    // 支付成功页面
    public static final String KDD_PATH_VIP_BUY_SUC="/kdd/vip/pay/suc";

    // 支付记录页面
    public static final String KDD_PATH_PAY_RECORD="/kdd/pay/record";

    // 购买VIP
    public static final String KDD_PATH_VIP_BUY="/kdd/vip/buy";

    public static final String KDD_PATH_JSBRIDGEWEB="/kdd/jsbridgeweb";

    /**
     * The kdd routes are plain literals with no shared host constant, so changing the "/kdd"
     * prefix means editing each of them by hand.
     */
    public static final String KDD_PATH_DISCOUNT_ACT = "/kdd/discountact";

    public static final String KDD_PATH_DISCOUNT_SUC = "/kdd/discount/suc";

    /****************** 认证路由 *****************************************************************/
    public static final String XF_PATH_AUTHENTICATION = "/xf/authentication";

    /****************** 报备、分销路由 *****************************************************************/
    //到访登记
    public static final String XF_PATH_AGENT_DIALY_SUBMIT = "/xf/house/dialysubmit";

    //我的到访
    public static final String XF_PATH_AGENT_MY_ACT = "/xf/agent/my";

    //我的信息
    public static final String XF_PATH_AGENT_MY_INFO = "/xf/agent/myinfo";
    //佣金
    public static final String XF_PATH_AGENT_CREDIT = "/xf/agent/credit";

}

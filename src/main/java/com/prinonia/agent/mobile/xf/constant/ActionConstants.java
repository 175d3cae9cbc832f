/*
 * Holds route actions and the argument keys pages pass to one another, and turns a bare action
 * into a route path with a module prefix. actionTotPath checks the ESF list first and then the XF
 * list. On the first hit it prefixes the action with "/esf/page" or "/xf/page". An action in
 * neither list comes back unchanged. Both lists sit in static fields that start as null, are
 * filled on the first lookup and are reused afterwards, so only actions added inside the two
 * builder methods ever get a prefix.
 */
package com.prinonia.agent.mobile.xf.constant;

import java.util.ArrayList;

public class ActionConstants {
    /**
     * Key under which a page type is passed; the two ints below are the values it carries.
     */
    public static final String PAGE_TYPE = "page_type";
    public static final int PAGE_TYPE_ESF = 1;
    public static final int PAGE_TYPE_ZF = 2;
    //经纪人等级
    public static final String ESF_AGENT_LEVEL = "/esf_agent_level";
    //房源列表
    public static final String ESF_PAGE_HOUSE = "/esf_house";
    //房源详情-编辑
    public static final String ESF_PAGE_HOUSE_INFO_EDIT = "/esf_house_edit";
    //潜在客户-列表
    public static final String ESF_PAGE_PLATFORM_CUSTOMER = "/esf_potential_customer";
    //潜在客户-详情
    public static final String ESF_PAGE_CUSTOMER_EFFECT = "/esf_customer_effect";
    //客户-详情页
    @Deprecated
    public static final String ESF_PAGE_CUSTOMER_DETAIL = "/esf_customer_profile";
    //客户tab
    public static final String ESF_PAGE_CUSTOMER_TAB = "/esf_customer_tab";
    //二手房首页
    public static final String ESF_PAGE_HOME = "/esf_home";
    //入口房源-配置
    public static final String ESF_PAGE_HOUSE_CONFIG = "/esf_entrance_house_list";
    //客户列表
    public static final String ESF_PAGE_CUSTOMER_LIST = "/esf_ap_cust_list";
    //客户-预约客户-列表
    public static final String ESF_PAGE_SUBSCRIBE_CUSTOMER = "/esf_appoint_customer";

    /**
     * Registered in the ESF list, so actionTotPath turns it into "/esf/page/esf_house_list".
     */
    public static final String ESF_PAGE_HOUSE_LIST = "/esf_house_list";

    //个人中心
    public static final String ESF_PAGE_AGNET_PROFILE = "/esf_agent_profile";
    //消息流
    public static final String ESF_PAGE_SQUARE = "/esf_info_stream";
    //消息流详情
    public static final String ESF_PAGE_SQUARE_DETAIL = "/jjr_information_flow_detail";
    //消息流发布
    public static final String ESF_PAGE_SQUARE_PUBLISH = "/jjr_publish_information";
    //房源详情-编辑-图片编辑
    public static final String ESF_PAGE_HOUSE_IMAGE_EDIT = "/esf_house_image_edit";
    //房源详情-编辑-视频编辑
    public static final String ESF_PAGE_HOUSE_VIDEO_EDIT = "/esf_house_video_edit";
    //房源详情-委托描述
    public static final String ESF_PAGE_HOUSE_OWNER_DESC = "/esf_house_owner_desc";
    //经纪人问答详情
    public static final String ESF_PAGE_AGENT_QUESTION_DETAIL = "/esf_agent_question_detail";
    //添加问题入口
    public static final String ESF_PAGE_QA_QUESTION_ADDED = "/esf_agent_question_added";

    //二手房新增实勘单
    public static final String ESF_PAGE_HOUSE_ADD_SELF_AUDIT = "/esf_house_add_self_audit";
    //添加委托书
    public static final String ESF_PAGE_HOUSE_ADD_PROXY_DOCUMENT = "/esf_house_add_proxy_document";
    //添加跟进记录
    public static final String ESF_PAGE_HOUSE_ADD_FOLLOW_RECORD = "/esf_house_add_follow_record";
    //审核实勘
    public static final String ESF_PAGE_CHECK_REAL_STATUS = "/esf_check_real_status";
    //交易确认书 & 代理合同 & 委托协议
    public static final String ESF_PAGE_ADD_OWNER_CONTRACT = "/esf_add_owner_contract";
    /**
     * Unlike the page actions, this value has no leading slash and is in neither list, so
     * actionTotPath returns it unchanged.
     */
    public static final String ESF_ADD_OWNER_CONTRACT_HOUSE_DETAIL = "esf_add_owner_contract_house_detail";
    //编辑业主信息页
    public static final String ESF_PAGE_EDIT_OWNER_INFO = "/esf_edit_owner_info";
    //安心佣
    public static final String ESF_PAGE_AXB = "/esf_axb";
    //房源带看列表
    public static final String ESF_PAGE_HOUSE_TAKE_LOOK_LIST = "/esf_house_take_look_list";
    //经纪人抢单列表
    public static final String ESF_PAGE_ROB_CUSTOMER_LIST = "/esf_rob_customer_list";
    //添加房源
    public static final String ESF_PAGE_PUBLISH_HOUSE = "/esf_publish_house";
    // 添加房源新（带有商圈、房型等）
    public static final String ESF_PAGE_PUBLISH_HOUSE_NEW = "/esf_publish_house_new";

    //房源新列表
    public static final String ESF_PAGE_HOUSE_LIST_NEW = "/esf_common_house_list";
    //搜索小区
    public static final String ESF_PAGE_SEARCH_CELL = "/esf_search_cell";
    //租赁列表(旧)
    public static final String ESF_PAGE_RENT_HOUSE_LIST = "/esf_rent_house_list_old";
    //租赁详情
    public static final String ESF_PAGE_RENT_HOUSE_DETAIL = "/esf_rent_house_detail";
    //单选列表
    public static final String ESF_PAGE_SIMPLE_SINGLE_LIST = "/esf_simple_single_list ";
    //单行编辑输入
    public static final String ESF_PAGE_SIMPLE_SINGLE_EDITTEXT = "/esf_simple_single_edittext ";
    //租赁房源配置编辑
    public static final String ESF_PAGE_ZF_EDIT_HOUSE_CONFIG = "/zf_edit_house_config";
    //租赁客户-多多列表
    public static final String ESF_PAGE_ZF_CUSTOMER_DD = "/esf_rent_keduoduo";
    //经纪人租赁改卖
    public static final String ESF_PAGE_ZF_CUSTOMER_CANCEL_LIST = "/esf_agent_rent_cancel_sale";
    //添加租赁业主
    public static final String ESF_PAGE_ZF_ADD_LANDLORD = "/zf_add_landlord";
    //租赁列表
    public static final String ESF_PAGE_ESF_RENT_HOUSE_LIST = "/esf_rent_house_list";
    //租赁搜索-关键字
    public static final String ESF_PAGE_ESF_RENT_HOUSE_SEARCH = "/esf_rent_house_search";
    //租赁首页
    public static final String ESF_PAGE_ZF_HOME = "/zf_home";
    //带看行程
    public static final String ESF_PAGE_TAKE_TRIP_ACTIVITY = "/esf_guide_schedule";
    //分单房源客户
    public static final String ESF_PAGE_FDD_CUSTOMER = "/esf_fdd_cust_list";
    //房源评论统计-编辑
    public static final String ESF_PAGE_HOUSE_EDIT_AGENT_COMMENT = "/esf_house_edit_agent_comment";
    //房源评论统计-列表
    public static final String ESF_PAGE_HOUSE_AGENT_COMMENT_LIST = "/esf_house_agent_comment_list";
    /**
     * Plain argument keys for the agent comment pages, not routes.
     */
    public static final String ESF_PARAM_HOUSE_AGENT_COMMENT_ID = "esf_param_house_agent_comment_id";
    public static final String ESF_PARAM_HOUSE_AGENT_COMMENT_CONTENT = "esf_param_house_agent_comment_content";
    /**
     * Shares the value "type" with several other keys in this class, so on one bundle or intent
     * they overwrite each other.
     */
    public static final String ESF_HOUSE_AGENT_COMMENT_LIST_TYPE = "type";
    public static final String ESF_COMMENT = "comment";
    //房源评论统计-列表-一级
    public static final int ESF_HOUSE_AGENT_COMMENT_LIST_TYPE_ONE = 1;
    //房源评论统计-列表-二级
    public static final int ESF_HOUSE_AGENT_COMMENT_LIST_TYPE_TWO = 2;
    //房源评论统计-列表-控制添加按钮是否可见
    public static final String ESF_HOUSE_AGENT_COMMENT_LIST_ADD_VISIBLE = "esf_house_agent_comment_list_add_visible";
    /**
     * In neither list, so actionTotPath passes it through without a module prefix.
     */
    public final static String XF_JJR_STORE_TAB = "/jjr_store_tab";

    public final static String ESF_AXB_CELL_NUM = "/esf_axb_cell_num";
    /**
     * Same value as ESF_PAGE_SQUARE_DETAIL; neither is registered, so both stay unprefixed.
     */
    public final static String ESF_JJR_INFORMATION_FLOW_DETAIL = "/jjr_information_flow_detail";

    //新房详情
    public static final String ESF_PAGE_NEW_HOUSE_DETAIL = "/house_detail";
    /**
     * Key for the project id handed along with ESF_PAGE_NEW_HOUSE_DETAIL.
     */
    public static final String ESF_NEW_HOUSE_DETAIL_PROJECTID = "projectId";

    //客多多
    public static final String ESF_PAGE_HOUSE_CUSTOMER_DD = "/keduoduo";
    //房源描述
    public static final String DESC = "desc";
    /**
     * Plain argument keys, not routes.
     */
    public static final String LOCATION = "location";
    public static final String HOUSE_ID = "houseId";
    public static final String CELL = "cell";
    public static final String CELL_ADDRESS = "cell_address";
    /**
     * These video and media routes are in neither list, so actionTotPath passes them through as
     * written.
     */
    public static final String COMMON_PAGE_VIDOE = "/play_video";
    public static final String XF_PAGE_COMPOUND_VIDEO = "/compound_video";
    public static final String XF_PAGE_SHOOT_VIDEO = "/shoot_video";
    public static final String XF_PAGE_CHOOSE_VIDEO = "/choose_video";
    public static final String XF_PAGE_CHOOSE_CELL_OR_HOUSE = "/choose_cell_or_house";
    public static final String XF_PAGE_PUBLISH_MEDIA = "/publish_media";
    public static final String XF_PAGE_PUBLISH_MEDIA_HOME = "/publish_media_home";
    //新房页面
    public static final String XF_PAGE_HOME = "/xf_home";
    /**
     * These three and XF_PAGE_HOME are the only entries of the XF list; for example
     * "/nh_cell_rank" becomes "/xf/page/nh_cell_rank".
     */
    public static final String XF_PAGE_KDD = "/xf_keduoduo";
    public static final String XF_PAGE_NH_CELL_RANK = "/nh_cell_rank";
    public static final String XF_PAGE_JS_BRIDGE_WEB = "/jsbridgeweb";
    /**
     * Plain argument key, not a route.
     */
    public static final String ENTRUST_IMAGE_LIST = "entrust_image_list";
    //当前房源
    public static final String ESF_PARAM_FINAL_HOUSE_DETAIL = "final_house_detail";
    //房源列表搜索条件
    public static final String ESF_PARAM_HOUSE_LIST_NEW_SEARCH_REQUEST = "search_request";
    //房源编辑列表属性
    public static final String ESF_PARAM_EDIT_OWNER_INFO_HOUSE_DETAIL = "esf_param_edit_owner_info_house_detail";
    //转跳单行输入页的属性
    public static final String ESF_PARAM_SIMPLE_SINGLE_EDITTEXT_TYPE = "type";
    /**
     * Read together with the "type" key above by the single-line input page.
     */
    public static final String ESF_PARAM_SIMPLE_SINGLE_EDITTEXT_DEFAULT_TEXT = "default_text";

    /**
     * Plain argument keys passed alongside the routes above.
     */
    public static final String ESF_PARAM_PROXY_FROM_CREATE = "from_create";
    public static final String ESF_PARAM_SEARCH_CELL_SEARCH_CONTENT = "search_content";
    public static final String ESF_PARAM_SEARCH_CELL_HOUSE_JSON_STRING = "house_json_string";

    /**
     * Both caches stay null until the first call to actionTotPath or getEsfPathList builds them.
     */
    private static ArrayList<String> ESF_PATH_LIST = null;
    private static ArrayList<String> XF_PATH_LIST = null;

    /**
     * 将 action 转换为带模块前缀的路由路径，未登记的 action 原样返回
     */
    public static String actionTotPath(String action) {
        // The result defaults to the input, so an unregistered action, or null, is returned as
        // given. ArrayList.contains(null) is false here because every entry is a non-null
        // constant.
        String finalPath = action;
        // The ESF list is checked first, so an action registered in both lists would get the ESF
        // prefix.
        if (getEsfPathList().contains(action)) {
            // Concatenation keeps the action's own leading slash: "/esf_home" becomes
            // "/esf/page/esf_home".
            finalPath = "/esf/page" + action;
        } else if (getXfPathList().contains(action)) {
            // Reached only when the ESF list misses; "/xf_home" becomes "/xf/page/xf_home".
            finalPath = "/xf/page" + action;
        }
        return finalPath;
    }

    /**
     * Builds the XF list on first use; after that the null check fails and the same instance is
     * returned each time.
     */
    private static ArrayList<String> getXfPathList() {
        if (XF_PATH_LIST == null) {
            XF_PATH_LIST = new ArrayList<>();
            XF_PATH_LIST.add(ActionConstants.XF_PAGE_HOME);
            XF_PATH_LIST.add(ActionConstants.XF_PAGE_KDD);
            XF_PATH_LIST.add(ActionConstants.XF_PAGE_NH_CELL_RANK);
            XF_PATH_LIST.add(ActionConstants.XF_PAGE_JS_BRIDGE_WEB);
        }
        return XF_PATH_LIST;
    }

    /**
     * Public, and it returns the cached list itself, so a caller that adds or removes entries
     * changes what actionTotPath prefixes from then on.
     */
    public static ArrayList<String> getEsfPathList() {
        if (ESF_PATH_LIST == null) {
            ESF_PATH_LIST = new ArrayList<>();
            // Membership is tested with String.equals, so an action gets the prefix only if it
            // matches an entry character for character.
            ESF_PATH_LIST.add(ActionConstants.ESF_AGENT_LEVEL);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_LIST);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_PLATFORM_CUSTOMER);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_CUSTOMER_EFFECT);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_SUBSCRIBE_CUSTOMER);
            // Marked deprecated but still registered, so it keeps getting the "/esf/page" prefix.
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_CUSTOMER_DETAIL);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_CONFIG);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_PUBLISH_HOUSE);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_INFO_EDIT);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_IMAGE_EDIT);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_OWNER_DESC);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_ADD_PROXY_DOCUMENT);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_ADD_FOLLOW_RECORD);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_CHECK_REAL_STATUS);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_ADD_SELF_AUDIT);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_ADD_OWNER_CONTRACT);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_EDIT_OWNER_INFO);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_AXB);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_TAKE_LOOK_LIST);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_ROB_CUSTOMER_LIST);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_AGNET_PROFILE);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_QA_QUESTION_ADDED);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_CUSTOMER_TAB);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOME);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_CUSTOMER_LIST);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_LIST_NEW);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_PUBLISH_HOUSE_NEW);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_SEARCH_CELL);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_RENT_HOUSE_LIST);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_RENT_HOUSE_DETAIL);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_SIMPLE_SINGLE_LIST);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_SIMPLE_SINGLE_EDITTEXT);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_ZF_EDIT_HOUSE_CONFIG);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_ZF_CUSTOMER_DD);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_ZF_CUSTOMER_CANCEL_LIST);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_ZF_ADD_LANDLORD);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_ESF_RENT_HOUSE_LIST);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_ESF_RENT_HOUSE_SEARCH);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_ZF_HOME);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_TAKE_TRIP_ACTIVITY);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_FDD_CUSTOMER);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_EDIT_AGENT_COMMENT);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_AGENT_COMMENT_LIST);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_HOUSE_CUSTOMER_DD);
            // The new house detail route is registered here rather than in the XF list, so
            // "/house_detail" resolves to "/esf/page/house_detail".
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_NEW_HOUSE_DETAIL);
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_AGENT_QUESTION_DETAIL);
            // ESF_PAGE_SQUARE_DETAIL, ESF_PAGE_SQUARE_PUBLISH and ESF_PAGE_HOUSE_VIDEO_EDIT are
            // not added, so actionTotPath leaves them unprefixed.
            ESF_PATH_LIST.add(ActionConstants.ESF_PAGE_SQUARE);
        }
        return ESF_PATH_LIST;
    }


    /**
     * Extra keys that pages read and write directly; none of them goes through actionTotPath.
     */
    public static final String SELL_VO = "sellVo";
    public static final String SEARCH_VO = "searchVo";
    public static final String TITLE = "title";
    public static final String NICKNAME = "nickname";
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_TYPE = "custType";
    public static final String INFO_ID = "infoStreamId";
    /**
     * INFO_TYPE, INFO_DETAIL_TYPE and TYPE all equal "type", so a value put under one is read back
     * under any of the others.
     */
    public static final String INFO_TYPE = "type";
    public static final String INFO_DETAIL_TYPE = "type";
    public static final String TYPE = "type";
    /**
     * A distinct key, so it can sit in the same bundle as "type" without clashing.
     */
    public static final String TYPE_V2 = "type_v2";
    //是否为编辑
    public static final String IS_EDIT = "isEdit";
    /**
     * Not the same key as PAGE_TYPE ("page_type"); a page that reads one will not see a value put
     * under the other.
     */
    public static final String PAGE_TYPE_2 = "pageType";

    public static final String CHOOSE_STATUS = "choose_status";
    public static final String DEFAULT_TAGS = "default_tags";
    //出租状态
    public static final String RENT_STATUS = "rentStatus";
    //出租id
    public static final String RENT_ID = "rentId";
    //写跟进
    public static final String WITH_FOLLOW = "with_follow";
    //写带看
    public static final String WITH_GUIDE = "with_guide";
    public static final String WITH_CREATE = "with_create";
    //房源
    public static final String HOUSE = "house";
    //经纪人
    public static final String IM_MEMBER = "im_member";

    public static final String PRIVATE_SELECT_CUSTOMER = "private_select_customer";
    public static final String HOUSE_TYPE = "houseType";
    //详情数据
    public static final String HOUSE_DETAIL_VO = "house_detail_vo";
    //开始时间
    public static final String TIME_START = "time_start";
    /**
     * Pairs with TIME_START as the two ends of one time range.
     */
    public static final String TIME_END = "time_end";
    //带看状态
    public static final String GUIDE_STATUS = "guide_status";

    public static final String SHOW_PUBLISH_HOUSE = "show_publish_house";
    public static final String SHOW_FILTER = "show_filter";

}

/*
 * Holds the event ids that EventLog hands to MobclickAgent.onEvent, one public static final String
 * per tracked tap or screen action, with no methods or state. A caller passes a constant such as
 * HOME_REFRESH to EventLog.trackEvent, and the string value, not the constant's name, is what gets
 * reported. Most values follow a page_action pattern joined by an underscore, such as "首页_刷新".
 * Because EventLog extends this class, the same constants are also reachable as
 * EventLog.HOME_REFRESH.
 */
package com.quavanor.app.analytics;

/**
 * Being a class rather than an interface is what lets EventLog extend it. Each field is a
 * compile-time constant that javac copies into every class reading it, so after a value changes,
 * all callers must be recompiled or they keep sending the old string.
 */
public class IEventType {
    /**
     * App启动
     */
    public final static String APP_LAUNCH = "App启动";

    /**
     * 首页
     */
    public final static String TAB_HOME = "tab_首页";
    /**
     * Tab ids put the page name after "tab_", while page-area ids use the bare page name, so
     * TAB_HOME ("tab_首页") and HOME_REFRESH ("首页_刷新") do not share a prefix.
     */
    public final static String TAB_MESSAGE = "tab_消息";
    /**
     * Holds the same string as TAB_SECOND_HAND_HOUSE further down, so sending either constant
     * produces one and the same event id, and the two cannot be told apart in the reported data.
     */
    public final static String TAB_SECOND_HAND = "tab_二手房";
    /**
     * Renaming a constant leaves the reported data unchanged; editing its string sends a new event
     * id from then on, and nothing further arrives under the old one.
     */
    public final static String HOME_CUSTOMER = "首页_客户";
    public final static String HOME_ME = "首页_我";
    public final static String NEW_HOUSE_LIST_REPORT = "新房列表_报备";
    public final static String NEW_HOUSE_LIST_SEARCH = "新房列表_搜索";
    public final static String HOME_REFRESH = "首页_刷新";
    public final static String HOME_BANNER = "首页_轮播";
    public final static String HOME_NEW_HOUSE_LIST_CLICK_PROPERTY = "首页新房列表_点击楼盘";
    /**
     * These four ids share the "首页_" prefix and the "_楼盘详情" suffix and differ only in the middle
     * segment, which matches the middle word of each constant name.
     */
    public final static String HOME_HOT_SALE_PROPERTY_DETAIL = "首页_热销盘_楼盘详情";
    public final static String HOME_NEW_LISTED_PROPERTY_DETAIL = "首页_新上楼盘_楼盘详情";
    public final static String HOME_EASIEST_DEAL_PROPERTY_DETAIL = "首页_最易成交_楼盘详情";
    public final static String HOME_EARLY_COMMISSION_PROPERTY_DETAIL = "首页_提前结佣_楼盘详情";
    public final static String HOME_PROPERTY_SEARCH_PROPERTY_DETAIL = "首页_楼盘搜索_楼盘详情";
    public final static String HOME_PROPERTY_SEARCH = "首页_楼盘搜索";
    public final static String HOME_ACADEMY = "首页_多多学院";
    public final static String HOME_SLIDE_LAYER = "首页_滑动浮层";
    public final static String HOME_HEADLINES = "首页_房市头条";
    public final static String HOME_REPORT_HOT_PROPERTY = "首页_报备热盘";
    public final static String HOME_REPORT_CUSTOMER = "首页_报备客户";
    public final static String HOME_ALL_PROPERTIES = "首页_全部楼盘";
    public final static String HOME_CROSS_CITY = "首页_跨城导客";
    public final static String HOME_REPORT_RECORD = "首页_报备记录";
    public final static String HOME_SALES_KIT = "首页_推盘必备";
    /**
     * The SALES_KIT_* ids start with "推盘必备_", the same text that ends HOME_SALES_KIT, so the entry
     * tap and the taps inside that area can be matched on that shared text.
     */
    public final static String SALES_KIT_POSTER = "推盘必备_海报";
    public final static String SALES_KIT_MY_SHOP = "推盘必备_我的店铺";
    public final static String SALES_KIT_ACADEMY = "推盘必备_多多学院";
    public final static String SALES_KIT_LIVE = "推盘必备_直播";

    /**
     * 搜藏楼盘
     */
    public final static String PROPERTY_DETAIL_FOLLOW = "楼盘详情_关注";
    public final static String PROPERTY_DETAIL_UNFOLLOW = "楼盘详情_取消关注";
    /**
     * 楼盘详情
     */
    public final static String PROPERTY_DETAIL_REPORT_CUSTOMER = "楼盘详情_报备客户";
    public final static String PROPERTY_DETAIL_ADDRESS = "楼盘详情_地址";
    public final static String PROPERTY_DETAIL_CONTACT_PM = "楼盘详情_联系PM";
    public final static String PROPERTY_DETAIL_JOIN_SHOP = "楼盘详情_加入店铺";
    /**
     * 客户列表
     */
    public final static String CUSTOMER_REPORTED = "客户_已报备";
    public final static String CUSTOMER_VIEWED = "客户_已带看";
    public final static String CUSTOMER_DEAL = "客户_已成交";
    public final static String CUSTOMER_ALL_PLATFORM = "客户_全部平台客";
    public final static String CUSTOMER_RECENT_7_DAYS_EFFECT = "客户_近7天获客效果";
    public final static String CUSTOMER_TO_LOCK = "客户_待锁定客户";
    public final static String CUSTOMER_LOCKED_NOT_VIEWED = "客户_锁定未带看";
    public final static String CUSTOMER_ALL = "客户_全部客户";
    public final static String NEW_HOUSE_CUSTOMER_LIST_SEARCH = "新房客户列表_搜索";
    public final static String SECOND_HAND_CUSTOMER_LIST_SEARCH = "二手房客户列表_搜索";
    public final static String REPORTED_CLICK_CUSTOMER = "已报备_点击客户";
    public final static String VIEWED_CLICK_CUSTOMER = "已带看_点击客户";
    public final static String DEAL_CLICK_CUSTOMER = "已成交_点击客户";
    public final static String INVALID_CLICK_CUSTOMER = "无效_点击客户";
    public final static String TO_LOCK_CLICK_CUSTOMER = "待锁定_点击客户";
    public final static String TO_LOCK_CUSTOMER_HELP = "待锁定客户_帮助";
    public final static String CUSTOMER_NOT_VIEWED = "客户_未带看";
    public final static String CUSTOMER_ACADEMY_BANNER = "客户_学院运营位";
    /**
     * SETTINGS_REPORT_BUG and the two ACADEMY_* ids sit under the customer-list header but carry
     * the "设置_" and "多多学院_" prefixes; the headers are only comments and group nothing, so go by
     * each value's prefix.
     */
    public final static String SETTINGS_REPORT_BUG = "设置_一键报bug";
    public final static String ACADEMY_HOME_SHARE = "多多学院_首页分享";
    public final static String ACADEMY_COURSE_SHARE = "多多学院_课程分享";
    /**
     * 动态
     */
    public final static String FEED_REFRESH = "动态_刷新";
    /**
     * FEED_REFRESH shares its action text with HOME_REFRESH, CUSTOMER_DETAIL_REFRESH and
     * ME_REFRESH, and the four stay distinct only through their page prefix.
     */
    public final static String FEED_MESSAGE = "动态_消息";
    public final static String FEED_CLICK_POSTER = "动态_点击帖主";
    public final static String FEED_CLICK_PROPERTY = "动态_点击楼盘";
    public final static String FEED_LIKE = "动态_点赞";
    public final static String FEED_COMMENT = "动态_评论";
    public final static String FEED_DELETE_POST = "动态_删帖";
    public final static String FEED_REPORT_POST = "动态_举报";

    /**
     * 客户
     */
    public final static String CUSTOMER_REMIND = "客户_提醒";

    /**
     * 客户详情
     */
    public final static String CUSTOMER_DETAIL_REFRESH = "客户详情_刷新";
    public final static String CUSTOMER_DETAIL_EDIT = "客户详情_编辑";
    /**
     * Progress contact events are split into two ids that differ only in the last segment, so a
     * total across both must be summed from the two ids.
     */
    public final static String CUSTOMER_DETAIL_PROGRESS_SMS = "客户详情_推客进度_短信";
    public final static String CUSTOMER_DETAIL_PROGRESS_CALL = "客户详情_推客进度_电话";
    public final static String CUSTOMER_DETAIL_VIEWING = "客户详情_带看";

    /**
     * 我
     */
    public final static String ME_REFRESH = "我_刷新";
    public final static String ME_VIEW_PROFILE = "我_查看资料";
    public final static String ME_COMMISSION = "我_佣金";
    /**
     * 信用值
     */
    public final static String ME_CREDIT = "我_信用值";
    public final static String ME_POINTS_MALL = "我_积分商城";
    public final static String ME_RANKING = "我_排行榜";
    public final static String ME_MESSAGE = "我_消息";
    public final static String ME_REFER_NEW = "我_老带新";
    public final static String ME_FEEDBACK = "我_意见反馈";
    public final static String ME_VERSION_UPDATE = "我_版本更新";
    public final static String ME_CONTACT_SERVICE = "我_联系经服";
    public final static String ME_BIND_STORE = "我_绑定门店";

    /**
     * 个人资料
     */
    public final static String PROFILE_CHANGE_AVATAR = "个人资料_更换头像";
    /**
     * PROFILE_BIRTHDAY through PROFILE_PREVIEW, further down under another header, also start with
     * "个人资料_", so a prefix match on this group takes them in too.
     */
    public final static String PROFILE_CHANGE_NAME = "个人资料_修改姓名";
    public final static String PROFILE_CHANGE_GENDER = "个人资料_修改性别";
    public final static String PROFILE_SERVICE_MOTTO = "个人资料_服务宣言";
    public final static String PROFILE_CHANGE_PHONE = "个人资料_修改手机";
    public final static String PROFILE_CHANGE_STORE = "个人资料_修改门店";
    public final static String PROFILE_CHANGE_PASSWORD = "个人资料_修改密码";
    public final static String PROFILE_LOGOUT = "个人资料_退出登录";

    /**
     * 排行
     */
    public final static String RANK_CITY_REPORT = "排行_全城报备";
    public final static String RANK_CITY_VIEWING = "排行_全城带看";
    public final static String RANK_COMPANY_REPORT = "排行_公司报备";
    public final static String RANK_COMPANY_VIEWING = "排行_公司带看";

    /**
     * 登录
     */
    public final static String LOGIN_REGISTER = "登录_注册";
    public final static String LOGIN_LOGIN = "登录_登录";
    public final static String LOGIN_FORGOT_PASSWORD = "登录_忘记密码";
    public final static String LOGIN_SHOW_PASSWORD = "登录_密码可见";

    /**
     * 消息
     */
    public final static String MESSAGE_SYSTEM_NOTICE = "消息_系统通知";
    public final static String MESSAGE_NEW_HOUSE_CUSTOMER_PROGRESS = "消息_新房客户进度";
    public final static String MESSAGE_IM_CONVERSATION = "消息_IM会话";
    /**
     * 完善个人资料
     */
    public final static String NOTIFICATION_COMPLETE_NOW = "通知栏_立即完善";
    /**
     * NOTIFICATION_COMPLETE_NOW, TAB_ME_COMPLETE_NOW and BIND_STORE_COMPLETE_NOW share the "_立即完善"
     * suffix and differ by their leading segment. Note "tab我_" here has no underscore after "tab",
     * unlike "tab_" in TAB_HOME.
     */
    public final static String TAB_ME_COMPLETE_NOW = "tab我_立即完善";
    public final static String PROFILE_BIRTHDAY = "个人资料_出生日期";
    public final static String PROFILE_HOMETOWN = "个人资料_家乡";
    public final static String PROFILE_FOCUS_COMMUNITY = "个人资料_精耕小区";
    public final static String PROFILE_TAGS = "个人资料_个性标签";
    public final static String PROFILE_PREVIEW = "个人资料_预览";
    public final static String TAGS_CUSTOM = "个性标签_自定义";
    public final static String FOCUS_COMMUNITY_ADD = "精耕小区_添加小区";
    public final static String ME_MY_COMMUNITY = "我_我的责任小区";
    /**
     * 关于我们
     */
    public final static String ME_ABOUT_US = "我_关于我们";
    /**
     * "我_关于我们" is a leading part of this value, so a prefix match on ME_ABOUT_US's string also
     * catches the call event.
     */
    public final static String ME_ABOUT_US_CALL = "我_关于我们_拨打电话";
    /**
     * 我的楼盘
     * 楼盘海报
     */
    public final static String ME_MY_PROPERTY = "我_我的楼盘";
    /**
     * ME_MY_PROPERTY's string begins each of the next four values, and ME_MY_PROPERTY_DETAIL's
     * begins ME_MY_PROPERTY_DETAIL_REPORT's, so prefix matches nest in that order.
     */
    public final static String ME_MY_PROPERTY_CUSTOMER = "我_我的楼盘_客户";
    public final static String ME_MY_PROPERTY_REPORT = "我_我的楼盘_报备";
    public final static String ME_MY_PROPERTY_DETAIL = "我_我的楼盘_详情";
    public final static String ME_MY_PROPERTY_DETAIL_REPORT = "我_我的楼盘_详情_报备";
    public final static String PROPERTY_DETAIL_MAKE_POSTER = "楼盘详情_制作海报";
    public final static String PROPERTY_DETAIL_SHARE_MAKE_POSTER = "楼盘详情_分享_制作海报";
    public final static String PROPERTY_POSTER_FIVE_REASONS_H5 = "楼盘海报_五大理由H5";
    public final static String PROPERTY_POSTER_WANT_NEW_TEMPLATE = "楼盘海报_想要新模板";
    public final static String POSTER_THEME_COLLECT_SUBMIT = "海报主题搜集_提交";
    public final static String PROPERTY_POSTER_START = "楼盘海报_开始制作";
    /**
     * Poster ids are spread over the "楼盘海报_", "制作海报_", "编辑海报_", "海报分享_" and "海报保存_" prefixes, so
     * one prefix never covers all the poster events.
     */
    public final static String MAKE_POSTER_EDIT_TEMPLATE = "制作海报_编辑模板";
    public final static String MAKE_POSTER_SWITCH_TEMPLATE = "制作海报_切换模板";
    public final static String MAKE_POSTER_SWITCH_BACKGROUND = "制作海报_切换背景";
    public final static String EDIT_POSTER_CHANGE_IMAGE = "编辑海报_更换图片";
    public final static String EDIT_POSTER_SELECT_PROPERTY = "编辑海报_选择楼盘";
    public final static String EDIT_POSTER_THEME = "编辑海报_海报主题";
    public final static String EDIT_POSTER_PROPERTY_INFO = "编辑海报_楼盘信息";
    public final static String EDIT_POSTER_SELLING_POINTS = "编辑海报_楼盘卖点";
    public final static String EDIT_POSTER_PREVIEW = "编辑海报_预览";
    /**
     * The slash is part of this single id; it is sent as one event, not split into a save event
     * and a share event.
     */
    public final static String EDIT_POSTER_PREVIEW_SAVE_SHARE = "编辑海报_预览_保存/分享";
    public final static String MAKE_POSTER_SAVE = "制作海报_保存";
    public final static String POSTER_SHARE_WECHAT = "海报分享_微信";
    public final static String POSTER_SHARE_MOMENTS = "海报分享_朋友圈";
    public final static String POSTER_SAVE_MAKE_ANOTHER = "海报保存_再做一张";

    /****
     * 超级导客推荐
     *
     */
    public final static String SUPER_GUIDE_RECOMMEND_H5 = "超级导客推荐_H5介绍";
    public final static String SUPER_GUIDE_RECOMMEND_REPORT = "超级导客推荐_报备";
    public final static String SUPER_GUIDE_RECOMMEND_CALL = "超级导客推荐_电话";
    public final static String SUPER_GUIDE_RECOMMEND_IGNORE = "超级导客推荐_忽略";

    public final static String IGNORE_CUSTOMER_CONFIRM = "忽略客户_确认";
    public final static String NEW_HOUSE_LIST_SUPER_GUIDE_PROPERTY = "新房列表_超级导客楼盘";
    public final static String PROPERTY_DETAIL_H5 = "楼盘详情_H5介绍";
    public final static String PROPERTY_DETAIL_POTENTIAL_CUSTOMER = "楼盘详情_潜客推荐";
    public final static String BIND_STORE_COMPLETE_NOW = "绑定门店_立即完善";
    /**
     * 设置
     */
    public final static String ME_SETTINGS = "我_设置";
    public final static String ME_BUG_SWITCH = "我_Bug开关";
    public final static String SETTINGS_CLEAR_CACHE = "设置_清除缓存";
    public final static String COMMISSION_RULE_ABOUT_FLASH_COMMISSION = "佣金规则_了解闪佣宝";

    /**
     * REPORT_RECORD_SLIDE_LAYER uses "报备记录页_" while REPORT_RECORD_ALL_CUSTOMERS uses "报备记录_", so
     * the two report-record ids do not share a prefix.
     */
    public final static String REPORT_RECORD_SLIDE_LAYER = "报备记录页_滑动浮层";
    public final static String TAB_ME_OUTBOUND_NUMBER = "tab我_外呼号码";
    public final static String LIVE_SHARE = "直播分享";
    public final static String TAB_MESSAGE_MESSAGE_CENTER = "tab消息_消息中心";

    public final static String MESSAGE_PLATFORM_DISPATCH = "消息_平台派客";
    /**
     * Repeats TAB_SECOND_HAND's string, so it adds no separate event id.
     */
    public final static String TAB_SECOND_HAND_HOUSE = "tab_二手房";
    public final static String REPORT_RECORD_ALL_CUSTOMERS = "报备记录_全部客户";
    /**
     * This id, REPORT_DETAIL_COMPLETE_NUMBER, REPORT_SUCCESS_COMPLETE_NUMBER and
     * VIEWING_APPLY_COMPLETE_NUMBER share the "_补全号码" suffix and differ only by page prefix.
     */
    public final static String CUSTOMER_DETAIL_COMPLETE_NUMBER = "客户详情_补全号码";
    public final static String REPORT_DETAIL_COMPLETE_NUMBER = "报备详情_补全号码";
    public final static String REPORT_DETAIL_VIEW_APPLY = "报备详情_查看申请详情";

    /**
     * Report detail and customer detail each get their own follow-up and purchase-intent ids,
     * giving four values for two actions that are told apart by prefix.
     */
    public final static String REPORT_DETAIL_FOLLOW_UP = "报备详情_跟进记录";
    public final static String REPORT_DETAIL_PURCHASE_INTENT = "报备详情_购房意向";
    public final static String CUSTOMER_DETAIL_FOLLOW_UP = "客户详情_跟进记录";
    public final static String CUSTOMER_DETAIL_PURCHASE_INTENT = "客户详情_购房意向";

    /**
     * 客户管理tab下筛类别
     */
    public final static String FILTER_VIEWING_ANY = "客户筛选_带看不限";
    /**
     * Every FILTER_* value starts with "客户筛选_", whether it is a viewing-state or a time-range
     * choice, so the two groups separate only by constant name. FILTER_VIEWING_ANY and
     * FILTER_TIME_ANY remain distinct strings.
     */
    public final static String FILTER_NOT_VIEWED = "客户筛选_未带看";
    public final static String FILTER_VIEWING_SOON = "客户筛选_即将带看";
    public final static String FILTER_VIEWED = "客户筛选_已带看";
    public final static String FILTER_VIEWING_FAILED = "客户筛选_带看失败";
    public /**时间筛选*/ final static String FILTER_TIME_ANY = "客户筛选_时间不限";
    public final static String FILTER_TODAY = "客户筛选_今日";
    public final static String FILTER_THIS_WEEK = "客户筛选_本周";
    public final static String FILTER_THIS_MONTH = "客户筛选_本月";
    /**
     * 带看申请
     */
    public final static String VIEWING_APPLY_CONTACT_MANAGER = "带看申请_联系客户经理";
    public final static String VIEWING_APPLY_RESEND_SMS = "带看申请_重发短信";

    public final static String VIEWING_APPLY_UPLOAD_PROOF = "带看申请_上传凭证";
    /**
     * 跨城导客
     */
    public final static String CROSS_CITY_CITY = "跨城导客_城市";
    public final static String CROSS_CITY_PROPERTY = "跨城导客_楼盘";
    public final static String CROSS_CITY_ALL = "跨城导客_全部";
    public final static String REPORT_SUCCESS_ADD_PRIVATE = "报备成功_加入私客";
    public final static String REPORT_DETAIL_ADD_PRIVATE = "报备详情_加入私客";
    /**
     * 报备成功
     */
    public final static String REPORT_CUSTOMER_DESCRIPTION = "报备客户_客户描述";
    public final static String REPORT_SUCCESS_SELECT_SERVICE_AGENT = "报备成功_选择经服专员";
    public final static String REPORT_SUCCESS_COMPLETE_NUMBER = "报备成功_补全号码";
    public final static String VIEWING_APPLY_COMPLETE_NUMBER = "带看申请_补全号码";
    public final static String VIEWING_APPLY_MODIFY_PROOF = "带看申请_修改凭证";

    /**
     * APPLY_VIEWING_* ids use "申请带看_" while VIEWING_APPLY_* use "带看申请_", the same two words
     * swapped, so APPLY_VIEWING_UPLOAD_PROOF and VIEWING_APPLY_UPLOAD_PROOF are separate ids that
     * no shared prefix groups together.
     */
    public final static String APPLY_VIEWING_QR_CODE = "申请带看_二维码";
    public final static String APPLY_VIEWING_VERIFY_CODE = "申请带看_验证码";
    public final static String APPLY_VIEWING_UPLOAD_PROOF = "申请带看_上传凭证";
    public final static String UPLOAD_PROOF_SUBMIT = "上传凭证_提交";
    public final static String REPORT_DETAIL_PROOF_IMAGE = "报备详情_凭证大图";
    public final static String ME_SECOND_HAND_CREDIT = "我_二手房信用值";
    /**
     * 楼盘参数
     */
    public final static String PROPERTY_DETAIL_PARAMS = "楼盘详情_楼盘参数";

}

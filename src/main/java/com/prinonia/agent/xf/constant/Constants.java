/*
 * Holds values shared across the app as static fields. These are regular expressions for full,
 * masked and partial mobile or landline numbers, string keys for extras passed between screens,
 * integer request and broadcast flag codes, and display text for introduction pages and report
 * tips. A static initializer fills the customer level map when the class is initialized, so it is
 * populated before any lookup. Several fields are non-final statics, such as the URL prefix, tip
 * text, intro arrays and city list, so any caller can reassign them and every other reader then
 * sees the new value.
 */
package com.prinonia.agent.xf.constant;

import com.prinonia.agent.xf.entity.pojo.CityListEntity;

import java.util.HashMap;

/** 常量们 */
public class Constants {
	/**
	 * Matches an optional plus-and-digits country prefix, then an optional three or four digit
	 * area code with an optional hyphen, then seven or eight digits. It has no anchors, so it can
	 * match inside longer text. For example, "0571-88886666" matches as area code "0571-" followed
	 * by eight digits.
	 */
	public static final String PHONE_FIXED_REGULAR = "(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}";// 固话手机号码
	/**
	 * Exactly eleven digits, starting with 1 and then a digit from 3 to 9. For example,
	 * "13912345678" matches, while "12912345678" fails on its second digit.
	 */
	public static final String PHONE_REGULAR = "^[1][3-9]\\d{9}$";// 手机号码:
	/**
	 * Same pattern as the anchored one above but without anchors, so it can locate a number inside
	 * longer text.
	 */
	public static final String PHONE_REGULAR_NOT_BEGIN = "[1][3-9]\\d{9}";// 手机号码:
	// 不带前缀
	public static final String PHONE_WITH_SEVEN = "^[1][3-9]\\d{5}$";// 带七位号码手机号码:
	/**
	 * Nine digits followed by two asterisks, so only the last two digits are hidden, for example
	 * "139123456**".
	 */
	public static final String PHONE_WITH_TWO_HINT_NUM = "^[1][3-9]\\d{7}\\*{2}$";// 带两位隐藏号码的手机号码:
	/**
	 * Three leading digits, four asterisks, then four trailing digits, for example "131****1234",
	 * the masked format quoted in the tip texts.
	 */
	public static final String PHONE_WITH_MID_FOUR_HINT_NUM = "^[1][3-9][0-9]\\*{4}\\d{4}$";// 中间有四位隐藏号码的手机号码:
	/**
	 * Same layout with four zeros in place of the asterisks, for example "13100001234".
	 */
	public static final String PHONE_WITH_MID_FOUR_ZERO_NUM = "^[1][3-9][0-9]0{4}\\d{4}$";// 中间有四位零的手机号码:
	//199****9999格式号码
	public static final String PHONE_WITH_MID_FOUR_HINT_NUM_START = "^[1][3-9][0-9]\\*{1}$";
	/**
	 * Matches just the three leading digits of the masked format.
	 */
	public static final String PHONE_WITH_MID_FOUR_HINT_NUM_START_PRE = "^[1][3-9][0-9]$";

	public static final String EXTRA_XF_VILLAGE_INFO_ENTITY_LIST = "xfVillageInfoEntityList";
	public static final String EXTRA_VILLAGE_INFO_ENTITY_LIST = "villageInfoEntityList";
	public static final String EXTRA_INTRODUCTION = "introduction";
	public static final String FROM_KDD = "fromKdd";
	public static final String FROM_IM = "fromIm";
	/** 客多多引导获取数据 */
	/* 新房客多多类型 */
	public final static int NEW_HOUSE_SELECT = 0;
	/* 二手房客多多类型 */
	public final static int SECOND_HOUSE_SELECT = 1;
	public final static int MAIN_TAB_INDEX_HOUSE = 0;//首页下面的TAB
	public final static int MAIN_TAB_INDEX_ESF = 1;
	public static final int MAIN_TAB_INDEX_CUSTOMER = 3;
	public static final int MAIN_TAB_INDEX_MESSAGE = 4;
	public static final int MAIN_TAB_INDEX_MY = 4;
	public static final int ENABLE_HOLD_STATUS = 2;
	/**
	 * Kept as a string, so it must be compared as text, not as a number.
	 */
	public static final String CODE_SUCCESS = "10200000";
	public static final int NORMAL_STATUS = 0;
	public static final int HOLDED_STATUS = 1;
	public static final int REQUEST_CODE_COMMENT_SELLER = 140;
	public static final int CHANGE_TAB_TO_ESF_MAIN_TAB = 3;// 二手房的TAB
	public static final int CHANGE_TAB_TO_MESSAGE = 1;// 消息的TAB
	public static final int MAIN_TAB_MY = 19;// 我的 TAB
	public static final int MAIN_PUB_TOPIC = 30756;// 返回从主页到TAB1

	public final static String REG_PHONE_NUMBER = "^[1][3-9]\\d{9}$";
	public final static String PRIVILEGE_CARD_URL = "https://m.housing-portal.example/artboardpage/29a07f42-62c4-4729-8006-a58060373ff9";
	//saas管家免费版礼包
	public static String SAAS_FREE_URL = "https://m.housing-portal.example/artboardpage/cd63a39f-478b-450f-ba23-e90b4f6d962c";
	//免费开通saas管家和联营权限
	public static String SAAS_LIAN_YIN_URL = "https://m.housing-portal.example/artboardpage/2ad62ae3-0fb9-4226-870e-d21271bc446e";
	// 我的-修改信息--用户退出登录
	public static final int MY_INFO_LOGOUT = 2;
	public final static int PROPERTY_HOLD_REQUEST = 0x110;
	public final static int PROPERTY_UNHOLD_REQUEST = 0x120;
	// 经纪人查询自己的驻守信息
	public final static int AGENT_HOLD_INFO_REQUEST = 3;

	// 广播的东东
	public static final int FLAG_EXIT = 1;
	public static final int FLAG_TOAST = 2;
	public static final int FLAG_FRESH_NEWS = 3;
	public static final int FIND_SUCCEED = 1;
	public static final int FLAG_LOUGOUT = 4;
	public static final int FLAG_CONIT_ADD = 5;
	public static final int FLAG_REFRESH_CITY_LIST = 0x123;//刷新城市选择列表
	public static final int FLAG_CHANGE_TAB_MY = 0x10;
	public final static int FLAG_LOGIN_SUCCESS = 9;
	public final static int FLAG_LOGOUT_AND_CLEAR_TASK = 0xe9;

	// 经纪人离开二手房店铺
	public static final int LEAVE_ESF_STORE = 0x111;
	//request
	public static final int REQEST_AREA_CODE = 0xe9;
	public static final int REQUEST_BACK_CODE = 0x79;
	public static final int REQUEST_CONFIRM_CHENGJIAO_CODE = 0x11;
	public static final int REQUEST_CONFIRM_DAIKAN_CODE = 0x22;
	public static final int REQUEST_CODE_REGISTER_INSIDE = 10002;
	public static final int REQUEST_CODE_LOGIN_INSIDE = 10001;
	public static final int REQUEST_CODE_SELECT_BUILDING = 67;
	public static final int REQUEST_CODE_WRITE_FOLLEW  = 85;
	public static final int REQUEST_CODE_FOLLOW_RECORD  = 136;
	public static final int REQUEST_CODE_ADD_BY_AREA  = 133;
	public static final int REQUEST_CODE_ADD_INTENT = 130;
	/**
	 * Starts empty and is not final, so any code can reassign it and every reader sees the change.
	 */
	public static String URL_PREFIX = "";
	public static String ensurePhoneNumTip = "请确认输入的号码真实有效，如有误将可能影响业绩判定。如需隐号请参考格式：131****1234";
	/**
	 * Non-final static with no initializer, so it is null until something assigns it.
	 */
	public static CityListEntity sourceDateList;
	/**
	 * Maps a level letter from A to D to its display label, and is mutable, so entries can be
	 * added or replaced.
	 */
	public static HashMap<String, String> CUSTOMER_LEVEL_LIST = new HashMap<String, String>();

	static {
		// Runs once when the class is initialized, so all four levels are present before any field
		// of this class is first read.
		CUSTOMER_LEVEL_LIST.put("A", "A级(重要客户)");
		CUSTOMER_LEVEL_LIST.put("B", "B级(一般客户)");
		CUSTOMER_LEVEL_LIST.put("C", "C级(低价值客户)");
		CUSTOMER_LEVEL_LIST.put("D", "D级(无效客户)");
	}

	public static final int FULL_LIST = 1;
	public static final int GRID_LIST = 2;
	public static final int TYPE_COMPANY = 10;
	public static final int PAGE_SIZE = 20;

	public static final String INTENT_KEY_FROM_WHERE = "intent_key_from_from_where";// 从哪个页面进入该页面

	public static String ACTION_TYPE = "action_type";
	public static final int ENTITY_TYPE_CLEAN_HISTORY = -1;

	// ------------新房客多多相关---------------------------------------
	// 新房客多多客户简介页标题
	public static String[] NEW_HOUSE_KDD_INTRO_TITLE = { "新房客多多是什么？", "驻守楼盘", "客户推送",
			"专业后台", "专属客服" };
	// 新房客多多客户简介页内容
	public static String[] NEW_HOUSE_KDD_INTRO_CONTENT = {
			"新房客多多是房多多平台的端口产品。经纪人开通客多多后，可驻守热门楼盘，获取平台客户。",

			"驻守热门楼盘，客户第一时间关注，精准定位。",

			"意向客户可直接拨打电话、在线咨询，系统实时推送，客户一个不漏。",

			"平台提供专业的数据分析，获客效果一目了然。",

			"客服团队专业指导系统使用，还能提供楼盘驻守咨询。" };

	// 二手房客多多客户简介页标题
	public static String[] SECOND_HOUSE_KDD_INTRO_TITLE = { "二手房客多多是什么？",
			"基础版-房源获客", "高级版-驻守获客", "高级版-积分抢客", "高级版-智能机器人辅助撩客",
			"高级版-房源认领" };

	// 二手房客多多客户简介页内容
	public static String[] SECOND_HOUSE_KDD_INTRO_CONTENT = {
			"二手房客多多是房多多平台面向经纪公司和经纪人推出的二手房端口获客服务。\n\n经纪人可以通过补充服务信息，上传真实房源，在房多多平台曝光获客。\n\n二手房客多多分为免费基础版和付费高级版，分别拥有哪些服务？",

			"公司开通二手房客多多服务，所有人均可以享受基础版权益，发布房源，房多多平台展示并能够获得买家咨询。",

			"开通二手房客多多高级版，可以通过驻守位抢占筋盘，优先获客。驻守房源可以获得更高买家流量。",

			"开通二手房客多多高级版，可以独占额外获客机会，经纪人可以通过积分获得意向客户，主动撩客转化成交。",

			"开通二手房客多多高级版，房多多机器人会主动模拟经纪人问候买家，获得买家意向，邀约到店转化成交。",

			"开通二手房客多多高级版，经纪人会获得业主房源认领额度，第一时间核实平台新房源，抢先发布。" };
	// ----------------------------------------------------------------
	// ------------租房客多多相关---------------------------------------
	// 租房客多多客户简介页标题
	public static String[] RENT_HOUSE_KDD_INTRO_TITLE = { "租房客多多是什么？", "限时免费",
			"客户推送", "海量客源", "唯一获客权", "贴心服务" };
	// 租房客多多客户简介页内容
	public static String[] RENT_HOUSE_KDD_INTRO_CONTENT = {
			"租房客多多是房多多为广大经纪人推出的租房获客产品。通过推广房源获取海量客户，助您更好做生意。",

			"仅限12月份！可免费开通租房客多多，开通后可免费推广房源到房多多。",

			"意向客户可直接拨打电话、在线咨询，系统实时推送，客户一个不漏。",

			"千万级APP装机量，已服务1000万用户，客户流量不用愁。",

			"一套房源仅推广的经纪人拥有获客机会，底部常驻醒目联系位置，客户可通过消息咨询和电话联系到你。",

			"专业服务专员一对一贴心服务，及时解决您的各类疑问。" };
	// ----------------------------------------------------------------

	// ----------------底部tab标签的可配置东东------------------------------
	public static final String SP_INDEX_ACTIVITIES_FILE_NAME = "sp_index_activities_file_name";

	// ---------------------------------------------------------------
	// --------其他出现的提示语加到这里----------------------------------
	public static String[] REPORT_TIP = {
			"该楼盘需全号报备，不可输入*号哦",
			"您报备的不是完整号码，请在带看前补全，否则会影响确认带看哦",
			"您报备的不是完整号码，请在客户成交前补全，否则会影响业绩判定哦",
			"您填写的号码格式有误，如需隐号，格式请参考131****5678" };

	public static final int FROM_UPLOAD_GUIDE_IDENTIFICATION = 1;
	public static final int FROM_WEBVIEW_H5 = 1;
}

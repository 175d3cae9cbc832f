/*
 * Shared constants: intent and extra keys, a status text, colors, an activity action, a session
 * key, numeric server error codes and a page size. The class cannot be instantiated.
 */
package com.prinonia.mobile.esfagent.env;

public class Constants {

    public static final String SELLER_HOUSE_VO = "sellerHouseVo";
    public static final String UPDATE_HOUSE_INFO = "update_house_info";
    public static final String UPDATE_USER_PROFILE = "update_user_profile";
    public static final String PRESENTER_TYPE = "presenterType";
    public static final String SHOW_SELF_AUDIT = "show_self_audit";
    public static final String REQUEST_HOUSE_VERFIY = "request_house_verify";
    public static final String DA_DIAN_SOURCE_ID = "4";
    public static final String FETCHING_DATA = "数据获取中...";
    public static final String ERROR = "error";
    /**
     * Colors are written as #RRGGBB strings.
     */
    public static final String COLOR_RED = "#F24500";//红色
    public static final String COLOR_WHITE = "#FFFFFF";//白色
    public static final String COLOR_GRAY = "#212121";//灰色
    public static final String NEW_HOUSE_WEBVIEW_ACTION = "com.quavanor.app.WebViewActivity";//加载页面
    public static final String EXTRA_HOUSE_ID = "houseId";//参数

    //登录状态相关分割线
    public static final String ACTION_SESSION_KEY_IS_OUT_TIME = "key_is_out";
    /**
     * Same string as PRESENTER_TYPE, so either constant reads or writes the same key.
     */
    public static final String PERSENTERTYPE = "presenterType";
    /**
     * These error codes are plain ints in the 13xxx range; the trailing notes describe each case.
     */
    public static final int ERR_CODE_IS_NOT_COP_AGENT = 13015;// 当前账号为等战略合作的只读账号，代理人无须登记经纪人
    public static final int ERR_CODE_HOUSE_ALREADY_EXIST = 13017;//　该房源在其他经纪人已存在更新中,你无法发布该房源。
    public static final int ERR_CODE_JIFEN_NOT_ENOUGH = 13024;//　积分不足
    public static final int ERR_CODE_NOT_AUTH = 13021;//用户没有实名认证
    public static final int ERR_CODE_STORE_HAS_NO_CELLS = 13022;//门店没有可编辑楼盘
    public static final int ERR_CODE_STORE_ON_CHECKING = 13040;//门店牌照正在审核中
    public static final int ERR_CODE_USER_ON_CHECKING = 13041;//用户牌照正在审核中

    public static final int PAGE_SIZE = 20;

    /**
     * Throwing here also stops instantiation through reflection.
     */
    private Constants() {
        throw new IllegalAccessError("Utility class");
    }
}

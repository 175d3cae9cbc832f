/*
 * Declares what the second-hand module calls on its host for new-house features. The methods fall
 * into three groups: navigation methods that take a Context, or an Activity, and open a page;
 * queries such as virtual-store status, unread message count, whether the current city has
 * second-hand housing open, and the agent's store id; and callbacks such as
 * choosePrivateCustomerComplete. Implementations decide how each call is carried out.
 */
package com.prinonia.mobile.esfagent.sdk;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.prinonia.mobile.esfagent.entity.EsfProjectVo;

import java.util.List;

/**
 * esf接口的api
 *
 */
public interface INewHouseAPI {

    /**
     * 是否虚拟门店
     */
    Boolean getVirtualStore();

    /**
     * 获得新房首页
     */
    Fragment getXfHouseHomeFragment();

    /**
     * 编辑资料
     */
    void gotoEditInfo(Context context);

    /**
     * 绑定门店
     */
    void gotoBindStore(Context context);

    /**
     * Declared separately from gotoBindStore, so implementers must provide both.
     */
    void gotoBindStores(Context context);

    /**
     * 认证
     */
    void gotoCertification(Context context);

    /**
     * 我的积分
     */
    void gotoJifenDetail(Context context);

    /**
     * 跳转WebView页面
     */
    void gotoWebviewPage(Context context, String title, String url, boolean isNeedShare);

    /**
     * 跳转设置
     */
    void gotoSetGeoponicsCell(Context context);

    /**
     * 跳转反馈
     */
    void gotoFeedback(Context context);

    /**
     * 我要推广
     */
    void gotoPopularizeDetail(Context context);

    /**
     * 经纪人商城
     */
    void gotoNewHouseMall(Context context);

    /**
     * 新房经纪人圈
     */
    void gotoNewHouseCircle(Context context);

    /**
     * Takes only a Context; it has no parameters to pass a target.
     */
    void gotoFddSchool(Context context);

    /**
     * 充值
     */
    void gotoNewHouseCharge(Context context);

    void gotoFddRent(Context context);


    /**
     * Unlike gotoFddRent, this takes the house id, as a long.
     */
    void gotoFddRentDetail(Context context, long houseId);

    /**
     * 大学堂
     */
    void gotoSkillCell(Context context);

    /**
     * 租房指南
     */
    void gotoZFGuideDetailPage(Context context, long guideId);

    /**
     * 选择推荐给IM客户的楼盘列表
     *
     * @param context context
     */
    void gotoImChooseRecommendNewHouse(Context context);

    /**
     * 打开房源工具
     */
    void gotoHouseTools(Context context);

    void gotoConnectAgentServicer(Context context);

    /**
     * 跳转到房源查询列表
     *
     * @param context   上下文
     * @param queryType 查询类型
     */
    void gotoHouseSearch(Context context, int queryType);

    /**
     * The caller supplies every value as a separate argument, with ids as int and names as String.
     */
    void gotoNewHousePublishGuide(Context context, int pageType, String messageId, String cityName, int cityId, String houseName, int houseId, int houseType, int selectCityType);

    /**
     * The main project id is an int here, while the report methods below take it as a long or as a
     * String.
     */
    void gotoNewHouseChooseProjects(Context context, int esfMainProjectId, List<EsfProjectVo> mEsfProjectList);

    /**
     * 报备详情
     */
    void gotoNewHouseReportDetail(Context context, long reportId, long esfMainProjectId, String projectName, boolean disableEdit);

    /**
     * Needs an Activity rather than a plain Context.
     */
    void contactAgentService(Activity activity);

    /**
     * The project id comes as a String here, and the subscribed report id as a long.
     */
    void gotoAddNewHouseReport(Context context, String esfMainProjectId, String projectName, int customerRequestId, boolean disableEdit, long esfSubscribedHouseReportId);

    /**
     * 进入二手房主页
     */
    void gotoEsfMainPage();

    /**
     * 进入消息页面
     */
    void gotoMessagePage();

    /**
     * 认证身份证
     */
    void gotoAuthIdentity(Context context);

    /**
     * 打开客多多页面
     *
     * @param context  页面context
     * @param pageType 详情类型
     */
    void gotoEsfKeDDPage(Context context, int pageType);

    /**
     * 获得未读消息数
     */
    int getMessageTotalUnreadCount();

    /**
     * 获得未读消息广播action
     */
    String getMessageTotalUnreadBroadCastAction();

    /**
     * Both the customer id and the name are passed as Strings.
     */
    void choosePrivateCustomerComplete(String mCustomerId, String mCustomerName);

    /**
     * 当前城市是否开通二手房
     */
    boolean isMyCityEsfOpened();

    /**
     * 跳转新房详情
     */
    void gotoNewHouseDetailsActivity(Context context, long newHouseId);

    /**
     * The long overload of houseShare; the overload below takes only a URL and an int house type,
     * and implementers must provide both.
     */
    void houseShare(Context context, String shareTitle, String description, String shareImg,
                    String shareUrl, String id, String type, Boolean verifyShare, int shareSource);

    void shareHouseNotify();

    /**
     * Returned as a primitive long, so there is no null for "no store".
     */
    long getAgentStoreId();

    void houseShare(Context context, String mUrl, int houseType);
}

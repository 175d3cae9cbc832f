/*
 * Declares what callers outside the second-hand housing module can ask of it: opening its screens,
 * building Intents for them, running searches that report through ModelLoadTypeListener, giving
 * its headers, URLs and placeholder image, logout, push and IM handling, and recording page and
 * event beans. EsfHouseImpi holds the one registered implementation, so each call goes through
 * getIEsfHouseAPI and depends on initIEsfHouseAPI having been called first.
 */
package com.prinonia.agent.mobile.xf.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.quavanor.app.dot.bean.DotBean;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.im.ImMessage;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean;

import java.util.List;
import java.util.Map;

/**
 * 二手房接口
 */
public interface IEsfHouseAPI {
    //进入二手房模块
    void toEsfPage(Context context, String customerId);

    void toEsfHouseList(Activity context);

    void toEsfMyCustomer(Context context);
    void toEsfPublishHouse(Activity context);
    void toEsfRadarSearch(Context context);
    void toEsfSearchHouseActivity(Context context);
    void toFeedback(Activity activity);

    void showAxbDialog(FragmentActivity activity, ShopCustomBean customBean);

    void toEsfIntensiveHouse(Context context);
    void toEsfCompanyHouse(Context context);
    void toEsfStationedHouse(Context context);
    void toEsfCommonHouse(Context context);
    void toEsfEnterHouse(Context context);
    void toEsfStationedHouseDefend(Context context);
    void toEsfFinalHouseDetailActivity(Activity context, int houseId);
    void toEsfMaintainHouse(Context context);
    void toEsfCustomerList(Activity context);
    void toEsfCustomerHouse(Context context);


    /**
     * Takes a raw ModelLoadTypeListener, so results reach loadSuccess with no compile-time type;
     * each listener callback also carries a requestCode, which lets one listener tell requestType
     * values apart if the implementation passes them through.
     */
    void getSearchCells(int cityId, int houseType, int status, int rentOrSale, String queryStr,ModelLoadTypeListener listener, int requestType);
    void getSearchRents(String queryStr, ModelLoadTypeListener listener, int requestType);

    void toNewAxb(Activity context, long customerId, long estateId, String estateName, String customerName,boolean isDefendHouse);

    void getoEsfRobCustomerActivity(Activity topActivity);

    void toSearchRentHouse(Context context);

    Class getMyAct();

    Map<String,String> getEsfHeader();
    int getEsfHouseNoimageHolder1();
    String getEsfUrl();
    String getEsfUploadUrl();
    /**
     * These three return Intents instead of starting screens, which leaves flags, extras and the
     * start call to the caller.
     */
    Intent getEsfHouseList(Context context);
    Intent getEsfCustomerList(Context context);
    Intent getEsfPushlishHouse(Context context);
    void esfLogout();
    void redirectApp(Context context, String path);
    /**
     * Unlike the void two-argument overload, this one returns an Intent and declares throws
     * Exception, so its callers must handle a checked failure.
     */
    Intent redirectApp(Context context, String eventTag2, String path) throws Exception;

    void customerRepoetResult(Activity activity, List<SelectProjectEntity> list);

    //租房☞
    void toEnterRentHouse(Context context);
    void toRentHouseKdd(Context context);

    boolean isCatchSuccess(Context context, String sn, String msgId);

    void gotoFddRobCustomerDialog(Activity activity);
    void insertPageBean(DotBean.PageBean pageBean);
    void insertEventBean(DotBean.PageBean pageBean, DotBean.EventBean eventBean,String extParam, String[] rentParams);
    void gotoCustomerProfile(Activity topActivity, long guideId,long shopId);
    void gotoQAHome(Activity topActivity);
    void gotoSelectPrivateCustomerFromNewHouseReport(Activity activity, int requestCode);

    void jumpRentBookModule(Context context, long houseId);

    void shareToImCustomer(Context context, String content);
    void filterKeduoduo(Context context, String content);

    void initFddRent(Activity activity);
    void gotoAXBModify(Activity activity);

    Class<?> getMainAct();

    void onAnalysEvent(Context context, String eventId);

    void sendCustomerPhoneRecorder(String name, String phone);
    void sendPrivateCustomerRecorder(String name, String phone);
    void toEsfRent(Context context);

    ImMessage getImMessage(String messageId);

    void gotoEsfAddGuilde(Activity activity);

    boolean changeEnvironment();  //切换环境

    void jumpToCompanyHouse(Context context, CellVo cellVo);

    boolean esfPushHandle(Context esfHouseContext, String payload, String action, int msgType);

    void gotoMyAct(Activity activity);
    void gotoEsf(Context context, String goWhere);

    int getImTotalUnreadCount();

    void gotoAddCustomer(Activity activity);

    void gotoChatPage(Activity activity, long guideId);

    void shareNewHouseToImCustomer(Context context, String content, long houseId);

    void jumpToRentProperty(Context context, CellVo cellVo, String cellId);

    void toAddGeoponicsCellEvent();

    Class<?> getEsfCustomerProfileActivityV2();
}

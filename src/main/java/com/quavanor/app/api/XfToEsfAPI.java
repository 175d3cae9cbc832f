/*
 * Connects the new-house module to the second-hand-house and rental features by implementing the
 * IEsfHouseAPI callbacks and giving answers or performing navigation for them. Building an
 * instance registers it with the EsfHouseImpi singleton, and callers reach these methods through
 * that singleton. Most methods forward to static helpers such as EsfAPI, JumpHandler, EsfNetApi,
 * PushMessageManager and ChatService, or start an ARouter navigation carrying a houseType code and
 * a title. A few do more: they build search requests and save search history before navigating,
 * post EventBus events, return a picked project list as an activity result, configure FddRent from
 * stored user and location data, or show a call dialog that fetches a relay number before dialing.
 * The instance holds no mutable state of its own.
 */
package com.quavanor.app.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.app.receiver.PushMessageManager;
import com.quavanor.app.service.ChatService;
import com.quavanor.app.ui.MainActivity;
import com.quavanor.app.utils.EsfRouterJumper;
import com.quavanor.app.ui.chat.ImSingleton;
import com.quavanor.app.ui.my.MyInfoAct;
import com.quavanor.fdd_renting.FddRent;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.router.RouterManager;
import com.quavanor.rent.entities.RentCustomerEvent;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.api.IEsfHouseAPI;
import com.prinonia.agent.mobile.xf.api.ModelLoadTypeListener;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.application.AppXfContext;
import com.quavanor.app.dot.bean.DotBean;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.agent.xf.entity.pojo.im.ImMessage;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean;
import com.prinonia.mobile.esfagent.activity.EsfChooseImCustomerActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.activity.EsfRobCustomerActivity;
import com.prinonia.mobile.esfagent.dialog.EsfCallPhoneDialog;
import com.prinonia.mobile.esfagent.entity.AxbNumberVo;
import com.prinonia.mobile.esfagent.entity.AxbRequestVo;
import com.prinonia.mobile.esfagent.entity.EsfProjectVo;
import com.prinonia.mobile.esfagent.event.AddGeoponicsCellEvent;
import com.prinonia.mobile.esfagent.net.env.IpAddress;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitUtils;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.prinonia.mobile.esfagent.sdk.EsfAPI;
import com.prinonia.mobile.esfagent.sdk.EsfUrlHandler;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;
import com.prinonia.mobile.esfagent.sdk.PushHandler;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfSearchHouseActivity;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.EsfUriPageUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields apart from the two houseType constants, so one instance can serve every caller
 * after registration, and each method works only from its arguments and from singletons.
 */
public class XfToEsfAPI implements IEsfHouseAPI {
    /**
     * These values go as the houseType extra to the esf_entrance_house_list route: 1 from
     * toEsfMaintainHouse and 2 from toEsfIntensiveHouse.
     */
    public static final int ESF_MAINTAIN_HOUSE_TYPE = 1;
    public static final int ESF_INTENSIVE_HOUSE_TYPE = 2;

    //初始化 IEsfHouseAPI
    public XfToEsfAPI(){
        // The instance is handed to the EsfHouseImpi singleton as soon as it is built, so
        // constructing it is all the wiring it needs.
        EsfHouseImpi.getInstance().initIEsfHouseAPI(this);
    }
    @Override
    public void onAnalysEvent(Context context, String s) {
        AnalysisUtil.onEvent(s);
    }

    @Override
    public boolean isCatchSuccess(Context context, String path, String params) {
        // Only the catchSuccess flag from the handler's result is passed back to the caller.
        return EsfUrlHandler.handleUrl(context, path, params).catchSuccess;
    }

    @Override
    public Class<?> getMainAct() {
        return MainActivity.class;
    }

    @Override
    public Class<?> getEsfCustomerProfileActivityV2() {
        return EsfCustomerProfileActivityV2.class;
    }

    @Override
    public Intent getEsfHouseList(Context c) {
        // Uses the same list_type "1" and title parameters as toEsfHouseList, but returns the
        // Intent without starting it, so the caller decides when to launch it.
        Map<String, String> maps = new HashMap<>();
        maps.put("list_type", "1");
        maps.put("title", "全城房源");
        return JumpHandler.getEsfPendingIntent(c, EsfUriPageUtils.buildUri("esfhouselist", maps));
    }

    @Override
    public Intent getEsfCustomerList(Context c) {
        return JumpHandler.getEsfPendingIntent(c, EsfUriPageUtils.buildUri("esfcustomerlist", null));
    }

    @Override
    public Intent getEsfPushlishHouse(Context c) {
        return JumpHandler.getEsfPendingIntent(c, EsfUriPageUtils.buildUri("esfmain", null));
    }

    @Override
    public ImMessage getImMessage(String message) {
        return ImSingleton.getInstance().parserMessage(message);
    }

    @Override
    public int getImTotalUnreadCount() {
        return EsfAPI.getImTotalUnreadCount();
    }

    @Override
    public void toEsfEnterHouse(Context context) {
        ARouter.getInstance()
                .build("/esf/page/esf_publish_house_introduction")
                .navigation();
    }

    @Override
    public void toEsfCompanyHouse(Context context) {
        // Several methods reach the shared esf_common_house_list route, and only houseType and
        // title tell the pages apart: 10 here, then 20, 31, 110, 70 and 40 below, and 200 for a
        // cell search.
        ARouter.getInstance()
                .build("/esf/page/esf_common_house_list")
                .withInt("houseType", 10)
                .withString("title", "公司房源")
                .navigation();
    }

    @Override
    public void toEsfCommonHouse(Context context) {
        ARouter.getInstance()
                .build("/esf/page/esf_common_house_list")
                .withInt("houseType", 20)
                .withString("title", "多多公盘")
                .navigation();
    }

    @Override
    public void toEsfStationedHouse(Context context) {
        ARouter.getInstance()
                .build("/esf/page/esf_common_house_list")
                .withInt("houseType", 31)
                .withString("title", "驻守房源")
                .navigation();
    }

    @Override
    public void toEsfStationedHouseDefend(Context context) {
        ARouter.getInstance()
                .build("/esf/page/esf_common_house_list")
                .withInt("houseType", 110)
                .withString("title", "可推广房源")
                .navigation();
    }

    @Override
    public void toEsfMyCustomer(Context context) {
        new EsfRouterJumper.NewBuilder(context).setJumpActivity("/esf/page/esf_customer_tab")
                                        .buildUri()
                                        .jump();
    }

    @Override
    public void toEsfRadarSearch(Context context) {
        // The analytics event is logged before navigation, so it is recorded even if the route
        // cannot be opened.
        AnalysisUtil.onEvent("ESF_V9_7_ESF_Event_Homepage_Radar_House_Click");
        ARouter.getInstance()
                .build("/esf/page/esf_common_house_list")
                .withInt("houseType", 70)
                .withString("title", "开盘雷达")
                .navigation();
    }

    @Override
    public void toEsfCustomerHouse(Context context) {
        ARouter.getInstance()
                .build("/esf/page/esf_common_house_list")
                .withInt("houseType", 40)
                .withString("title", "获客房源")
                .navigation();
    }

    @Override
    public void toEsfMaintainHouse(Context context) {
        ARouter.getInstance().build("/esf/page/esf_entrance_house_list").withInt("houseType",ESF_MAINTAIN_HOUSE_TYPE).navigation();
    }

    @Override
    public void toEsfIntensiveHouse(Context context) {
        ARouter.getInstance().build("/esf/page/esf_entrance_house_list").withInt("houseType",ESF_INTENSIVE_HOUSE_TYPE).navigation();

    }

    @Override
    public void toEnterRentHouse(Context context) {
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseHomepage_Enter_Click");
        // The context is cast to FragmentActivity, so a service or application context throws
        // ClassCastException here.
        EsfAPI.gotoPublishRentalHouse((FragmentActivity) context);
    }

    @Override
    public void toSearchRentHouse(Context context) {
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseHomepage_Search_Click");
        ARouter.getInstance().build("/esf/page/esf_rent_house_list_old").navigation();
    }

    @Override
    public void toRentHouseKdd(Context context) {
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseHomepage_Port_Click");
        ARouter.getInstance().build("/esf/page/esf_rent_keduoduo").navigation();
    }
    @Override
    public void toEsfPage(Context context, String pagePath) {
        JumpToEsfApi.toEsfPage(context, pagePath);
    }

    @Override
    public void gotoAXBModify(Activity activity) {
        EsfAPI.gotoAXBModify(activity);
    }

    //进入全城房源二手房详情页
    @Override
    public void toEsfFinalHouseDetailActivity(Activity activity, int houseID) {
        // The house id travels as an int extra named houseId, and the activity starts through the
        // VdsAgent wrapper rather than a direct startActivity call.
        Intent toEsfFinalHouseDetailActivity = new Intent(activity, EsfFinalHouseDetailActivity.class).putExtra("houseId", houseID);
        VdsAgent.startActivity(activity, toEsfFinalHouseDetailActivity);
    }

    @Override
    public boolean changeEnvironment() {
        // Always reports false, whatever the environment is.
        return false;
    }

    @Override
    public String getEsfUrl() {
        return RetrofitUtils.generateFullUrl("");
    }

    @Override
    public String getEsfUploadUrl() {
        String uploadUrl = IpAddress.getInstance().getImageUploadUrl();
        int uploadPort = IpAddress.getInstance().getImageUploadPort();
        // Joins host and port with a colon. For example, "upload-host" and 8080 give
        // "upload-host:8080". A null host is appended as the text "null".
        return new StringBuilder().append(uploadUrl).append(":").append(uploadPort).toString();
    }

    @Override
    public int getEsfHouseNoimageHolder1() {
        return R.mipmap.esf_house_noimage_holder_1;
    }
    @Override
    public Map<String,String> getEsfHeader() {
        return RetrofitUtils.getHeader();
    }

    @Override
    public void getSearchCells(int cityId, int type, int searchType, int target, String condition, ModelLoadTypeListener modelLoadTypeListener, int flag) {
        EsfNetApi.getSearchCells(cityId,type,searchType,target,condition,modelLoadTypeListener,flag);
    }

    @Override
    public void getSearchRents(String keyword, ModelLoadTypeListener listener, int loadTypeFinish) {
        EsfNetApi.searchRentProperty(keyword,listener,loadTypeFinish);
    }

    @Override
    public void jumpToCompanyHouse(Context context, CellVo cellVo) {
        HashMap<String,String> map = new HashMap<>();
        map.put("type","2");
        // Tags the analytics event with type "2" before the search request is built.
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_ClickVillage",map);

        List<Long> cellIds = new ArrayList<>();
        // A null cellVo throws here, before any history is saved or any navigation happens.
        cellIds.add(cellVo.getCellId());
        EsfHouseSearchRequest searchRequest = new EsfHouseSearchRequest();
        // The request targets exactly this one cell, with type cleared and houseSearchType 10. The
        // list page receives it under "search_request".
        searchRequest.setType(null);
        searchRequest.setCellIds(cellIds);
        searchRequest.setHouseSearchType(10);
        // Saves the cell to the search history before the page opens, so it is recorded even if
        // navigation fails.
        UserSpManager.getInstance(AppXfContext.get()).setSearchCellHistory(cellVo);
        ARouter.getInstance()
                .build("/esf/page/esf_common_house_list")
                .withObject("search_request", searchRequest)
                .withObject("cell", EsfNetApi.cellVoToEsf(cellVo))
                .withInt("houseType", 200)
                .withString("title", cellVo.getCellName())
                .navigation();
    }

    @Override
    public void jumpToRentProperty(Context context, CellVo cellVo, String searchName) {

        ZfHouseSearchRequest searchRequest = new ZfHouseSearchRequest();
        // The rental search wraps the single cell id in an immutable singleton list.
        searchRequest.setCellIds(Collections.singletonList(cellVo.getCellId()));
        //租房事业部历史记录
        UserSpManager.getInstance(AppXfContext.get()).setSearchRentHistory(cellVo);

        // Opens the rental list with pageType 2, titled with the cell name.
        ARouter.getInstance().build("/esf/page/esf_rent_house_list")
                .withString("title", cellVo.getCellName())
                .withInt("pageType", 2)
                .withObject("searchVo", searchRequest)
                .navigation();
    }

    @Override
    public void toEsfSearchHouseActivity(Context context) {
        // Casts the context to Activity, so a non-Activity context throws before the analytics
        // event is logged.
        EsfSearchHouseActivity.startActivity((Activity)context, 2, null, false, null, null, null, null);
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_ByBuildNO");

    }

    @Override
    public void toNewAxb(Activity activity, long houseId, long cellId, String type, String houseType, boolean isInputPhone) {
        EsfAPI.newAxb(activity, houseId, cellId, type,  houseType, isInputPhone);
    }

    @Override
    public void gotoChatPage(Activity activity, long customerId) {
        EsfAPI.gotoChatPage(activity,customerId);
    }

    @Override
    public void esfLogout() {
        EsfAPI.esfLogout();
    }

    @Override
    public void toEsfHouseList(Activity activity) {
        Map<String, String> maps = new HashMap<>();
        maps.put("list_type", "1");
        maps.put("title", "全城房源");
        Uri uri = EsfUriPageUtils.buildUri("esfhouselist", maps);
        // If the page URI cannot be built, nothing opens and the caller gets no sign of it.
        if (uri != null) {
            JumpHandler.openEsfPage(activity, uri);
        }
    }

    @Override
    public void toEsfCustomerList(Activity activity) {
        Uri uri = EsfUriPageUtils.buildUri("esfcustomerlist", null);
        if (uri != null) {
            JumpHandler.openEsfPage(activity, uri);
        }
    }

    @Override
    public void toEsfPublishHouse(Activity activity) {
        Uri uri = EsfUriPageUtils.buildUri("esfpublishhouse", null);
        if (uri != null) {
            JumpHandler.openEsfPage(activity, uri);
        }
    }

    @Override
    public void toFeedback(Activity activity) {
        try {
            // If building the extra info fails, the error is only logged and the feedback screen
            // still opens without that info.
            FeedbackAPI.setAppExtInfo(generateFeedbackData(activity));
        } catch (JSONException e) {
            LogUtils.e("", Log.getStackTraceString(e));
        }
        FeedbackAPI.openFeedbackActivity();
    }

    @Override
    public void gotoSelectPrivateCustomerFromNewHouseReport(Activity activity, int reqCode) {
        JumpHandler.gotoSelectPrivateCustomerFromNewHouseReport(activity, reqCode);
    }

    @Override
    public void gotoCustomerProfile(Activity activity, long cellId, long customerId) {
        EsfAPI.gotoCustomerProfile(activity, cellId, customerId);
    }

    @Override
    public void toAddGeoponicsCellEvent() {

        // Posts to the default EventBus, so only subscribers registered at the time of posting
        // receive it.
        AddGeoponicsCellEvent event = new AddGeoponicsCellEvent(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void getoEsfRobCustomerActivity(Activity act) {
        EsfRobCustomerActivity.launch(act);
    }

    @Override
    public void gotoFddRobCustomerDialog(Activity act) {
        EsfAPI.gotoFddRobCustomerDialog(act);
    }

    @Override
    public boolean esfPushHandle(Context c, String content, String param, int type) {
        return PushHandler.esfPushHandler(c, content, param, type);
    }

    @Override
    public Intent redirectApp(Context context, String url, String linkUrl) throws Exception {
       // Exceptions from PushMessageManager reach the caller unchanged.
       return  PushMessageManager.getInstance().redirectApp(context, url, linkUrl);
    }
    @Override
    public void redirectApp(Context con, String url) {
        PushMessageManager.getInstance().redirectApp(con, url);
    }
    /**
     * Builds the extra info for the feedback screen from the stored name and phone number, under
     * Chinese label keys. Android's JSONObject.put removes a key whose value is null, so a missing
     * name or phone is left out instead of stored as null.
     */
    private JSONObject generateFeedbackData(Activity activity) throws JSONException {
        JSONObject data = new JSONObject();
        UserSpManager userSp = UserSpManager.getInstance(activity);
        String name = userSp.getMyInfoName();
        String phoneNum = userSp.getPhone();
        data.put("名字", name);
        data.put("手机号码", phoneNum);
        return data;
    }

    @Override
    public void toEsfRent(Context context) {
        ARouter.getInstance().build("/esf/page/zf_home").navigation();
    }

    @Override
    public void gotoAddCustomer(Activity activity) {
        EsfAPI.gotoAddCustomer(activity);
    }

    @Override
    public void gotoEsfAddGuilde(Activity activity) {
        EsfAPI.gotoEsfAddGuilde(activity);
    }

    @Override
    public void gotoMyAct(Activity activity) {
        MyInfoAct.toHere(activity);
    }

    @Override
    public Class getMyAct() {
        return MyInfoAct.class;
    }

    @Override
    public void gotoQAHome(Activity activity) {
        EsfAPI.gotoQAHome(activity);
    }

    @Override
    public void insertPageBean(DotBean.PageBean pageBean) {
        ChatService.insertPageBean(pageBean);
    }

    @Override
    public void insertEventBean(DotBean.PageBean pageBean, DotBean.EventBean eventBean, String fubBean, String[] msgBeans) {
        ChatService.insertEventBean(pageBean,eventBean,fubBean,msgBeans);
    }
    @Override
    public void customerRepoetResult(Activity activity, List<SelectProjectEntity> list) {
        // Copies only projectId and projectName from each selected entry, keeping the input order.
        // The result travels as the ArrayList itself, cast to Serializable.
        List<EsfProjectVo> projectEntities= new ArrayList<>();
        for(SelectProjectEntity selectProjectEntity : list){
            EsfProjectVo esfProjectVo = new EsfProjectVo();
            esfProjectVo.setProjectId(selectProjectEntity.projectId);
            esfProjectVo.setProjectName(selectProjectEntity.projectName);
            projectEntities.add(esfProjectVo);
        }
        Intent intent = new Intent();
        intent.putExtra("extra_project_info", (Serializable) projectEntities);
        // finish() hands the intent back to whichever activity started this one for a result. An
        // empty input list returns an empty project list, and a null list throws before any
        // result is set.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void gotoEsf(Context context, String pageUrl) {
        // Parses pageUrl as a Uri and launches it through RouterManager with an empty Bundle and a
        // null last argument.
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(pageUrl);
        RouterManager.obtain().launch(context, uri, bundle, null);
    }

    @Override
    public void filterKeduoduo(Context context, String url) {
        // Whatever url is passed, this routes to the fixed "/keduoduo" path through gotoEsf.
        gotoEsf(context, "/keduoduo");
    }

    /**
     * 发送二手房电话记录
     * @param name
     * @param phone
     */
    @Override
    public void sendCustomerPhoneRecorder(String name, String phone) {
        // Subscribers get a RentCustomerEvent whose private-customer flag is left at its default.
        // sendPrivateCustomerRecorder posts the same event type with the flag set.
        RentCustomerEvent event = new RentCustomerEvent();
        event.setCustomerName(name);
        event.setCustomerPhone(phone);
        EventBus.getDefault().post(event);
    }

    @Override
    public void sendPrivateCustomerRecorder(String name, String phone) {
        RentCustomerEvent event = new RentCustomerEvent();
        event.setCustomerName(name);
        event.setCustomerPhone(phone);
        // This flag is the only thing that tells a private-customer record apart from the plain
        // phone record above.
        event.setPrivateCustomer(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initFddRent(Activity activity) {
        // Reads the stored city, agent, store status and location, and the current user's token,
        // then builds the FddRent configuration in one call chain ending in create().
        UserSpManager userSpManager = UserSpManager.getInstance(activity);
        User user = AppXfContext.getInstance().getCurrentUser();
        FddRent.getInstance().builder
                .setActivity(activity)
                .setCityId((int) userSpManager.getGlobalCityId())
                .setUserId(userSpManager.getAgentId())
                .setBindStory(userSpManager.getStoreStatus() == 1)
                .setToken(user != null ? user.token : "")
                .setLat(String.valueOf(LocateSpManager.getInstance(AppXfContext.get()).getLatitude()))
                .setLng(String.valueOf(LocateSpManager.getInstance(AppXfContext.get()).getLongitude()))
                .create();
    }

    @Override
    public void shareToImCustomer(Context context, String recommendReason) {
        Intent intent = new Intent(context, EsfChooseImCustomerActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as a service or the application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("args_recommend_reason", recommendReason);
        // args_from 3 marks a plain recommendation share. shareNewHouseToImCustomer sends 2
        // together with the project id under houseId.
        intent.putExtra("args_from", 3);
        VdsAgent.startActivity(context,intent);
    }

    @Override
    public void shareNewHouseToImCustomer(Context context, String recommendReason, long projectId) {
        Intent intent = new Intent(context, EsfChooseImCustomerActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("args_recommend_reason", recommendReason);
        intent.putExtra("args_from", 2);
        intent.putExtra("houseId", projectId);
        VdsAgent.startActivity(context,intent);
    }

    @Override
    public void showAxbDialog(final FragmentActivity activity, ShopCustomBean user) {
        // A null activity returns before the dialog is built. A null user would still throw at the
        // first getter below.
        if (activity == null) {
            return;
        }
        // The dialog gets one callee of type 3, marked onlyAxb, built from the customer's id,
        // mobile and name.
        ArrayList<EsfDialogCallPhoneVm.CalleeVo> calleeVos = new ArrayList<>();
        EsfDialogCallPhoneVm.CalleeVo calleeVo = new EsfDialogCallPhoneVm.CalleeVo();
        calleeVo.setType(3);
        calleeVo.setFddCustId(user.getCustId());
        calleeVo.setNumber(user.getCustMobile());
        calleeVo.setName(user.getCustName());
        calleeVo.setOnlyAxb(true);

        calleeVos.add(calleeVo);

        final EsfCallPhoneDialog callPhoneDialog = EsfCallPhoneDialog.createFragment(calleeVos, false);

        callPhoneDialog.setOnCallPhoneListener(new EsfDialogCallPhoneVm.OnCallPhoneListener() {
            @Override
            public void onCallPhone(View view, EsfDialogCallPhoneVm.CalleeVo item, int position) {
                // A direct call closes the dialog first, then dials the number held by the tapped
                // item.
                callPhoneDialog.dismiss();
                if (activity != null) {
                    AndroidUtils.call(activity, item.getNumber());
                }
            }

            @Override
            public void onCallAxb(View view, EsfDialogCallPhoneVm.CalleeVo item, int position) {
                //获取Axb号码并拨打
                AxbRequestVo axbRequestVo = AxbRequestVo.createByCalleeVo(item);
                // Fetches a relay number asynchronously. The dialog stays open until a response
                // arrives.
                RetrofitApiManager.getAxbNumber(axbRequestVo, new EsfNetworkResponseListener<AxbNumberVo>() {
                    @Override
                    protected void onSucceeded(AxbNumberVo result, int errno, String statusText) {
                        //直接拨打电话
                        callPhoneDialog.dismiss();
                        // On success, the relay number returned by the request is dialed, not the
                        // customer's own mobile number.
                        if (activity != null) {
                            AndroidUtils.call(activity, result.getxNumber());
                        }
                    }

                    @Override
                    protected void onFailed(int errno, String errMsg) {
                        // On failure, the server's message is shown as a toast and the dialog
                        // closes without dialing.
                        ToastUtil.showMsg(errMsg);
                        callPhoneDialog.dismiss();
                    }

                    @Override
                    protected void onFinished() {

                    }
                });
            }

            @Override
            public void cancel(View view) {
                callPhoneDialog.dismiss();
            }

            @Override
            public void callShopManager(View view) {

            }
        });

        // Shown through the support FragmentManager under the tag "EsfCallPhoneDialog".
        FragmentManager manager = activity.getSupportFragmentManager();
        VdsAgent.showDialogFragment(callPhoneDialog,manager, "EsfCallPhoneDialog");

    }

    @Override
    public void jumpRentBookModule(Context context, long houseId) {
        FddRent.getInstance().jumpRentBookModule(context, houseId);
    }
}

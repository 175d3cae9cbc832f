package com.quavanor.app.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.google.gson.Gson;
import com.quavanor.house.tools.api.HouseToolsApi;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.rent.entities.RentCustomerEvent;
import com.prinonia.agent.mobile.xf.constant.MyConstants;
import com.prinonia.agent.xf.entity.option.respone.EsfShareContentResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.shop.model.ShopModel;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.house.NewSearchHouseActivity;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.quavanor.app.application.AppContext;
import com.quavanor.app.chat.mutiuserchat.ChatCircleActivity;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.fdd_renting.FddRent;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.bestvillage.BestVillageActivity;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.ui.customer.ACT_CustomerReportSelectBuilding;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.house.fragment.NewHouseMainFragment;
import com.prinonia.agent.xf.ui.im.MessageCenterActivity;
import com.prinonia.agent.xf.ui.kdd.KddPageListActivity;
import com.prinonia.agent.xf.ui.my.Act_authentication;
import com.prinonia.agent.xf.ui.my.CreditActivity;
import com.prinonia.agent.xf.ui.my.UserInfoActivity;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordDetail;
import com.prinonia.mobile.esfagent.entity.EsfProjectVo;
import com.prinonia.mobile.esfagent.sdk.INewHouseAPI;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.EsfUriPageUtils;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;


/**
 * The new-house side of the esf module: the esf screens reach new-house and app screens through
 * NewHouseAPIImpl, which hands each call on to this instance.
 */
public class EsfToXfAPI implements INewHouseAPI {

    // Building an instance registers it with NewHouseAPIImpl, as XfToEsfAPI does with EsfHouseImpi.
    public EsfToXfAPI() {
        NewHouseAPIImpl.setsNewHouseApiImpl(this);
    }

    // Without a caller's context the screen starts from the application, in a new task.
    private static void startFromApp(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        VdsAgent.startActivity(AppContext.sApplication, intent);
    }

    private static UserSpManager sp() {
        return UserSpManager.getInstance(AppContext.sApplication);
    }

    @Override
    public Boolean getVirtualStore() {
        return sp().getVirtualStore();
    }

    @Override
    public Fragment getXfHouseHomeFragment() {
        return new NewHouseMainFragment();
    }

    @Override
    public void gotoEditInfo(Context context) {
        UserInfoActivity.toHere(context, 0);
    }

    @Override
    public void gotoBindStore(Context context) {
        gotoBindStores(context);
    }

    // The store page of the registration, as the shell and the new-house pages bind a store.
    @Override
    public void gotoBindStores(Context context) {
        RegisterActivity.toHere(context, 1, RegisterActivity.FROM_ESF_PAGE, "");
    }

    @Override
    public void gotoCertification(Context context) {
        Act_authentication.toHereNoCallBack(context);
    }

    @Override
    public void gotoJifenDetail(Context context) {
        VdsAgent.startActivity(context, new Intent(context, CreditActivity.class));
    }

    // The esf callers pass the url second and the title third.
    @Override
    public void gotoWebviewPage(Context context, String url, String title, boolean isNeedShare) {
        JsBridgeWebViewActivity.toHere(context, url, title, TextUtils.isEmpty(title));
    }

    @Override
    public void gotoSetGeoponicsCell(Context context) {
        BestVillageActivity.toHere(context, new ArrayList<>());
    }

    @Override
    public void gotoFeedback(Context context) {
        FeedbackAPI.openFeedbackActivity();
    }

    // The page on the benefits of joint operation (联营).
    @Override
    public void gotoPopularizeDetail(Context context) {
        JsBridgeWebViewActivity.toHere(context, MyConstants.SAAS_LIAN_YIN_URL, "", true);
    }

    @Override
    public void gotoNewHouseMall(Context context) {
    }

    @Override
    public void gotoNewHouseCircle(Context context) {
        ChatCircleActivity.start(context);
    }

    @Override
    public void gotoFddSchool(Context context) {
        gotoSkillCell(context);
    }

    @Override
    public void gotoNewHouseCharge(Context context) {
    }

    @Override
    public void gotoFddRent(Context context) {
        FddRent.getInstance().jumpRentModule((Activity) context);
    }

    @Override
    public void gotoFddRentDetail(Context context, long houseId) {
        FddRent.getInstance().jumpRentDetailModule((Activity) context, houseId);
    }

    @Override
    public void gotoSkillCell(Context context) {
        // As the new-house "my" page opens the college: nothing when no link is stored.
        String url = sp().getFddCollegeH5LinkUrl(1);
        if (!TextUtils.isEmpty(url)) {
            JsBridgeWebViewActivity.toMyCollage(context, url, "多多学院", sp().getGlobalCityId(), false);
        }
    }

    @Override
    public void gotoZFGuideDetailPage(Context context, long guideId) {
        // A rental viewing (guide) is a booking of the rent module.
        FddRent.getInstance().jumpRentBookModule(context, guideId);
    }

    @Override
    public void gotoImChooseRecommendNewHouse(Context context) {
        NewHouseListActivity.toHereFromIm(context);
    }

    // The house tools, as the app opens the action fdd-agent://esf/esf_tuifang.
    @Override
    public void gotoHouseTools(Context context) {
        HouseToolsApi.getInstance().toToolsMain(context);
    }

    // As the my page's 联系经服: the broker's phone; a 400 line means no broker, and then an agent
    // without a bound store is asked to bind one, any other is offered the service line.
    @Override
    public void gotoConnectAgentServicer(final Context context) {
        String phone = sp().getBrokerCellPhone();
        int status = sp().getStoreStatus();
        if (!phone.startsWith("400")) {
            AppUtils.callWithName(context, "服务经理" + sp().getBrokerName(), phone);
        } else if (status == 3 || status == 2) {
            new AlertDialog.Builder(context).setTitle("提示").setMessage("您还没有绑定门店，不支持拨打经服电话哦")
                    .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RegisterActivity.toHereAddStoreByBaoBeiDialog(context, 1, 2);
                        }
                    }).setNegativeButton("取消", null).show();
        } else {
            AppUtils.callWithName(context, "联系客服", "400-000-0000,6");
        }
    }

    @Override
    public void gotoHouseSearch(Context context, int queryType) {
        NewSearchHouseActivity.toHere(context, queryType);
    }

    @Override
    public void gotoNewHousePublishGuide(Context context, int agentId, String mobile, String name, int houseId, String houseName, int isHideMobile, int fddCust, int apCustId) {
        // The esf trip screen passes the agent, the customer's mobile and name, the project, the
        // hide-mobile flag, the platform-customer flag and the customer id; the guide is made
        // first and its form opens, as from the report records.
        GuideIdentifyRequest request = new GuideIdentifyRequest();
        request.agentId = agentId;
        request.custMobile = mobile == null ? null : mobile.replaceAll("\\*", "");
        request.custName = name;
        request.projectId = houseId;
        request.projectName = houseName;
        request.type = isHideMobile;
        request.isPlatformCust = fddCust;
        request.saasCustId = apCustId;
        new XfNetApi().esfToGuidePage(context, request);
    }

    @Override
    public void gotoNewHouseChooseProjects(Context context, int requestCode, List<EsfProjectVo> mEsfProjectList) {
        // The chosen projects come back through XfToEsfAPI.customerRepoetResult to the esf caller.
        List<SelectProjectEntity> spes = new ArrayList<>();
        if (mEsfProjectList != null) {
            for (EsfProjectVo vo : mEsfProjectList) {
                SelectProjectEntity spe = new SelectProjectEntity();
                spe.projectId = (int) vo.getProjectId();
                spe.projectName = vo.getProjectName();
                spes.add(spe);
            }
        }
        ACT_CustomerReportSelectBuilding.toHereFromEsf((Activity) context, requestCode, spes);
    }

    @Override
    public void gotoNewHouseReportDetail(Context context, long houseId, long customerId, String mobile, boolean fddCust) {
        // The esf callers pass the house id, the customer id, the mobile and the platform-customer flag.
        ACT_CustomerReportRecordDetail.toHere(context, (int) houseId, mobile, fddCust ? 1 : 0, (int) customerId);
    }

    @Override
    public void contactAgentService(Activity activity) {
        gotoConnectAgentServicer(activity);
    }

    @Override
    public void gotoAddNewHouseReport(Context context, String name, String mobile, int gender, boolean fddCust, long custId) {
        // The esf callers pass the customer's name, mobile, gender (remapped by NewHouseAPIImpl),
        // platform-customer flag and id; the project the xf report form cached before its import from
        // the private customers (select_spje) comes back with the customer. The shell's report form (JumpHandler.jumpToCustomerList) caches its project or projects in
        // its own cache; the pick goes back to that form (startFromEsf) with them, and spends them.
        Object shellSpje = com.quavanor.app.utils.CacheUtil.getCache(context, CacheUtil.KEY_SELECT_SPJE_DATA);
        Object shellProjects = com.quavanor.app.utils.CacheUtil.getCache(context, CacheUtil.KEY_SELECT_PROJECT_DATA);
        if (shellSpje != null || shellProjects != null) {
            com.quavanor.app.utils.CacheUtil.removeCache(context, CacheUtil.KEY_SELECT_SPJE_DATA);
            com.quavanor.app.utils.CacheUtil.removeCache(context, CacheUtil.KEY_SELECT_PROJECT_DATA);
            com.quavanor.app.activity.customer.ACT_ReportCustomerNew.startFromEsf(context, name, mobile, gender, fddCust ? 1 : 0, (int) custId,
                    (ArrayList<com.quavanor.app.bean.SelectProjectEntity>) shellProjects, (com.quavanor.app.bean.SelectProjectEntity) shellSpje,
                    com.quavanor.app.activity.customer.ACT_ReportCustomerNew.FROM_CUSTOMER_INFO);
            return;
        }
        SelectProjectEntity spje = (SelectProjectEntity) CacheUtil.getRequestContent(context, CacheUtil.KEY_SELECT_SPJE_DATA);
        ACT_ReportCustomerNew.toHereByEsf(context, name, mobile, gender, fddCust ? 1 : 0, (int) custId, null, spje, ACT_ReportCustomerNew.TYPE_GET_CUST_INFO);
    }

    @Override
    public void gotoEsfMainPage() {
        startFromApp(JumpHandler.getEsfPendingIntent(AppContext.sApplication, EsfUriPageUtils.buildUri("esfmain", null)));
    }

    @Override
    public void gotoMessagePage() {
        startFromApp(new Intent(AppContext.sApplication, MessageCenterActivity.class));
    }

    @Override
    public void gotoAuthIdentity(Context context) {
        Act_authentication.toHereNoCallBack(context);
    }

    @Override
    public void gotoEsfKeDDPage(Context context, int pageType) {
        KddPageListActivity.toHere(context, pageType);
    }

    @Override
    public int getMessageTotalUnreadCount() {
        return sp().getUnreadMessageCount();
    }

    @Override
    public String getMessageTotalUnreadBroadCastAction() {
        return "";
    }

    // The esf list passes the name and mobile of the private customer chosen for a rent booking.
    @Override
    public void choosePrivateCustomerComplete(String mCustomerId, String mCustomerName) {
        RentCustomerEvent event = new RentCustomerEvent();
        event.setCustomerName(mCustomerId);
        event.setCustomerPhone(mCustomerName);
        event.setPrivateCustomer(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean isMyCityEsfOpened() {
        return sp().getCitySupportSecondHouse(sp().getCityId());
    }

    @Override
    public void gotoNewHouseDetailsActivity(Context context, long newHouseId) {
        NewPropertyDetailActivity.toHere(context, (int) newHouseId);
    }

    // The esf callers pass url, image url, mini-program id, path and flag, then the channel:
    // 3 WeChat, 2 WeChat moments, 1 SMS, 4 copy.
    @Override
    public void houseShare(Context context, String title, String content, String url,
                           String imgUrl, String appId, String path, Boolean wxApp, int channel) {
        ShareUtil share = new ShareUtil((Activity) context);
        if (channel == 3) {
            if (Boolean.TRUE.equals(wxApp)) {
                share.shareSmallProgram(url, imgUrl, title, content, path, appId);
            } else {
                share.shareToWeixin(title, content, url, imgUrl);
            }
        } else if (channel == 2) {
            share.shareToWeixinMoment(title, content, url, imgUrl);
        } else if (channel == 1) {
            share.shareToSms(context, "", title + " " + url);
        } else if (channel == 4) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(title, url));
        }
    }

    // Tells the server of a WeChat share (type 2), as the shop's share dialog does.
    @Override
    public void shareHouseNotify() {
        new ShopModel().shareNotify(sp().getAgentId(), 2, new LoadingObserver<String>(null, null, null));
    }

    @Override
    public long getAgentStoreId() {
        return sp().getStoreId();
    }

    @Override
    public void houseShare(Context context, String mUrl, int houseType) {
        // mUrl is the esf HouseShareUrlVo as JSON; houseType is the channel, as above. Its link and
        // image are taken as the new-house side takes an esf share content.
        ShareContentResponse vo;
        try {
            vo = new Gson().fromJson(mUrl, EsfShareContentResponse.class).changeShareContent();
        } catch (RuntimeException e) {
            return;
        }
        houseShare(context, vo.getTitle(), vo.getContent(), vo.getUrl(), vo.getLogo(), vo.getWxAppId(), vo.getWxAppPath(), vo.getWxApp(), houseType);
    }
}

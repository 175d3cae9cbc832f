package com.quavanor.app.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.quavanor.app.activity.my.Act_changeStore;
import com.quavanor.app.application.AppContext;
import com.quavanor.app.chat.mutiuserchat.ChatCircleActivity;
import com.quavanor.app.fddmvp.activity.AgentToolActivity;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.fdd_renting.FddRent;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.bestvillage.BestVillageActivity;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.ui.customer.ACT_CustomerReportSelectBuilding;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.customer.UploadGuideIdentificationActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.house.ProjectsSearchActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The new-house side of the esf module: the esf screens reach new-house and app screens through
 * NewHouseAPIImpl, which hands each call on to this instance.
 */
public class EsfToXfAPI implements INewHouseAPI {
    private static final String SERVICE_PHONE = "400-123-4567,6";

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
        Act_changeStore.start((Activity) context);
    }

    @Override
    public void gotoBindStores(Context context) {
        Act_changeStore.start((Activity) context);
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

    @Override
    public void gotoPopularizeDetail(Context context) {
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
    }

    @Override
    public void gotoHouseTools(Context context) {
        AgentToolActivity.start(context);
    }

    @Override
    public void gotoConnectAgentServicer(Context context) {
        // The customer-service line of the new-house settings screen, extension 6.
        AppUtils.callWithName(context, "客服", SERVICE_PHONE);
    }

    // NewSearchHouseFragment, the search of ProjectsSearchActivity, reads the mode from "searchType".
    @Override
    public void gotoHouseSearch(Context context, int queryType) {
        Intent intent = new Intent(context, ProjectsSearchActivity.class);
        intent.putExtra("searchType", queryType);
        VdsAgent.startActivity(context, intent);
    }

    @Override
    public void gotoNewHousePublishGuide(Context context, int agentId, String mobile, String name, int houseId, String houseName, int isHideMobile, int fddCust, int apCustId) {
        // The esf trip screen passes the agent, the customer's mobile and name, the project, the
        // hide-mobile flag, the platform-customer flag and the customer id: a trip guide (type 1).
        GuideIdentifyRequest request = new GuideIdentifyRequest();
        request.agentId = agentId;
        request.custMobile = mobile;
        request.custName = name;
        request.projectId = houseId;
        request.projectName = houseName;
        request.isPlatformCust = fddCust;
        request.saasCustId = apCustId;
        request.guideType = 1;
        UploadGuideIdentificationActivity.toHere(context, request);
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
        // platform-customer flag and id.
        ACT_ReportCustomerNew.toHere(context, name, mobile, gender, fddCust ? 1 : 0, (int) custId, ACT_ReportCustomerNew.TYPE_GET_CUST_INFO);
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

    @Override
    public void choosePrivateCustomerComplete(String mCustomerId, String mCustomerName) {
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

    @Override
    public void shareHouseNotify() {
    }

    @Override
    public long getAgentStoreId() {
        return sp().getStoreId();
    }

    @Override
    public void houseShare(Context context, String mUrl, int houseType) {
        // mUrl is the esf HouseShareUrlVo as JSON; houseType is the channel, as above.
        JSONObject vo;
        try {
            vo = new JSONObject(mUrl);
        } catch (JSONException e) {
            return;
        }
        String url = vo.optString("url");
        houseShare(context, vo.optString("title"), vo.optString("content"), TextUtils.isEmpty(url) ? vo.optString("hlink") : url,
                vo.optString("image"), vo.optString("wxAppId"), vo.optString("wxAppPath"), vo.optBoolean("isWxApp"), houseType);
    }
}

/*
 * Static facade that forwards calls to one INewHouseAPI implementation registered through
 * setsNewHouseApiImpl, so callers reach that module's screens, sharing and counters without
 * holding a reference to it. Most forwarding methods check the registered instance on each call;
 * when none is set they log and return a neutral value (empty string, 0, false, null) or do
 * nothing. Callers must therefore tolerate those defaults until registration happens. A few
 * getters (agent id, session key, city, coordinates) skip the registered instance and read
 * SharedPref or LocationSp directly, so they work before registration. The only shared state is
 * the static field, which each later registration replaces.
 */
package com.prinonia.mobile.esfagent.sdk;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.prinonia.mobile.esfagent.entity.EsfProjectVo;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.sp.LocationSp;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;

import java.util.List;

/**
 * 新增api模块间的解耦
 */
public class NewHouseAPIImpl {

    private static final String TAG = NewHouseAPIImpl.class.getSimpleName();

    /**
     * The registered implementation, null until setsNewHouseApiImpl is called. Each forwarding
     * method reads it again on every call instead of caching it, so a later registration takes
     * effect immediately.
     */
    private static INewHouseAPI sNewHouseApiImpl;

    /**
     * Private constructor, because all access goes through static members.
     */
    private NewHouseAPIImpl() {

    }

    /**
     * Stores the implementation. Passing null returns the forwarding methods to their logged no-op
     * defaults, and a second call silently replaces the first.
     */
    public static void setsNewHouseApiImpl(INewHouseAPI sNewHouseApi) {
        sNewHouseApiImpl = sNewHouseApi;
    }

    /**
     * Returns an empty string rather than null when nothing is registered, so callers can use the
     * result without a null check.
     */
    public static String getMessageTotalUnreadBroadCastAction() {
        if (null == sNewHouseApiImpl) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return "";
        }
        return sNewHouseApiImpl.getMessageTotalUnreadBroadCastAction();
    }


    /**
     * With no implementation registered the unread count reads as zero, which callers cannot tell
     * apart from a real zero count.
     */
    public static int getMessageTotalUnreadCount() {
        if (null == sNewHouseApiImpl) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return 0;
        }
        return sNewHouseApiImpl.getMessageTotalUnreadCount();

    }

    public static boolean isMyCityEsfOpened() {
        if (null == sNewHouseApiImpl) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return false;
        }
        return sNewHouseApiImpl.isMyCityEsfOpened();

    }

    /**
     * Read straight from SharedPref and independent of registration, as getSessionKey below is
     * too.
     */
    public static long getAgentId() {
        return SharedPref.getInstance().getAgentId();
    }

    /**
     * Returns a boxed Boolean. The unregistered fallback false is autoboxed, so that branch never
     * yields null, while the forwarded value passes through as the implementation returns it.
     */
    public static Boolean getVirtualStore() {
        if (null == sNewHouseApiImpl) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return false;
        }
        return sNewHouseApiImpl.getVirtualStore();
    }

    public static String getSessionKey() {
        return SharedPref.getInstance().getSessionKey();
    }

    /**
     * Uses the stored selected city only when it is positive, and a stored 0 or negative value
     * falls back to the fixed id 121. For example, a stored 0 returns 121 and a stored 5 returns
     * 5.
     */
    public static long getCityId() {
        return SharedPref.getInstance().getSelectedCityId() > 0 ? SharedPref.getInstance().getSelectedCityId() : 121;
    }

    /**
     * Coordinates come back as strings taken directly from LocationSp, with no parsing or range
     * checks.
     */
    public static String getLatitude() {
        return LocationSp.getInstance().getLatitude();
    }

    public static String getLongitude() {
        return LocationSp.getInstance().getLongitude();
    }

    public static void gotoNewHouseReportDetail(Context context, long projectId, long reportId, String projectName, boolean isShowInputBox) {
        if (null == sNewHouseApiImpl) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoNewHouseReportDetail(context, projectId, reportId, projectName, isShowInputBox);
    }

    /**
     * Zero is the unregistered fallback, and callers cannot tell it apart from a store id of 0
     * returned by the implementation.
     */
    public static long getAgentStoreId() {
        if (null == sNewHouseApiImpl) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return 0;
        }
        return sNewHouseApiImpl.getAgentStoreId();
    }

    /**
     * Translates the caller's reportReasonId into the value the implementation expects before
     * forwarding. The other arguments pass through unchanged.
     */
    public static void gotoAddNewHouseReport(Context context, String projectId, String projectName, int reportReasonId, boolean b, long commisionId) {
        if (null == sNewHouseApiImpl) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }

        // The mapping is 0 and 3 to -1, 1 stays 1, and 2 to 0. Any other value, such as 4, has no
        // case and is forwarded as given, so a caller passing 2 reaches the implementation with 0.
        switch (reportReasonId) {
            case 0:
                reportReasonId = -1;
                break;
            case 1:
                reportReasonId = 1;
                break;
            case 2:
                reportReasonId = 0;
                break;
            case 3:
                reportReasonId = -1;
                break;

        }
        sNewHouseApiImpl.gotoAddNewHouseReport(context, projectId, projectName, reportReasonId, b, commisionId);
    }

    /**
     * Full share variant carrying title, text, link, image, topic, channel and code-image flag.
     * The three-argument overload below passes only the content and company type.
     */
    public static void houseShare(Context context, String shareTitle, String shareContent, String shareUrl, String shareImageUrl, String topicId, String shareChannel, Boolean needCodeImage, int companytype) {
        if (null == sNewHouseApiImpl) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.houseShare(context, shareTitle, shareContent, shareUrl, shareImageUrl, topicId, shareChannel, needCodeImage, companytype);
    }

    public static void houseShare(Context context, String shareContent, int companytype) {
        if (null == sNewHouseApiImpl) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.houseShare(context, shareContent, companytype);
    }

    /**
     * Most navigation methods from here on follow one pattern: with nothing registered they log
     * and return without opening anything, so the user's action has no visible effect. The Context
     * is forwarded as received.
     */
    public static void gotoBindStores(Context context) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoBindStores(context);
    }

    public static void gotoCertification(Context context) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoCertification(context);
    }

    /**
     * Takes an Activity rather than a plain Context, so callers must pass an Activity instance.
     */
    public static void contactAgentService(Activity context) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.contactAgentService(context);
    }

    public static void gotoPopularizeDetail(Context context) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoPopularizeDetail(context);
    }

    public static void gotoImChooseRecommendNewHouse(Context context) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoImChooseRecommendNewHouse(context);
    }

    public static void gotoNewHouseDetailsActivity(Context context, long projectId) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoNewHouseDetailsActivity(context, projectId);
    }

    /**
     * Unlike its neighbours, this returns without logging when nothing is registered.
     */
    public static void gotoNewHousePublishGuide(Context context, int currentPageHouseType, String remoteChatId, String remoteServiceNo, int defaultSelectHouseType, String remoteServiceAddress, int needRegister, int serviceLeft, int recommend) {
        if (sNewHouseApiImpl == null) {
            return;
        }
        sNewHouseApiImpl.gotoNewHousePublishGuide(context, currentPageHouseType, remoteChatId, remoteServiceNo, defaultSelectHouseType, remoteServiceAddress, needRegister, serviceLeft, recommend);
    }

    /**
     * The project list reference is forwarded as received, together with the choose type.
     */
    public static void gotoNewHouseChooseProjects(Context context, final int chooseType, final List<EsfProjectVo> staredApartments) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoNewHouseChooseProjects(context, chooseType, staredApartments);
    }

    public static void gotoSetGeoponicsCell(Context context) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoSetGeoponicsCell(context);
    }

    public static void shareHouseNotify() {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.shareHouseNotify();

    }

    public static void gotoHouseSearch(Context context, int searchType) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoHouseSearch(context, searchType);
    }

    /**
     * Returns null when unregistered, so a caller attaching the fragment must check for null
     * first.
     */
    public static Fragment getXfHouseHomeFragment() {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return null;
        }
        return sNewHouseApiImpl.getXfHouseHomeFragment();
    }

    public static void gotoWebviewPage(Context context, String url, String shareContent, boolean needShare) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoWebviewPage(context, url, shareContent, needShare);
    }

    public static void gotoEsfKeDDPage(Context context, int esfKeDDIndex) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoEsfKeDDPage(context, esfKeDDIndex);
    }

    public static void gotoZFGuideDetailPage(Context context, long rentGuideId) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoZFGuideDetailPage(context, rentGuideId);
    }

    /**
     * Routes by rentType: 0 opens the implementation's own rent screen, and any other value opens
     * url in the webview page.
     */
    public static void gotoFddRent(Context context, int rentType, String url) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        if (rentType == 0) {
            sNewHouseApiImpl.gotoFddRent(context);
        } else {
            // Reuses gotoWebviewPage with a fixed title text and sharing disabled. The
            // registration check inside it repeats the one above and passes.
            gotoWebviewPage(context, url, "租房分销", false);

        }
    }

    public static void gotoHouseTools(Context context) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.gotoHouseTools(context);
    }

    /**
     * Hands a chosen customer's id and name back to the implementation. Nothing is returned, so
     * the caller learns no outcome.
     */
    public static void choosePrivateCustomerComplete(String customerId, String customerName) {
        if (sNewHouseApiImpl == null) {
            AgentLog.d(TAG, "sNewHouseApiImpl is null");
            return;
        }
        sNewHouseApiImpl.choosePrivateCustomerComplete(customerId, customerName);
    }
}

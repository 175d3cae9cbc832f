package com.quavanor.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.CityEntity;
import com.quavanor.app.fragment.PostsDynamicFragment;
import com.quavanor.app.fragment.SelectTargetFragment;
import com.quavanor.app.data.AppPreferences;
import com.quavanor.app.manager.AuthException;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.manager.NoticeRepository;
import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.app.receiver.PushReceiver;
import com.prinonia.agent.xf.constant.Constants;
import com.prinonia.agent.xf.entity.pojo.CityListEntity;
import com.prinonia.agent.xf.entity.pojo.H5LinkConfigEntity;
import com.prinonia.agent.xf.entity.pojo.NewCountVo;
import com.prinonia.agent.xf.entity.pojo.OperatingActivityInfoEntity;
import com.prinonia.agent.xf.entity.pojo.RecentlyMessageEntity;
import com.prinonia.agent.xf.entity.pojo.RedDotResponseEntity;
import com.prinonia.agent.xf.entity.pojo.UnreadMessageEntity;
import com.prinonia.agent.xf.entity.pojo.im.ReddoteInfo;
import com.prinonia.agent.xf.logic.main.IMainContract;
import com.prinonia.agent.xf.logic.main.MainModel;
import com.prinonia.agent.xf.logic.main.MainPresenter;
import com.prinonia.agent.xf.ui.main.IndexMainFrament;
import com.prinonia.agent.xf.ui.main.MainTabActivityCore;
import com.prinonia.mobile.esfagent.sdk.EsfUrlHandler;
import com.quavanor.app.vo.SplashDto;
import com.quavanor.app.vo.NoticeVo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavanor.mobile.fddim.event.LCIMIMTypeMessageEvent;
import com.quavanor.mobile.plugin.im.AppRole;
import com.quavanor.mobile.task.BaseTask;
import com.quavanor.mobile.util.TaskUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The tab host screen. Its handler is registered as "mainhandle" so other screens can post
 * MSG_LOGIN_CHECK and MSG_REFRESH_NOTICE (and Constants' FLAG_* codes); it is unregistered in onDestroy.
 * It is the view of the main-screen presenter (counts, the city's second-hand support, city list).
 */
public class MainActivity extends MainTabActivityCore implements IMainContract.View {

    /**
     * All these codes share one handler and must stay distinct; 1 and 2 serve only the
     * back-to-exit logic.
     */
    private static final int MSG_EXIT_RESET = 1;
    private static final int MSG_EXIT_HINT = 2;
    public static final int REQUEST_CODE_BUILDING = 0xE9;

    public static final int MSG_LOGIN_CHECK = 3;
    public static final int MSG_REFRESH_NOTICE = 4;
    public static final int MSG_SYNC_DONE = 5;
    public static boolean isRunning = false;
    boolean exitPending;
    private LoadNoticeTask loadNoticeTask;
    private SyncCustomerCountTask syncCustomerCountTask;

    /** The handler of the running tab screen (null before it is created), for MSG_* messages. */
    public static Handler uiHandler;
    /** The cities last loaded by the city chooser, kept for the app's life. */
    private static List<CityEntity> cityList;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    public static void toHere(Activity activity) {
        start(activity);
    }

    /** Opens the tab screen on tab curTab (0 the first). */
    public static void toHere(Activity activity, int curTab) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("curTab", curTab);
        activity.startActivity(intent);
    }

    public static List<CityEntity> getCityList() {
        return cityList;
    }

    public static void setCityList(List<CityEntity> list) {
        cityList = list;
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new MainHandler(this);
    final MainPresenter mainPresenter = new MainPresenter();
    private boolean imRedDot, pushRedDot;

    @Override
    protected String getEventName() {
        return "app://agent.a.xf/main";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The role is set before super.onCreate so it is in place before any base-class setup.
        AppRole.init(this.getApplicationContext(), AppRole.RoleType.AGENT);
        mainPresenter.initSp();
        mainPresenter.attachVM(this, new MainModel());
        mainPresenter.setCityId(UserSpManager.getInstance(this).getCityId());
        super.onCreate(savedInstanceState);
        isRunning = true;
        EventBus.getDefault().register(this);
        // Only a non-null, positive user id triggers the startup sync; null or 0 skips it.
        if (getAgentId() != null && getAgentId() > 0)
            this.markStartupAndSync();
        this.handleIntentData(this.getIntent());
        AppContext.getInstance().setMinPrice(null);
        AppContext.getInstance().setRoomTypes(null);
        if (this.isLoggedIn()) {
            messageHandler.removeMessages(MSG_LOGIN_CHECK);
            // Removing first keeps a single login check pending, and it is delayed 500 ms.
            messageHandler.sendEmptyMessageDelayed(MSG_LOGIN_CHECK, 500);
        } else {
            LoginActivity.toHere(this);
        }
        if (TaskUtils.isNetworkConnected(this) && getAgentId() != null
                && getAgentId() > 0L) {
            startCustomerCountSync();
        }
        // LoginActivity and FindPasswordActivity look the handler up by this key and skip posting
        // when it is absent.
        HandlerManager.getInstance().registerHandler("mainhandle", messageHandler);
        uiHandler = messageHandler;

        if (tabHost != null) {
            // The "curTab" extra picks the starting tab and defaults to 0.
            int curTab = getIntent().getIntExtra("curTab", 0);
            tabHost.selectTab(curTab);
        }
        handleEsfUrl(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentData(intent);
        AppContext.getInstance().setMinPrice(null);
        AppContext.getInstance().setRoomTypes(null);
        if (tabHost != null) {
            int curTab = intent.getIntExtra("curTab", 0);
            tabHost.selectTab(curTab);
        }
        handleEsfUrl(intent);
        // The activity can be reused with a new intent, so login is checked again here.
        if (!this.isLoggedIn()) {
            LoginActivity.toHere(this);
        }
    }

    private void handleIntentData(Intent intent) {
        Uri uri = intent.getData();
        // Only URIs with a query are handled; the encoded query keeps percent-escapes. Push
        // handling errors are printed so a bad link does not stop startup.
        if (uri == null || uri.getQuery() == null) {
            return;
        }
        try {
            PushReceiver.handlePushQuery(this, uri.getEncodedQuery());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A second-hand push (EsfPushRouterReceiver) names its page in "url": opens it with the push's extras. */
    private void handleEsfUrl(Intent intent) {
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            EsfUrlHandler.handleUrl(this, url, intent.getExtras());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoggedIn()) {
            refreshCounts(0);
        }
    }

    /** A chat message came in (LCIMMessageHandler counted it unless its chat is open): the messages tab counts it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LCIMIMTypeMessageEvent event) {
        refreshUnreadBadges();
    }

    /** Message 3: the counts, red dots and shop news again; arg1 124 (a store push of the "my" action) also the agent's info. */
    final void refreshCounts(int template) {
        mainPresenter.fetchUnreadMessageNum();
        mainPresenter.queryReddot();
        mainPresenter.fetchIMRedDot(null);
        mainPresenter.fetchShopNotification();
        if (template == 124) {
            mainPresenter.getMyInfo();
        }
    }

    /** FLAG_LOGIN_SUCCESS: a new login enters the home page as the first time. */
    final void onLoginSuccess() {
        ((IndexMainFrament) mTabAdapter.getTab(Constants.MAIN_TAB_INDEX_HOUSE).fragment).setFirstIn(true);
        selectTab(Constants.MAIN_TAB_INDEX_HOUSE);
    }

    /** FLAG_REFRESH_CITY_LIST: another city was chosen; its list and second-hand support are asked again. */
    final void onCityChanged() {
        UserSpManager sp = UserSpManager.getInstance(this);
        mainPresenter.setCityId(sp.getSelectedCityId());
        mainPresenter.setCitySupportErHouseFlag(MainPresenter.CITY_UPPORT_ESF_INIT_VALUE);
        mainPresenter.getCityList(sp.getSelectedCityName());
    }

    final void startLoadNotice() {
        // Any running load is cancelled before a new one starts, so only the latest result is
        // applied.
        TaskUtils.cancel(loadNoticeTask);
        loadNoticeTask = new LoadNoticeTask();
        loadNoticeTask.execute();
    }

    private void startCustomerCountSync() {
        // The sync needs a push client id; a null or empty id skips it.
        if (!TextUtils.isEmpty(PushSpManager.getInstance(this).getPushId())) {
            TaskUtils.cancel(syncCustomerCountTask);
            syncCustomerCountTask = new SyncCustomerCountTask();
            syncCustomerCountTask.execute();
        }
    }

    private class LoadNoticeTask extends BaseTask {

        NoticeVo notice;

        public LoadNoticeTask() {
            super(MainActivity.this);
        }

        @Override
        protected boolean doWork() throws Exception {
            this.notice = NoticeRepository.getInstance(MainActivity.this).loadNotice(
                    MainActivity.this.getToken(),
                    MainActivity.this.getAgentId());
            return true;
        }

        @Override
        protected void onError() {
            super.onError();

            // Only an AuthException triggers re-login, and only while the user is still marked
            // logged in.
            if (this.result instanceof AuthException) {
                if (!MainActivity.this.isLoggedIn())
                    return;

                final User user = MainActivity.this.getCurrentUser();

                MainActivity.this.reLogin(user);
            }
        }

        @Override
        protected void onSuccess() {
            if (this.notice != null) {
                // A cityId of 0 or a null storeId leaves the stored city or store values
                // unchanged.
                if (this.notice.cityId != 0) {
                    UserSpManager.getInstance(MainActivity.this).setCityId(
                            this.notice.cityId);
                    UserSpManager.getInstance(MainActivity.this).setCityName(
                            this.notice.cityName);
                }
                if (this.notice.storeId != null) {
                    UserSpManager.getInstance(MainActivity.this)
                            .setStoreId(notice.storeId);
                    UserSpManager.getInstance(MainActivity.this).setStoreName(
                            this.notice.storeName);
                    UserSpManager.getInstance(MainActivity.this).setStoreFist(
                            this.notice.storeFist);
                }
                UserSpManager.getInstance(MainActivity.this)
                        .setCntCustomer(this.notice.cntCustomer);
                UserSpManager.getInstance(MainActivity.this)
                        .setCntAchiceCredit(this.notice.cntAchiceCredit);
                UserSpManager.getInstance(MainActivity.this)
                        .setCntSetting(this.notice.cntSetting);
                UserSpManager.getInstance(MainActivity.this)
                        .setCntPost(this.notice.cntPost);
                // The views refresh after the counts are stored but before the customer name and
                // phone are set.
                MainActivity.this.refreshViews();
                UserSpManager.getInstance(MainActivity.this).setCusName(
                        this.notice.cusName);
                UserSpManager.getInstance(MainActivity.this).setCusPhone(
                        this.notice.cusPhone);
                // Name and phone are both set on the session and saved.
                UserSpManager.getInstance(this.context).saveCusName(this.notice.cusName);
                UserSpManager.getInstance(this.context).saveCusPhone(this.notice.cusPhone);
            }
        }

    }

    private class SyncCustomerCountTask extends BaseTask {

        public SyncCustomerCountTask() {
            super(MainActivity.this);
        }

        @Override
        protected boolean doWork() throws Exception {
            DataRepository.getInstance(MainActivity.this)
                    .syncCustomerCount(
                            PushSpManager.getInstance(this.context)
                                    .getPushId(),
                            MainActivity.this.getToken(),
                            MainActivity.this.getAgentId());
            return true;
        }

        @Override
        protected void onSuccess() {
        }

    }

    @Override
    protected void onDestroy() {
        mainPresenter.detachVM();
        TaskUtils.shutdown();
        // The handler is unregistered here so other screens stop posting to a destroyed activity.
        HandlerManager.getInstance().unRegisterHandler("mainhandle");
        messageHandler.removeMessages(MSG_LOGIN_CHECK);
        isRunning = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void showLoading(boolean loading) {
        // When logged out, the splash view is shown instead of the loading indicator.
        if (isLoggedIn())
            super.showLoading(loading);
        else
            splashView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_BUILDING:
                if (resultCode == RESULT_OK) {
                    // Refreshes only when the current tab is titled "楼盘"; the cast assumes that
                    // tab holds a SelectTargetFragment.
                    if ("楼盘".equals(tabHost.getCurrentTab().title)) {
                        ((SelectTargetFragment) (tabHost.getCurrentTab().fragment))
                                .refreshList();
                    }
                }
                break;
            case 10:

                // Request 10 needs data with extras; without them nothing happens. The current tab
                // is cast to SelectTargetFragment.
                if (data == null) {
                    return;
                }
                if (data.getExtras() == null) {
                    return;
                }

                SelectTargetFragment sbf = (SelectTargetFragment) (tabHost
                        .getCurrentTab().fragment);
                sbf.applySelection();
                break;
            // Request 123 is consumed here and never reaches super.
            case 123:
                break;
            case 30756:
                // Request 30756 is forwarded to the current tab's PostsDynamicFragment only on
                // RESULT_OK.
                if (resultCode == RESULT_OK) {
                    ((PostsDynamicFragment) tabHost.getCurrentTab().fragment)
                            .onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a dialog shows. The first press posts the hint and sets
        // exitPending, and a later press while it is still set finishes. Each press requeues
        // MSG_EXIT_RESET 3000 ms ahead.
        if (dialog == null || dialog != null && !dialog.isShowing()) {
            messageHandler.removeMessages(MSG_EXIT_RESET);
            messageHandler.removeMessages(MSG_EXIT_HINT);
            messageHandler.sendEmptyMessageDelayed(MSG_EXIT_RESET, 3000);
            if (exitPending) {
                messageHandler.removeMessages(MSG_EXIT_RESET);
                this.finish();
            } else {
                messageHandler.sendEmptyMessage(MSG_EXIT_HINT);
                exitPending = true;
            }
        }
    }

    @Override
    protected void selectTab(int index) {
        // The second-hand tab opens once the city's support is known: the presenter asks and then
        // jumps to it; while it asks, a tap only says so.
        if (index == TAB_ESF && isLoggedIn()) {
            if (mainPresenter.citySupportErHouseFlag == MainPresenter.CITY_SUPPORT_ESF_PRE_VALUE) {
                showToast("正在请求数据，请稍后点击");
                return;
            }
            if (mainPresenter.citySupportErHouseFlag == MainPresenter.CITY_UPPORT_ESF_INIT_VALUE) {
                mainPresenter.requestCitySupportSecondHouse();
                return;
            }
        }
        if (isLoggedIn()) {
            if (index == 0) {
                // On tab 0 a login check is queued 10 * 1000 = 10000 ms ahead unless one is
                // pending, so repeated tab switches do not stack checks.
                if (!messageHandler.hasMessages(MSG_LOGIN_CHECK)) {
                    messageHandler.sendEmptyMessageDelayed(MSG_LOGIN_CHECK,
                            10 * 1000);
                }
            }
        }
        super.selectTab(index);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Image loading is paused whenever the screen leaves the foreground.
        ImageLoader.getInstance().pause();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    private void markStartupAndSync() {
        AppPreferences.getInstance(getApplicationContext()).setLastLaunchTime(System.currentTimeMillis());
        new AppInitTask(this, getApplicationContext()).execute();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showProgressMsg(String msg) {
        showLoading(true);
    }

    @Override
    public void closeProgressMsg() {
        showLoading(false);
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void fetchUnreadMessageNumResult(UnreadMessageEntity entity) {
        if (entity != null) {
            setUnreadMessages(entity.allUnread);
        }
    }

    @Override
    public void fetchShopNotificationResult(NewCountVo entity) {
        if (entity != null) {
            updateShopNotification(entity.getFocusCount() + entity.getZanCount());
        }
    }

    /** Kept where the city chooser (ACT_SelectCityActivity) reads its list. */
    @Override
    public void getCityListResult(CityListEntity entity, String locatedCityName) {
        Constants.sourceDateList = entity;
    }

    @Override
    public void splashInfosRequestResult(List<SplashDto> splashDtoList) {
    }

    /** No first-commit screen reads the start activities. */
    @Override
    public void getSplashActivitiesResult(List<OperatingActivityInfoEntity> splashDtoList) {
    }

    @Override
    public void quearyLastMsgDotResult(List<RecentlyMessageEntity> splashDtoList) {
    }

    /** Chat red dots: a dot on the messages tab while it shows no count. */
    @Override
    public void fetchIMRedDotResult(RedDotResponseEntity entity) {
        if (entity != null) {
            int groups = 0;
            if (entity.redGroupChat != null) {
                for (RedDotResponseEntity.GroupUnread g : entity.redGroupChat) {
                    groups += g.unreadCount;
                }
            }
            imRedDot = groups + entity.redCustConsultation + entity.redCustProgress + entity.redMyCommission
                    + entity.redPushSystem + entity.redHouseDynamic + entity.redHouseDynamicReply
                    + entity.redReservationOwner + entity.redQuestionUnReply > 0;
            setMessageDot(imRedDot || pushRedDot);
        }
    }

    /** Push red dots: a dot on the messages tab while it shows no count. */
    @Override
    public void fetchPushMsgRedDotResult(ReddoteInfo info) {
        if (info != null) {
            pushRedDot = info.getRedHouseDynamic() + info.getRedHouseDynamicNew() + info.getRedHouseDynamicReply()
                    + info.getRedPushSystem() + info.getRedCustConsultation() + info.getRedCustProgress()
                    + info.getRedReservationOwner() + info.getRedQuestionUnReply() + info.getRedInformation() > 0;
            setMessageDot(imRedDot || pushRedDot);
        }
    }

    /** No first-commit screen reads the H5 guides or white list. */
    @Override
    public void fetchH5LinkConfigResult(H5LinkConfigEntity entity) {
    }

    @Override
    public FragmentTabAdapter getTabAdapter() {
        return mTabAdapter;
    }

    @Override
    public View getTab1() {
        return getTabView(0);
    }

    @Override
    public View getTab2() {
        return getTabView(1);
    }

    @Override
    public View getTab3() {
        return getTabView(2);
    }

    @Override
    public View getTab4() {
        return getTabView(3);
    }

    @Override
    public View getTab5() {
        return getTabView(4);
    }

    /**
     * Every callback is empty, so all image loading events are ignored.
     */
    static class ImageLoadingAdapter implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }

    }
}

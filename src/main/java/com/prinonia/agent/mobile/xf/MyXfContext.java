package com.prinonia.agent.mobile.xf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.fddpay.common.FddPayMode;
import com.quavanor.fddpay.common.FddPaySDK;
import com.quavanor.app.AppContext;
import com.quavanor.mobile.BaseImageApplication;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.router.ARouterRegister;
import com.quavanor.net.fddnetwork.FddNetworkApi;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.xf.entity.pojo.update.FddIpVo;

import java.util.List;

/**
 * The Application of the agent app: runs the modules' lifecycle through ApplicationDelegate and holds
 * what the screens share (current user, city areas, image options, report contact). It extends the
 * agent shell's AppContext, which the shell's screens cast getApplicationContext() to.
 */
public class MyXfContext extends AppContext {

    public static MyXfContext mYInstance;

    /** Screen width in pixels, set in onCreate. */
    public static int mScreenWidth;

    /** True while at least one activity of the app exists. */
    public static boolean isStart;

    private static String sAppVersion;

    private ApplicationDelegate mApplicationDelegate;

    private int mCreatedActivities;

    /** Id of the web page being shared. */
    public int webShareId;

    /** Customer of the report record that was opened last. */
    public String custName;
    public String custMobile;

    public DisplayImageOptions getIconOptions = BaseImageApplication.getDisplayBuilder(R.drawable.setting_head,
            R.drawable.setting_head, R.drawable.setting_head, ImageScaleType.EXACTLY, Bitmap.Config.ARGB_8888,
            new SimpleBitmapDisplayer(), true, true, true).build();

    public DisplayImageOptions getIconOptions2 = BaseImageApplication.getDisplayBuilder(R.drawable.icon,
            R.drawable.icon, R.drawable.icon, ImageScaleType.EXACTLY, Bitmap.Config.ARGB_8888,
            new SimpleBitmapDisplayer(), false, true, true).build();

    /** For images loaded in the app icon's place (e.g. a share logo). */
    public DisplayImageOptions getAppIconOptions = BaseImageApplication.getDisplayBuilder(R.drawable.icon,
            R.drawable.icon, R.drawable.icon, ImageScaleType.EXACTLY, Bitmap.Config.ARGB_8888,
            new SimpleBitmapDisplayer(), true, true, true).build();

    public static MyXfContext getMyInstance() {
        return mYInstance;
    }

    public static MyXfContext get() {
        return mYInstance;
    }

    /** The version name of the installed app, "" before onCreate. */
    public static String getAppVersion() {
        return sAppVersion == null ? "" : sAppVersion;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mApplicationDelegate = new ApplicationDelegate();
        mApplicationDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mYInstance = this;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        try {
            sAppVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            sAppVersion = "";
        }
        registerActivityLifecycleCallbacks(new StartCounter());
        ARouterRegister.init(this);
        // the modules start in no set order, and the esf module's start already makes network calls
        FddNetworkApi.init(this);
        mApplicationDelegate.onApplicationCreate(this);
        initPay();
    }

    @Override
    public void onTerminate() {
        mApplicationDelegate.onTerminate();
        super.onTerminate();
    }

    public String getVersion() {
        return getAppVersion();
    }

    /** The logged-in user, or null. */
    public User getCurrentUser() {
        return UserManager.getInstance(this).findCurrentUser();
    }

    /**
     * The agent id that the server gave the logged-in user, or null with no user. (Context already
     * has a getUserId(), hence the name.)
     */
    public Long getUserId_2() {
        User user = getCurrentUser();
        return user == null ? null : user.serverId;
    }

    /** The session token of the logged-in user, or null. */
    public String getSessionKey() {
        User user = getCurrentUser();
        return user == null ? null : user.token;
    }

    /**
     * The city areas, one list for the whole app: the shell's screens keep theirs through AppContext
     * with its own CityAreaVo, the new-house screens with theirs, hence the raw type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public List getCityAreas() {
        return super.getCityAreas();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void setCityAreas(List cityAreas) {
        super.setCityAreas(cityAreas);
    }

    /** Cache key of the user's unsent posts of all projects. */
    public String getPostDartCacheKey() {
        return getUserId_2() + "postDartALL";
    }

    /** Cache key of the user's unsent posts of one project. */
    public String getPostDartCacheKey(int projectId) {
        return getUserId_2() + "postDart" + projectId;
    }

    /** Forgets the logged-in user and what was loaded for them. */
    public void clearData() {
        UserManager.getInstance(this).clearCurrentUser();
        setCityAreas(null);
        webShareId = 0;
        custName = null;
        custMobile = null;
    }

    /** Points the pay module at the environment of the current address. */
    public void initPay() {
        FddIpVo ipVo = FddGlobalConfigManager.getInstance(this).getCurrentIpInfo();
        int ipType = ipVo == null ? 0 : ipVo.ipType;
        if (ipType == 0) {
            FddPaySDK.setMode(FddPayMode.RELEASE);
        } else if (ipType == 3) {
            FddPaySDK.setMode(FddPayMode.PRE_RELEASE);
        } else {
            FddPaySDK.setMode(FddPayMode.TEST);
        }
    }

    /** Starts or stops the one-key bug report (screenshot watch) as the setting says. */
    public void initOneKeyBugParams() {
        if (UserSpManager.getInstance(this).isShowOneKeyBugs()) {
            FloatBallMg.getInstance(this).startScreenshotObserver();
        } else {
            FloatBallMg.getInstance(this).stopScreenshotObserver();
        }
    }

    private class StartCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mCreatedActivities++;
            isStart = true;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mCreatedActivities--;
            isStart = mCreatedActivities > 0;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}

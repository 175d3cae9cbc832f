/*
 * Hooks this module into the application lifecycle and sets up app-wide services at startup.
 * injectAppLifecycle adds the instance to the module list so the delegate forwards
 * attachBaseContext, onApplicationCreate and onTerminate. onApplicationCreate first stores the
 * static instance and Application, which the push setup, lifecycle callbacks and location code all
 * read. It then registers one push channel, the statistics, storage, IM databases, analytics,
 * media picker and network modules. A counter of started activities, with SplashActivity excluded,
 * marks when the app opens or closes: it sends events, tells ChatService, and requests a location
 * fix.
 */
package com.quavanor.app.application;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import application.PushHouseTool;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.baidu.location.BDLocation;
import com.quavanor.app.api.EsfToXfAPI;
import com.quavanor.app.api.HouseToolsToAppApi;
import com.quavanor.app.api.RentToAgentBusinessLayerAPI;
import com.quavanor.app.api.XfToEsfAPI;
import com.quavanor.app.constants.MyConstants;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.PushSpManager;
import com.quavanor.app.push.MyIntentService;
import com.quavanor.app.push.MyPushService;
import com.quavanor.app.service.ChatService;
import com.quavanor.app.ui.SplashActivity;
import com.quavanor.media.crop.impl.FddCrop;
import com.quavanor.media.loader.impl.FddMediaLoader;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.application.IAppLife;
import com.quavanor.mobile.basecore.application.IModuleConfig;
import com.quavanor.mobile.basecore.util.FLog;
import com.quavanor.mobile.permission.MiuiOs;
import com.quavanor.net.fddnetwork.FddNetworkApi;
import com.quavanor.rent.loader.FddUCrop;
import com.quavanor.rent.loader.GlideLoader;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.db.dot.EventBeanDb;
import com.prinonia.agent.mobile.xf.db.dot.PageBeanDb;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.db.dot.StatisticUtil;
import com.prinonia.agent.xf.ui.map.LocateUtil;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.igexin.sdk.PushManager;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import org.xutils.x;

public class AppContext implements IAppLife, IModuleConfig {
    /**
     * Passed as the credentials to MiPushClient.registerPush when the Xiaomi push path is taken.
     */
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    private static final String APP_TAG = AppContext.class.getSimpleName();

    /**
     * Both stay null until onApplicationCreate runs; every helper below reads sApplication, so
     * none may be called earlier.
     */
    public static AppContext sInstance;
    public static Application sApplication;

    private ApplicationDelegate mApplicatioinDelegate;

    /**
     * Started-but-not-stopped activities other than SplashActivity; the lifecycle callbacks run on
     * the main thread, so there is no locking.
     */
    private int foregroundActivityNum = 0;


    @Override
    public void injectAppLifecycle(List<IAppLife> modules) {
        // A null list is ignored, and this module then gets no lifecycle calls.
        if (null != modules) {
            modules.add(this);
        }
    }

    @Override
    public void attachBaseContext(Context base, ApplicationDelegate delegate) {
        // Held only until onTerminate clears it.
        mApplicatioinDelegate = delegate;
    }

    @Override
    public void onApplicationCreate(Application application) {
        // Assigned before anything else because the push registration on the next lines
        // dereferences sApplication.
        sInstance = this;
        AppContext.sApplication = application;


        // Exactly one push SDK is registered per process start: Xiaomi push when MiuiOs.isMIUI()
        // is true, Getui otherwise.
        if (MiuiOs.isMIUI()) {
            registerMiuiPushService();
        } else {
            getuiPush();
        }

        // A SecurityException from statistics setup is logged and swallowed, so startup continues
        // without it.
        try {
            StatisticUtil.init(sApplication, "duo_duo_agent", "1008", "user_trace");
        } catch (SecurityException e) {
            LogUtils.d(APP_TAG, Log.getStackTraceString(e));
        }

        // Registering during application create means the very first activity start already passes
        // through the counter.
        monitorActivityLifeCycle();

        //代替sharedPreferences
        Hawk.init(sApplication)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSqliteStorage(application))
                .setLogLevel(LogLevel.FULL)
                .build();

        // The encrypted, SQLite-backed Hawk store is built above before this point; later Hawk
        // reads and writes depend on that.
        x.Ext.init(application);

        //IM 需要使用
        ChatService.setPageBeanDb(new PageBeanDb(application));
        // ChatService receives its page and event databases here, before any activity can start
        // it.
        ChatService.setEventBeanDb(new EventBeanDb(application));

        //数据统计
        GrowingIO.startWithConfiguration(application, new Configuration().useID().trackAllFragments().setDebugMode(true));

        initMediaPicker();
        initEsf();
        initMediaPicker();

        // Both branches copy the compile-time constant, so PushHouseTool.isDebugDemo simply equals
        // MyConstants.CHANGE_ENVIRONMENT.
        if (MyConstants.CHANGE_ENVIRONMENT) {   //演示IP
            PushHouseTool.isDebugDemo = true;
        } else { //正式IP
            PushHouseTool.isDebugDemo = false;
        }

    }

    @Override
    public void onTerminate() {
        mApplicatioinDelegate = null;
    }

    /**
     * 安装getui推送
     */
    public void getuiPush() {
        // The service is initialised before the intent service is registered and before the client
        // id is read.
        PushManager.getInstance().initialize(sApplication, MyPushService.class);
        //注册GTIntentservice接收personl消息
        PushManager.getInstance().registerPushIntentService(sApplication, MyIntentService.class);

        String clientId = PushManager.getInstance().getClientid(sApplication);

        // When StringUtils.isNull rejects the id, the push id stored in PushSpManager is left
        // unchanged.
        if (!StringUtils.isNull(clientId)) {
            PushSpManager.getInstance(sApplication).setPushId(clientId);
        }
    }

    /**
     * 注册小米推送服务
     */
    public void registerMiuiPushService() {
        MiPushClient.registerPush(sApplication, APP_ID, APP_KEY);
        // Messages with a throwable go to Log.d and those without go to FLog.d; both use APP_TAG,
        // because setTag ignores the tag it is given.
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(APP_TAG, content, t);
            }

            @Override
            public void log(String content) {
                FLog.d(APP_TAG, content);
            }
        };
        Logger.setLogger(sApplication, newLogger);
    }

    /**
     * 初始化二手房相关配置
     */
    public void initEsf() {

        // 初始化反馈服务
        FeedbackAPI.init(sApplication, "YOUR_FEEDBACK_APP_KEY");
        //安装网络模块
        FddNetworkApi.init(sApplication);
        // These instances are discarded right away, so any effect comes from constructing them.
        new EsfToXfAPI();
        new XfToEsfAPI();
        new RentToAgentBusinessLayerAPI();
        new HouseToolsToAppApi();
    }

    /**
     * 监听Activity的生命周期
     *
     */
    private void monitorActivityLifeCycle() {
        sApplication.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * As a field initialiser, this exists before monitorActivityLifeCycle registers it.
     */
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Splash is skipped both here and in onActivityStopped, so its start and stop leave
            // the counter balanced and never fire open or close events.
            if (activity instanceof SplashActivity) {
                return;
            }

            // Trace: A starts (0 to 1, open event, new request id, location check), B starts (1 to
            // 2, nothing), A stops (2 to 1, nothing), B stops (1 to 0, close event).
            if (foregroundActivityNum == 0) {
                //应用进入事件
                AnalysisUtil.generateRequestId();
                AnalysisUtil.onEvent("JJR_V10_5_Event_Open_App");

                // The foreground action is sent only when a current user exists, but the
                // background action below is sent unconditionally.
                if (!(MyXfContext.getMyInstance().getCurrentUser() == null)) {
                    Intent chatIntent = new Intent(sApplication, ChatService.class);
                    chatIntent.putExtra("action", "com.quavanor.agent.APP_FOREGROUND_ACTION");
                    sApplication.startService(chatIntent);
                }

                checkLocatePermission();
            }
            // Incremented after the zero check, so the open branch runs only for the first counted
            // activity.
            foregroundActivityNum++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity instanceof SplashActivity) {
                return;
            }

            foregroundActivityNum--;
            // Reaching 0 means no started activity remains, so the close event is sent and
            // ChatService is told the app went to the background.
            if (foregroundActivityNum == 0) {
                //应用退出事件
                AnalysisUtil.onEvent("JJR_V10_4_Event_Close_App");

                Intent chatIntent = new Intent(sApplication, ChatService.class);
                chatIntent.putExtra("action", "com.quavanor.agent.APP_BACKGROUND_ACTION");
                sApplication.startService(chatIntent);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    private void  initMediaPicker(){
        FddMediaLoader.get().init(new GlideLoader());
        FddCrop.get().init(new FddUCrop());
    }

    protected void checkLocatePermission() {
        // Runtime permissions start at API 23; below that locate directly. From 23 on, either fine
        // or coarse location is enough, and if neither is granted nothing happens and no
        // permission is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ApplicationDelegate.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(ApplicationDelegate.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLocate();
            }
        } else {
            startLocate();
        }
    }

    private void startLocate(){
        // A fresh LocateUtil is created on each call, so every foreground entry sets up its own
        // listener.
        LocateUtil locateUtil = new LocateUtil(ApplicationDelegate.getApplicationContext());
        locateUtil.setILocation(new LocateUtil.ILocation() {
            @Override
            public void Located(boolean isGetLocation, BDLocation bdLocation) {
                // Only a successful fix overwrites the saved latitude and longitude; a failure
                // keeps the previous values.
                if (isGetLocation) {
                    LocateSpManager.getInstance(AppXfContext.get()).setLatitude(bdLocation.getLatitude());
                    LocateSpManager.getInstance(AppXfContext.get()).setLongitude(bdLocation.getLongitude());
                }
            }
        });
        locateUtil.startLocate();
    }
}

/*
 * Keeps an IM session running to match the app's lifecycle and network state, and sends a ping and
 * an analytics snapshot every two minutes while connected. Callers start the service with an
 * "action" string extra: login, foreground and send-failure actions call connectAndStartIm when
 * the network is up, while the background action sends away presence and schedules disconnectTask
 * 30 s later. All timers are posted on one Handler: iqHeartbeatTask reposts itself, and
 * disconnectTask stops the heartbeat, logs out and stops the service. A connectivity receiver,
 * registered in onCreate and unregistered in onDestroy, reconnects or logs out only while
 * appForeground is true.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.quavanor.app.AppContext;
import com.quavanor.app.dot.EventBeanDb;
import com.quavanor.app.dot.PageBeanDb;
import com.quavanor.app.dot.bean.DotBean;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.util.AndroidUtils;

import java.util.List;
import java.util.UUID;

public class ChatService extends Service {

    private static final String TAG = ChatService.class.getSimpleName();

    /**
     * 1000 * 60 * 2 = 120000 ms; used both as the delay before the first heartbeat after login and
     * as the gap between later ones.
     */
    private static final int heartbeatIntervalMs = 1000 * 60 * 2;

    /**
     * Created without a Looper argument, so it binds to the thread constructing the service (the
     * main thread for a Service); posted tasks therefore run serially with onStartCommand and the
     * receiver.
     */
    private Handler handler = new Handler();

    /**
     * Static and set from outside; uploadDotData reads both stores, and if one is unset the
     * resulting exception is caught there and nothing is submitted.
     */
    public static PageBeanDb pageBeanDb;

    public static EventBeanDb eventBeanDb;

    public static PageBeanDb getPageBeanDb() {
        return pageBeanDb;
    }

    public static void setPageBeanDb(PageBeanDb pageBeanDb) {
        ChatService.pageBeanDb = pageBeanDb;
    }

    public static EventBeanDb getEventBeanDb() {
        return eventBeanDb;
    }

    public static void setEventBeanDb(EventBeanDb eventBeanDb) {
        ChatService.eventBeanDb = eventBeanDb;
    }

    /**
     * Reposts itself after each run, so one post starts an endless chain; connectAndStartIm
     * removes any pending copy before posting, keeping a single chain alive.
     */
    private Runnable iqHeartbeatTask = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "这是一个IQ消息！");
            ImSingleton.getInstance().sendPingIq();

            // uploadDotData catches its own exceptions, so a failed upload does not stop the
            // repost below.
            uploadDotData();
            
            handler.postDelayed(iqHeartbeatTask, heartbeatIntervalMs);
        }
    };

    /**
     * Runs 30 s after the app goes to the background, unless a return to the foreground or
     * connectAndStartIm removes it first.
     */
    private Runnable disconnectTask = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "App进入后台30s断开IM连接！");

            // Stopping the heartbeat first keeps a ping from firing after logout.
            handler.removeCallbacks(iqHeartbeatTask);

            ImSingleton.getInstance().logout();

            // onDestroy then unregisters the receiver; a later start intent recreates the service
            // through onCreate.
            ChatService.this.stopSelf();
        }
    };

    private ConnectionChangeReceiver connectionReceiver;

    /**
     * Set by start intents; the connectivity receiver acts only while it is true, leaving the
     * background case to the 30 s disconnect timer.
     */
    private boolean appForeground;

    private boolean networkAvailable;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "ChatService被创建！");

        // 注册网络状态监听
        registerConnectionReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can hand a null intent when it restarts the service; no action is taken then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        try {
            // Sampled once per command; the receiver refreshes it between commands.
            networkAvailable = AndroidUtils.isNetworkAvailable(this);

            // Comparing with the constant first means a missing extra matches no branch and does
            // nothing.
            if ("com.quavanor.agent.IM_LOGIN_ACTION".equals(intent.getStringExtra("action"))) {
                appForeground = true;

                if (networkAvailable) {
                    Log.d(TAG, "App登录成功，准备连接IM，检测网络，网络连接正常！");

                    connectAndStartIm();
                } else {
                    Log.d(TAG, "准备连接IM，检测网络，网络连接错误！");
                }
            } else if ("com.quavanor.agent.APP_BACKGROUND_ACTION".equals(intent.getStringExtra("action"))) {
                // App进入后台，30s后释放连接，并且取消IQ心跳包的自动发送
                appForeground = false;
                // The heartbeat keeps running during these 30 s; removeCallbacks drops every
                // pending copy, so repeated background intents are all cancelled by one foreground
                // intent.
                handler.postDelayed(disconnectTask, 30 * 1000);
                ImSingleton.getInstance().sendAwayPresence();
            } else if ("com.quavanor.agent.APP_FOREGROUND_ACTION".equals(intent.getStringExtra("action"))) {
                appForeground = true;
                // Cancelled even without network, so the grace timer cannot log out a session the
                // user has come back to.
                handler.removeCallbacks(disconnectTask);

                if (networkAvailable) {
                    Log.d(TAG, "App从后台进入前台，准备连接IM，检测网络，网络连接正常！");

                    connectAndStartIm();
                } else {
                    Log.d(TAG, "准备连接IM，检测网络，网络连接错误！");
                }

                // Sent whether or not a reconnect was attempted above.
                ImSingleton.getInstance().sendBackPresence();
            } else if ("com.quavanor.agent.APP_SEND_MESSAGE_FAILED_ACTION".equals(intent.getStringExtra("action"))) {
                // A failed send is treated as proof the app is in use, and forces a fresh login.
                appForeground = true;

                if (networkAvailable) {
                    Log.d(TAG, "发送消息失败，准备连接IM，检测网络，网络连接正常！");

                    connectAndStartIm();
                } else {
                    Log.d(TAG, "发送消息失败，准备连接IM，检测网络，网络连接错误！");
                }
            } else if ("com.quavanor.agent.APP_SEND_IQ_FAILED_ACTION".equals(intent.getStringExtra("action"))) {
                appForeground = true;

                if (networkAvailable) {
                    Log.d(TAG, "发送IQ失败，准备连接IM，检测网络，网络连接正常！");

                    connectAndStartIm();
                } else {
                    Log.d(TAG, "发送IQ失败，准备连接IM，检测网络，网络连接错误！");
                }
            }
        } catch (Exception e) {
            // An exception aborts the rest of the branch; it is only logged.
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Removing both tasks first means a reconnect during the background grace period is not
     * followed by a logout, and no second heartbeat chain is started; the first ping comes two
     * minutes after login, not at once.
     */
    private synchronized void connectAndStartIm() {
        try {
            handler.removeCallbacks(disconnectTask);
            handler.removeCallbacks(iqHeartbeatTask);
            
            Log.d(TAG, "连接并启动IM！");

            ImSingleton.getInstance().login();

            handler.postDelayed(iqHeartbeatTask, heartbeatIntervalMs);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "ChatService被销毁！");

        // 反注册网络状态监听器
        unregisterReceiver(connectionReceiver);
    }

    /**
     * Example: while in the foreground, losing the network stops the heartbeat and logs out; when
     * it returns, connectAndStartIm logs in again. In the background both cases are ignored.
     */
    class ConnectionChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                networkAvailable = AndroidUtils.isNetworkAvailable(ChatService.this);

                if (networkAvailable && appForeground) {
                    Log.d(TAG, "App连接到网络，准备连接IM，检测网络，网络连接正常！");

                    connectAndStartIm();
                } else if (!networkAvailable && appForeground) {
                    Log.d(TAG, "App网络断开，手动断开IM连接！");

                    handler.removeCallbacks(iqHeartbeatTask);

                    ImSingleton.getInstance().logout();
                }
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
    }

    private void registerConnectionReceiver() {
        connectionReceiver = new ConnectionChangeReceiver();
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectionReceiver, intentFilter);
    }

    /**
     * Builds one DotBean from device, app and user details plus every stored page and event
     * record, and hands it to submitDotData only when page records exist.
     */
    private void uploadDotData() {
        try {
            DotBean dotBean = new DotBean();

            // Stays empty if getDeviceId throws; the same value is reused as the device token.
            String uuid = "";

            try {
                // 设备Id
                uuid = AndroidUtils.getDeviceId(this);
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }

            dotBean.setUuid(uuid);

            // 批量标识id，使用时间戳+uuid，其中uuid为随机字符串
            dotBean.setBid(System.currentTimeMillis() + "_" + UUID.randomUUID().toString());


            // 终端数据(env)
            DotBean.EnvBean envBean = new DotBean.EnvBean();

            envBean.setDeviceToken(uuid);

            // 手机型号
            envBean.setDevice(Build.MODEL);

            // 手机系统版本
            envBean.setOs(Build.VERSION.RELEASE);

            try {
                // 运营商信息
                envBean.setCarrier(AndroidUtils.getCarrier(ChatService.this));
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }

            try {
                // 网络信息(Network)
                envBean.setNetwork(AndroidUtils.getNetworkType(ChatService.this));
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }

            // 手机屏幕分辨率(Display)
            envBean.setDisplay(AppContext.screenWidth + "x" + AppContext.screenHeight);

            dotBean.setEnv(envBean);


            // App相关信息（App）

            DotBean.AppBean appBean = new DotBean.AppBean();

            // App版本号（Version）
            appBean.setVersion(AndroidUtils.getVersionCode(ChatService.this) + "");

            try {
                // App渠道
                appBean.setChannel(AndroidUtils.getChannel(ChatService.this));
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }

            dotBean.setApp(appBean);


            // 用户相关信息
            DotBean.UserBean userBean = new DotBean.UserBean();

            // The user id is set only when a login id exists; otherwise the user bean stays empty.
            if (AppContext.instance.getLoginUserId() != null) {
                // 经纪人id
                userBean.setUserId(AppContext.instance.getLoginUserId().intValue());
            }

            dotBean.setUser(userBean);


            // 查询回来的页面事件打点数据
            List<DotBean.PageBean> pageBeans = pageBeanDb.findAll();
            if (pageBeans != null && pageBeans.size() > 0) {
                dotBean.setPage(pageBeans);
                Log.d("fddevent", "20s之前的所有打点数据准备完毕" + ",共需要提交" + pageBeans.size() + "页面事件打点数据!");
                // 数据超过5000条时直接清除，不再上传
                if (pageBeans.size() > 5000) {
                    pageBeanDb.deleteAll(pageBeans);
                    return;
                }
                
            }
            List<DotBean.EventBean> eventBeans = eventBeanDb.findAll();
            if (eventBeans != null && eventBeans.size() > 0) {
                dotBean.setEvent(eventBeans);
            }

            // Submission depends on page records alone: stored events with no page records are
            // neither submitted nor removed here.
            if (pageBeans != null && pageBeans.size() > 0) {
                submitDotData(dotBean, pageBeans, eventBeans);
            } else {
                Log.d("fddevent", "该时间段内无任何打点数据,无需上传!");
            }
            
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
    }

    private void submitDotData(DotBean dotBean, final List<DotBean.PageBean> pageBeans, final List<DotBean.EventBean> eventBeans) {
    }

}

/*
 * Background service that keeps the IM connection alive and batches analytics records.
 * connectionLoginIm starts the chat and schedules heartbeatRunnable, which every two minutes sends
 * an IQ packet, gathers the stored page and event records into a DotBean, and reposts itself on
 * the same Handler. disconnectRunnable cancels that chain, stops the chat and stops the service.
 * The page and event stores are static and must be supplied through the setters before records can
 * be inserted or collected. A connectivity receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.quavanor.app.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.app.application.AppContext;
import com.quavanor.app.ui.chat.ImSingleton;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.db.dot.EventBeanDb;
import com.prinonia.agent.mobile.xf.db.dot.PageBeanDb;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.db.dot.StatisticUtil;
import com.quavanor.app.dot.bean.DotBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ChatService extends Service {


    private static final String TAG = ChatService.class.getSimpleName();
    /**
     * Created with the service, so it posts to the looper of the thread that constructs it, which
     * for a Service is the main thread; all heartbeat and disconnect callbacks therefore run
     * there.
     */
    private Handler handler = new Handler();
    private ConnectionChangeReceiver connectionChangeReceiver;
    private boolean currentNetConnection;
    /**
     * 2 * 60 * 1000 = 120000 ms, the interval between heartbeats.
     */
    private static final int DELAY_MILLIS = 2 * 60 * 1000;
    private boolean appIsForeground;
    /**
     * Static, so shared by every instance and by the static insert helpers; null until its setter
     * is called.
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

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG,"ChatService被创建！");
        registerConnectionChangeReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is what a restarted sticky service receives; both branches return
        // Service's default start mode.
        if (intent == null){
            return super.onStartCommand(intent,flags, startId);
        }
        return super.onStartCommand(intent,flags, startId);
    }

    /**
     * Removing both pending callbacks first means a repeated call replaces the heartbeat chain
     * instead of running two side by side, and it cancels any pending disconnect. synchronized
     * serialises concurrent calls on this instance.
     */
    private synchronized void connectionLoginIm() {
        try {
            handler.removeCallbacks(disconnectRunnable);
            handler.removeCallbacks(heartbeatRunnable);
            Log.d(TAG,"连接并启动IM！");
            ImSingleton.getInstance().startChat();
            handler.postDelayed(heartbeatRunnable,DELAY_MILLIS);
        }catch (Exception e){
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }

    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG,"这是一个IQ消息！");
            ImSingleton.getInstance().sendPacketIQ();
            submitDotData();
            // Reposting from inside run keeps exactly one heartbeat per DELAY_MILLIS;
            // submitDotData catches its own exceptions, so a failed batch does not stop this
            // repost.
            handler.postDelayed(heartbeatRunnable,DELAY_MILLIS);
        }
    };

    private Runnable disconnectRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG,"App进入后台30s断开IM连接！");
            // The heartbeat is cancelled before stopChat so it can neither send on the closed
            // connection nor reschedule itself.
            handler.removeCallbacks(heartbeatRunnable);
            ImSingleton.getInstance().stopChat();
            stopSelf();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"ChatService被销毁！");
        // Pairs with the registration in onCreate; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(connectionChangeReceiver);
    }

    private void registerConnectionChangeReceiver() {
        connectionChangeReceiver = new ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(connectionChangeReceiver,filter);
    }

    class ConnectionChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Does nothing while pageBeanDb is unset. The analytics call runs before the insert, and a
     * failure in either is logged and swallowed.
     */
    public static void insertPageBean(DotBean.PageBean pageBean){
        if(pageBeanDb != null){
            try{
                StatisticUtil.analytics(AppContext.sApplication, pageBean.getUr(), pageBean.getUl());
                pageBeanDb.insert(pageBean);
            }catch (Exception e){
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Records an event only when pageBeanDb is set and eventBean.getS() is positive. values must
     * hold at least one element, since values[0] is passed to StatisticUtil.onEvent. The map
     * carries the page's ul as currPageUrl, its ur as prePageUrl and a fixed bizType of "1", plus
     * paramsName as type only when it is non-empty.
     */
    public static void insertEventBean(DotBean.PageBean pageBean,DotBean.EventBean eventBean,String paramsName,String... values){
        if(pageBeanDb != null){
            if(eventBean.getS() > 0){
                Map<String,String> eventMap = new HashMap<>();
                eventMap.put("currPageUrl",pageBean.getUl());
                eventMap.put("prePageUrl",pageBean.getUr());
                eventMap.put("bizType","1");
                if(!TextUtils.isEmpty(paramsName)){
                    eventMap.put("type",paramsName);
                }
                StatisticUtil.onEvent(AppContext.sApplication,values[0],eventMap);
                eventBeanDb.insert(eventBean);
            }
        }
    }

    /**
     * Builds one DotBean envelope from device, app and user details plus every stored page and
     * event record, then passes it to uploadDotData. Each device lookup that can throw has its own
     * try, so one failure leaves only that field unset. The outer catch abandons the whole round.
     */
    private void submitDotData() {
        try {
            DotBean dotBean = new DotBean();
            String IMEI = "";
            try {
                IMEI = AndroidUtils.getDeviceId(this);
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
            dotBean.setUuid(IMEI);
            // Batch id made of the current epoch milliseconds, an underscore, then a random UUID,
            // so two batches built in the same millisecond still differ.
            dotBean.setBid(System.currentTimeMillis()+"_"+ UUID.randomUUID().toString());
            DotBean.EnvBean envBean = new DotBean.EnvBean();
            envBean.setDeviceToken(IMEI);
            envBean.setDevice(Build.MODEL);//手机的型号
            envBean.setOs(Build.VERSION.RELEASE);//Android的版本号
            try {
                envBean.setCarrier(AndroidUtils.getOperatorName(this));//Carrier即运营商的信息
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
            try {
                envBean.setNetwork(AndroidUtils.getCurrentNetType(this));//网络的状况
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
            // Screen size as width x height, for example 1080x1920.
            envBean.setDisplay(ViewUtil.getScreenWidth(AppContext.sApplication) + "x" + ViewUtil.getScreenHeight(AppContext.sApplication));
            dotBean.setEnv(envBean);
            DotBean.AppBean appBean = new DotBean.AppBean();
            appBean.setVersion(AndroidUtils.getCurrentAppVersionCode(this) + "");//APP的版本号
            try {
                appBean.setChannel(AndroidUtils.getChannelName(this));//APP的渠道信息
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
            dotBean.setApp(appBean);
            DotBean.UserBean userBean = new DotBean.UserBean();
            // The user id is set only when known, and is narrowed to int by intValue.
            if (MyXfContext.getMyInstance().getUserId_2() != null) {
                userBean.setUserId(MyXfContext.getMyInstance().getUserId_2().intValue());//用户ID
            }
            dotBean.setUser(userBean);

            List<DotBean.PageBean> pageBeans = pageBeanDb.findAll();
            if(pageBeans != null && pageBeans.size() > 0){
                dotBean.setPage(pageBeans);
                Log.d("fddevent","20s之前的所有打点数据准备完毕,共需要提交" + pageBeans.size() + "页面事件打点数据!");
                // Backlog cap: with more than 5000 page rows (for example 5001), every one of them
                // is deleted and the round ends without reading events or uploading. Exactly 5000
                // rows still go on to upload.
                if(pageBeans.size() > 5000 ){
                    pageBeanDb.deleteInTransaction(pageBeans);
                    return;
                }
            }

            List<DotBean.EventBean> eventBeans = eventBeanDb.findAll();
            if(eventBeans != null && eventBeans.size() > 0){
                dotBean.setEvent(eventBeans);
            }
            // Only page records trigger an upload; when there are none, events alone are left in
            // eventBeanDb for a later round.
            if(pageBeans != null && pageBeans.size() > 0){
                uploadDotData(dotBean,pageBeans,eventBeans);
            }else{
                Log.d("fddevent","该时间段内无任何打点数据,无需上传!");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }

    private void uploadDotData(DotBean dotBean, final List<DotBean.PageBean> pageBeans, final List<DotBean.EventBean> eventBeans) {
    }
}

/*
 * Shows the app's launch screen: a bundled default image first, then, one second later, an advert
 * decoded from stored base64 data, with a skip button and a countdown that ends by calling
 * startAPP. The time field is state shared across this flow. The countdown decrements it, advert
 * taps and onDestroy set it to 0, and onResume reads it to decide whether to call startAPP,
 * finish, or, when there is no advert data, schedule startAPP after one second. Advert taps open a
 * jumpAction handler, a property detail page or a web page, in that order of preference.
 * toJumpPage separately routes ACTION_VIEW deep links by their jump_action query parameter.
 */
package com.prinonia.agent.xf.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.vo.SplashInfoVo;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.BitmapUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.ui.base.BaseFragmentActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordForPageList;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**App启动页
 * 
 */

@SuppressWarnings("static-access")
public class BaseSplashAct extends BaseFragmentActivity implements
        View.OnClickListener {

    /**
     * Holds this class's qualified name in slash-separated form.
     */
    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/BaseSplashAct";

    private static final String TAG = BaseSplashAct.class.getSimpleName();

    private ImageView img_splash;

    private Bitmap bitmap;

    public static final String SPLASH_IMAGE = "splash_image_";// 存储闪屏本地图片名称

    private Handler mHandler = new Handler();

    private TextView tv_timer;

    private LinearLayout ll_timer;

    /**
     * jumpUrl, projectId and jumpAction are copied from the chosen advert in getSplashImage, and
     * showSplashPage reads them to pick one tap handler.
     */
    private String jumpUrl = "";// 跳转链接
    private int projectId;
    private String jumpAction;// 跳转Action
    private SharedPreferences sp;

    /**
     * Replaced by the advert's own duration in milliseconds; the countdown uses it only through
     * time = duration / 1000.
     */
    private int duration = 1000;// 闪屏显示时间 单位毫秒

    /**
     * Remaining countdown seconds, also read as a state flag by onResume: 0 means go on to the
     * app, -1 means the countdown already finished. Any other value, including this initial 5,
     * makes onResume do nothing while advert data exists.
     */
    private int time = 5;

    private Timer timer = new Timer();

    private TimerTask timerTask;

    @Deprecated
    public static final String EXTRA_IS_FROM_SPLASH = "is_from_splash"; // 从闪屏页跳转到首页

    public static final String SP_SPLASH_FILE_NAME = "sp_splash_file_name";
    public static final String SP_KEY_PAGE = "id";

    private List<SplashInfoVo> infos =new ArrayList<SplashInfoVo>();
    /**
     * Read once in onCreate; an empty value means no advert, so onResume takes the delayed
     * startAPP path instead.
     */
    private String data; // 门户app闪屏页广告数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView adds content, so this comes
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);
        EventLog.onEvent(this, "App启动");

        getAppContext().initOneKeyBugParams();
        sp = getActivity().getSharedPreferences(SP_SPLASH_FILE_NAME, Context.MODE_APPEND);
        // Once the splash preferences file holds more than 10000 entries it is wiped wholesale
        // rather than trimmed.
        if(sp.getAll()!=null&&sp.getAll().size()>10000){//防止数据过大
            sp.edit().clear().commit();
        }
        data = AppSpManager.getInstance(getApplicationContext()).getSplashInfoData();
        img_splash = (ImageView) findViewById(R.id.img_splash);
        ll_timer = (LinearLayout) findViewById(R.id.ll_timer);
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        ll_timer.setOnClickListener(this);
        // 设置默认闪屏页
        setWelcomePage();
        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);

        img_splash.startAnimation(alphaAnimation);
        // The one-second delay lets the default image and its fade animation show before the
        // advert is loaded over them.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                getSplashImage();
            }
        }, 1000);

    }

    /**
     * 设置默认闪屏图片
     */
    private void setWelcomePage() {
        // The decoded bitmap is cached in the field, so later calls, such as Glide's
        // onLoadStarted, reuse it instead of decoding again; onDestroy recycles it.
        if (bitmap == null) {
            float screenAspectRatio = ViewUtil.getScreenAspectRatio(this);
            // Screens taller than 16:9 get the 18:9 artwork; for example 2160 by 1080 gives 2.0,
            // which exceeds 1.777.
            if (screenAspectRatio > 16f / 9f) {
                bitmap = BitmapUtils.decodeBitmap(this, R.drawable.welcome_18_9, 2);
            } else {
                bitmap = BitmapUtils.decodeBitmap(this, R.drawable.welcome, 2);
            }
        }
        if (bitmap != null) {
            img_splash.setImageBitmap(bitmap);
        }
        // The default page never shows the skip control; only a loaded advert makes it visible.
        ll_timer.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {

        if (!TextUtils.isEmpty(data)) {
            // 0 is reached by an advert tap (the user returns from the opened page), so the app
            // starts now; -1 is left by the countdown after it already called startAPP, so the
            // splash just closes.
            if (time == 0) {
                startAPP();
            } else if (time == -1) {
                if (!isFinishing()) {
                    finish();
                }
            }
        } else {
            // Without advert data the splash stays one second and then starts the app, on every
            // resume.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAPP();
                }
            }, 1000);
        }

        super.onResume();
    }

    /**
     * Decoding failures are logged and leave object null, so the instanceof check below skips the
     * advert.
     */
    private void getSplashImage() {
        Object object = null;
        try {
            if(!TextUtils.isEmpty(data)){
                object = AppUtils.base64ToObject(data);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        if(!TextUtils.isEmpty(data)&&object instanceof List&&!((List) object).isEmpty())
        {
            infos = (List<SplashInfoVo>) object;
            // Picks index 1 when there are two or more adverts and index 0 when there is exactly
            // one; for size 3, 1 % 3 = 1, for size 1, 1 % 1 = 0.
            int mCurrentPosition = 1%infos.size();
            final SplashInfoVo info = infos.get(mCurrentPosition);
            if(info != null) {
                info.hasShowed = true;
                jumpUrl = info.jumpUrl;
                projectId = info.projectId;
                jumpAction = info.jumpAction;
                duration = info.duration;
                // Integer division truncates, so a duration of 3500 gives 3 seconds and anything
                // under 1000 gives 0.
                time = duration / 1000;
                StringBuilder sb = new StringBuilder();
                sb.append("闪屏活动已读数?id=" + info.id);

                if (info.projectId != 0) {
                    sb.append("&houseId=" + info.projectId);
                }
                FddEvent.onEvent(sb.toString());
                showSplashPage(info);
                // Records, under a key prefixed with the user's server id, that an advert was
                // shown.
                SharedPreferences.Editor edit = sp.edit();
                edit.putInt(getUserServerId()+"_"+SP_KEY_PAGE, 1);
                edit.commit();
            }
        }

    }

    /**
     * 展示闪屏页
     *
     * @param info
     */
    private void showSplashPage(final SplashInfoVo info) {
        if (info == null) {
            return;
        }

        // Glide.with fails on a destroyed activity, and isDestroyed exists only from API 17, hence
        // the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }

        String picUrl = info.url;
        // Requests a 200 by 330 thumbnail of the advert URL rather than the full image.
        String thumbImage = ViewUtil.getThumbImageUrl(picUrl, 200, 330);
        Glide.with(getActivity()).load(thumbImage)
                .placeholder(R.drawable.welcome) // 加载中显示的图片
                .dontAnimate() // 直接显示图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存
                .into(new ImageViewTarget(img_splash) {
                    // Left empty because onResourceReady sets the drawable itself before starting
                    // the countdown.
                    @Override
                    protected void setResource(Object drawable) {
                    }
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // Keeps the default artwork in place and the skip control hidden while the
                        // advert loads.
                        setWelcomePage(); //设置默认图
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure the default image stays and no countdown is started from
                        // here.
                        tv_timer.setVisibility(View.GONE);
                        ll_timer.setVisibility(View.GONE);
                        super.onLoadFailed(e, errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Object resource, GlideAnimation animation) {
                        // The skip control and countdown appear only once the advert image has
                        // arrived.
                        tv_timer.setVisibility(View.VISIBLE);
                        ll_timer.setVisibility(View.VISIBLE);
                        img_splash.setImageDrawable((Drawable) resource);
                        startCountDown();
                        super.onResourceReady(resource, animation);
                    }
                });
        // Only one tap handler is attached: jumpAction wins over projectId, which wins over
        // jumpUrl.
        if (!TextUtils.isEmpty(jumpAction)) {
            // 优先跳转jumpAction
            img_splash.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    jumpToEsf(jumpAction);

                    // Zeroing time makes onResume start the app when the user comes back from the
                    // opened page.
                    time = 0;
                    cancelTimer();
                }
            });
        } else if (projectId > 0) {
            // 项目跳转
            img_splash.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    EventLog.onEvent(BaseSplashAct.this, "闪屏_楼盘详情");
                    EventLog.onEvent(BaseSplashAct.this, "楼盘详情");

                    FddEvent.onEvent("闪屏活动点击量?id=" + info.id + "&houseId=" + projectId);

                    NewPropertyDetailActivity.toHere(BaseSplashAct.this, projectId);
                    time = 0;
                    cancelTimer();
                }
            });
        } else if (!TextUtils.isEmpty(jumpUrl) && !"undefined".equals(jumpUrl)) {
            // The literal string "undefined" is treated like an empty link, so no tap handler is
            // attached for it.
            img_splash.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    EventLog.onEvent(BaseSplashAct.this, "闪屏_跳转链接");
                    FddEvent.onEvent("闪屏活动点击量?id=" + info.id);

                    Intent jumpIntent = new Intent();
                    jumpIntent.setClass(BaseSplashAct.this,
                            JsBridgeWebViewActivity.class);
                    jumpIntent.putExtra("url", jumpUrl);
                    jumpIntent.putExtra("title", "");
                    jumpIntent.putExtra("useWebTtitle", true);
                    if (BaseSplashAct.this instanceof Context) {
                        VdsAgent.startActivity((Context) BaseSplashAct.this,jumpIntent);
                    } else {
                        BaseSplashAct.this.startActivity(jumpIntent);
                    }
                    time = 0;
                    cancelTimer();
                }
            });
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {

        // TimerTask runs on the Timer's background thread, so each tick is posted to the UI thread
        // before touching views.
        timerTask = new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The label shows the value before decrementing, so with time 3 the ticks
                        // show 3, 2, 1, 0 over three seconds.
                        tv_timer.setText("跳过" + time + "秒");
                        // On the tick that shows 0 the timer stops and the app starts; the
                        // decrement then leaves time at -1, which onResume treats as finished.
                        if (time < 1) {
                            cancelTimer();
                            startAPP();

                        }
                        time--;
                    }
                });

            }
        };
        // The first tick fires immediately and then one every 1000 ms; a java.util.Timer cannot
        // take new tasks after it has been cancelled.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Does nothing until startCountDown has created a task; onDestroy therefore also cancels the
     * timer on its own.
     */
    protected void cancelTimer() {
        if (timer != null && timerTask != null) {
            timerTask.cancel();
            timer.cancel();
        }
    }

    /**
     * Called from the skip button, the countdown's zero tick and onResume; its body is empty here,
     * so any launch behaviour comes from an override.
     */
    protected synchronized void startAPP() {
    }

    /**
     * Delegates the first-launch check to AppUtils.
     */
    protected boolean isFirstTimeInThisApp() {
        return AppUtils.isFirstTimeInThisApp(this);
    }

    /**
     * 项目跳转
     *
     */
    protected void toJumpPageTo(String jumpAction) {
    }

    /**
     * 跳转到二手房
     *
     * @param jumpAction
     */
    private void jumpToEsf(String jumpAction) {

    }

    /**
     * The switch handles only the skip control; other clicks are ignored after the VdsAgent call.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        switch (view.getId()) {
            case R.id.ll_timer:
                EventLog.onEvent(this, "闪屏_跳过");
                startAPP();
                break;
        }
    }

    /**
     * Setting time to 0 and cancelling stops any pending tick from calling startAPP after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {

        // Frees the cached default bitmap, which setWelcomePage may have reused for the whole
        // splash.
        BitmapUtils.recycle(bitmap);
        time = 0;
        cancelTimer();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();

    }

    /**
     * 参数跳转
     */
    protected void toJumpPage() throws MyException {
        // Only ACTION_VIEW intents with a data Uri are routed; anything else returns without
        // action.
        Intent intent = getIntent();

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String houseId = "";
                String houseName = "";
                String groupId = "";
                String titleName = "";
                String projectId = "";
                String type = "";
                String custMobile = "";
                String jump_action = "";
                String url = "";

                houseId = uri.getQueryParameter("houseId");
                houseName = uri.getQueryParameter("houseName");// 楼盘名称
                groupId = uri.getQueryParameter("groupId");
                titleName = uri.getQueryParameter("titleName");
                projectId = uri.getQueryParameter("projectId");
                type = uri.getQueryParameter("type");
                custMobile = uri.getQueryParameter("custMobile");
                jump_action = uri.getQueryParameter("jump_action");
                url = uri.getQueryParameter("url");

                // A missing or non-numeric houseId is logged and leaves 0, which is then passed to
                // the property page.
                int houseIdInt = 0;
                try {
                    houseIdInt = Integer.valueOf(houseId);
                } catch (Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }

                if ("ToHouse".equals(jump_action)) {// 跳转到楼盘
                    NewPropertyDetailActivity.toHere(getActivity(), houseIdInt);
                } else if ("ToJumpBaoBeiRecordPage".equals(jump_action)) { // 跳转报备记录接待记录
                    Intent resultIntent = new Intent(getActivity(), ACT_CustomerReportRecordForPageList.class);
                    // For ToJumpBaoBeiRecordPage, the type parameter chooses the starting tab of
                    // the record list through the current_item extra.
                    Object object = Integer.valueOf(type);
                    resultIntent.putExtra("current_item", (Integer) object);
                    if (getActivity() instanceof Context) {
                        VdsAgent.startActivity((Context) getActivity(),resultIntent);
                    } else {
                        getActivity().startActivity(resultIntent);
                    }
                } else if ("ToWebView".equals(jump_action)) {// 跳转到webView
                    // 只打开本应用服务器地址上的页面，jumpkey不发给其他站点
                    String host = url == null ? null : Uri.parse(url).getHost();
                    // The host comparison ignores case and requires an exact match with the
                    // configured server's jsonIp; any other host, or no url, returns without
                    // opening anything.
                    if (host == null || !host.equalsIgnoreCase(FddGlobalConfigManager.getInstance(getActivity()).getCurrentIpInfo().jsonIp)) {
                        return;
                    }
                    // 手动添加jumpkey参数
                    String sessionKey = AppUtils.desString(AppXfContext.getInstance().getSessionKey());
                    // The key is placed with ? when the url has no query yet and with & otherwise;
                    // for example a url ending in /p?a=1 gets &jumpkey= and the key appended.
                    if (null != sessionKey) {
                        if (url.contains("?")) {
                            url = url + "&jumpkey=" + sessionKey;
                        } else {
                            url = url + "?jumpkey=" + sessionKey;
                        }
                    }
                    JsBridgeWebViewActivity.toHere(getActivity(), url, "", true);
                } else {
                    // Unrecognised or missing jump_action values are handed to toJumpPageTo, which
                    // has an empty body here.
                    toJumpPageTo(jump_action);
                }

            }

        }

    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/houseBomb";
    }

    /**
     * toJumpPage declares this checked exception but does not throw it itself.
     */
    public class MyException extends Exception {
        public MyException() {
        }
    }

}

package com.prinonia.agent.xf.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.house.tools.api.HouseToolsApi;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.jsbridge.BridgeHandler;
import com.prinonia.agent.mobile.xf.jsbridge.BridgeWebView;
import com.prinonia.agent.mobile.xf.jsbridge.CallBackFunction;
import com.prinonia.agent.mobile.xf.utils.AndroidBug5497Workaround;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.DownloadFileManager;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.HouseVo;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.entity.pojo.JsBridgeUserInfoEntity;
import com.prinonia.agent.xf.entity.pojo.JsBridgeUserResponse;
import com.prinonia.agent.xf.entity.pojo.PositionInfoBean;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.ShareContentVo;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.web.IWebContract;
import com.prinonia.agent.xf.logic.web.WebModel;
import com.prinonia.agent.xf.logic.web.WebPresenter;
import com.prinonia.agent.xf.ui.base.BaseFrameActivity;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.customer.NewHouseCustomerActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.main.MainTabActivityCore;
import com.prinonia.agent.xf.ui.my.Act_applyCooperate;
import com.prinonia.agent.xf.ui.my.Act_authentication;
import com.prinonia.agent.xf.ui.my.CreditActivity;
import com.prinonia.agent.xf.ui.my.MyCommsionAct;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordForPageList;
import com.prinonia.agent.xf.ui.store.NewStoreActivity;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ApplyCooperationDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.ShareDialogFragment;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONObject;

/**
 * 建议使用ARouter跳转
 * 或者使用下面的方法
 */
@Route(path = "/xf/page/jsbridgeweb")
public class JsBridgeWebViewActivity extends BaseFrameActivity<WebPresenter, WebModel> implements View.OnClickListener, BridgeWebView.CustomizeDoUpdateVisitedHistoryInterface, IWebContract.View {
    /**
     * Set in initViews. onResume, onPause, the key handlers and the bridge all dereference it, so
     * they rely on initViews having run first.
     */
    BridgeWebView bridgeWebView;
    private ImageView iv_jsbridge_share;
    private final static String TAG = JsBridgeWebViewActivity.class.getSimpleName();
    private final static String ENCODING_UTF_8 = "UTF-8";
    public final static String EXTRA_URL = "url";
    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_USE_WEB_TITLE = "useWebTitle";
    /**
     * 告诉JsBridgeWebViewActivity需不需要显示带有X的按钮
     */
    public final static String EXTRA_CLOSE_VIEW = "isNeedCloseView";
    public final static String EXTRA_HOUSE_TYPE = "houseType";
    public final static String EXTRA_MY_COLLAGE = "mycollage";
    public final static String PARAM_SHARE_INFO = "shareInfo";
    public final static String PARAM_HAS_SHARE = "hasShare";
    public final static String PARAM_SHARE_TYPE = "shareType";
    public final static String PARAM_SHARE_BASE64 = "shareBase64";
    public final static String EXTRA_EDIT_COOKIE = "isNeedEditCookie";
    public final static String EXTRA_LIVE = "live";
    public final static String PARAM_URL = "url";
    public final static String PARAM_TITLE = "title";
    private final static String PARAM_ICON_URL = "icon_url";
    private final static String PARAM_LINK_URL = "link_url";
    private final static String PARAM_DESCRIPTION = "description";
    /**
     * Sent through a pending bridge callback when a share handler cannot parse its JSON or fails
     * while decoding. The empty type tells the page that no platform was involved.
     */
    private static final String FAIL_CALLBACK_MSG = "{\"success\":false,\"type\":\"\"}";
    /**
     * Non-null only while a page element is shown full screen. showCustomView and hideCustomView
     * use it as their guard, and onKeyUp checks it before anything else.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    CookieSyncManager cookieSyncManager;
    CookieManager cookieManager;
    private ImageView closeButton = null;
    /**
     * 告诉JsBridgeWebViewActivity需不需要显示带有X的按钮
     */
    private boolean isNeedCloseView = false;
    /**
     * 表明是否要传递 从首页点击我的拼团跳转到WebView
     */
    private boolean isMyCollage = false;
    /**
     * 是否为商品课程页面
     */
    private boolean isMyCollageCourse = false;
    /**
     * 商品相关页面的课程ID
     */
    private int courseId = -1;
    /**
     * 判断web是否是直播页面
     */
    private boolean isLive = false;
    /**
     * One dialog instance reused across shares. doShare creates it on first use and attaches a
     * fresh listener on each call.
     */
    ShareDialogFragment share;
    private String shareUrl;//分享链接
    private String shareTitle;//分享内容
    private String shareDesc;//分享描述
    private String shareIcon;//分享图标
    /**
     * Share content for the current page. It is set by the doShare bridge handler, by
     * jsBridgeInitShareBean or by a finished logo download, and cleared when a new share id
     * arrives. The share button uses it before falling back to the presenter.
     */
    private ShareContentEntity initPageShareContent = null;
    /**
     * Read by onPause to choose between reloading and pausing the WebView. The bridge methods
     * reset it to false after they open another screen.
     */
    private boolean isRefresh = false;
    /**
     * REQUEST_CODE_BACK_FROM_H5 is the request code toHereMain passes when it opens the main
     * screen for a result.
     */
    public static final int REQUEST_CODE_BACK_FROM_H5 = 39064;
    public static final int REQUEST_CODE_FROM_GALLERY = 39065;
    private Uri imageUri;
    private ProgressBar mProgress;
    private RelativeLayout rl_title_tag;
    /**
     * Source screen passed by toHere. clickToHouse maps 2, 3 and 4 to analytics events and logs
     * nothing for any other value, including the default 0.
     */
    private int houseType;
    /**
     * File-chooser callbacks kept by MyWebChromeClient. The Uri[] form comes from
     * onShowFileChooser and the single Uri form from the openFileChooser overloads.
     */
    private ValueCallback<Uri[]> mMultiFileCallback;
    private ValueCallback<Uri> mSingleFileCallback;
    /**
     * Bridge callback waiting for a share outcome. The xShare and imageShare handlers store it,
     * and shareResult replies through it once and then clears it. A later result therefore goes to
     * the page's global WVJBdoShareCallback.
     */
    CallBackFunction shareCallBackFunction;
    /**
     * 自定义的 Js-Android接口的
     * 标题
     */
    @Autowired(name = EXTRA_TITLE)
    String title;
    /**
     * 自定义的 Js-Android接口的
     * 是否使用Web的标题显示
     */
    @Autowired(name = EXTRA_USE_WEB_TITLE)
    boolean useWebTitle;
    /**
     * 自定义的 Js-Android接口的
     * 需要访问的URL地址
     */
    @Autowired(name = EXTRA_URL)
    String mUrl;
    /**
     * 当前显示的页面地址，由跳转和浏览记录更新
     */
    private volatile String pageUrl;


    public static void toMyCollage(Context context, String url, String title, long cityId, boolean useWebTitle) {
        Intent intent = new Intent();
        intent.setClass(context, JsBridgeWebViewActivity.class);
        if (url.contains("?")) {
            intent.putExtra(JsBridgeWebViewActivity.EXTRA_URL, url + "&cityId=" + cityId);
        } else {
            intent.putExtra(JsBridgeWebViewActivity.EXTRA_URL, url + "?cityId=" + cityId);
        }
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_USE_WEB_TITLE, useWebTitle);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_MY_COLLAGE, true);
        // A non-null context is always a Context, so the launch goes through
        // VdsAgent.startActivity. The same check recurs in the other launchers and in the start
        // calls below.
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * Marks the launch as live. That makes initExtras use the branch that keeps the '#' fragment,
     * instead of the per-parameter presence checks.
     */
    public static void toLive(Context context, String url, String title, boolean useWebTitle) {
        Intent intent = new Intent();
        intent.setClass(context, JsBridgeWebViewActivity.class);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_URL, url);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_USE_WEB_TITLE, useWebTitle);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_LIVE, true);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * Same as the four-argument toLive, plus the isNeedCloseView flag, which initExtras writes
     * into the URL as 1 or 0.
     */
    public static void toLive(Context context, String url, String title, boolean useWebTitle, boolean isNeedCloseView) {
        Intent intent = new Intent();
        intent.setClass(context, JsBridgeWebViewActivity.class);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_URL, url);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_USE_WEB_TITLE, useWebTitle);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_LIVE, true);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_CLOSE_VIEW, isNeedCloseView);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * Plain launch with no extra flags. houseType, close-view, cookie and live extras are absent,
     * so initExtras reads their defaults of 0 or false.
     */
    public static void toHere(Context context, String url, String title, boolean useWebTitle) {
        Intent intent = new Intent();
        intent.setClass(context, JsBridgeWebViewActivity.class);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_URL, url);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_USE_WEB_TITLE, useWebTitle);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * @param houseType 分别代表是在哪个页面点击而来，用于埋点
     */
    public static void toHere(Context context, String url, String title, boolean useWebTitle, int houseType) {
        // houseType travels as an int extra and is read back only for the analytics switch in
        // clickToHouse.
        Intent intent = new Intent();
        intent.setClass(context, JsBridgeWebViewActivity.class);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_URL, url);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_USE_WEB_TITLE, useWebTitle);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_HOUSE_TYPE, houseType);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * isNeedCloseView ends up both as an extra and, through initExtras, as an isNeedCloseView=1 or
     * 0 query parameter for the page.
     */
    public static void toHere(Context context, String url, String title, boolean useWebTitle, boolean isNeedCloseView) {
        Intent intent = new Intent();
        intent.setClass(context, JsBridgeWebViewActivity.class);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_URL, url);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_USE_WEB_TITLE, useWebTitle);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_CLOSE_VIEW, isNeedCloseView);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * needEditCookie becomes needSetCookie. That makes afterViews clear the cookie store and write
     * userId and token cookies for the URL before the first load.
     */
    public static void toMyQIANBAO(Context context, String url, String title, boolean useWebTitle, boolean needEditCookie) {
        Intent intent = new Intent();
        intent.setClass(context, JsBridgeWebViewActivity.class);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_URL, url);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_USE_WEB_TITLE, useWebTitle);
        intent.putExtra(JsBridgeWebViewActivity.EXTRA_EDIT_COOKIE, needEditCookie);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * 返回键按下时是否已返回前一个页面
     */
    private boolean backHandledOnKeyDown = false;

    /**
     * Handles BACK on press when the WebView has history, and records this in backHandledOnKeyDown
     * so onKeyUp does not step back a second time. Without history the event falls through, and
     * onKeyUp decides between closing a full-screen view and finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果按下的是返回键，并且可以向后退
        if ((keyCode == KeyEvent.KEYCODE_BACK) && bridgeWebView.canGoBack()) {
            backHandledOnKeyDown = true;
            bridgeWebView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Title-bar back steps back in page history when possible and otherwise closes the activity.
     * Unlike the BACK key, it does not check for a full-screen view.
     */
    @Override
    protected void onClickLeft(View view) {
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == com.prinonia.agent.xf.R.id.img_close_button) {
            finish();
        } else if (id == com.prinonia.agent.xf.R.id.iv_jsbridge_share) {
            if (initPageShareContent != null) {
                downloadPicAndShare(initPageShareContent, true);
            } else {
                if (iv_jsbridge_share.getTag() != null && iv_jsbridge_share.getTag() instanceof Integer
                        && (int) iv_jsbridge_share.getTag() > 0) {
                    mPresenter.loadShareContentByShareId((int) (iv_jsbridge_share.getTag()), true, true);
                } else {
                    toShowToast("获取分享信息失败，请稍后再试");
                }
            }

        }

    }

    /**
     * Resumes the WebView that onPause paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bridgeWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When isRefresh is set the page reloads instead of pausing. Otherwise the WebView's
        // onPause holds its processing until onResume.
        if (isRefresh) {
            bridgeWebView.reload();
        } else {
            bridgeWebView.onPause();
        }
    }

    @Override
    protected Integer getLayoutId() {
        return com.prinonia.agent.xf.R.layout.activity_web_jsbridge;
    }

    /**
     * Reads the launch extras into fields and rewrites mUrl. getShareIdByUrl, configCookie and
     * afterViews all read the mUrl built here.
     */
    @Override
    protected void initExtras() {
        super.initExtras();
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(EXTRA_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
        mUrl = intent.getStringExtra(EXTRA_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
        useWebTitle = intent.getBooleanExtra(EXTRA_USE_WEB_TITLE, false);
        houseType = intent.getIntExtra(EXTRA_HOUSE_TYPE, 0);
        isMyCollage = intent.getBooleanExtra(EXTRA_MY_COLLAGE, false);
        isNeedCloseView = intent.getBooleanExtra(EXTRA_CLOSE_VIEW, false);
        needSetCookie = intent.getBooleanExtra(EXTRA_EDIT_COOKIE, false);
        isLive = intent.getBooleanExtra(EXTRA_LIVE, false);
        if (mUrl.startsWith("fdd-agent://esf")) {

            if (mUrl.startsWith("fdd-agent://esf/house_detail?projectId")) {
                String temp = mUrl.replace("fdd-agent://esf/house_detail?projectId=", "");
                String projectId = temp.indexOf('&') >= 0 ? temp.substring(0, temp.indexOf('&')) : temp;
                ARouter.getInstance()
                        .build("/xf/newhouse/detail")
                        .withInt("projectId", Integer.parseInt(projectId))
                        .withInt("holdStatus", 1)
                        .navigation();
                finish();
            } else if (mUrl.startsWith("fdd-agent://esf/jjr_publish_information")) {
                ARouter.getInstance()
                        .build("/xf/page/publish_media_home")
                        .navigation();
                finish();
            } else if (mUrl.startsWith("fdd-agent://esf/jjr_store_tab")) {
                ARouter.getInstance()
                        .build("/app/newhouse/mainactivity")
                        .withInt("curTab", 2)
                        .navigation();
                finish();
            } else if (mUrl.startsWith("fdd-agent://esf/jjr_information_flow_detail")) {
                ARouter.getInstance()
                        .build("/esf/page/jjr_information_flow_detail")
                        .withLong("infoStreamId", 1001)
                        .navigation();
                finish();
            } else {
                Uri uri = Uri.parse(mUrl.replace("fdd-agent://esf", "/esf/page"));
                ARouter.getInstance()
                        .build(uri)
                        .navigation();
                finish();
            }
        }

        // jumpKey comes from the session key through AppUtils.desString. It is appended only when
        // both the session key and jumpKey are present.
        String sessionKey = AppXfContext.getInstance().getSessionKey();
        String jumpKey = AppUtils.desString(sessionKey);
        String version = AppXfContext.getInstance().getVersion();
        if (!isLive) {
            if (!TextUtils.isEmpty(sessionKey) && jumpKey != null && !TextUtils.isEmpty(mUrl) && !mUrl.contains("jumpkey")) {
                if (mUrl.contains("?")) {
                    mUrl += ("&jumpkey=" + jumpKey);
                } else {
                    mUrl += ("?jumpkey=" + jumpKey);
                }
            }
            if (version != null && !TextUtils.isEmpty(mUrl) && !mUrl.contains("appVersion")) {
                if (mUrl.contains("?")) {
                    mUrl += ("&appVersion=" + version);
                } else {
                    mUrl += ("?appVersion=" + version);
                }

            }
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("cityId")) {
                if (mUrl.contains("?")) {
                    mUrl += ("&cityId=" + UserSpManager.getInstance(getActivity()).getGlobalCityId());
                } else {
                    mUrl += ("?cityId=" + UserSpManager.getInstance(getActivity()).getGlobalCityId());
                }
            }
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("isNeedCloseView")) {
                if (mUrl.contains("?")) {
                    mUrl += ("&isNeedCloseView=" + (isNeedCloseView ? 1 : 0));
                } else {
                    mUrl += ("?isNeedCloseView=" + (isNeedCloseView ? 1 : 0));
                }
            }
        } else {
            if (!TextUtils.isEmpty(mUrl)) {
                String arrays[] = mUrl.split("#");
                if (arrays.length <= 2) {
                    StringBuilder stringBuilder = new StringBuilder(arrays[0]);
                    // 追加
                    stringBuilder.toString();
                    // jumpkey is appended only when a key was derived, while appVersion and
                    // isNeedCloseView are always appended.
                    if (jumpKey != null && stringBuilder.toString().contains("?")) {
                        stringBuilder.append("&jumpkey=" + jumpKey);
                    } else if (jumpKey != null) {
                        stringBuilder.append("?jumpkey=" + jumpKey);
                    }
                    // 追加
                    if (stringBuilder.toString().contains("?")) {
                        stringBuilder.append("&appVersion=" + version);
                    } else {
                        stringBuilder.append("?appVersion=" + version);
                    }
                    if (stringBuilder.toString().contains("?")) {
                        stringBuilder.append("&isNeedCloseView=" + (isNeedCloseView ? 1 : 0));
                    } else {
                        stringBuilder.append("?isNeedCloseView=" + (isNeedCloseView ? 1 : 0));
                    }
                    // 追加
                    if (arrays.length == 2) {
                        stringBuilder.append("#" + arrays[1]);
                    }
                    mUrl = stringBuilder.toString();
                }
            }
        }
    }

    /**
     * Binds the views and sets their starting state. The share button's tag must be -1 before
     * getShareIdByUrl runs, so a URL without share_id leaves a non-positive tag that onClick
     * rejects.
     */
    @Override
    protected void initViews() {
        super.initViews();

        AndroidBug5497Workaround.assistActivity(this);
        bridgeWebView = (BridgeWebView) findViewById(com.prinonia.agent.xf.R.id.bridgeWebView);

        // Routes history updates reported by BridgeWebView to customizeDoUpdateVisitedHistory,
        // which toggles the close button.
        bridgeWebView.setVisitedHistoryInterface(this);
        iv_jsbridge_share = (ImageView) findViewById(com.prinonia.agent.xf.R.id.iv_jsbridge_share);

        mProgress = (ProgressBar) findViewById(com.prinonia.agent.xf.R.id.activity_web_progress);
        rl_title_tag = (RelativeLayout) findViewById(com.prinonia.agent.xf.R.id.title_tag);

        iv_jsbridge_share.setTag(-1);
        getShareIdByUrl();
        iv_jsbridge_share.setOnClickListener(this);
        // A missing title shows as empty. With useWebTitle, the page title later replaces it in
        // onReceivedTitle.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("");
        }
        closeButton = (ImageView) findViewById(com.prinonia.agent.xf.R.id.img_close_button);
        closeButton.setClickable(true);
        // The close button stays hidden until history shows there is a page to go back from.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(this);

        // Hardware acceleration is requested for this window through its flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    }

    /**
     * 是否在加载前重新设置Cookie
     */
    private boolean needSetCookie = false;

    /**
     * Order matters here: WebView settings and clients first, then bridge handlers, then cookies,
     * and only then the load. That way the first request and its scripts already see the user
     * agent, the handlers and the userId and token cookies. An empty mUrl leaves the WebView
     * blank.
     */
    @Override
    protected void afterViews() {
        super.afterViews();
        configWebView();
        initJsBridge();
        if (needSetCookie) {
            configCookie();
        }

        if (!TextUtils.isEmpty(mUrl)) {
            bridgeWebView.loadUrl(mUrl);
        }

    }

    /**
     * 设置Cookie
     */
    private void configCookie() {
        // removeAllCookie clears every cookie in the app's WebView store, not only those for mUrl,
        // before the two cookies are written for mUrl. sync or flush then persists them, using the
        // call each API level provides.
        cookieSyncManager = CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(mUrl, "userId=" + getAgentId());
        cookieManager.setCookie(mUrl, "token=" + AppXfContext.getInstance().getSessionKey());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieSyncManager.sync();
        } else {
            cookieManager.flush();
        }
    }

    @Override
    public void customizeDoUpdateVisitedHistory() {
        if (bridgeWebView.canGoBack()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * description:初始化分享的id
     */
    private void getShareIdByUrl() {

        try {
            Uri uri = Uri.parse(mUrl);
            String shareId = uri.getQueryParameter("share_id");
            if (!TextUtils.isEmpty(shareId)) {
                iv_jsbridge_share.setVisibility(View.VISIBLE);
                iv_jsbridge_share.setTag(Integer.parseInt(shareId));
                initPageShareContent = null;
                mPresenter.loadShareContentByShareId(Integer.valueOf(shareId.trim()), false, false);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Shows a page element such as video full screen. The view is wrapped in a black
     * FullscreenHolder laid over the whole decor view, and the status bar is hidden. Only one can
     * be shown; a second request is ended at once through its own callback.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;

        setStatusBarVisibility(false);

        customViewCallback = callback;

    }

    /**
     * Undoes showCustomView and only then tells WebView, through the saved callback, that the view
     * is gone. It does nothing when nothing is shown, so onKeyUp and onHideCustomView may both
     * call it.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        bridgeWebView.setVisibility(View.VISIBLE);
    }

    /**
     * One shared params object, used for both the holder and the wrapped view, that fills the
     * parent in both directions.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * 显示或隐藏状态栏
     *
     * @param show
     */
    private void setStatusBarVisibility(boolean show) {
        // FLAG_FULLSCREEN is the mask. show passes 0 to clear the flag and hide passes the flag to
        // set it, leaving other window flags untouched.
        int flag = show ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Black backdrop for full-screen content added to the decor view.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        /**
         * Consumes every touch that reaches the holder, so taps on empty areas do not fall through
         * to the page underneath.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Reports a share outcome to the page. MORE maps to "copyLink", WEIXIN to "friend",
     * WEIXIN_CIRCLE to "timeline", and any other platform, WEIXIN_FAVORITE included, keeps "sms".
     * A success on WEIXIN yields {"success":true, "type":"friend"}. A null platform sends nothing,
     * and any exception is swallowed.
     */
    private void shareResult(SHARE_MEDIA platform, boolean success) {
        if (platform == null) {
            return;
        }
        try {
            String type = "sms";
            if (SHARE_MEDIA.MORE == platform) {
                type = "copyLink";
            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                type = "friend";
            } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
                type = "timeline";
            } else if (SHARE_MEDIA.WEIXIN_FAVORITE.equals(platform)) {
                // 收藏沿用默认类型
            }
            String msg = "{\"success\":" + success + ", \"type\":\""
                    + type + "\"}";
            String url = "javascript:WebViewJavascriptBridge.WVJBdoShareCallback('" + msg + "')";
            // A stored bridge callback gets the message once and is then cleared. Without one, the
            // result goes to the page's global WVJBdoShareCallback through a javascript: URL.
            if (shareCallBackFunction == null) {
                bridgeWebView.loadUrl(url);
            } else {
                shareCallBackFunction.onCallBack(msg);
                shareCallBackFunction = null;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Builds the cached share content in one of two ways, and shareType must be non-null because
     * equals is called on it. A shareType of "1" with base64 data needs no download and is copied
     * at once. Anything else first downloads the logo and keeps the bytes in bt. shareTo is copied
     * into type, and doShareRightNow opens the dialog as soon as the content is ready.
     */
    @Override
    public void downloadPicAndShare(final ShareContentEntity shareContentEntity, final boolean doShareRightNow) {
        if (shareContentEntity.shareType.equals("1") && !TextUtils.isEmpty(shareContentEntity.shareBase64)) {
            ShareContentEntity pageEntity = new ShareContentEntity();
            pageEntity.title = shareContentEntity.title;
            pageEntity.content = shareContentEntity.content;
            pageEntity.url = shareContentEntity.url;
            pageEntity.logo = shareContentEntity.logo;
            pageEntity.type = shareContentEntity.shareTo;
            pageEntity.shareType = shareContentEntity.shareType;
            pageEntity.shareBase64 = shareContentEntity.shareBase64;
            pageEntity.agentType = shareContentEntity.agentType;
            this.initPageShareContent = pageEntity;
            if (doShareRightNow) {
                doShare();
            }

        } else {
            //点击分享按钮
            DownloadFileManager.getInstance(this)
                    .download(shareContentEntity.logo, new DownloadFileManager.DownloadCallback<byte[]>() {
                        @Override
                        public void onPreExecute() {

                        }

                        @Override
                        public void onDownloadSuccess(byte[] data) {
                            ShareContentEntity pageEntity = new ShareContentEntity();
                            pageEntity.title = shareContentEntity.title;
                            pageEntity.content = shareContentEntity.content;
                            pageEntity.url = shareContentEntity.url;
                            pageEntity.logo = shareContentEntity.logo;
                            pageEntity.type = shareContentEntity.shareTo;
                            pageEntity.shareType = shareContentEntity.shareType;
                            pageEntity.agentType = shareContentEntity.agentType;
                            pageEntity.bt = data;
                            initPageShareContent = pageEntity;
                            if (doShareRightNow) {
                                doShare();
                            }
                        }

                        // A failed logo download leaves initPageShareContent as it was and opens
                        // no dialog.
                        @Override
                        public void onDownloadFailed() {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        }
    }

    /**
     * Stores the entity as is, without downloading its logo. A later share then decodes bt only if
     * the caller filled it, and otherwise uses R.drawable.logo.
     */
    @Override
    public void jsBridgeInitShareBean(ShareContentEntity shareContentEntity) {
        this.initPageShareContent = shareContentEntity;
    }

    /**
     * Shares initPageShareContent, which must be set. The bitmap comes from the downloaded bt
     * bytes or falls back to the app logo. A base64 poster passes empty text and a null bitmap,
     * because its image travels in shareBase64.
     */
    private void doShare() {
        Bitmap bitmap = null;
        if (initPageShareContent.bt != null) {
            bitmap = BitmapFactory.decodeByteArray(initPageShareContent.bt, 0, initPageShareContent.bt.length);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }

        if (initPageShareContent.shareType.equals("1") && !TextUtils.isEmpty(initPageShareContent.shareBase64)) {
            doShare("", "", "", null, initPageShareContent.type, initPageShareContent.shareType,
                    initPageShareContent.agentType, initPageShareContent.shareBase64, false);
        } else {
            doShare(initPageShareContent.title, initPageShareContent.content, initPageShareContent.url, bitmap,
                    initPageShareContent.type, initPageShareContent.shareType, initPageShareContent.agentType, initPageShareContent.shareBase64, false);
        }

    }

    /**
     * Fills and shows the shared dialog, setting the listener again on each call so outcomes reach
     * shareResult. The choice between the poster and link forms of setShareContent is read from
     * initPageShareContent, not from the shareType argument, so that field must be set on this
     * path too.
     */
    private void doShare(String title, String content, String url, Bitmap bt, int type, String shareType, int agentType, String shareBase64, boolean isPicShare) {
        if (share == null) {
            share = new ShareDialogFragment();
        }
        share.setOnShareListener(new ShareUtil.OnShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onFinish(SHARE_MEDIA share_media) {

            }

            @Override
            public void onSucceed(SHARE_MEDIA share_media) {
                shareResult(share_media, true);

            }

            @Override
            public void onFailed(SHARE_MEDIA share_media) {
                shareResult(share_media, false);

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                shareResult(share_media, false);
            }
        });
        // The dialog gets the presenter and the launch URL mUrl, not the page currently displayed.
        share.setmPresenter((PubBasePresenter) mPresenter);
        share.setShareUrl(mUrl);

        if (initPageShareContent.shareType.equals("1") && !TextUtils.isEmpty(initPageShareContent.shareBase64)) {
            share.setShareContent(title, content, url, bt, type, shareType, shareBase64, agentType);
        } else {
            share.setShareContent(title, content, url, bt, type, agentType);
        }

        // Showing a DialogFragment that is already added throws IllegalStateException, so an open
        // dialog is left as it is.
        if (!share.isAdded()) {
            DialogFragment dialogFragment = share;
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!(dialogFragment instanceof DialogFragment)) {
                dialogFragment.show(fragmentManager, "share");
            } else {
                VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "share");
            }
        }
    }


    /**
     * Unchecked exception thrown from doPicShare's download callback when the share has no image
     * bytes.
     */
    class MyException extends RuntimeException {
        public MyException(String msg) {
            super(msg);
        }

    }

    /**
     * description:从允许加载JS的白名单中，判断当前URl是否在白名单内
     *
     * @return :boolean 是否在js白名单
     */
    private boolean urlInWhiteList() {
        return urlInWhiteList(mUrl);
    }

    private boolean urlInWhiteList(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        UserSpManager userSpManager = UserSpManager.getInstance(AppXfContext.get());
        if (userSpManager == null) {
            return false;
        } else {
            List<String> urlList = userSpManager.getWhiteUrlList();
            if (urlList == null) {
                return false;
            }
            for (String url : urlList) {
                if (!TextUtils.isEmpty(url) && pageUrl.startsWith(url)) {
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * Downloads shareContentVo.logo behind a progress message, then opens the dialog from
     * shareContentVo's own fields and its bt bitmap. An empty logo returns before anything is
     * shown.
     */
    protected void doPicShare(final ShareContentVo shareContentVo) {
        if (TextUtils.isEmpty(shareContentVo.logo)) {
            return;
        }
        //点击分享按钮
        DownloadFileManager.getInstance(this)
                .download(shareContentVo.logo, new DownloadFileManager.DownloadCallback() {
                    @Override
                    public void onPreExecute() {
                        toShowProgressMsg("正在获取分享图片");
                    }

                    @Override
                    public void onDownloadSuccess(Object data) {
                        // Type and agent type are passed as empty and 0, and doShare still picks
                        // the content form from initPageShareContent.
                        doShare(shareContentVo.title, shareContentVo.content, shareContentVo.url, shareContentVo.getBitmap(shareContentVo.bt), shareContentVo.type, "", 0, "", true);
                        if (shareContentVo.bt == null) {
                            throw new MyException("分享图片未获到");
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        Log.d(TAG, "--downloadFailed--");
                    }

                    @Override
                    public void onFinished() {
                        toCloseProgressMsg();
                    }
                });

    }

    /**
     * Configures the WebView before any load and installs the chrome client, the navigation client
     * and the "fdd" interface.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void configWebView() {
        WebSettings settings = bridgeWebView.getSettings();
        // Enable javascript
        settings.setJavaScriptEnabled(true);
        // Enable opening windows from JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // The user agent keeps the default string and appends the app version and device id, for
        // example "<default> fdd(Android agent/<version>) DeviceId/<id>". Pages and servers can
        // read this to tell they run inside this app.
        String userAgent = settings.getUserAgentString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(userAgent).append(" fdd(Android agent/").append(AndroidUtils.getCurrentAppVersionName(getActivity())).append(") DeviceId/")
                .append(AndroidUtils.getDeviceId(getActivity()));
        settings.setUserAgentString(stringBuilder.toString());
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setGeolocationEnabled(true);
        // 设置可访问文件
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        // 支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 是否阻塞加载网络图片  协议http or https
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setAppCacheEnabled(true);
        settings.setNeedInitialFocus(true);
        settings.setDatabaseEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setAllowContentAccess(true);
            settings.setEnableSmoothTransition(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 设置编码
        settings.setDefaultTextEncodingName(ENCODING_UTF_8);
        // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Applied after the version-gated block, so the value that holds is false: media may play
        // without a user gesture.
        settings.setMediaPlaybackRequiresUserGesture(false);

        MyWebChromeClient mWebChromeClient = new MyWebChromeClient();

        if (!(bridgeWebView instanceof WebView)) {
            bridgeWebView.setWebChromeClient(mWebChromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) bridgeWebView, mWebChromeClient);
        }
        bridgeWebView.setCustomWebViewClient(new WebViewClient(){
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Each committed navigation, in-page history changes included, updates pageUrl
                // (read by isOwnPage) and shows the close button only when back is possible.
                pageUrl = url;

                if (bridgeWebView.canGoBack()) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.GONE);
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                // Zoom support is switched off when the page finishes and switched back on in a
                // task handed to runOnUiThreadSafety.
                view.getSettings().setSupportZoom(false);
                runOnUiThreadSafety(new Runnable() {
                    @Override
                    public void run() {
                        view.getSettings().setSupportZoom(true);
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // filterUrl always returns true, so every page-started navigation is either loaded
                // by this code or dropped.
                return filterUrl(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });

        // Page scripts reach JsInteration as window.fdd. Its methods run on a WebView background
        // thread, which is why most of them post their work to the UI thread and why pageUrl is
        // volatile.
        bridgeWebView.addJavascriptInterface(new JsInteration(), "fdd");
    }

    /**
     * 当前页面是否与打开的页面（mUrl）同一域名；跳转到的其他站点的页面不能调用 "fdd" 接口
     */
    private boolean isOwnPage() {
        String pageHost = Uri.parse(pageUrl != null ? pageUrl : mUrl).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(mUrl).getHost());
    }

    /**
     * 以 "fdd" 名称注入网页的 JS 接口，只响应打开的页面所在域名的页面
     */
    public class JsInteration {
        /**
         * Opens the native property detail on the UI thread. When houseType is 2, 3 or 4, it first
         * logs which home-screen list the tap came from.
         */
        @JavascriptInterface
        public void clickToHouse(final int houseId) {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    switch (houseType) {//点击埋点（是谁点击的楼盘）
                        case 2:
                            EventLog.onEvent(getActivity(), "首页_最易成交_楼盘详情");
                            break;
                        case 3:
                            EventLog.onEvent(getActivity(), "首页_新上楼盘_楼盘详情");
                            break;
                        case 4:
                            EventLog.onEvent(getActivity(), "首页_提前结佣_楼盘详情");
                            break;
                    }
                    //加载我们自己的详情
                    NewPropertyDetailActivity.toHere(getActivity(), houseId);
                    isRefresh = false;
                }
            });

        }

        /**
         * 报备客户，未绑定门店时提示绑定
         *
         * @param vo
         */
        public void onClickCustomerBaobeiFromCustomer(HouseVo vo) {
            // Has no @JavascriptInterface annotation, so on API 17 and later pages cannot call it;
            // clickToRecord reaches it on the UI thread. Without a bound store the bind-store
            // dialog appears, otherwise the report screen opens with vo.
            if (!UserSpManager.getInstance(getActivity()).isHasStroreId()) {
                showApplyCooperationDialog();
            } else {
                ACT_ReportCustomerNew.toHere(getActivity(), vo);
            }
        }

        @JavascriptInterface
        public void clickToRecord(final int houseId, final String houseName, final int type
                , final int needApplyGuideTime
                , final int hideNumberReferral
                , final int hideNumberGuide
                , final String guideReportRule
                , final String guideReportRuleTitle) {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    HouseVo vo = new HouseVo();
                    vo.setProjectId(houseId);
                    vo.setProjectName(houseName);
                    // hideNumberReferral fills both the full-number field and the hide-referral
                    // field.
                    vo.setFullNumberReport(hideNumberReferral);
                    vo.setHideNumberReferral(hideNumberReferral);
                    vo.setHideNumberGuide(hideNumberGuide);
                    vo.setNeedApplyGuideTime(needApplyGuideTime);
                    vo.setGuideReportRule(guideReportRule);
                    vo.setGuideReportRuleTitle(guideReportRuleTitle);

                    onClickCustomerBaobeiFromCustomer(vo);
                    isRefresh = false;
                }
            });

        }

        @JavascriptInterface
        public void clickToJumpCustomerPage() {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    toHereMain(getActivity(), 3, 1, REQUEST_CODE_BACK_FROM_H5);
                    isRefresh = false;
                }
            });

        }

        @JavascriptInterface
        public void clickToJumpHomePage() {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    toHereMain(getActivity(), 0, 1, REQUEST_CODE_BACK_FROM_H5);
                    isRefresh = false;
                }
            });

        }

        @JavascriptInterface
        public void clickToJumpPersonInfoPage() {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoMyAct(getActivity());
                    isRefresh = false;
                }
            });

        }

        /**
         * 跳转到主页的指定标签
         *
         * @param activity
         * @param curTab
         * @param fromWhere
         * @param requestCode
         */
        private void toHereMain(Activity activity, int curTab, int fromWhere, int requestCode) {
            // Opens the main activity class supplied by the ESF API for a result, passing the tab
            // index and a from-where marker. clickToJumpCustomerPage uses tab 3 and
            // clickToJumpHomePage uses tab 0, both with marker 1 and REQUEST_CODE_BACK_FROM_H5.
            Intent intent = new Intent();
            intent.putExtra("curTab", curTab);
            intent.putExtra("intent_key_from_from_where", fromWhere);
            intent.setClass(activity, EsfHouseImpi.getInstance().getIEsfHouseAPI().getMainAct());
            activity.startActivityForResult(intent, requestCode);
        }

        @JavascriptInterface
        public String clickToGetCurrentPosition() {
            // Answers synchronously on the bridge thread. The page receives the stored latitude
            // and longitude as a fastjson string, or null when it is on another host.
            if (!isOwnPage()) {
                return null;
            }
            isRefresh = false;
            float latitude = LocateSpManager.getInstance(getActivity()).getLatitude();
            float longtitude = LocateSpManager.getInstance(getActivity()).getLongitude();
            PositionInfoBean positionInfoBean = new PositionInfoBean(latitude, longtitude);
            return JSON.toJSON(positionInfoBean).toString();
        }

        @JavascriptInterface
        public void clickToJumpLevelPage() {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    Context context = getActivity();
                    Intent intent = new Intent(getActivity(), CreditActivity.class);
                    if (!(context instanceof Context)) {
                        context.startActivity(intent);
                    } else {
                        VdsAgent.startActivity(context, intent);
                    }
                    isRefresh = false;
                }
            });

        }

        @JavascriptInterface
        public void clickToJumpCommisionPage() {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    Context context = getActivity();
                    Intent intent = new Intent(getActivity(), MyCommsionAct.class);
                    if (!(context instanceof Context)) {
                        context.startActivity(intent);
                    } else {
                        VdsAgent.startActivity(context, intent);
                    }
                    isRefresh = false;
                }
            });

        }

        @JavascriptInterface
        public void clickToJumpCustomerManagerPage() {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    NewHouseCustomerActivity.toHere(getActivity());
                    isRefresh = false;
                }
            });

        }

        @JavascriptInterface
        public void clickToJumpBaoBeiRecordPage(final int type) {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), ACT_CustomerReportRecordForPageList.class);
                    intent.putExtra("current_item", type);
                    Context context = getActivity();
                    if (!(context instanceof Context)) {
                        context.startActivity(intent);
                    } else {
                        VdsAgent.startActivity(context, intent);
                    }
                    isRefresh = false;
                }
            });

        }

        @JavascriptInterface
        public void clickToFeedBack() {
            if (!isOwnPage()) {
                return;
            }
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toFeedback(getActivity());
            isRefresh = false;

        }

        // 切换门店
        @JavascriptInterface
        public void clickToChangeStore() {
            if (!isOwnPage()) {
                return;
            }
            // With a store already bound, the user is told to leave it on the personal-info page
            // first. Otherwise RegisterActivity opens with argument 1.
            if (UserSpManager.getInstance(getActivity()).isHasStroreId()) {
                toShowToast("请先在个人信息页离开当前门店");
            } else {
                RegisterActivity.toHere(getActivity(), 1);
            }
            isRefresh = false;
        }

        // 跳转去申请合作页面
        @JavascriptInterface
        public void clickToApplyCooperate() {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    if (UserSpManager.getInstance(getActivity()).isHasStroreId()) {
                        showApplyDialog();
                    } else {
                        Act_applyCooperate.toHere(getActivity());
                    }
                    isRefresh = false;
                }
            });

        }

        // 跳转去个人认证页面
        @JavascriptInterface
        public void clickToAuthentication() {
            if (!isOwnPage()) {
                return;
            }
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(JsBridgeWebViewActivity.this, Act_authentication.class);
                    Context context = JsBridgeWebViewActivity.this;
                    if (!(context instanceof Context)) {
                        context.startActivity(intent);
                    } else {
                        VdsAgent.startActivity(context, intent);
                    }
                    isRefresh = false;
                }
            });

        }


        @JavascriptInterface
        public void clickToEsfMain() {
            if (!isOwnPage()) {
                return;
            }
            // Sends a Message whose what is 3 to MainTabActivityCore's static handler; no activity
            // is started here.
            Message msg = new Message();
            msg.what = 3;
            MainTabActivityCore.handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void clickToEsfHouseList() {
            if (!isOwnPage()) {
                return;
            }
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfHouseList(getActivity());
        }

        @JavascriptInterface
        public void clickToEsfCustomerList() {
            if (!isOwnPage()) {
                return;
            }
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfCustomerList(getActivity());
        }

        @JavascriptInterface
        public void clickToEsfPublishHouse() {
            if (!isOwnPage()) {
                return;
            }
            EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfPublishHouse(getActivity());
        }


        @JavascriptInterface
        public void saveH5Bitmap(final String base64Data) {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    // Strips the data-URL header for jpg, gif, png, jpeg or x-icon before
                    // decoding, so "data:image/png;base64,<payload>" leaves "<payload>". Any other
                    // header stays in the string passed to Base64.decode. The bitmap then goes to
                    // saveBitmapOnLocal, which calls the page back.
                    String base64Str = base64Data;
                    if (!TextUtils.isEmpty(base64Data)) {
                        if (base64Data.indexOf("data:image/jpg;base64,") != -1) {
                            base64Str = base64Data.substring("data:image/jpg;base64,".length(), base64Data.length());
                        } else if (base64Data.indexOf("data:image/gif;base64,") != -1) {
                            base64Str = base64Data.substring("data:image/gif;base64,".length(), base64Data.length());
                        } else if (base64Data.indexOf("data:image/png;base64,") != -1) {
                            base64Str = base64Data.substring("data:image/png;base64,".length(), base64Data.length());
                        } else if (base64Data.indexOf("data:image/jpeg;base64,") != -1) {
                            base64Str = base64Data.substring("data:image/jpeg;base64,".length(), base64Data.length());
                        } else if (base64Data.indexOf("data:image/x-icon;base64,") != -1) {
                            base64Str = base64Data.substring("data:image/x-icon;base64,".length(), base64Data.length());
                        }
                    }


                    byte[] bt = Base64.decode(base64Str, Base64.DEFAULT);
                    Bitmap bm = BitmapFactory.decodeByteArray(bt, 0, bt.length);
                    saveBitmapOnLocal(bm);
                }
            });


        }

        // 切换分享内容，便于刷新
        @JavascriptInterface
        public void changeShareId(int share_id, int courseId) {
            if (!isOwnPage()) {
                return;
            }
            // Retags the share button and clears the cache, so the next tap loads the new id.
            // courseId -1 sets isMyCollage, a positive id sets isMyCollageCourse, and 0 or another
            // negative value clears both.
            iv_jsbridge_share.setTag(share_id);
            initPageShareContent = null;
            JsBridgeWebViewActivity.this.courseId = courseId;
            isMyCollage = courseId == -1;
            isMyCollageCourse = courseId > 0;
        }

        @JavascriptInterface
        public void startLoadDDLivePage() {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(
                    new Runnable() {
                        @Override
                        public void run() {
                            String currUrl = bridgeWebView.getUrl();
                            // Hides the title bar and makes the status bar transparent for the
                            // live page; endLoadDDLivePage reverses both.
                            rl_title_tag.setVisibility(View.GONE);
                            SystemStatusManager.setStatusBarTransparent(
                                    getWindow());

                        }
                    });

        }

        @JavascriptInterface
        public void endLoadDDLivePage() {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(
                    new Runnable() {
                        @Override
                        public void run() {
                            rl_title_tag.setVisibility(View.VISIBLE);
                            SystemStatusManager
                                    .setStatusBarNoTransparent(JsBridgeWebViewActivity.this.getWindow());

                        }
                    });
        }


        @JavascriptInterface
        public void shareDDLivePage(final String title, final String content, final String logo, final String url) {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    EventLog.onEvent(getActivity(), "直播分享");
                    // Missing fields become empty strings. The entity then goes through
                    // downloadPicAndShare with doShareRightNow true.
                    ShareContentEntity shareInfo = new ShareContentEntity();
                    shareInfo.title = TextUtils.isEmpty(title) ? "" : title;
                    shareInfo.content = TextUtils.isEmpty(content) ? "" : content;
                    shareInfo.logo = TextUtils.isEmpty(logo) ? "" : logo;
                    shareInfo.url = TextUtils.isEmpty(url) ? "" : url;
                    downloadPicAndShare(shareInfo, true);

                }
            });
        }

        @JavascriptInterface
        public void xShare(Object data) {
            if (!isOwnPage()) {
                return;
            }
            // Only logs the payload, which must be a String for the cast to succeed.
            Log.e(TAG, (String) data);
        }

        @JavascriptInterface
        public void closeView() {
            if (!isOwnPage()) {
                return;
            }
            finish();
        }

        @JavascriptInterface
        public void jumpToMyStore() {
            if (!isOwnPage()) {
                return;
            }
            NewStoreActivity.toHere(getActivity());
        }

        @JavascriptInterface
        public void esfRobCustomer() {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    EsfHouseImpi.getInstance().getIEsfHouseAPI().getoEsfRobCustomerActivity(getActivity());
                }
            });
        }

        @JavascriptInterface
        public void toDiscountCash(int id) {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance()
                            .build("/kdd/discountact")
                            .navigation();
                }
            });
        }

        @JavascriptInterface
        public void toVipBuy(int id) {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    // Passes the page's id on as the type extra of the VIP purchase route.
                    ARouter.getInstance()
                            .build("/kdd/vip/buy")
                            .withInt("type", id)
                            .navigation();
                }
            });
        }

        @JavascriptInterface
        public void toGarrisoned(int id) {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    // Id 2 opens the ESF stationed-house screen. Any other id opens the new-house
                    // list with fromKdd set.
                    if (id == 2) {
                        EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfStationedHouseDefend(getActivity());
                    } else {
                        ARouter.getInstance()
                                .build("/xf/newhouse/list")
                                .withBoolean("fromKdd", true)
                                .navigation();
                    }
                }
            });
        }

        @JavascriptInterface
        public void toClaimed(int id) {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfCommonHouse(getActivity());
                }
            });
        }

        @JavascriptInterface
        public void toAuthenticate(int id) {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    // The stored id card is rebuilt through StringUtil.base64ToObject and passed
                    // along as a Serializable extra.
                    IdCardEntity idcard = (IdCardEntity) StringUtil.base64ToObject(
                            UserSpManager.getInstance(getActivity()).getCeritIdcard());
                    ARouter.getInstance()
                            .build("/xf/authentication")
                            .withSerializable("idcard", idcard)
                            .navigation();
                }
            });
        }

        @JavascriptInterface
        public void toRouterPage(String path) {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    // Opens whatever ARouter path the page passes, with no extras. isOwnPage is
                    // the only check in front of it.
                    ARouter.getInstance().build(path).navigation();
                }
            });
        }

        @JavascriptInterface
        public void toHouseTools() {
            if (!isOwnPage()) {
                return;
            }
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    // Opens the house-tools home and finishes this page, so back from there does
                    // not return here.
                    HouseToolsApi.getInstance().toToolsIndex(getActivity());
                    finish();
                }
            });
        }

    }

    /**
     * 初始化js接口,和web通信
     */
    private void initJsBridge() {
        // Handler names the page calls through the bridge. doShare caches content and shows the
        // share button, xShare shares at once, user returns profile data, and imageShare shares a
        // base64 poster. afterViews registers them before the first load.
        bridgeWebView.registerHandler("doShare", new InitPageShareHandler());
        bridgeWebView.registerHandler("xShare", new ShareBridgeHandler());
        bridgeWebView.registerHandler("user", new UserInfoHandler());
        bridgeWebView.registerHandler("imageShare", new ImageShareHandler());
    }

    /**
     * 封装返回用户信息的JS接口
     */
    private class UserInfoHandler implements BridgeHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            JsBridgeUserInfoEntity jsbri = new JsBridgeUserInfoEntity();
            JsBridgeUserResponse jsResUserInf = new JsBridgeUserResponse();
            UserSpManager userInstance = UserSpManager.getInstance(AppXfContext.get());
            String version = AppXfContext.getInstance().getVersion();
            // Profile fields are filled only when the WebView's current URL starts with a
            // whitelisted prefix. Otherwise the page still gets code "00000" with an empty entity.
            // gender is 1 for male and 2 otherwise.
            if (userInstance != null && urlInWhiteList(bridgeWebView.getUrl())) {
                jsbri.cityId = userInstance.getGlobalCityId();
                jsbri.cityName = userInstance.getGlobalCityName();
                jsbri.gender = userInstance.isMale() ? 1 : 2;
                jsbri.mobile = userInstance.getPhone();
                jsbri.userId = getAgentId();
                jsbri.userName = userInstance.getRealName();
                jsbri.userToken = AppXfContext.getInstance().getSessionKey();
                jsbri.appVersion = version;
                jsbri.avatar = userInstance.getAvatarUrl();
            }
            jsResUserInf.code = "00000";
            jsResUserInf.data = jsbri;
            function.onCallBack(new Gson().toJson(jsResUserInf));
        }
    }


    /**
     * 分享H5制作的海报到微信或者微信好友
     */
    private class ImageShareHandler implements BridgeHandler {
        @Override
        public void handler(final String data, final CallBackFunction shareCallBackFunction) {
            try {
                Log.e(TAG, data);
                String shareType = "";
                String shareBase64 = "";
                // data is a JSON object such as
                // {"shareType":"friend","shareBase64":"data:image/png;base64,<payload>"}. A parse
                // error jumps to the catch, which replies with FAIL_CALLBACK_MSG.
                JSONObject json_param = new JSONObject(data);
                if (json_param.has(PARAM_SHARE_TYPE)) {
                    shareType = json_param.getString(PARAM_SHARE_TYPE);
                }
                if (json_param.has(PARAM_SHARE_BASE64)) {
                    shareBase64 = json_param.getString(PARAM_SHARE_BASE64);
                }

                // Stored before sharing, so the listener's shareResult replies through this
                // callback rather than through the page's global function.
                JsBridgeWebViewActivity.this.shareCallBackFunction = shareCallBackFunction;
                final ShareContentEntity shareInfo = new ShareContentEntity();
                shareInfo.shareType = TextUtils.isEmpty(shareType) ? "" : shareType;
                shareInfo.shareBase64 = TextUtils.isEmpty(shareBase64) ? "" : shareBase64;
                final ShareUtil shareUtil = new ShareUtil(getActivity());
                shareUtil.setOnShareListener(new ShareUtil.OnShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onFinish(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onSucceed(SHARE_MEDIA share_media) {
                        shareResult(share_media, true);

                    }

                    @Override
                    public void onFailed(SHARE_MEDIA share_media) {
                        shareResult(share_media, false);

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        shareResult(share_media, false);
                    }
                });

                // The poster is decoded, saved to a file and read back for sharing. A shareType
                // other than "friend" or "timeline", or an empty path after a failed save, shares
                // nothing, and the stored callback then gets no reply from this call.
                String imagePath = saveAndShareH5Bitmap(shareBase64);
                if (shareType.equals("friend")) {
                    //分享海报至 微信
                    if (!TextUtils.isEmpty(imagePath)) {
                        shareImage(shareUtil, imagePath);
                    }
                } else if (shareType.equals("timeline")) {
                    //分享海报至 微信朋友圈
                    if (!TextUtils.isEmpty(imagePath)) {
                        shareToWeixinMoment(shareUtil, imagePath);
                    }
                }

            } catch (Exception e) {
                shareCallBackFunction.onCallBack(FAIL_CALLBACK_MSG);
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }

        }
    }

    /**
     * 封装分享的JS接口，立即分享
     */
    private class ShareBridgeHandler implements BridgeHandler {
        @Override
        public void handler(final String data, final CallBackFunction shareCallBackFunction) {
            try {
                Log.e(TAG, data);
                String title = "";
                String link_url = "";
                String icon_url = "";
                String description = "";
                String type = "";
                String shareType = "";
                String shareBase64 = "";
                JSONObject json_param = new JSONObject(data);
                if (json_param.has(PARAM_SHARE_TYPE)) {
                    shareType = json_param.getString(PARAM_SHARE_TYPE);
                }
                if (json_param.has(PARAM_SHARE_BASE64)) {
                    shareBase64 = json_param.getString(PARAM_SHARE_BASE64);
                }
                if (json_param.has(PARAM_TITLE)) {
                    title = json_param.getString(PARAM_TITLE);
                }
                if (json_param.has(PARAM_LINK_URL)) {
                    link_url = json_param.getString(PARAM_LINK_URL);
                }
                if (json_param.has(PARAM_ICON_URL)) {
                    icon_url = json_param.getString(PARAM_ICON_URL);
                }
                if (json_param.has(PARAM_DESCRIPTION)) {
                    description = json_param.getString(PARAM_DESCRIPTION);
                }
                if (json_param.has("type")) {
                    type = json_param.getString("type");
                }
                // agent_type defaults to 5 when absent. A non-integer value throws and takes the
                // failure reply.
                int agentType = 5;
                if (json_param.has("agent_type")) {
                    agentType = json_param.getInt("agent_type");
                }
                // 兼容只传了 shareBase64 参数的外链 H5
                if (TextUtils.isEmpty(shareType) && TextUtils.isEmpty(shareBase64) && TextUtils.isEmpty(link_url)) {
                    // The request is dropped with a toast only when shareType, shareBase64 and
                    // link_url are all empty. The page gets no reply, and the previously stored
                    // callback stays in place.
                    toShowToast("分享链接无效");
                    return;
                }
                JsBridgeWebViewActivity.this.shareCallBackFunction = shareCallBackFunction;
                final ShareContentEntity shareInfo = new ShareContentEntity();
                shareInfo.title = TextUtils.isEmpty(title) ? "" : title;
                shareInfo.content = TextUtils.isEmpty(description) ? "" : description;
                shareInfo.logo = TextUtils.isEmpty(icon_url) ? "" : icon_url;
                shareInfo.url = TextUtils.isEmpty(link_url) ? "" : link_url;
                shareInfo.shareType = TextUtils.isEmpty(shareType) ? "" : shareType;
                shareInfo.shareBase64 = TextUtils.isEmpty(shareBase64) ? "" : shareBase64;
                shareInfo.agentType = agentType;
                // Shares at once: a base64 poster goes straight to the dialog, anything else after
                // its icon_url download.
                downloadPicAndShare(shareInfo, true);
            } catch (Exception e) {
                shareCallBackFunction.onCallBack(FAIL_CALLBACK_MSG);
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }

        }
    }


    /**
     * 封装分享的JS接口
     * 保存页面的分享内容，并显示分享按钮
     */
    private class InitPageShareHandler implements BridgeHandler {


        @Override
        public void handler(String data, CallBackFunction function) {
            try {
                Log.e(TAG, data);
                String title = "";
                String link_url = "";
                String icon_url = "";
                String description = "";
                String type = "";
                String shareType = "";
                String shareBase64 = "";
                JSONObject json_param = new JSONObject(data);

                if (json_param.has(PARAM_SHARE_TYPE)) {
                    shareType = json_param.getString(PARAM_SHARE_TYPE);
                }
                if (json_param.has(PARAM_SHARE_BASE64)) {
                    shareBase64 = json_param.getString(PARAM_SHARE_BASE64);
                }

                if (json_param.has(PARAM_TITLE)) {
                    title = json_param.getString(PARAM_TITLE);
                }

                if (json_param.has(PARAM_LINK_URL)) {
                    link_url = json_param.getString(PARAM_LINK_URL);
                }
                if (json_param.has(PARAM_ICON_URL)) {
                    icon_url = json_param.getString(PARAM_ICON_URL);
                }
                if (json_param.has(PARAM_DESCRIPTION)) {
                    description = json_param.getString(PARAM_DESCRIPTION);
                }
                if (json_param.has("type")) {
                    type = json_param.getString("type");
                }
                //先使用5代替没传
                int agentType = 5;
                if (json_param.has("agent_type")) {
                    agentType = json_param.getInt("agent_type");
                }
                // Unlike xShare, this handler always requires a link_url; without one the page
                // gets only a toast.
                if (TextUtils.isEmpty(link_url)) {
                    toShowToast("分享链接无效");
                    return;
                }
                final ShareContentEntity shareInfo = new ShareContentEntity();
                shareInfo.title = TextUtils.isEmpty(title) ? "" : title;
                shareInfo.content = TextUtils.isEmpty(description) ? "" : description;
                shareInfo.logo = TextUtils.isEmpty(icon_url) ? "" : icon_url;
                shareInfo.url = TextUtils.isEmpty(link_url) ? "" : link_url;
                shareInfo.shareType = TextUtils.isEmpty(shareType) ? "" : shareType;
                shareInfo.shareBase64 = TextUtils.isEmpty(shareBase64) ? "" : shareBase64;
                shareInfo.agentType = agentType;
                // Only caches the content and reveals the button. The dialog opens when the user
                // taps it, through onClick and downloadPicAndShare, and a successful call sends no
                // reply through function.
                initPageShareContent = shareInfo;
                iv_jsbridge_share.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                function.onCallBack(FAIL_CALLBACK_MSG);
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }

        }
    }

    /**
     * 图片保存至本地，并回调h5
     */
    protected void saveBitmapOnLocal(Bitmap bitmap) {
        try {
            // Saves under a name like "fdd_<millis>_card" through CommonUtil.savePosterImage, then
            // calls the page's global vm.success(). Any exception shows a failure toast, and the
            // page is then not called.
            String fileName = "fdd_" + System.currentTimeMillis() + "_card";
            String dir = CommonUtil.savePosterImage(this, fileName, bitmap);
            File file = new File(dir);
            String imgPath = file.getParent();

            //回调h5函数
            bridgeWebView.loadUrl("javascript:vm.success()");

        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            Toast toast = Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }

        }
    }

    /**
     * 图片保存至本地
     *
     * @param bitmap
     * @return 保存的路径，失败时为空串
     */
    protected String saveAndShareBitmapOnLocal(Bitmap bitmap) {
        // Returns the saved path, or "" after logging and a failure toast. ImageShareHandler
        // treats "" as nothing to share.
        try {
            String fileName = "fdd_" + System.currentTimeMillis() + "_card";
            String dir = CommonUtil.savePosterImage(getActivity(), fileName, bitmap);
            return dir;
        } catch (Exception e) {
            LogUtils.e(ShareDialogFragment.class.getSimpleName(), Log.getStackTraceString(e));
            Toast toast = Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
        return "";
    }

    /**
     * 保存分享的H5 海报 bitmap 到本地
     *
     * @param base64Data
     * @return
     */
    public String saveAndShareH5Bitmap(final String base64Data) {

        // Same header stripping as saveH5Bitmap, but returns the saved path for sharing. Null or
        // empty input returns "" without decoding.
        String base64Str = base64Data;
        if (!TextUtils.isEmpty(base64Data)) {
            if (base64Data.indexOf("data:image/jpg;base64,") != -1) {
                base64Str = base64Data.substring("data:image/jpg;base64,".length(), base64Data.length());
            } else if (base64Data.indexOf("data:image/gif;base64,") != -1) {
                base64Str = base64Data.substring("data:image/gif;base64,".length(), base64Data.length());
            } else if (base64Data.indexOf("data:image/png;base64,") != -1) {
                base64Str = base64Data.substring("data:image/png;base64,".length(), base64Data.length());
            } else if (base64Data.indexOf("data:image/jpeg;base64,") != -1) {
                base64Str = base64Data.substring("data:image/jpeg;base64,".length(), base64Data.length());
            } else if (base64Data.indexOf("data:image/x-icon;base64,") != -1) {
                base64Str = base64Data.substring("data:image/x-icon;base64,".length(), base64Data.length());
            }

            byte[] bt = Base64.decode(base64Str, Base64.DEFAULT);
            Bitmap bm = BitmapFactory.decodeByteArray(bt, 0, bt.length);
            return saveAndShareBitmapOnLocal(bm);
        }
        return "";

    }

    /**
     * 微信分享海报，以图片形式分享
     */
    private void shareImage(ShareUtil shareUtil, String path) {
        if (getActivity() == null) {
            return;
        }
        // Reads the saved file back through the ContentResolver. If the file is missing, the stack
        // trace is printed and sharePosterToWeixin still receives a null bitmap; the stream is
        // closed in finally either way.
        Uri uri = Uri.fromFile(new File(path));
        ContentResolver cr = getActivity().getContentResolver();
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = cr.openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        shareUtil.sharePosterToWeixin("", "", "", bitmap);
    }

    /**
     * 微信分享海报，以图片形式分享到朋友圈
     */
    private void shareToWeixinMoment(ShareUtil shareUtil, String path) {
        if (getActivity() == null) {
            return;
        }
        // Same read-back as shareImage, ending in sharePosterToWeixinMoment.
        Uri uri = Uri.fromFile(new File(path));
        ContentResolver cr = getActivity().getContentResolver();
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = cr.openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        shareUtil.sharePosterToWeixinMoment("", "", "", bitmap);
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }


    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title replaces the bar title only when the launch asked for useWebTitle;
            // otherwise the title from the extra stays.
            if (useWebTitle) {
                setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setProgressValue(newProgress);
        }

        //For Android > 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            Log.d("Webview", "onShowFileChooser + 5.0");
            // Keeping the callback and returning true tells WebView the chosen files will be
            // delivered later through filePathCallback.
            mMultiFileCallback = filePathCallback;
            return true;
        }

        //For Android < 4.1
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // The openFileChooser overloads are not overrides. Older WebView versions look them up
            // by signature, and each keeps the single-file callback.
            Log.d("Webview", "openFileChooser + 3.0");
            mSingleFileCallback = uploadMsg;
        }

        //For Android 3.0+
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            Log.d("Webview", "openFileChooser + 3.0+");
            mSingleFileCallback = uploadMsg;
        }

        //For Android > 4.1
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.d("Webview", "openFileChooser + 4.1");
            mSingleFileCallback = uploadMsg;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public View getVideoLoadingProgressView() {

            // An empty full-size FrameLayout is shown while a video loads.
            FrameLayout frameLayout = new FrameLayout(JsBridgeWebViewActivity.this);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Full-screen requests from the page go to showCustomView and end in hideCustomView.
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }
    }


    private void setProgressValue(int progress) {
        // At 100 the bar hides and is reset to 0, so the next page starts from an empty bar. Any
        // lower value makes it visible again.
        mProgress.setProgress(progress);
        if (progress >= 100) {
            mProgress.setVisibility(View.GONE);
            mProgress.setProgress(0);
        } else {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // BACK is always consumed here. A full-screen view closes first. If onKeyDown already
        // stepped back, nothing more happens; otherwise the page steps back or the activity
        // finishes. The flag is cleared on each release so the next press starts fresh.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (backHandledOnKeyDown) {
                    // 按下时已返回前一个页面
                } else if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();
                } else {
                    finish();
                }
                backHandledOnKeyDown = false;
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    private boolean filterUrl(WebView webView, String url) {
        if (url.startsWith("fdd-agent://esf")) {

            if (url.startsWith("fdd-agent://esf/house_detail?projectId")) {
                String temp = url.replace("fdd-agent://esf/house_detail?projectId=", "");
                String projectId = temp.indexOf('&') >= 0 ? temp.substring(0, temp.indexOf('&')) : temp;
                ARouter.getInstance()
                        .build("/xf/newhouse/detail")
                        .withInt("projectId", Integer.parseInt(projectId))
                        .withInt("holdStatus", 1)
                        .navigation();
            } else if (url.startsWith("fdd-agent://esf/jjr_publish_information")) {
                ARouter.getInstance()
                        .build("/xf/page/publish_media_home")
                        .navigation();
                finish();
            } else if (url.startsWith("fdd-agent://esf/jjr_store_tab")) {
                ARouter.getInstance()
                        .build("/app/newhouse/mainactivity")
                        .withInt("curTab", 2)
                        .navigation();
            } else if (url.startsWith("fdd-agent://esf/jjr_information_flow_detail")) {
                ARouter.getInstance()
                        .build("/esf/page/jjr_information_flow_detail")
                        .withLong("infoStreamId", 1001)
                        .navigation();
            } else {
                Uri uri = Uri.parse(url.replace("fdd-agent://esf", "/esf/page"));
                ARouter.getInstance()
                        .build(uri)
                        .navigation();
            }

            return true;
        }
        if (!mUrl.equals(url) && (url.contains("://") || url.contains("tel:")) && !url.startsWith("://")) {
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                return true;
            }
            pageUrl = url;
            if (!(webView instanceof WebView)) {
                webView.loadUrl(url);
            } else {
                VdsAgent.loadUrl(webView, url);
            }
            return true;

        }
        // Anything else, including mUrl itself or a URL with no scheme separator, also updates
        // pageUrl and loads.
        pageUrl = url;
        if (!(webView instanceof WebView)) {
            webView.loadUrl(url);
        } else {
            VdsAgent.loadUrl(webView, url);
        }
        return true;
    }

    /**
     * 网络可用时下载图片并分享
     *
     * @param shareContentVo
     */
    private void toGetShare(ShareContentVo shareContentVo) {
        // Starts the picture share only when the network is usable. Otherwise nothing happens and
        // no message is shown.
        if (AndroidUtils.isNetworkValid(getActivity())) {
            doPicShare(shareContentVo);
        }
    }


    private void showApplyCooperationDialog() {
        // A store status of 0 shows a review-pending toast instead of the dialog. Otherwise the
        // user is offered to bind a store: the positive button opens RegisterActivity with
        // arguments 1 and 2, and the negative one just dismisses.
        if (UserSpManager.getInstance(AppXfContext.get()).getStoreStatus() == 0) {
            Toast toast = Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            return;
        }
        AlertDialogFragment alertDialogFragment =
                new AlertDialogFragment.Builder(getActivity())
                        .setMessage("您还未绑定门店\n需绑定门店才能报备")
                        .setButtonTxtSize(18)
                        .setPositiveButton("绑定门店", 0xffdf4919,
                                new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View view) {
                                        VdsAgent.onClick(this, view);
                                        RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(), 1, 2);
                                    }
                                }
                        )
                        .setNegativeButton("下次再说", 0xff808080, null)
                        .setCancelable(true).create();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (!((Object) alertDialogFragment instanceof DialogFragment)) {
            alertDialogFragment.show(fm, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialogFragment, fm, "");
        }
    }

    private void showApplyDialog() {

        // Shown from clickToApplyCooperate when a store is already bound, under the tag
        // "dialog_applay".
        ApplyCooperationDialogFragment applyCooperationDialogFragment = new ApplyCooperationDialogFragment.Builder(this).create();
        FragmentManager fm = getSupportFragmentManager();
        if (!(applyCooperationDialogFragment instanceof DialogFragment)) {
            applyCooperationDialogFragment.show(fm, "dialog_applay");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) applyCooperationDialogFragment, fm, "dialog_applay");
        }


    }

}

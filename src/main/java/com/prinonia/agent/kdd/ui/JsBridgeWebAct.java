/*
 * Hosts a web page in a bridge-enabled WebView and connects it to native screens and user data.
 * initExtras builds mUrl by appending query parameters, initViews binds the WebView, progress bar
 * and close button, and initViewsValue then configures the WebView, registers the "user" bridge
 * handler and loads mUrl, so it needs the other two to have run first. The page can call native
 * navigation through the "fdd" JavaScript object. It can also ask for the user profile through the
 * bridge, but only while it is on the same host as mUrl. History changes toggle the close button,
 * and a PaySucEvent reloads the page.
 */
package com.prinonia.agent.kdd.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.event.PaySucEvent;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.base.BaseToolbarAct;
import com.prinonia.agent.mobile.xf.jsbridge.BridgeHandler;
import com.prinonia.agent.mobile.xf.jsbridge.BridgeWebView;
import com.prinonia.agent.mobile.xf.jsbridge.CallBackFunction;
import com.prinonia.agent.mobile.xf.utils.AndroidBug5497Workaround;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.entity.pojo.JsBridgeUserInfoEntity;
import com.prinonia.agent.xf.entity.pojo.JsBridgeUserResponse;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/kdd/jsbridgeweb")
public class JsBridgeWebAct extends BaseToolbarAct implements View.OnClickListener, BridgeWebView.CustomizeDoUpdateVisitedHistoryInterface {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_USE_WEB_TITLE = "useWebTtitle";
    public static final String EXTRA_HOUSE_TYPE = "houseType";
    public static final String EXTRA_MY_COLLAGE = "mycollage";
    public static final String EXTRA_CLOSE_VIEW = "isNeedCloseView";

    private static final String TAG = BaseToolbarAct.class.getSimpleName();
    private ValueCallback<Uri[]> mMultiFileCallback;
    private ValueCallback<Uri> mSingleFileCallback;
    private String mUrl;
    private String title;
    private boolean useWebTitle;
    private ImageView closeButton=null;
    /**
     * Starts this screen with the target URL, a fixed title and the useWebTitle flag; it does not
     * set the houseType, mycollage or close-view extras, so isNeedCloseView stays false.
     */
    public static void toHere(Context context, String url, String title, boolean useTitle) {
        Intent intent = new Intent();
        intent.setClass(context, JsBridgeWebAct.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_USE_WEB_TITLE, useTitle);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public BridgeWebView bridgeWebView;
    /**
     * Read from EXTRA_CLOSE_VIEW and sent to the page as isNeedCloseView=1 or 0.
     */
    private boolean isNeedCloseView = false;

    /**
     * When true, each onPause reloads the page.
     */
    private boolean isRefresh = false;

    /**
     * Runs on the main thread and reloads the current page so it reflects a completed payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySucEvent event) {
        bridgeWebView.reload();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps back through web history first and leaves the screen only
        // when there is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isEventBusEnable() {
        // Returning true opts this screen into the base class's event bus handling, which onEvent
        // relies on to receive PaySucEvent.
        return true;
    }

    @Override
    protected void onRightClick() {
        // The right-hand text that triggers this is only set in initViews when useWebTitle is
        // true.
        openActivity(PayRecordAct.class);
    }

    @Override
    public void onLeftClick() {
        // Toolbar back behaves like the hardware back key; the close button, by contrast, always
        // finishes.
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isRefresh){
            bridgeWebView.reload();
        }
    }
    @Override
    public int getViewById() {
        return R.layout.act_web_jsbridge_gj;
    }

    @Override
    public void initExtras() {
        super.initExtras();
        Intent it = getIntent();
        mUrl = it.getStringExtra(EXTRA_URL);
        title = it.getStringExtra(EXTRA_TITLE);
        // Defaults to true, so a caller that omits the extra gets the page's own title in the
        // toolbar.
        useWebTitle = it.getBooleanExtra(EXTRA_USE_WEB_TITLE, true);
        mUrl = it.getStringExtra(EXTRA_URL);
        title = it.getStringExtra(EXTRA_TITLE);
        isNeedCloseView = it.getBooleanExtra(EXTRA_CLOSE_VIEW, false);

        // The session key is required for jumpkey; if it is empty, or desString returns null, no
        // jumpkey is added.
        String user=((MyXfContext) getActivity().getApplicationContext()).getSessionKey();
        String key= CommonUtil.desString(user);
        //version
        String currVersion=((MyXfContext)getActivity().getApplicationContext()) .getAppVersion();
        if (!TextUtils.isEmpty(user) && key!=null){
            //传入jumpkey
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("jumpkey")) {
                if (mUrl.contains("?")) {
                    mUrl = mUrl + "&jumpkey=" + key;
                }else {
                    mUrl = mUrl + "?jumpkey=" + key;
                }
            }
        }

        //传入app version
        if (currVersion!=null){
            if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("appVersion")) {
                if (mUrl.contains("?")) {
                    mUrl = mUrl + "&appVersion=" + currVersion;
                }else {
                    mUrl = mUrl + "?appVersion=" + currVersion;
                }
            }
        }

        //传入城市ID
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("cityId")) {
            if (mUrl.contains("?")) {
                mUrl = mUrl + "&cityId=" + UserSpManager.getInstance(getActivity()).getGlobalCityId();
            }else {
                mUrl = mUrl + "?cityId=" + UserSpManager.getInstance(getActivity()).getGlobalCityId();
            }
        }

        //传入close标值
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("isNeedCloseView")) {
            if (mUrl.contains("?")) {
                mUrl = mUrl + "&isNeedCloseView=" + (isNeedCloseView?1:0);
            }else {
                mUrl = mUrl + "?isNeedCloseView=" + (isNeedCloseView?1:0);
            }
        }
    }

    public ProgressBar mProgress;

    @Override
    public void initViews() {
        super.initViews();
        bridgeWebView = (BridgeWebView) findViewById(R.id.bridgeWebView);
        mProgress = (ProgressBar) findViewById(R.id.activity_web_progress);
        // Applies a helper that adjusts the layout when the soft keyboard opens, so inputs inside
        // the page stay visible.
        AndroidBug5497Workaround.assistActivity(this);
        // Lets BridgeWebView report history updates back through customizeDoUpdateVisitedHistory.
        bridgeWebView.setVisitedHistoryInterface(this);
        if (!TextUtils.isEmpty(title)) {
            setCenterTitle(title);
        } else {
            setCenterTitle("");
        }

        if (useWebTitle) {
            setRightTxt(R.string.agent_gj_record);
        }
        closeButton = (ImageView) findViewById(R.id.img_close_button);
        closeButton.setClickable(true);
        // Hidden until web history allows going back; the history callbacks switch it on.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void initViewsValue() {
        super.initViewsValue();
        configWebView();
        initJsBridge();
        // With an empty URL nothing is loaded, but the WebView is still configured and the bridge
        // is registered.
        if (!TextUtils.isEmpty(mUrl)) {
            bridgeWebView.loadUrl(mUrl);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configWebView() {

        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        String userAgentString = webSettings.getUserAgentString();
        // Appends an app marker to the default agent string, for example "<default> fdd(Android
        // agent/3.2.0) DeviceId/<id>". Pages can read this to recognise the app, its version and
        // the device.
        userAgentString = userAgentString + " fdd(Android agent/" + AndroidUtils.getCurrentAppVersionName(getActivity()) +
                ") DeviceId/" + AndroidUtils.getDeviceId(getActivity());
        webSettings.setUserAgentString(userAgentString);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDatabaseEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setAllowContentAccess(true);
            webSettings.setEnableSmoothTransition(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File URLs may not read other files or other origins, which narrows what the enabled
            // file access allows.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, as WebView
            // decides.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setDefaultTextEncodingName("UTF-8");
        // Pages are always fetched from the network, never from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        BridgeWebView bridgeWebView = this.bridgeWebView;
        MyWebChromeClient myWebChromeClient = new MyWebChromeClient();
        // When the view is a WebView, the chrome client is set through VdsAgent; otherwise it is
        // set directly.
        if (!(bridgeWebView instanceof WebView)) {
            bridgeWebView.setWebChromeClient(myWebChromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) bridgeWebView, myWebChromeClient);
        }
        bridgeWebView.setCustomWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url,
                    boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Mirrors customizeDoUpdateVisitedHistory, showing the close button only when
                // there is a back entry.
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
                // Zoom support is turned off when a page finishes and switched back on in a posted
                // runnable, so the setting is reset after each load.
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
                // Every path in filterUrl returns true, so the WebView never navigates by itself;
                // each accepted URL is loaded explicitly.
                return filterUrl(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so pages with invalid certificates never
                // display.
                handler.cancel();
            }
        });
        // Exposes the JsInteration methods to any page loaded here as the JavaScript object "fdd",
        // with no host check.
        bridgeWebView.addJavascriptInterface(new JsInteration(), "fdd");


    }

    private void initJsBridge() {
        bridgeWebView.registerHandler("user", new UserInfoHandler());
    }

    /**
     * Answers the page's "user" bridge call with a JSON profile. It only answers when the current
     * page's host matches mUrl's host, ignoring case. When the hosts differ or the page URL is
     * null, it returns without calling function, so the page's callback never fires.
     */
    private class UserInfoHandler implements BridgeHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            String pageUrl = bridgeWebView.getUrl();
            String pageHost = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
            if (TextUtils.isEmpty(mUrl) || pageHost == null
                    || !pageHost.equalsIgnoreCase(Uri.parse(mUrl).getHost())) {
                return;
            }
            JsBridgeUserInfoEntity userInfoEntity = new JsBridgeUserInfoEntity();
            JsBridgeUserResponse userResponse = new JsBridgeUserResponse();

            UserSpManager userSpManager = UserSpManager.getInstance(MyXfContext.getMyInstance());
            String currVersion = ((MyXfContext) getActivity().getApplicationContext()).getAppVersion();
            if (userSpManager != null) {
                userInfoEntity.cityId = userSpManager.getGlobalCityId();
                userInfoEntity.cityName = userSpManager.getGlobalCityName();
                // Gender is encoded as 1 for male and 2 otherwise.
                userInfoEntity.gender = userSpManager.isMale() ? 1 : 2;
                userInfoEntity.mobile = userSpManager.getPhone();
                userInfoEntity.userId = getAgentId();
                userInfoEntity.userName = userSpManager.getRealName();
                userInfoEntity.userToken = MyXfContext.getMyInstance().getSessionKey();
                userInfoEntity.appVersion = currVersion;
                userInfoEntity.avatar = userSpManager.getAvatarUrl();
             }
            // The response code is always "00000". When userSpManager is null, data is an entity
            // with its fields left unset.
            userResponse.code = "00000";
            userResponse.data = userInfoEntity;

            Gson gson = new Gson();
            function.onCallBack(gson.toJson(userResponse));
        }
    }

    private boolean filterUrl(WebView view, String url) {
        if (!mUrl.equals(url) && (url.contains("://") || url.contains("tel:")) && !url.startsWith("://")) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                if (!(view instanceof WebView)) {
                    view.loadUrl(url);
                } else {
                    VdsAgent.loadUrl(view, url);
                }
                return true;
            } else {
                return true;
            }
        } else {
            if (!(view instanceof WebView)) {
                view.loadUrl(url);
            } else {
                VdsAgent.loadUrl(view, url);
            }
            return true;
        }
    }

    /**
     * JavaScript calls these methods on a WebView background thread, not the main thread, so each
     * one posts its navigation to the UI thread through runOnUiThreadSafety.
     */
    public class JsInteration {

        @android.webkit.JavascriptInterface
        public void esfRobCustomer() {
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    EsfHouseImpi.getInstance().getIEsfHouseAPI().getoEsfRobCustomerActivity(getActivity());
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void toDiscountCash(final int type) {
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance().build("/kdd/discountact").navigation();
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void toVipBuy(final int type) {
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    // Passes the page's type to the purchase screen as the int extra "type".
                    ARouter.getInstance().build("/kdd/vip/buy").withInt("type",type).navigation();
                }
            });
        }


        @android.webkit.JavascriptInterface
        public void toGarrisoned(int type) {
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    //1 新房 2二手房
                    if (type == 2) {
                        EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfStationedHouseDefend(getActivity());
                    } else {
                        //进入项目列表（新房）
                        ARouter.getInstance().build("/xf/newhouse/list")
                                .withBoolean("fromKdd", true)
                                .navigation();
                    }
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void toClaimed(int type) {
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    // The type argument is ignored.
                    EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfCommonHouse(getActivity());
                }
            });
        }

        /**
         * 认证审核
         *
         * @param type type
         */
        @android.webkit.JavascriptInterface
        public void toAuthenticate(int type) {
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {
                    // Rebuilds the stored ID card from its Base64 string and passes it to the
                    // authentication route as the serializable "idcard".
                    IdCardEntity idCardEntity = (IdCardEntity) StringUtil.
                            base64ToObject(UserSpManager.getInstance(getActivity()).getCeritIdcard());
                    ARouter.getInstance().build("/xf/authentication")
                            .withSerializable("idcard", idCardEntity)
                            .navigation();
                }
            });
        }


    }


    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title replaces the toolbar title only when useWebTitle is set; otherwise
            // the title set in initViews stays.
            if (useWebTitle) {
                setCenterTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setProgressValue(newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Keeps the callback in mMultiFileCallback and returns true, telling WebView that the
            // app has taken over this file request.
            Log.d("Webview", "onShowFileChooser + 5.0");
            mMultiFileCallback = filePathCallback;
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
            Log.d("Webview", "openFileChooser + 3.0");
            mSingleFileCallback = uploadMsgs;
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            Log.d("Webview", "openFileChooser + 3.0+");
            mSingleFileCallback = valueCallback;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.d("Webview", "openFileChooser + 4.1");
            mSingleFileCallback = uploadMsg;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Keeps WebView's default alert handling.
            return super.onJsAlert(view, url, message, result);
        }

    }

    private void setProgressValue(int newProgress) {
        mProgress.setProgress(newProgress);
        // At 100 the bar hides and resets to 0, so the next load starts from empty; for example,
        // 45 shows the bar at 45 and 100 hides it.
        if (newProgress >= 100) {
            mProgress.setVisibility(View.GONE);
            mProgress.setProgress(0);
        } else {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void customizeDoUpdateVisitedHistory() {
        // Called from BridgeWebView when history changes, so the close button stays visible
        // whenever the page can go back.
        if (bridgeWebView.canGoBack()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to VdsAgent before handling it.
        VdsAgent.onClick(this, view);
        // The close button finishes the screen at once, even when web history could still go back.
        if (view.getId() == R.id.img_close_button) {
            finish();
        }
    }
}

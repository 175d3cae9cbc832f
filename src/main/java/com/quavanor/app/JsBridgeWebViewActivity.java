/*
 * Hosts a web page in a BridgeWebView and lets the page drive sharing through two JavaScript
 * bridge handlers. Launching goes through start(), whose extras initParams reads back. initViews
 * then binds the views, and initData configures the WebView, registers the handlers and loads the
 * URL, in that order. "doShare" stores share data in pendingShareEntity for the toolbar share
 * button, while "xShare" shares at once. Both paths go through downloadLogoAndShare, which fills
 * shareEntity and opens the share dialog. The page callback kept in shareCallBack receives a JSON
 * result when a share succeeds.
 */
package com.quavanor.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.quavanor.app.bean.ShareContentEntity;
import com.quavanor.app.fragment.ShareDialogFragment;
import com.prinonia.agent.mobile.xf.jsbridge.BridgeHandler;
import com.prinonia.agent.mobile.xf.jsbridge.BridgeWebView;
import com.prinonia.agent.mobile.xf.jsbridge.CallBackFunction;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.DownloadFileManager;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.ShareUtil;
import com.quavanor.app.vo.ShareContentVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

public class JsBridgeWebViewActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Created on the first share and reused afterwards; showShareDialog replaces its listener and
     * content on every call.
     */
    ShareDialogFragment shareDialog;
    /**
     * Callback from the most recent bridge call that carried a non-empty link. A later call
     * overwrites it, so only the latest page request hears about a successful share.
     */
    CallBackFunction shareCallBack;

    /**
     * Writes the extras under the same keys initParams reads; useWebTitle decides whether titles
     * from the page replace the given title.
     */
    public static void start(Context context, String url, String title, boolean useWebTitle) {
        Intent intent = new Intent();
        intent.setClass(context, JsBridgeWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_USE_WEB_TITLE, useWebTitle);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history. Only when there is no earlier page does the key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_button:
                finish();
                break;
            case R.id.iv_jsbridge_share:
                // Only the "doShare" handler sets pendingShareEntity, and only for a non-empty
                // link, so tapping before the page has sent share data just shows a toast.
                if (pendingShareEntity != null) {
                    downloadLogoAndShare(pendingShareEntity, true);
                } else {
                    showToast("获取分享信息失败，请稍后再试");
                }
                break;
        }
    }

    @Override
    public String getEventName() {
        return null;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_web_jsbridge;
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        url = intent.getStringExtra(EXTRA_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
        // Defaults to false, so a launch without the flag keeps the title passed in.
        useWebTitle = intent.getBooleanExtra(EXTRA_USE_WEB_TITLE, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        webView = (BridgeWebView) findViewById(R.id.bridgeWebView);
        iv_share = (ImageView) findViewById(R.id.iv_jsbridge_share);
        progressBar = (ProgressBar) findViewById(R.id.activity_web_progress);
        // The share button is shown from the start; whether a tap shares anything depends on
        // pendingShareEntity.
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setOnClickListener(this);
        // A null or empty title leaves the toolbar blank.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("");
        }
        closeButton = (ImageView) findViewById(R.id.img_close_button);
        closeButton.setClickable(true);
        // Stays hidden until the WebView has history to go back to; doUpdateVisitedHistory
        // switches it.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Settings, clients and bridge handlers are installed before the first load, so the page
        // starts with them in place.
        initWebSettings();
        registerBridgeHandlers();
        // With a null or empty URL nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Copies the bridge data into a new entity stored in shareEntity and takes the share type from
     * entity.shareTo. When a logo URL is given, the entity is built only after the download
     * succeeds and also carries the logo bytes. onFailed does nothing, so a failed download
     * neither stores an entity nor opens a dialog. shareAtOnce decides whether the dialog opens
     * right away.
     */
    private void downloadLogoAndShare(final ShareContentEntity entity, final boolean shareAtOnce) {
        if (!TextUtils.isEmpty(entity.logo)) {
            DownloadFileManager.getInstance(JsBridgeWebViewActivity.this).download(entity.logo, new DownloadFileManager.DownloadCallback<byte[]>() {

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(byte[] bytes) {
                    ShareContentEntity shareVo = new ShareContentEntity();
                    shareVo.title = entity.title;
                    shareVo.content = entity.content;
                    shareVo.url = entity.url;
                    shareVo.logo = entity.logo;
                    shareVo.type = entity.shareTo;
                    shareVo.bt = bytes;
                    // shareEntity is overwritten on each call, so with two downloads in flight the
                    // last one to finish is what shareWithLogo shows.
                    shareEntity = shareVo;
                    if (shareAtOnce) {
                        shareWithLogo();
                    }
                }

                @Override
                public void onFailed() {

                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            // No logo URL, so bt is not assigned here. When it is null, shareWithLogo falls back
            // to the bundled logo drawable.
            ShareContentEntity shareVo = new ShareContentEntity();
            shareVo.title = entity.title;
            shareVo.content = entity.content;
            shareVo.url = entity.url;
            shareVo.logo = entity.logo;
            shareVo.type = entity.shareTo;
            shareEntity = shareVo;
            if (shareAtOnce) {
                shareWithLogo();
            }
        }
    }

    /**
     * Decodes the downloaded bytes into a Bitmap, or decodes the logo resource when shareEntity.bt
     * is null. It then passes the result to the dialog with the orientation flag false.
     */
    private void shareWithLogo() {
        Bitmap bt;
        if (shareEntity.bt == null) {
            bt = BitmapFactory.decodeResource(this.getResources(), R.drawable.logo);
        } else {
            bt = BitmapFactory.decodeByteArray(shareEntity.bt, 0, shareEntity.bt.length);
        }
        showShareDialog(shareEntity.title, shareEntity.content, shareEntity.url, bt, shareEntity.type, false);
    }

    private void showShareDialog(final String title, final String content, final String url,
                                 final Bitmap bitmap, final int shareType, final boolean orientation_portrial) {
        if (null == shareDialog) {
            shareDialog = new ShareDialogFragment();
        }
        shareDialog.setShareListener(new ShareUtil.OnShareListener() {

            @Override
            public void onShareSuccess(SHARE_MEDIA platform) {
                // Any platform other than the three checked is reported as "sms". For example, a
                // SINA share reports "weibo" and is the only case that also shows a toast.
                String pageType = "sms";
                if (SHARE_MEDIA.SINA == platform) {
                    showToast("分享成功");
                    pageType = "weibo";
                } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                    pageType = "wxFriend";
                } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
                    pageType = "xwTimeLine";
                }
                if (shareCallBack != null) {
                    // Built by string concatenation; a WEIXIN share sends {"success":true,
                    // "type":"wxFriend"}.
                    shareCallBack.onCallBack("{\"success\":true, \"type\":\"" + pageType + "\"}");
                }
            }

            @Override
            public void onShareFailed(SHARE_MEDIA platform) {

            }

            @Override
            public void onShareStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onShareComplete(SHARE_MEDIA platform) {

            }

        });
        shareDialog.setShareContentWithFlags(title, content, url, bitmap, shareType);

        // Prevents adding the same fragment again while it is still attached from an earlier
        // share.
        if (!shareDialog.isAdded()) {
            shareDialog.show(getSupportFragmentManager(), "share");
        }
        // Records share type 5 in the application context each time the dialog is requested.
        getAppContext().setShareType(5);
    }

    /**
     * Downloads vo.logo while a progress dialog is shown from onStart to onFinish, then opens the
     * share dialog with the bitmap built from vo.bt and the orientation flag true. An empty logo
     * URL does nothing.
     */
    protected void shareVo(final ShareContentVo vo) {
        if (!TextUtils.isEmpty(vo.logo)) {
            DownloadFileManager.getInstance(JsBridgeWebViewActivity.this).download(vo.logo, new DownloadFileManager.DownloadCallback() {
                @Override
                public void onSuccess(Object entity) {
                    showShareDialog(vo.title, vo.content, vo.url, vo.getBitmap(vo.bt), vo.type, true);
                    if (vo.bt == null) {
                        throw new MyException("分享图片未获到");
                    }
                }

                @Override
                public void onFailed() {
                    Log.d(TAG, "--downloadFailed--");
                }

                @Override
                public void onFinish() {
                    dismissProgressDialogOnUi();
                }

                @Override
                public void onStart() {
                    showProgressDialogOnUi("正在获取分享图片");
                }
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        String ua = settings.getUserAgentString();

        // Keeps the stock user agent and appends an app tag; with version name 2.1 this gives
        // "<stock UA> fdd(Android customermatch/2.1 fddCustomer/2.1)".
        settings.setUserAgentString(ua + " fdd(Android customermatch/"
                + AndroidUtils.getVersionName(getSelf())
                + " fddCustomer/" + AndroidUtils.getVersionName(getSelf()) + ")");
        settings.setSupportZoom(true);

        settings.setBuiltInZoomControls(false);
        settings.setGeolocationEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);

        settings.setAppCacheEnabled(true);
        settings.setNeedInitialFocus(true);
        settings.setDatabaseEnabled(true);

        // Each SDK check matches the API level that introduced the setters inside it, so older
        // devices never call methods they lack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setAllowContentAccess(true);
            settings.setEnableSmoothTransition(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File URLs may not read other files or other origins, even though file access itself
            // is enabled above.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some HTTP content, such as images, that
            // the API 21+ default would block.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setDefaultTextEncodingName(CHARSET_UTF8);
        // Every resource is fetched from the network, so page changes show at once and nothing
        // loads offline.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setCustomWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Runs on every history update, so the close button appears once there is a page
                // to go back to and hides again on the first page.
                if (webView.canGoBack()) {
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
                // Zoom support is switched off here and turned back on in a task posted to the UI
                // thread, so it is enabled again once this callback has returned.
                view.getSettings().setSupportZoom(false);
                postOnUiThread(new Runnable() {
                    public void run() {
                        view.getSettings().setSupportZoom(true);
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation goes through handleUrl, which always returns true, so the
                // WebView never follows a link by itself.
                return handleUrl(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so pages with an invalid certificate are
                // not shown.
                handler.cancel();
            }
        });

    }

    private void registerBridgeHandlers() {
        // These names must match what the page's JavaScript calls: "doShare" stores share data for
        // the button, and "xShare" shares immediately.
        webView.registerHandler("doShare", new InitPageShareHandler());
        webView.registerHandler("xShare",new ShareBridgeHandler());
    }

    public static final String TITLE_KEY = "title";
    public static final String URL_KEY = "url";
    private static final String TAG = JsBridgeWebViewActivity.class.getSimpleName();

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    /**
     * start and initParams both use this constant, so the key only has to agree between them.
     */
    public static final String EXTRA_USE_WEB_TITLE = "useWebTtitle";
    public static final String EXTRA_HOUSE_TYPE = "houseType";
    public static final String EXTRA_SHARE_INFO = "shareInfo";

    public static final String EXTRA_MY_COLLAGE = "mycollage";
    public static final String EXTRA_HAS_SHARE = "hasShare";
    private static final String SHARE_DESCRIPTION_KEY = "description";
    private static final String SHARE_LINK_URL_KEY = "link_url";
    private static final String SHARE_ICON_URL_KEY = "icon_url";
    private ImageView closeButton = null;
    private ShareContentEntity shareEntity = null;
    private static final String SHARE_FAILURE_JSON = "{\"success\":false,\"type\":\"\"}";
    private static final String CHARSET_UTF8 = "UTF-8";

    private ImageView iv_share;
    private ProgressBar progressBar;

    /**
     * Unchecked exception thrown from the download callback in shareVo.
     */
    class MyException extends RuntimeException {
        public MyException(String mes) {
            super(mes);
        }
    }

    // share info preset by the page, used when the share button is tapped
    private class InitPageShareHandler implements BridgeHandler {

        @Override
        public void handler(String data, CallBackFunction function) {
            try {
                Log.e(TAG, data);
                String title = "";
                String content = "";
                String iconUrl = "";
                String linkUrl = "";
                String type = "";

                JSONObject con = new JSONObject(data);
                if (con.has(TITLE_KEY)) {
                    title = con.getString(TITLE_KEY);
                }
                if (con.has(SHARE_LINK_URL_KEY)) {
                    linkUrl = con.getString(SHARE_LINK_URL_KEY);
                }
                if (con.has(SHARE_ICON_URL_KEY)) {
                    iconUrl = con.getString(SHARE_ICON_URL_KEY);
                }
                if (con.has(SHARE_DESCRIPTION_KEY)) {
                    content = con.getString(SHARE_DESCRIPTION_KEY);
                }
                if(con.has("type")) {
                    type = con.getString("type");
                }

                if (TextUtils.isEmpty(linkUrl)) {
                    showToast("分享链接无效");
                } else {
                    // Kept so that a later successful share from the toolbar button reports back
                    // to this page call.
                    shareCallBack = function;

                    // Replaced whole on each valid call, so the button always shares the most
                    // recent data the page sent.
                    pendingShareEntity = new ShareContentEntity();

                    pendingShareEntity.title = TextUtils.isEmpty(title) ? "" : title;
                    pendingShareEntity.content = TextUtils.isEmpty(content) ? "" : content;
                    pendingShareEntity.logo = TextUtils.isEmpty(iconUrl) ? "" : iconUrl;
                    pendingShareEntity.url = TextUtils.isEmpty(linkUrl) ? "" : linkUrl;
                }
            } catch (Exception e) {
                // The same text as SHARE_FAILURE_JSON, {"success":false,"type":""}.
                function.onCallBack("{\"success\":false,\"type\":\"\"}");
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
    }

    private ShareContentEntity pendingShareEntity;

    /**
     * Parses and checks the link the same way as InitPageShareHandler. The entity then goes
     * straight to downloadLogoAndShare with shareAtOnce true, so the dialog opens as soon as the
     * logo step finishes.
     */
    private class ShareBridgeHandler implements BridgeHandler {
        @Override
        public void handler(String data, CallBackFunction function){
            try {
                Log.e(TAG, data);
                String title = "";
                String content = "";
                String iconUrl = "";
                String linkUrl = "";
                String type = "";

                JSONObject con = new JSONObject(data);
                if (con.has(TITLE_KEY)) {
                    title = con.getString(TITLE_KEY);
                }
                if (con.has(SHARE_LINK_URL_KEY)) {
                    linkUrl = con.getString(SHARE_LINK_URL_KEY);
                }
                if (con.has(SHARE_ICON_URL_KEY)) {
                    iconUrl = con.getString(SHARE_ICON_URL_KEY);
                }
                if (con.has(SHARE_DESCRIPTION_KEY)) {
                    content = con.getString(SHARE_DESCRIPTION_KEY);
                }
                if(con.has("type")) {
                    type = con.getString("type");
                }

                if (TextUtils.isEmpty(linkUrl)) {
                    showToast("分享链接无效");
                } else {
                    shareCallBack = function;

                    ShareContentEntity shareVo = new ShareContentEntity();

                    shareVo.title = TextUtils.isEmpty(title) ? "" : title;
                    shareVo.content = TextUtils.isEmpty(content) ? "" : content;
                    shareVo.logo = TextUtils.isEmpty(iconUrl) ? "" : iconUrl;
                    shareVo.url = TextUtils.isEmpty(linkUrl) ? "" : linkUrl;

                    downloadLogoAndShare(shareVo, true);
                }
            } catch (Exception e){
                function.onCallBack("{\"success\":false,\"type\":\"\"}");
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
    }

    BridgeWebView webView;
    private String url;
    private String title;
    private boolean useWebTitle;

    private ValueCallback<Uri> uploadMessage;// 表单的数据信息
    private ValueCallback<Uri[]> uploadMessageAboveL;// 5.0及其以上uri回调(表单数据信息)
    private Uri cameraImageUri;
    private String extraStringOne;
    private String extraStringTwo;
    private String extraStringThree;
    private String extraStringFour;

    /**
     * Routes the page title and load progress into the toolbar and progress bar, and keeps the
     * file-chooser callbacks the WebView hands over.
     */
    public class MyWebChromeClient extends WebChromeClient {

        // 5.0系统及以上使用
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         final ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            Log.d("Webview", "onShowFileChooser + 5.0");
            uploadMessageAboveL = filePathCallback;
            // Returning true tells the WebView the chooser request was taken, so it waits for
            // filePathCallback to be invoked.
            return true;
        }

        /**
         * These overloads are not WebChromeClient overrides; when called, they only store the
         * callback in uploadMessage.
         */
        public void setUploadCallback(ValueCallback<Uri> valueCallback) {
            Log.d("Webview", "openFileChooser + 3.0");
            uploadMessage = valueCallback;
        }

        public void setUploadCallback(ValueCallback valueCallback, String acceptType) {
            Log.d("Webview", "openFileChooser + 3.0+");
            uploadMessage = valueCallback;
        }

        public void setUploadCallback(ValueCallback<Uri> vc, String acceptType, String capture) {
            Log.d("Webview", "openFileChooser + 4.1");
            uploadMessage = vc;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String p2) {
            // Page titles replace the toolbar title only when the launch asked for it; otherwise
            // the title from start() stays.
            if (useWebTitle) {
                setTitle(p2);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            updateProgress(newProgress);
        }
    }

    /**
     * Below 100 the bar is shown at that value. At 100 it hides and resets to 0, so the next load
     * starts from empty. For example, 40 shows the bar at 40, and 100 hides it.
     */
    private void updateProgress(int newProgress) {
        progressBar.setProgress(newProgress);
        if (newProgress >= 100) {
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(0);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private boolean handleUrl(WebView view, String url) {
        if (!this.url.equals(url)
                && (url.contains("://") || url.contains("tel:"))
                && !url.startsWith("://")) {
            // only http(s) links are loaded in place, other schemes are swallowed
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            }
        } else {
            view.loadUrl(url);
        }

        return true;
    }

    private void shareIfConnected(final ShareContentVo vo) {
        // Without a network connection nothing happens and no message is shown.
        if (AndroidUtils.isNetworkAvailable(getSelf())) {
            shareVo(vo);
        }
    }
}

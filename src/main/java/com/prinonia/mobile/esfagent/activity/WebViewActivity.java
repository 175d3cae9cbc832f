/*
 * Opens a URL taken from the intent inside a WebView and uses another extra as the title.
 * afterViews configures the settings and the client, then initViewsValue reads the extras, sets
 * the title and loads the page, finishing the activity when no URL was given. Links clicked in the
 * page load in the same WebView, a progress message covers each load from start to finish, and a
 * page with an SSL error is not loaded.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.growingio.android.sdk.agent.VdsAgent;

public class WebViewActivity extends BaseActivityWithTitle {
    /**
     * Intent extra keys; the title and url keys are read in initExtra.
     */
    public static String WEBVIEW_TITLE = "webview_title";
    public static String WEBVIEW_URL = "webview_url";
    public static String WEBVIEW_LEFT_TEXT = "webview_left_text";
    public WebView mWebView;

    private String mTitle;
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_webview;
    }

    @Override
    public void afterViews() {
        mWebView = (WebView) this.findViewById(R.id.webview);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        // The client is set before initViewsValue loads the first URL, so that load also shows the
        // progress message.
        initWebViewClient(mWebView);
        initViewsValue();

    }

    public void initWebViewClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!(view instanceof WebView)) {
                    view.loadUrl(url);
                } else {
                    VdsAgent.loadUrl(view, url);
                }
                // Returning true tells the WebView not to handle the url itself; it has already
                // been loaded above, so navigation stays in this view.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                // The message stays up until onPageFinished closes it.
                toShowProgressMsg("正在加载");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                toCloseProgressMsg();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Cancelling stops the load instead of proceeding past the certificate error.
                handler.cancel();
            }

        });
    }

    public void initViewsValue() {
        initExtra();
        initTitle();
        if (!TextUtils.isEmpty(mUrl)) {
            if (!mUrl.startsWith("http://") && !mUrl.startsWith("https://")) {
                mUrl = "http://" + mUrl;
            }
            if (!(mWebView instanceof WebView)) {
                mWebView.loadUrl(mUrl);
            } else {
                VdsAgent.loadUrl(mWebView, mUrl);
            }
        } else {
            // A missing or empty URL closes the screen.
            finish();
        }
    }

    private void initExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            mTitle = intent.getStringExtra(WEBVIEW_TITLE);
            mUrl = intent.getStringExtra(WEBVIEW_URL);
        }
    }

    private void initTitle() {
        // Without a title extra, the existing title text is left unchanged.
        if (!TextUtils.isEmpty(mTitle)) {
            this.setTitleText(mTitle);
        }
    }

}

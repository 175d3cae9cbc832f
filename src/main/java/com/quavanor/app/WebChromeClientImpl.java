package com.quavanor.app;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the page's load progress, and its title when the screen uses the web title. */
class WebChromeClientImpl extends WebChromeClient {

    private final WebViewActivity activity;

    WebChromeClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.updateProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (activity.useWebTitle && !TextUtils.isEmpty(title)) {
            activity.setTitle(title);
        }
    }
}

package com.quavanor.app;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Sends every link through the screen's handleUrl (tel:, fdd-share:, fdd-agent: or a page load). */
class WebViewClientImpl extends WebViewClient {

    private final WebViewActivity activity;

    WebViewClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return activity.handleUrl(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.closeButton.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
    }
}

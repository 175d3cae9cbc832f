package com.quavanor.app;

import android.view.View;

/** The web page's back button: goes back in the page's history (then the close button shows), else leaves. */
class BackClickListener2 implements View.OnClickListener {

    private final WebViewActivity activity;

    BackClickListener2(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
            activity.closeButton.setVisibility(View.VISIBLE);
        } else {
            activity.finish();
        }
    }
}

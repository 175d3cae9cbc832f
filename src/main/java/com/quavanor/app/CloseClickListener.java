package com.quavanor.app;

import android.view.View;

/** The web page's close button: leaves the page whatever its history. */
class CloseClickListener implements View.OnClickListener {

    private final WebViewActivity activity;

    CloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

package com.quavanor.mobile.plugin.im;

import android.view.MotionEvent;
import android.view.View;

/** While the loading cover shows, it takes every touch so the page below cannot be used. */
class LoadingTouchListener implements View.OnTouchListener {

    private final QJChatPageActivity activity;

    LoadingTouchListener(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.loadingView.getVisibility() == View.VISIBLE;
    }
}

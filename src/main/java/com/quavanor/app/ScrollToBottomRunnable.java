package com.quavanor.app;

import android.view.View;
import android.widget.ScrollView;

/** Scrolls the page of {@link SellerCommentActivity} to its end, where the comment is. */
class ScrollToBottomRunnable implements Runnable {

    private final SellerCommentActivity activity;
    private final ScrollView scrollView;

    ScrollToBottomRunnable(SellerCommentActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }
}

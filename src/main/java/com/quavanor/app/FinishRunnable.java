package com.quavanor.app;

import com.quavanor.app.utils.KeyboardUtils;

/** After {@link SellerCommentActivity} is closed, its keyboard goes too. */
class FinishRunnable implements Runnable {

    private final SellerCommentActivity activity;

    FinishRunnable(SellerCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        KeyboardUtils.hideSoftInput(activity.contentEdit);
    }
}

package com.quavanor.app;

import com.quavanor.app.utils.KeyboardUtils;

/** Puts the cursor back in the comment of {@link SellerCommentActivity}, with the keyboard. */
class FocusInputRunnable implements Runnable {

    private final SellerCommentActivity activity;

    FocusInputRunnable(SellerCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contentEdit.requestFocus();
        KeyboardUtils.showKeyboard(activity.contentEdit);
    }
}

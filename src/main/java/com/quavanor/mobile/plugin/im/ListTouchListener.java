package com.quavanor.mobile.plugin.im;

import android.view.MotionEvent;
import android.view.View;

/** Touching the message list closes the keyboard and the more panel; the list still scrolls. */
class ListTouchListener implements View.OnTouchListener {

    private final QJChatPageActivity activity;

    ListTouchListener(QJChatPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.hideKeyboard();
            activity.hideMorePanel();
        }
        return false;
    }
}

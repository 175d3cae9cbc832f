package com.quavanor.app.fragment;

import android.view.MotionEvent;
import android.view.View;

/** The dimmed area under the search bar: touching it leaves search. */
class HalfBlackTouchListener implements View.OnTouchListener {

    private final CustomerBaobeiFragment fragment;

    HalfBlackTouchListener(CustomerBaobeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.exitSearch();
        }
        return true;
    }
}

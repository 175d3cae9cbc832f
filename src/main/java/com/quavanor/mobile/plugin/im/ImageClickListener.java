package com.quavanor.mobile.plugin.im;

import android.app.Activity;
import android.view.View;

/** A tap on the big image closes it. */
class ImageClickListener implements View.OnClickListener {

    private final Activity activity;

    ImageClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

package com.quavanor.app.activity.my;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/** A tap on the full-size avatar of {@link Act_userImage} closes it. */
class UserImageTapListener implements PhotoViewAttacher.OnViewTapListener {

    private final Act_userImage activity;

    UserImageTapListener(Act_userImage activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();
    }
}

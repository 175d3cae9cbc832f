package com.quavanor.app.ui.widget;

import android.graphics.drawable.AnimationDrawable;

/** Starts the loading animation of an {@link ImageViewPager} once its page is showing. */
class LoadingAnimTask implements Runnable {

    private final ImageViewPager pager;
    private final AnimationDrawable animation;

    LoadingAnimTask(ImageViewPager pager, AnimationDrawable animation) {
        this.pager = pager;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (animation != null) {
            animation.start();
        }
    }
}

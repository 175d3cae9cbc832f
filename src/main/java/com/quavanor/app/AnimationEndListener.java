package com.quavanor.app;

import android.view.animation.Animation;

/** Once the comment of {@link SellerCommentActivity} has faded in, the page scrolls to it. */
class AnimationEndListener implements Animation.AnimationListener {

    private final SellerCommentActivity activity;

    AnimationEndListener(SellerCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.scrollToBottom(activity.rootScrollView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

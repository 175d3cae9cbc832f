package com.quavanor.app.ui.widget;

import android.view.View;

/** Draws the next frame of an {@link AnimationImageView}: its onDraw adds one copy and reposts this. */
class AnimationFrameRunnable implements Runnable {

    private final View view;

    AnimationFrameRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}

package com.quavanor.app.fragment;

import android.view.View;

/** Once laid out, the publish button is brought above the list it floats on. */
class PostPubRunnable extends DiscussDynamicNewest.ViewRunnable {

    PostPubRunnable(DiscussDynamicNewest fragment, View view) {
        fragment.super(view);
    }

    @Override
    public void run() {
        view.bringToFront();
    }
}

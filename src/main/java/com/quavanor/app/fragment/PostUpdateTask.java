package com.quavanor.app.fragment;

/** The server ids of pending posts were filled in: the list shows them again. */
class PostUpdateTask implements Runnable {

    private final DiscussDynamicNewest fragment;

    PostUpdateTask(DiscussDynamicNewest fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissDialog();
    }
}

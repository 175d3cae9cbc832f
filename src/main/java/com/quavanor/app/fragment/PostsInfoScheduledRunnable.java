package com.quavanor.app.fragment;

/** Loads the post of {@link PostsInfoFragment} once its list is laid out. */
class PostsInfoScheduledRunnable implements Runnable {

    private final PostsInfoFragment fragment;

    PostsInfoScheduledRunnable(PostsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refresh();
    }
}

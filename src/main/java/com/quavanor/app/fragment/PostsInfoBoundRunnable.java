package com.quavanor.app.fragment;

/** Once the single post of {@link PostsInfoFragment} is shown, the list asks for no further page. */
class PostsInfoBoundRunnable implements Runnable {

    private final PostsInfoFragment fragment;

    PostsInfoBoundRunnable(PostsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.postListView != null) {
            fragment.postListView.onLoadNoMore();
        }
    }
}

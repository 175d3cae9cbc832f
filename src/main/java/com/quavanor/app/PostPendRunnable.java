package com.quavanor.app;

import android.app.Activity;

import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.vo.PostVo;

/**
 * Sends a post that AppContext.savePendingPost cached. Once the server took it, the post is marked
 * sent, gets the server's topicId, leaves both failed-post caches and the screens are told to refresh;
 * a failure leaves it cached and marked not sent. (failKey and failAllKey are the keys of those caches,
 * the same that AppContext.removePendingPost works out.)
 */
class PostPendRunnable implements Runnable {

    private final AppContext app;
    private final Activity activity;
    private final PostVo post;

    PostPendRunnable(AppContext app, Activity activity, PostVo post, String failKey, String failAllKey) {
        this.app = app;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void run() {
        try {
            PostVo sent = ApiClient.getInstance(activity).publishPost(post);
            if (sent != null) {
                post.topicId = sent.topicId;
            }
            post.sendOk = true;
            app.removePendingPost(activity, post);
            app.sendRefreshBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
            post.sendOk = false;
        } finally {
            app.removePostsByTopic(post.topicTempId);
        }
    }
}

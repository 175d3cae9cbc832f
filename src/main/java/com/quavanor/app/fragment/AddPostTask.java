package com.quavanor.app.fragment;

import com.quavanor.app.vo.PostVo;

/**
 * Puts a new post at the top of the discussion, below a pinned first post; a post already listed
 * (same topicTempId) is not added twice.
 */
class AddPostTask implements Runnable {

    private final DiscussDynamicNewest fragment;
    private final PostVo post;

    AddPostTask(DiscussDynamicNewest fragment, PostVo post) {
        this.fragment = fragment;
        this.post = post;
    }

    @Override
    public void run() {
        for (PostVo vo : fragment.data) {
            if (post.topicTempId != null && post.topicTempId.equals(vo.topicTempId)) {
                return;
            }
        }
        boolean pinned = !fragment.data.isEmpty() && fragment.data.get(0).isTopFlag == 1;
        fragment.data.add(pinned ? 1 : 0, post);
        fragment.dismissDialog();
    }
}

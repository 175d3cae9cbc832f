/*
 * Lists posts for topic type 1 and folds in posts that failed to send, cached under
 * getPostFailAllKey, at the top of the first page. A handler registered as "post_dynamic" receives
 * MSG_NEW_POST from elsewhere. It copies the server topic id onto local posts with the same temp
 * id, flags TrendFragment to refresh and starts a refresh. The static needRefresh flag lets other
 * code request a refresh that runs on the next onResume. A post returned through onActivityResult
 * is inserted locally, right under a pinned post or at the very top.
 */
package com.quavanor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.vo.PostVo;
import com.quavanor.mobile.agent.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostsDynamicFragment extends PostsFragment {
    /**
     * Static and volatile, so any thread can set it; onResume clears it only when it actually
     * starts a refresh.
     */
    public static volatile boolean needRefresh = false;


    @Override
    public List fetchPage(int page) {
        return fetchAndCache(page);
    }

    public static boolean isRefreshNeeded() {
        return needRefresh;
    }

    public static void setRefreshNeeded(boolean needShouldRefresh) {
        needRefresh = needShouldRefresh;
    }

    @Override
    public int getLayoutId() {
        return R.layout.agent_main_posts_dynamic;
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // The handler stays registered under this key until onDestroy removes it.
        HandlerManager.getInstance().registerHandler("post_dynamic", handler);
        topicType = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a refresh is already running, the flag stays set, so the next resume tries again.
        if (needRefresh && !listView.isRefreshing()) {
            showRefreshing();
            setRefreshNeeded(false);
        }
    }

    @Override
    public void onDestroy() {
        HandlerManager.getInstance().unRegisterHandler("post_dynamic");
        super.onDestroy();
    }

    public static final int MSG_NEW_POST = 81;

    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_POST:
                    // Messages with no post attached are ignored, yet still reported as handled.
                    if (msg.obj != null) {
                        PostVo addedPost = (PostVo) msg.obj;
                        updateTopicId(addedPost);
                        TrendFragment.setNeedsRefresh(true);
                        if (!listView
                                .isRefreshing()) {
                            showRefreshing();
                        }
                    }
                    break;
            }
            return true;
        }
    });
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30756 && resultCode == Activity.RESULT_OK) {
            // 添加一个post
            Serializable itemObj = data.getSerializableExtra("mPostVo");
            // Anything other than a PostVo in the extra is ignored.
            if (itemObj instanceof PostVo) {
                PostVo item = (PostVo) itemObj;
                addPost(item);
            }

        }
    }

    private void updateTopicId(PostVo newPost) {
        // Every loaded post whose temp id matches gets the server topicId; newPost.topicTempId
        // must not be null because equals is called on it.
        for (PostVo vo : data) {
            if (newPost.topicTempId.equals(vo.topicTempId)) {
                vo.topicId = newPost.topicId;
            }
        }
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }

    @Override
    public ArrayList<PostVo> fetchAndCache(int page) {
        // Cached failed posts are added only to page 0 and only when the server page is not empty.
        // With server [pinned A, B] and cache [F1, F2] the result is [A, F1, F2, B]; with an
        // unpinned A it is [F1, F2, A, B].
        ArrayList<PostVo> tempList = super.fetchAndCache(page);
        if (CacheUtil.getCache(getActivity(), getAppContext().getPostFailAllKey()) == null) {
            return tempList;
        }
        ArrayList<PostVo> cacheList = (ArrayList<PostVo>) CacheUtil.getCache(getActivity(),
                getAppContext().getPostFailAllKey());
        if (cacheList.isEmpty() || page != 0) {
            return tempList;
        }
        if (!tempList.isEmpty()) {
            if (tempList.get(0).isTop) {
                tempList.addAll(1, cacheList);
            } else {
                tempList.addAll(0, cacheList);
            }
        }

        return tempList;
    }

    @Override
    public void initData() {
        // Replaces any earlier list with an empty one.
        data = new ArrayList<PostVo>();
        if (CacheUtil.getCache(getActivity(), getAppContext().getPostFailAllKey()) != null) {
            ArrayList<PostVo> cacheList = (ArrayList<PostVo>) CacheUtil.getCache(getActivity(),
                    getAppContext().getPostFailAllKey());
            if (!cacheList.isEmpty() && !data.isEmpty()) {
                if (data.get(0).isTop) {
                    data.addAll(1, cacheList);
                } else {
                    data.addAll(0, cacheList);
                }
            }
        }
        if (!data.isEmpty()) {
            showContentState();
            createAdapter();
            showRefreshing();
        }
    }

    public void addPost(final PostVo post) {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                for (PostVo vo : data) {
                    // A post whose temp id is already in the list is dropped, and a null temp id
                    // never counts as a duplicate. The return leaves only this Runnable.
                    if (post.topicTempId != null && post.topicTempId.equals(vo.topicTempId)) {
                        return;
                    }
                }
                PostVo item = null;
                if (data.size() > 0) {
                    item = data.get(0);
                }
                // 有置顶帖，添加到第二条；否则insert到第一条；
                if (item != null && item.isTop) {
                    data.add(1, post);
                    dismissDialog();
                    runOnUiThread2(new Runnable() {
                        @Override
                        public void run() {
                            listView.requestFocus();
                            listView.getRefreshableView().setSelection(2);
                            listView.getRefreshableView().smoothScrollToPosition(2);
                        }
                    });
                } else {
                    data.add(0, post);
                    dismissDialog();
                    runOnUiThread2(new Runnable() {
                        @Override
                        public void run() {
                            listView.requestFocus();
                            listView.getRefreshableView().setSelection(0);
                            // 滚到第一条
                            listView.getRefreshableView().smoothScrollToPosition(0);
                        }
                    });
                }

            }
        });
    }
}

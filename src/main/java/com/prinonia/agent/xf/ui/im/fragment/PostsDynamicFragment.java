/*
 * Lists posts through PostsFragment and places locally cached posts, stored under the key from
 * getPostDartCacheKey, at the head of the list, after a top post if there is one. Updates arrive
 * three ways: the static fresh flag read in onResume, a Handler registered as "post_dynamic" with
 * HandlerManager that takes FLAG_RERESH messages carrying a PostVo, and onActivityResult with a
 * returned PostVo. The handler is registered in initViews and must be removed in onDestroy under
 * the same name. Cached and server posts are matched by topicTempId.
 */
package com.prinonia.agent.xf.ui.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quavanor.app.manager.HandlerManager;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.PostVo;
import com.prinonia.agent.xf.logic.house.DisussDynamicModel;
import com.prinonia.agent.xf.logic.house.DisussDynamicPresenter;
import com.prinonia.agent.xf.logic.house.IDisussDynamicContract;
import com.prinonia.agent.xf.ui.house.fragment.PostsFragment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 简介:发布动态/问答成功后(列表)
 */
public class PostsDynamicFragment extends PostsFragment<DisussDynamicPresenter, DisussDynamicModel> implements IDisussDynamicContract.View {

    /**
     * Static and volatile, so it is shared by every instance and visible across threads. Other
     * code sets it; onResume consumes it once.
     */
    public static volatile boolean fresh = false;
    /**
     * Message code the handler accepts; other codes are ignored.
     */
    public static final int FLAG_RERESH = 81;

    public static boolean isFresh() {
        return PostsDynamicFragment.fresh;
    }

    public static void setFresh(boolean fresh) {
        PostsDynamicFragment.fresh = fresh;
    }

    @Override
    public int getLayoutId() {
        return R.layout.agent_main_posts_dynamic;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The name "post_dynamic" lets other components reach this handler through HandlerManager;
        // onDestroy unregisters under the same name.
        HandlerManager.getInstance().registerHandler("post_dynamic", mHandler);
    }


    @Override
    public void onResume() {
        super.onResume();
        // When a refresh is already running the flag stays true, so the refresh happens on a later
        // resume instead.
        if (isFresh() && !ptrListView.isRefreshing()) {
            toRefreshListViewFirst();
            setFresh(false);
        }
    }

    /**
     * The callback returns true for every message, so none is passed to Handler.handleMessage.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // obj must be a non-null PostVo; any other object type makes the cast throw.
            if (msg.what==FLAG_RERESH&&msg.obj != null) {
                PostVo post = (PostVo) msg.obj;
                handleData(post);
                // Sets TrendFragment's fresh flag as well.
                TrendFragment.setFresh(true);
                if (!ptrListView.isRefreshing())
                    toRefreshListViewFirst();
            }
            return true;
        }
    });

    @Override
    public void onDestroy() {
        HandlerManager.getInstance().unRegisterHandler("post_dynamic");
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 30756 with RESULT_OK is handled; the mPostVo extra is used only when
        // it is a PostVo, so a missing or different extra is ignored.
        if (requestCode == 30756 && resultCode == Activity.RESULT_OK) {
            Serializable serializable = data.getSerializableExtra("mPostVo");
            if (serializable instanceof PostVo) {
                PostVo postVo = (PostVo) serializable;
                addNewDataToList(postVo);
            }
        }
    }

    /**
     * Copies the server topicId onto every listed post with the same topicTempId. The adapter is
     * then notified on the UI thread, because this can run off it.
     */
    private void handleData(PostVo post) {
        for (PostVo postVo : listDataRefreshListView) {
            if (post.topicTempId.equals(postVo.topicTempId)) {
                postVo.topicId = post.topicId;
            }
        }
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public ArrayList<PostVo> toLoadData(int page) {
        // Copied into a new list, so inserting cached posts does not change the list the base
        // class returned.
        ArrayList<PostVo> vos = new ArrayList<PostVo>(super.toLoadData(page));
        if (CacheUtil.getRequestContent(getActivity(), MyXfContext.getMyInstance().getPostDartCacheKey()) != null) {
            ArrayList<PostVo> localPost = (ArrayList<PostVo>) CacheUtil.getRequestContent(getActivity(), MyXfContext.getMyInstance().getPostDartCacheKey());
            // Cached posts are merged only on page 0, only when both lists are non-empty. With
            // [T(top), A, B] and cache [L1, L2] the result is [T, L1, L2, A, B]; with [A, B] it is
            // [L1, L2, A, B].
            if (!localPost.isEmpty() && page == 0 && !vos.isEmpty()) {
                if (vos.get(0).isTop)
                    vos.addAll(1, localPost);
                else
                    vos.addAll(0, localPost);
            }
        }

        return vos;
    }

    @Override
    public void afterViews() {
        // Replaces the adapter data with a fresh list, so only cached posts appear before the
        // first load.
        listDataRefreshListView = new ArrayList<PostVo>();
        if (CacheUtil.getRequestContent(getActivity(), MyXfContext.getMyInstance().getPostDartCacheKey()) != null) {
            ArrayList<PostVo> localPost = (ArrayList<PostVo>) CacheUtil.getRequestContent(getActivity(), MyXfContext.getMyInstance().getPostDartCacheKey());
            if (!localPost.isEmpty()) {
                if (!listDataRefreshListView.isEmpty() && listDataRefreshListView.get(0).isTop)
                    listDataRefreshListView.addAll(1, localPost);
                else
                    listDataRefreshListView.addAll(0, localPost);
            }
        }
        // The cached list is shown and a refresh is started only when there was something in the
        // cache.
        if (!listDataRefreshListView.isEmpty()) {
            toShowPageContent();
            toUpdateViewList();
            toRefreshListViewFirst();
        }
    }

    //添加数据，刷新动态列表
    public void addNewDataToList(final PostVo mPostVo) {
        // Runs on the UI thread because it changes the adapter's list. A post whose non-null
        // topicTempId is already listed is skipped, so repeated results do not add duplicates.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                for (PostVo vo : listDataRefreshListView) {
                    if (mPostVo.topicTempId != null && mPostVo.topicTempId.equals(vo.topicTempId)) {
                        return;
                    }
                }
                PostVo temp = null;
                if (listDataRefreshListView.size() > 0) {
                    temp = listDataRefreshListView.get(0);
                }
                // A top post keeps first place: the new post goes to index 1 and the list scrolls
                // to position 2; otherwise it goes to index 0 and the list scrolls to 0.
                if (temp != null && temp.isTop) {
                    listDataRefreshListView.add(1, mPostVo);
                    notifyDataSetChanged();
                    // Posted as a separate runnable so the scroll runs after the adapter change is
                    // handled.
                    runOnUiThreadSafety(new Runnable() {
                        @Override
                        public void run() {
                            ptrListView.requestFocus();
                            ptrListView.getRefreshableView().setSelection(2);
                            ptrListView.getRefreshableView().smoothScrollToPosition(2);
                        }
                    });
                } else {
                    listDataRefreshListView.add(0, mPostVo);
                    notifyDataSetChanged();
                    runOnUiThreadSafety(new Runnable() {
                        @Override
                        public void run() {
                            ptrListView.requestFocus();
                            ptrListView.getRefreshableView().setSelection(0);
                            ptrListView.getRefreshableView().smoothScrollToPosition(0);
                        }
                    });
                }
            }
        });

    }

}

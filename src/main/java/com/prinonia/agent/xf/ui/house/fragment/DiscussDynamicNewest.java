/*
 * Newest-posts tab of a project's discussion, built on DiscussPostsBase. initViews registers a
 * Handler with HandlerManager under "post_hanle", and onDestroy removes it. FLAG_RERESH messages
 * carrying a PostVo write the server topicId onto the matching local post. toLoadData merges
 * drafts cached under the project's draft key into the first page, below a pinned top post if the
 * list starts with one. addNewDataToList inserts a freshly sent post at the same spot and scrolls
 * to it.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quavanor.app.manager.HandlerManager;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.my.PostVo;
import com.prinonia.agent.xf.logic.house.DisussDynamicModel;
import com.prinonia.agent.xf.logic.house.DisussDynamicPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary: 详情 帖子 - 最新帖子 模块
 */
public class DiscussDynamicNewest extends DiscussPostsBase<DisussDynamicPresenter, DisussDynamicModel> {

    public static final int NEWEST_PUB_POST = 14495;

    abstract class PostRunnable implements Runnable {
        protected View target = null;

        public PostRunnable(View v) {
            target = v;
        }
    }

    @Override
    protected String getCacheKey() {
        // Appending the project id gives each project its own cache entry.
        return DiscussDynamicNewest.class.getSimpleName() + getProjectId();
    }

    public static final int FLAG_RERESH = 81;
    /**
     * Created during field initialisation with a callback that returns true for every message.
     * Messages without a PostVo in obj are dropped.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case FLAG_RERESH:
                    if (null == msg.obj) {
                        return true;
                    }
                    PostVo tmpTopic = (PostVo) msg.obj;
                    // 处理发帖结果，更新topicId
                    handleData(tmpTopic);
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    @Override
    public void initViews() {
        super.initViews();
        // The "post_hanle" key is the handle other code uses to send FLAG_RERESH results here.
        // type and houseId are set after super.initViews so the presenter queries this project's
        // posts.
        HandlerManager.getInstance().registerHandler("post_hanle", mHandler);
        type = 2;
        mPresenter.houseId = getProjectId();
    }

    /**
     * The empty body replaces DiscussPostsBase.afterViews, so this tab never restores its list
     * from the getCacheKey cache.
     */
    @Override
    public void afterViews() {
    }


    @Override
    public List<PostVo> toLoadData(int page) {
        List<PostVo> postVoList = super.toLoadData(page);
        // Drafts are merged only on page 0 and only when the cached draft list is non-empty.
        // Example: loaded [top, a, b] with drafts [d1] becomes [top, d1, a, b]; loaded [a, b]
        // becomes [d1, a, b].
        if (CacheUtil.getRequestContent(getActivity(), AppXfContext.getInstance().getPostDartCacheKey(getProjectId())) != null) {
            ArrayList dartPostList = (ArrayList) CacheUtil.getRequestContent(getActivity(), AppXfContext.getInstance().getPostDartCacheKey(getProjectId()));
            if (!dartPostList.isEmpty() && page == 0) {
                // 获取到草稿数据，添加到数据列表上面
                if (!postVoList.isEmpty() && postVoList.get(0).isTop) {
                    postVoList.addAll(1, dartPostList);
                } else {
                    postVoList.addAll(0, dartPostList);
                }
            }
        }
        return postVoList;
    }

    @Override
    protected String getEmptyText() {
        return "暂无新帖";
    }

    public void addNewDataToList(final PostVo mPostVo) {

        // The duplicate check, insert and notify run in one runnable so the list and the adapter
        // change together.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                for (PostVo data : listDataRefreshListView) {
                    // A post whose topicTempId is already in the list is ignored. Posts with a
                    // null topicTempId are never treated as duplicates.
                    if (null != mPostVo.topicTempId && mPostVo.topicTempId.equals(data.topicTempId)) {
                        return;
                    }
                }
                PostVo topVo = null;
                if (listDataRefreshListView.size() > 0) {
                    topVo = listDataRefreshListView.get(0);
                }
                if (null != topVo && topVo.isTop) {
                    listDataRefreshListView.add(1, mPostVo);
                    notifyDataSetChanged();
                    // Scrolling is issued in its own runnable after notifyDataSetChanged, so it
                    // targets the list that already holds the new item.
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

    /**
     * 处理发帖结果，更新topicId;
     *
     * @param tmpTopic
     */
    private void handleData(PostVo tmpTopic) {
        // Every entry with the same temp id gets the server topicId, and tmpTopic.topicTempId must
        // be non-null here. The list is changed on the handler's thread, and only the refresh goes
        // through runOnUiThreadSafety.
        for (PostVo vo : listDataRefreshListView) {
            if (tmpTopic.topicTempId.equals(vo.topicTempId)) {
                vo.topicId = tmpTopic.topicId;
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
    public void onDestroy() {
        // Unregistered before super.onDestroy so no further results are routed to this fragment.
        HandlerManager.getInstance().unRegisterHandler("post_hanle");
        super.onDestroy();
    }

    @Override
    protected void onResumeAction() {
        // When offline, super is skipped. An empty list then shows the load-failed view, while an
        // existing list stays on screen.
        toShowPageContent();
        if (isNetworkValid()) {
            super.onResumeAction();
        } else {
            if (listDataRefreshListView != null && listDataRefreshListView.isEmpty()) {
                toShowPageLoadFailed();
            }
        }
    }

    @Override
    public int getPostType() {
        return 0;
    }
}

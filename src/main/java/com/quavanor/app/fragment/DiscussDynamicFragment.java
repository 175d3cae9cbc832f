package com.quavanor.app.fragment;

import com.quavanor.app.vo.PostVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

/**
 * The posts of one project's discussion (topic type 2: the host screen's project), in pages, with
 * a button to publish a new post; a post coming back from the publish screen goes to the top.
 */
public class DiscussDynamicFragment extends DiscussPostsBase {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discuss_dynamic;
    }

    @Override
    public void initViews() {
        super.initViews();
        topicType = 2;
    }

    /** The discussion's topic: the project of the host screen. */
    public int getDiscussType() {
        return getTopicId();
    }

    /** Fetches page (from 0) of the discussion; page 0 is cached. Runs off the UI thread. */
    public ArrayList<PostVo> loadPosts(int page) {
        return fetchAndCache(page);
    }

    /** Pulls the list down and loads page 0 again. */
    protected void refreshData() {
        showRefreshing();
    }

    /** Paging starts again at page 0. */
    protected void resetLoadState() {
        resetPaging();
    }

    protected void showNetworkError() {
        showLoadFailedState();
    }

    /** Rows above the posts in the list. */
    public int getHeaderCount() {
        return listView == null ? 0 : listView.getRefreshableView().getHeaderViewsCount();
    }

    /** After a refresh the list shows its first post. */
    public void onDataReady() {
        listView.getRefreshableView().setSelection(getHeaderCount());
    }

    @Override
    protected void onRefreshFinished() {
        super.onRefreshFinished();
        onDataReady();
    }

    /** A post the publish screen returned: it goes to the top of the list. */
    public void onPostResult(PostVo vo) {
        addPost(vo);
    }

    public void addPost(PostVo vo) {
        data.add(0, vo);
        dismissDialog();
    }
}

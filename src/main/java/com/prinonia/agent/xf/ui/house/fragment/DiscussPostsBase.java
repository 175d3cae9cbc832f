/*
 * Shared base for the discussion post tabs. On afterViews it restores the post list cached under
 * the subclass's getCacheKey, shows it, and refreshes it from the network.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.xf.entity.pojo.my.PostVo;
import com.prinonia.agent.xf.logic.house.DisussDynamicModel;
import com.prinonia.agent.xf.logic.house.DisussDynamicPresenter;

import java.util.ArrayList;
import java.util.List;

public class DiscussPostsBase<P extends DisussDynamicPresenter, M extends DisussDynamicModel> extends PostsFragment<P, M> {
    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public List<PostVo> toRequstData(int page) {
        return super.toRequstData(page);
    }

    @Override
    public void afterViews() {
        // An empty cached list returns without changing the page state. A non-empty one is shown,
        // then refreshed unless isGet reports the key as already fetched.
        if (CacheUtil.getRequestContent(getActivity(), getCacheKey()) != null) {
            listDataRefreshListView = (ArrayList<PostVo>) CacheUtil.getRequestContent(getActivity(), getCacheKey());
            if (listDataRefreshListView.isEmpty()) {
                return;
            }
            toShowPageContent();
            toUpdateViewList();
            if (!isGet(getCacheKey())) {
                toRefreshListViewFirst();
            }
        }
    }
    /**
     * Always returns false here, so every cache restore is followed by a first refresh unless a
     * subclass overrides this.
     */
    protected boolean isGet(String key) {
        getParentFragment();
        return false;
    }

    public int getPostType() {
        return 0;
    }

    @Override
    public boolean isProjectShow() {
        return false;
    }
}

/*
 * Shared base for discussion post lists that hides the project name and, in initData, first shows
 * posts cached under getCacheKey(). consumeLoadedFlag asks the parent fragment, either
 * DiscussPostsFragment or FactoryFragmentPager, whether that key was loaded before and marks it
 * loaded in the same call. A refresh is shown only the first time a key is seen within that
 * parent, so returning to a page does not reload it.
 */
package com.quavanor.app.fragment;

import android.support.v4.app.Fragment;

import com.quavanor.app.ui.widget.houseDetail.FactoryFragmentPager;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.vo.PostVo;

import java.util.ArrayList;

public class DiscussPostsBase extends PostsFragment {

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
    }

    @Override
    public void  onResume(){
    	super.onResume();
    }
    
    
    /**
     * 是否显示楼盘名
     */
    @Override
    public boolean showProjectName() {
        return false;
    }

    /**
     * Default of 0; DiscussPostsActivities overrides it to return 3.
     */
    public int findShanghaiCityId() {
        return 0;
    }

    @Override
    public ArrayList<PostVo> fetchPosts(int topicTypeId) {
        return super.fetchPosts(topicTypeId);
    }
    

    /**
     * Returns the previous flag and then sets it to true, so the first call for a key gives false
     * and later calls give true. With any other parent, or no parent, nothing is stored and every
     * call returns false.
     */
    protected boolean consumeLoadedFlag(String postCacheKey) {
        boolean loaded = false;
        Fragment parent = getParentFragment();
        if (parent instanceof DiscussPostsFragment) {
            DiscussPostsFragment postsFragment = (DiscussPostsFragment) parent;
            loaded = postsFragment.isLoaded(postCacheKey);
            postsFragment.setLoaded(postCacheKey, true);
        } else if (parent instanceof FactoryFragmentPager) {
            FactoryFragmentPager factoryFragmentPager = (FactoryFragmentPager) parent;
            loaded = factoryFragmentPager.getFlag(postCacheKey);
            factoryFragmentPager.setFlag(postCacheKey, true);
        }
        return loaded;
    }
    
    @Override
    public void initData() {
   	 	// With no cache entry, or an empty list, this method shows no content and starts no
   	 	// refresh.
   	 	Object postsObject = CacheUtil.getCache(getActivity(),getCacheKey());
        if (postsObject!= null) {
            // The unchecked cast requires the cache entry for this key to be a list of PostVo.
            data = (ArrayList<PostVo>) CacheUtil.getCache(getActivity(),getCacheKey());
            if (!data.isEmpty()) {
                showContentState();
                createAdapter();
                //防止重复加载
                if (!consumeLoadedFlag(getCacheKey())) {
                    showRefreshing();
                } 
            }
        }
 	 
    }
    
}

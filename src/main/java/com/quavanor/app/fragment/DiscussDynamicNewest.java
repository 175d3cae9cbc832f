/*
 * Shows the newest discussion posts, with posts that failed to publish kept in a cache and shown
 * on the first page. A Handler is registered under "post_hanle" in initViews and unregistered in
 * onDestroy, so messages sent to that name reach this fragment only while its views exist. addPost
 * and updateTopicId change the shared data list and post their UI updates through runOnUi.
 */
package com.quavanor.app.fragment;

import android.os.Handler;
import android.view.View;

import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.vo.PostVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class DiscussDynamicNewest extends DiscussDynamicFragment {
	public static final int REQUEST_CODE = 14495;
	public static final int MAX_COUNT = 81;

    @Override
    public List fetchPage(int page) {
        return loadPosts(page);
    }
    
    @Override
    public void initViews() {
    	super.initViews();
    	// handler is set up by its field initializer at construction, so it already exists when
    	// registered here.
    	HandlerManager.getInstance().registerHandler("post_hanle", handler);
    	
    	View pub_btn = findView(R.id.post_pub);
    	pub_btn.setVisibility(View.VISIBLE);
        
    	pub_btn.setOnClickListener(new PostPubClickListener(this));
    	// Posting to the button queues the runnable until after the button is laid out.
    	pub_btn.post(new PostPubRunnable(DiscussDynamicNewest.this, pub_btn));
    }
    
    abstract class ViewRunnable implements Runnable {
    	protected View view = null;
    	
    	public ViewRunnable(View view) {
			this.view = view;
		}
    }
    
    @Override
    protected String getCacheKey() {
    	// The key includes the discussion type, so each type keeps its own cache.
    	return DiscussDynamicNewest.class.getSimpleName()+ getDiscussType();
    }

    @Override
    protected String getEmptyText() {
        return "暂无新帖";
    }

    @Override
    protected void refreshData() {
        // Load state is reset before the network check, so it is cleared even when offline.
        resetLoadState();
        if (isNetworkAvailable()) {
            super.refreshData();
        } else if (data != null && data.isEmpty()) {
            showNetworkError();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<PostVo> loadPosts(int page) {
        ArrayList<PostVo> posts = super.loadPosts(page);
        if(CacheUtils.load(getActivity(),getAppContext().getPostFailKey(getDiscussType())) != null){
        	ArrayList<PostVo> cachePosts = (ArrayList<PostVo>)CacheUtils.load(getActivity(),getAppContext().getPostFailKey(getDiscussType()));
            // Example: fetched [pinned, p1] with cache [c1, c2] gives [pinned, c1, c2, p1].
            // Without a pinned first post the cache goes to the front, and pages after 0 are never
            // merged.
            if (!cachePosts.isEmpty() && page == 0) {
                // cached posts go below a pinned first post
                if (!posts.isEmpty() && posts.get(0).isTopFlag == 1) {
                	posts.addAll(1, cachePosts);
                } else {
                	posts.addAll(0, cachePosts);
                }
            }
        }
        return posts;
    }

    @Override
    public int getHeaderCount() {
        // Reports no header rows, so data positions equal list positions.
        return 0;
    }

    @Override
    public void onDataReady() {
    }

    void updateTopicId(PostVo vo) {
        // Every post sharing the temporary id gets the server's topicId; vo.topicTempId must be
        // non-null, because equals is called on it.
        for (PostVo post : data) {
            if (vo.topicTempId.equals(post.topicTempId)) {
                post.topicId = vo.topicId;
            }
        }
        runOnUi(new PostUpdateTask(this));
    }

    public void addPost(final PostVo vo) {
        runOnUi(new AddPostTask(this, vo));
    }
    
    
    private Handler handler = new Handler(new PostHandlerCallback(this));
	
	@Override
	public void onDestroy() {
		HandlerManager.getInstance().unRegisterHandler("post_hanle");
		super.onDestroy();
	}
}

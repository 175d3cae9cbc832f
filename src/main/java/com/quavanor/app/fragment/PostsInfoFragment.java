/*
 * Shows the details of one post as a single-row list built on PostListFragment. The host must be
 * Act_dynamicDetail: both the post id used for the request and the cache key come from it through
 * a cast. loadPosts returns a list of zero or one post, depending on whether the repository
 * returned one. The row is stretched to almost the full screen height. Finishing paths close the
 * hosting activity.
 */
package com.quavanor.app.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.app.AppContext;
import com.quavanor.app.activity.dynamic.Act_dynamicDetail;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.PostVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

public class PostsInfoFragment extends PostListFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public int getPageSize() {
        return 50;
    }

    @Override
    protected String getCacheKey() {
        // The key is the post id followed by "info", so each post has its own cache entry.
        return getHostActivity().getPostId() + "info";
    }

    @Override
    public ArrayList<PostVo> loadPosts(int page) {
        ArrayList<PostVo> posts = new ArrayList<PostVo>();
        PostVo postVo = DataRepository.getInstance(getActivity())
                .getPostInfo(
                        getHostActivity().getPostId(),getRequestOwner(),getRequestListener());
        // A null result gives an empty list rather than a list holding null.
        if (postVo != null) {
            posts.add(postVo);
        }
        return posts;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.shell_post_item;
    }

    @Override
    public View getView(int position, View convertView,
            ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The minimum height is the screen height less 75dp; for example, a 1920 px screen at
        // density 3 gives 1920 - 225 = 1695 px.
        view.setMinimumHeight(AppContext.screenHeight
                - DensityUtils.dpToPx(getActivity(), 75f));
        return view;
    }

    private Act_dynamicDetail getHostActivity() {
        return (Act_dynamicDetail) getActivity();
    }

    @Override
    protected void finishOnEmpty() {
        super.finishOnEmpty();
        // Once the base empty handling has run, the hosting activity is closed, since there is no
        // post to show.
        getActivity().finish();
    }

    @Override
    protected void onItemBound(View convertView, PostVo post) {
        super.onItemBound(convertView, post);
        // Each bind posts a runnable to the list view, to run 10 ms later.
        postListView.postDelayed(new PostsInfoBoundRunnable(this), 10);
    }

    @Override
    protected void scheduleLoad() {
        // Loads are not run at once; a runnable is posted to run 20 ms later.
        postListView.postDelayed(new PostsInfoScheduledRunnable(this), 20);
    }

    @Override
    protected void finishWithResult() {
        // RESULT_OK is set before finishing, so the caller receives that result.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

}

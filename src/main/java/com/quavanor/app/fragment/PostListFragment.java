package com.quavanor.app.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.vo.PostVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The post list of PostsFragment under the hooks its single-purpose subclasses use: a page comes from
 * loadPosts, a row from getView (then onItemBound), the first load from scheduleLoad; an empty first
 * page calls finishOnEmpty and a deleted post calls finishWithResult.
 */
public class PostListFragment extends PostsFragment {

    /** The list of posts (the same view as listView). */
    protected PullToRefreshEndlessListView postListView;

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        postListView = listView;
    }

    @Override
    public List fetchPage(int page) {
        return loadPosts(page);
    }

    /** Fetched off the UI thread; page 0 is the first. */
    public ArrayList<PostVo> loadPosts(int page) {
        return fetchAndCache(page);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.createItemView(position, convertView, parent);
        onItemBound(view, getItem(position));
        return view;
    }

    /** A row was bound to its post. */
    protected void onItemBound(View convertView, PostVo post) {
    }

    @Override
    protected void openRegister() {
        if (!hasData()) {
            scheduleLoad();
        }
    }

    /** Starts the first load (on resume, while nothing is shown). */
    protected void scheduleLoad() {
        refresh();
    }

    @Override
    protected void resetPaging() {
        super.resetPaging();
        if (data == null || data.isEmpty()) {
            finishOnEmpty();
        }
    }

    /** The first page came back empty: the empty list shows. */
    protected void finishOnEmpty() {
        showContentState();
    }

    @Override
    protected void onDeleteFinished() {
        super.onDeleteFinished();
        finishWithResult();
    }

    /** A post was deleted; a list keeps going. */
    protected void finishWithResult() {
    }

    /** The owner and the listener a repository call reports to: this fragment. */
    protected Object getRequestOwner() {
        return this;
    }

    protected Object getRequestListener() {
        return this;
    }
}

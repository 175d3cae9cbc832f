/*
 * Switches a page between four states, namely content, loading, empty and failed, by showing one
 * view and hiding the others. getInstance stores the parent view and looks up the four ids in it
 * once, keeping each view it finds under a string key. Later calls change only the visibility of
 * views in that map, so a state whose view was not found is silently skipped. showLoadFailed also
 * sets the click listener on the failed view, for example to retry loading.
 */
package com.quavanor.fdd_renting.base.fragment;

import android.view.View;

import com.quavanor.fdd_renting.R;

import java.util.HashMap;

/**
 * 视图的布局加载工具类
 */
public class PageLoadTool {
    /**
     * 内容部分
     */
    public static final String CONTENT_KEY = "content";
    /**
     * 正在加载
     */
    public static final String LOADING_KEY = "loading";
    /**
     * 数据为空
     */
    public static final String LOADNODATA_KEY = "loadNoData";
    /**
     * 加载失败
     */
    public static final String LOADFAILED_KEY = "loadFailed";
    private View parentView;
    /**
     * Filled once by init; a key is absent when its id was not found, and every lookup on that key
     * then does nothing.
     */
    protected HashMap<String, View> viewsContainer = new HashMap<String, View>();
    /**
     * Each id here maps to one key; loadEmpty is the view of LOADNODATA_KEY.
     */
    protected int[] viewIds= {R.id.content, R.id.loading, R.id.loadFailed, R.id.loadEmpty};

    /**
     * Private, so that getInstance can set the parent view before init runs.
     */
    private PageLoadTool() {
    }

    /**
     * Each call builds a new tool; nothing is cached between calls.
     */
    public static PageLoadTool getInstance(View parentView) {
        PageLoadTool tool = new PageLoadTool();
        tool.setParentView(parentView);
        tool.init();
        return tool;
    }

    protected View findViewById(int viewId) {
        // parentView must be set, or this throws NullPointerException.
        return this.parentView.findViewById(viewId);
    }

    protected void init() {
        if (viewIds != null && viewIds.length > 0) {
            for (int i = 0; i < viewIds.length; i++) {
                int viewId = viewIds[i];
                View view = findViewById(viewId);
                if (view != null) {
                    if (viewId==R.id.content){
                        viewsContainer.put(CONTENT_KEY,view);
                    }else if(viewId==R.id.loading){
                        viewsContainer.put(LOADING_KEY,view);

                    }else if(viewId==R.id.loadFailed){
                        viewsContainer.put(LOADFAILED_KEY,view);
                    }else if(viewId==R.id.loadEmpty){
                        viewsContainer.put(LOADNODATA_KEY,view);
                    }
                }
            }
        }
    }

    /**
     * Changing the parent later does not rebuild viewsContainer, so the tool keeps acting on the
     * views found under the first parent.
     */
    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    /**
     * 设置视图的事件监听
     *
     * @param viewKey  键
     * @param listener 监听事件
     */
    protected void setOnClickListener(String viewKey, View.OnClickListener listener) {
        View view = viewsContainer.get(viewKey);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 显示/隐藏指定视图
     *
     * @param viewKey
     * @param visiable View.VISIBLE/View.GONE/View.INVISIBLE
     */
    protected void setViewVisibility(String viewKey, int visiable) {
        View view = viewsContainer.get(viewKey);
        if (view != null) {
            view.setVisibility(visiable);
        }
    }

    /**
     * 设置指定视图隐藏
     *
     * @param viewKey
     */
    public void hidePage(String viewKey) {
        setViewVisibility(viewKey, View.GONE);
    }

    /**
     * 设置指定视图显示
     *
     * @param viewKey
     */
    public void showPage(String viewKey) {
        setViewVisibility(viewKey, View.VISIBLE);
    }

    /**
     * 设置Loading视图加载
     */
    public void showLoading() {
        // Each show method hides three states and shows one, so among the views that were found
        // exactly one ends up visible.
        hidePage(CONTENT_KEY);
        hidePage(LOADNODATA_KEY);
        hidePage(LOADFAILED_KEY);
        showPage(LOADING_KEY);
    }

    /**
     * 显示数据为空
     */
    public void showLoadNoData() {
        hidePage(CONTENT_KEY);
        showPage(LOADNODATA_KEY);
        hidePage(LOADFAILED_KEY);
        hidePage(LOADING_KEY);
    }

    /**
     * 显示视图加载失败
     *
     * @param listener 点击重新加载事件
     */
    public void showLoadFailed(View.OnClickListener listener) {
        hidePage(CONTENT_KEY);
        hidePage(LOADNODATA_KEY);
        showPage(LOADFAILED_KEY);
        hidePage(LOADING_KEY);
        // Replaces any earlier listener on the failed view; passing null clears it.
        setOnClickListener(LOADFAILED_KEY, listener);
    }

    /**
     * 显示视图加载完成，展示内容
     */
    public void showLoadFinish() {
        // For example, showLoading followed by showLoadFinish leaves the content visible and the
        // loading view gone.
        showPage(CONTENT_KEY);
        hidePage(LOADNODATA_KEY);
        hidePage(LOADFAILED_KEY);
        hidePage(LOADING_KEY);
    }
}

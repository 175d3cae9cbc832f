/*
 * Switches a page among four state views (content, loading, load failed and no data) found under a
 * root view by fixed ids. getInstance binds the root and then runs init, which stores each found
 * view in a map under a string key. The show methods then set all four states, showing one and
 * hiding the rest. Views missing from the root get no map entry, and every access null-checks the
 * lookup, so calls for them do nothing.
 */
package com.prinonia.agent.xf.ui.base.recyclerview;

import android.view.View;

import com.prinonia.agent.xf.R;

import java.util.HashMap;

public class PageLoadTool {
    /**
     * Holds only the views that init found; its keys are the four constants below.
     */
    protected HashMap<String, View> viewsContainer = new HashMap<String, View>();
    public final static String CONTENT_KEY = "content";
    public final static String LOADING_KEY = "loading";
    public final static String LOADFAILED_KEY = "loadFailed";
    public final static String LOADNODATA_KEY = "loadNoData";
    /**
     * Only these ids are looked up in init; each fills the map key for its view, loadEmpty that of
     * LOADNODATA_KEY.
     */
    protected int[] viewIds = {R.id.content, R.id.loading, R.id.loadFailed, R.id.loadEmpty};
    private View parentView;

    /**
     * 构造
     */
    private PageLoadTool() {

    }

    /**
     * 获取实例，必须初始化rootView
     */
    public static PageLoadTool getInstance(View rootView) {
        // Each call makes its own tool, bound to rootView, with its own map.
        PageLoadTool pageTool = new PageLoadTool();
        // This must run before init, whose lookups go through parentView.
        pageTool.setParentView(rootView);
        pageTool.init();
        return pageTool;
    }

    /**
     * Searches only within the root set by setParentView.
     */
    protected View findViewById(int id) {
        return parentView.findViewById(id);
    }

    /**
     * 初始化页面上需要控制的View，添加到Map中
     */
    protected void init() {
        View tempView = null;
        // A null id array yields zero and skips the loop.
        int allViewSize = (viewIds == null ? 0 : viewIds.length);
        if (allViewSize > 0) {
            for (int i = 0; i < allViewSize; i++) {
                int vid = viewIds[i];
                tempView = findViewById(vid);
                // An id absent from the root leaves its key unmapped, so later show, hide or click
                // calls for that key are skipped.
                if (tempView != null) {
                    if (vid == R.id.content) {
                        viewsContainer.put(CONTENT_KEY, tempView);
                    } else if (vid == R.id.loading) {
                        viewsContainer.put(LOADING_KEY, tempView);
                    } else if (vid == R.id.loadFailed) {
                        viewsContainer.put(LOADFAILED_KEY, tempView);
                    } else if (vid == R.id.loadEmpty) {
                        viewsContainer.put(LOADNODATA_KEY, tempView);
                    }
                }
            }
        }
    }

    public void setParentView(View view) {
        this.parentView = view;
    }


    /**
     * 给key对应的View添加点击事件。
     */
    protected void setOnClickListener(String key, View.OnClickListener onClickListener) {
        View view = viewsContainer.get(key);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * 控制view的显示状态 {@link View#setVisibility}
     */
    protected void setViewVisibility(String key, int visibility) {
        View view = viewsContainer.get(key);
        if (view != null)
            view.setVisibility(visibility);
    }

    /**
     * setViewVisibility中定参方式
     */
    public void hidePage(String key) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        setViewVisibility(key, View.GONE);
    }

    /**
     * setViewVisibility中定参方式
     */
    public void showPage(String key) {
        setViewVisibility(key, View.VISIBLE);
    }

    /**
     * 几种常用情况
     */

    /**
     * 加载中，只显示加载
     */
    public void showLoading() {
        // Each show method sets all four states, so the result is the same whatever state came
        // before.
        hidePage(CONTENT_KEY);
        hidePage(LOADNODATA_KEY);
        hidePage(LOADFAILED_KEY);
        showPage(LOADING_KEY);
    }

    /**
     * 无数据
     */
    public void showLoadNoData() {
        hidePage(CONTENT_KEY);
        showPage(LOADNODATA_KEY);
        hidePage(LOADFAILED_KEY);
        hidePage(LOADING_KEY);
    }

    /**
     * 加载失败，显示失败页并设置其点击事件
     */
    public void showLoadFailed(View.OnClickListener onClickListener) {
        hidePage(CONTENT_KEY);
        hidePage(LOADNODATA_KEY);
        showPage(LOADFAILED_KEY);
        hidePage(LOADING_KEY);
        // The listener is set on every call, replacing any listener given before.
        setOnClickListener(LOADFAILED_KEY, onClickListener);
    }

    /**
     * 加载成功，显示数据内容
     */
    public void showLoadFinish() {
        showPage(CONTENT_KEY);
        hidePage(LOADNODATA_KEY);
        hidePage(LOADFAILED_KEY);
        hidePage(LOADING_KEY);
    }
}

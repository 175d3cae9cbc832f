/*
 * Switches a screen among four state views (content, loading, empty and failed) that sit under one
 * parent view. getInstance binds the parent and runs init, which looks each id up once and stores
 * the views it finds in a map under string keys. Each show method then makes one key visible and
 * sets the other three to GONE. Keys whose view was not found are skipped silently.
 */
package com.quavanor.house.tools.base.fragment;

import android.view.View;

import com.quavanor.house.tools.R;

import java.util.HashMap;

/**
 * 页面加载切换状态
 */
public class PageLoadTool {

    /**
     * Must be set before init runs, because every lookup dereferences it.
     */
    private View parentView; // 当前fragment，防止单例造成View错乱

    public static final String CONTENT_KEY = "content";
    public static final String LOADING_KEY = "loading";
    public static final String LOADNODATA_KEY = "loadNoData";
    public static final String LOADFAILED_KEY = "loadFailed";

    /**
     * Holds only views that were actually found, so show and hide calls on a missing key do
     * nothing.
     */
    protected HashMap<String, View> viewsContainer = new HashMap<>();

    /**
     * Each id here needs a matching branch in init, or its view is found but never stored.
     * loadEmpty is stored under LOADNODATA_KEY.
     */
    protected int[] viewIds = new int[]{
            R.id.content,
            R.id.loading,
            R.id.loadFailed,
            R.id.loadEmpty
    };

    private PageLoadTool() {

    }

    /**
     * Each call makes its own tool, bound to the given view, with its own map. The view must be
     * non-null, since init looks up ids inside it.
     */
    public static PageLoadTool getInstance(View view) {
        PageLoadTool pageTool = new PageLoadTool();
        // The parent has to be set before init, or findViewById throws a NullPointerException.
        pageTool.setParentView(view);
        pageTool.init();
        return pageTool;
    }

    protected View findViewById(int viewId) {
        return parentView.findViewById(viewId);
    }

    /**
     * 初始化一些参数
     */
    protected void init() {
        // Clearing first keeps views from an earlier parent out of the map if init runs again.
        viewsContainer.clear();
        // 初始化状态页面的View结构
        if (viewIds != null && viewIds.length > 0) {
            for (int i = 0; i < viewIds.length; i++) {
                int viewId = viewIds[i];
                View view = findViewById(viewId);
                if (view != null) {
                    if (viewId == R.id.content) {
                        viewsContainer.put(CONTENT_KEY, view);
                    } else if (viewId == R.id.loading) {
                        viewsContainer.put(LOADING_KEY, view);
                    } else if (viewId == R.id.loadFailed) {
                        viewsContainer.put(LOADFAILED_KEY, view);
                    } else if (viewId == R.id.loadEmpty) {
                        viewsContainer.put(LOADNODATA_KEY, view);
                    }
                }
            }
        }
    }

    public void setParentView(View v) {
        parentView = v;
    }
    /**
     * 设置状态View的点击事件监听器
     */
    protected void setOnClickListener(String key, View.OnClickListener listener) {
        // An unknown key, or a view that was never found, makes this a no-op.
        View view = viewsContainer.get(key);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 设置对应ID的View显示状态
     */
    protected void setViewVisibility(String key, int visibility) {
        View view = viewsContainer.get(key);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 隐藏某一页面
     */
    public void hidePage(String key) {
        setViewVisibility(key, View.GONE);
    }

    /**
     * 显示某一页面
     */
    public void showPage(String key) {
        setViewVisibility(key, View.VISIBLE);
    }

    /**
     * 显示正在加载页面
     */
    public void showLoading() {
        // Every show method touches all four keys, so afterwards at most one found state view
        // stays visible.
        hidePage(CONTENT_KEY);
        hidePage(LOADNODATA_KEY);
        hidePage(LOADFAILED_KEY);
        showPage(LOADING_KEY);
    }

    /**
     * 显示正加载无数据页面
     */
    public void showLoadNoData() {
        hidePage(CONTENT_KEY);
        showPage(LOADNODATA_KEY);
        hidePage(LOADFAILED_KEY);
        hidePage(LOADING_KEY);
    }

    /**
     * 显示加载失败页面
     */
    public void showLoadFailed(View.OnClickListener listener) {
        hidePage(CONTENT_KEY);
        hidePage(LOADNODATA_KEY);
        showPage(LOADFAILED_KEY);
        hidePage(LOADING_KEY);
        // The listener is attached again on each call and replaces any earlier one, so the retry
        // action can change between failures.
        setOnClickListener(LOADFAILED_KEY, listener);
    }

    /**
     * 显示加载完毕
     */
    public void showLoadFinish() {
        showPage(CONTENT_KEY);
        hidePage(LOADNODATA_KEY);
        hidePage(LOADFAILED_KEY);
        hidePage(LOADING_KEY);
    }

}

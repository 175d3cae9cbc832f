/*
 * Switches a page between four state views (content, loading, no data and load failed) found under
 * a root view by fixed ids. getInstance sets the root, then bindViews maps each view it finds to a
 * string tag. Each show method makes one state visible and hides the other three. Ids not found in
 * the layout are skipped, so calls for their tags do nothing.
 */
package com.quavanor.app.fddmvp.base.recyclerview;

import android.view.View;

import com.quavanor.mobile.agent.R;

import java.util.HashMap;

public class PageLoadTool {
    /**
     * These tags are the keys of viewMap and the arguments accepted by show and hide.
     */
    public static final String TAG_CONTENT = "content";
    public static final String TAG_LOADING = "loading";
    public static final String TAG_NO_DATA = "loadNoData";
    public static final String TAG_LOAD_FAILED = "loadFailed";

    private View rootView;

    protected HashMap<String, View> viewMap = new HashMap<String, View>();
    protected int[] stateViewIds = {R.id.content, R.id.loading, R.id.loadFailed, R.id.noData};


    /**
     * The private constructor makes getInstance the only way in, which guarantees that rootView is
     * set before bindViews runs.
     */
    private PageLoadTool(){}

    public static PageLoadTool getInstance(View rootView) {
        PageLoadTool tool = new PageLoadTool();
        tool.setRootView(rootView);
        tool.bindViews();
        return tool;
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    protected void bindViews() {
        if (stateViewIds != null && stateViewIds.length > 0) {
            for (int i = 0; i < stateViewIds.length; i++) {
                int stateViewId = stateViewIds[i];
                View stateView = findView(stateViewId);
                // A layout without one of the state views simply leaves that tag out of viewMap.
                if (stateView == null) continue;
                switch (stateViewId) {
                    case R.id.content:
                        viewMap.put(TAG_CONTENT, stateView);
                        break;
                    case R.id.loading:
                        viewMap.put(TAG_LOADING, stateView);
                        break;
                    case R.id.loadFailed:
                        viewMap.put(TAG_LOAD_FAILED, stateView);
                        break;
                    case R.id.noData:
                        viewMap.put(TAG_NO_DATA, stateView);
                        break;
                }
            }
        }
    }

    public void setRootView(View rootView){
        this.rootView = rootView;
    }

    protected void setClickListener(String tag, View.OnClickListener listener) {
        View stateView = viewMap.get(tag);
        if (stateView != null) {
            stateView.setOnClickListener(listener);
        }
    }

    /**
     * An unknown or unbound tag is ignored rather than failing.
     */
    protected void setVisibility(String tag, int visibility) {
        View stateView = viewMap.get(tag);
        if (stateView != null)
            stateView.setVisibility(visibility);
    }

    public void hide(String tag){
        setVisibility(tag, View.GONE);
    }

    public void show(String tag){
        setVisibility(tag, View.VISIBLE);
    }

    public void showLoading() {
        hide(TAG_CONTENT);
        hide(TAG_NO_DATA);
        hide(TAG_LOAD_FAILED);
        show(TAG_LOADING);
    }
    public void showNoData() {
        hide(TAG_CONTENT);
        show(TAG_NO_DATA);
        hide(TAG_LOAD_FAILED);
        hide(TAG_LOADING);
    }
    /**
     * Each call replaces the failure view's click listener with the new one.
     */
    public void showLoadFailed(View.OnClickListener clickListener) {
        hide(TAG_CONTENT);
        hide(TAG_NO_DATA);
        show(TAG_LOAD_FAILED);
        hide(TAG_LOADING);
        setClickListener(TAG_LOAD_FAILED, clickListener);
    }

    public void showContent() {
        show(TAG_CONTENT);
        hide(TAG_NO_DATA);
        hide(TAG_LOAD_FAILED);
        hide(TAG_LOADING);
    }
}

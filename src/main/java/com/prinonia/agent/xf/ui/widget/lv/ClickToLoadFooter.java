/*
 * Shows a list footer in one of three exclusive states (look for more, loading, loaded all) and
 * lets the user tap it to ask for the next page. The constructor inflates the layout, caches the
 * child views and starts in the look-for-more state. Each state setter hides all three state
 * views, shows one and sets whether the footer is clickable, so a tap reaches the load listener
 * only in the look-for-more state. isLoading and isLoadedAll read the state back from which view
 * is visible.
 */
package com.prinonia.agent.xf.ui.widget.lv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.quavanor.app.lv.OnLoadListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class ClickToLoadFooter implements ILoadMore {
    private View lookForMore;
    private View loading;
    private TextView tvLoading;
    private View hasLoadedAll;
    protected View footerView;
    private OnLoadListener onLoadListener;
    /**
     * Holds the three state containers toggled by setOnlyVisible; labelViews differs by holding
     * tvLoading instead of the loading container, since only text views take a colour.
     */
    private ArrayList<View> views;
    private ArrayList<View> labelViews;
    private Context context;

    public ClickToLoadFooter(Context context, OnLoadListener onLoadListener) {
        this.context = context;
        this.onLoadListener = onLoadListener;
        initViews();
        // afterViews must run after initViews because it reads the fields initViews assigns, and
        // it puts the footer in its starting state.
        afterViews();
    }

    private void afterViews() {
        views = new ArrayList<View>();
        views.add(lookForMore);
        views.add(loading);
        views.add(hasLoadedAll);

        setLookForMore();
    }

    public View getFooterView() {
        return footerView;
    }

    private void initViews() {

        footerView = LayoutInflater.from(context).inflate(
                R.layout.click_to_load_footer, null);
        footerView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener the tap is ignored.
                if (null != onLoadListener)
                    onLoadListener.onLoadMore();
            }
        });
        lookForMore = footerView.findViewById(R.id.lookForMore);
        loading = footerView.findViewById(R.id.loading);
        tvLoading = (TextView) footerView.findViewById(R.id.tvLoading);
        hasLoadedAll = footerView.findViewById(R.id.hasLoadedAll);
        labelViews = new ArrayList<View>();
        labelViews.add(lookForMore);
        labelViews.add(tvLoading);
        labelViews.add(hasLoadedAll);
    }

    public boolean isLoadedAll() {
        // State is derived from visibility alone, so it stays correct only while every change goes
        // through setOnlyVisible.
        return hasLoadedAll.getVisibility() == View.VISIBLE;
    }

    public boolean isLoading() {
        return loading.getVisibility() == View.VISIBLE;
    }

    protected void setAllViewsGone() {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void setHasLoadedAll() {
        setOnlyVisible(hasLoadedAll);
        footerView.setClickable(false);
    }

    public void setLabelColor(int color) {
        for (View view : labelViews) {
            // The state views are fetched as plain View, so any label that is not a TextView is
            // silently skipped.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    public void setLoading() {
        setOnlyVisible(loading);
        footerView.setClickable(false);
    }

    public void setLoadLabel(CharSequence lookForMore,
                             CharSequence loading, CharSequence hasLoadedAll) {
        setText(this.lookForMore, lookForMore);
        setText(this.tvLoading, loading);
        setText(this.hasLoadedAll, hasLoadedAll);
    }

    public void setLookForMore() {
        setOnlyVisible(lookForMore);
        footerView.setClickable(true);
    }

    protected void setOnlyVisible(View view) {
        // Hiding all first keeps exactly one state view visible.
        setAllViewsGone();
        view.setVisibility(View.VISIBLE);
    }

    private void setText(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}

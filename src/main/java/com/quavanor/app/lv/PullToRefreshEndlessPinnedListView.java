/*
 * Adds an endless-loading footer to a pull-to-refresh list with pinned section headers. A
 * ClickToLoadFooter, created during construction, holds the loading state and its display, and the
 * view's state methods delegate to it. Reaching the last visible item calls loadMore, unless a
 * load is running or everything is loaded. loadMore switches the footer to its load-more display
 * and notifies the registered OnLoadListener. Setting an adapter attaches the footer only when the
 * adapter holds at least the limit number of items.
 */
package com.quavanor.app.lv;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.quavanor.mobile.util.AndroidUtils;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedListView;
import com.handmark.pulltorefresh.library.extras.PinnedHeaderListView;

public class PullToRefreshEndlessPinnedListView extends PullToRefreshPinnedListView implements ILoadMore,OnLoadListener{
    
    protected ClickToLoadFooter footer ;
    /**
     * True while the footer view is attached to the inner list. setAdapterWithLimit checks it to
     * detach the old footer first, so repeated adapter changes never stack duplicate footers.
     */
    private boolean footerAdded = false;
    /**
     * Null until setOnLoadListener is called; while it is null, loadMore changes nothing, not even
     * the footer display.
     */
    private OnLoadListener loadListener;
    public PullToRefreshEndlessPinnedListView(Context context) {
        super(context);
        initialize(context);
        
    }
    
    public PullToRefreshEndlessPinnedListView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }
    
    protected void addFooter(){
        ((PinnedHeaderListView)getRefreshableView()).addFooterView(footer.getFooterView());
        footerAdded = true;
    }
    
    /**
     * Called from initialize inside the constructor, so an override runs before the subclass's own
     * field initializers.
     */
    protected ClickToLoadFooter createFooter() {
        return new ClickToLoadFooter(this.getContext(), this);
    }

    /**
     * Threshold used by setAdapter: with the default 10, an adapter of 10 items gets the footer in
     * its loading state, while 9 items leave it detached and show load-all.
     */
    protected int getFooterShowLimitCount(){
        return 10;
    }
    private
    SpannableStringBuilder buildLabel(CharSequence s, int color) {
        return AndroidUtils.buildColorSpan(s, 0, s.length(), color);
    }

    private void initialize(Context context) {
        footer = createFooter();
        setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Stops another request from being issued while one is in flight or after all data
                // has arrived.
                if (!isLoading() && !isLoadAll()) {
                    loadMore();
                }
            }
        });
    }
    
    @Override
    public boolean isLoading() {
        return footer.isLoading();
    }

    @Override
    public boolean isLoadAll() {
        return footer.isLoadAll();
    }

    @Override
    public void loadMore() {
        if (loadListener != null) {
            showLoadMore();
            loadListener.loadMore();
        }

    }

    public void startLoading() {
        showLoading();
    }

    public void finishLoadAll() {
        showLoadAll();
    }

    protected void removeFooter() {
        View footerView = footer.getFooterView();
        ((PinnedHeaderListView) getRefreshableView())
                .removeFooterView(footerView);
        footerAdded = false ;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        setAdapterWithLimit(adapter, getFooterShowLimitCount());
    }

    /**
     * The footer is settled before super.setAdapter because older ListView versions accept footer
     * views only before an adapter is set. The adapter must be non-null, since getCount is called
     * on it.
     */
    public void setAdapterWithLimit(ListAdapter adapter, int limit) {
        if (footerAdded) {
            removeFooter();

        }
        if (adapter.getCount() >= limit) {
            addFooter();
            showLoading();
        }else {
            showLoadAll();
        }

        super.setAdapter(adapter);
    }

    @Override
    public void showLoadAll() {
        footer.showLoadAll();
    }

    @Override
    public void setLabelColor(int color) {
        footer.setLabelColor(color);
    }

    @Override
    public void showLoadMore() {
        footer.showLoadMore();
    }

    @Override
    public void setFooterLabels(CharSequence pullLabel, CharSequence releaseLabel,
            CharSequence loadingLabel) {
        footer.setFooterLabels(pullLabel, releaseLabel, loadingLabel);
    }

    @Override
    public void showLoading() {
        footer.showLoading();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }
    
    public void setPullLabels(CharSequence pullLabel, CharSequence releaseLabel,
            CharSequence loadingLabel, int labelColor) {
        ILoadingLayout headerLayout = getLoadingLayoutProxy();
        // From Ice Cream Sandwich on, the colored spans reach the header labels. Older versions
        // get plain strings through toString, so labelColor has no visible effect there.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            headerLayout.setPullLabel(
                    buildLabel(pullLabel, labelColor));
            headerLayout.setReleaseLabel(
                    buildLabel(releaseLabel, labelColor));
            headerLayout.setRefreshingLabel(buildLabel(loadingLabel,
                    labelColor));
        } else {
            headerLayout.setPullLabel(
                    buildLabel(pullLabel, labelColor).toString());
            headerLayout.setReleaseLabel(
                    buildLabel(releaseLabel, labelColor)
                            .toString());
            headerLayout.setRefreshingLabel(buildLabel(
                    loadingLabel, labelColor).toString());

        }
    }
    

}

/*
 * Binds a BaseRecyclerFragment's two view fields to the views with the swip_refresh_layout and
 * recycler_view ids, looked up in the given source through ButterKnife's Finder. reset sets both
 * fields back to null.
 */
package com.quavanor.app.fddmvp.base.recyclerview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.app.ui.widget.recyclerview.LoadMoreRecyclerView;
import com.quavanor.mobile.agent.R;

public class BaseRecyclerFragment$$ViewInjector<T extends BaseRecyclerFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the quoted field, when no view has the id, so the
        // fragment never runs with a null field. castView then checks the view's type.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swip_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swip_refresh_layout, "field 'swipeRefreshLayout'");
        target.recyclerView = (LoadMoreRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {
        // Clearing both fields lets the fragment's own null checks, such as the one at the top of
        // showData, detect views that are no longer bound.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}

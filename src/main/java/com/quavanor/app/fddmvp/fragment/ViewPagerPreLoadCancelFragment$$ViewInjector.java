/*
 * Looks up by resource id the six views the paging list fragment needs and stores them on the
 * fragment's fields, casting the list to its pull-to-refresh type. Reset nulls the same six
 * fields. Each lookup uses findRequiredView, so the layout must contain every one of these ids.
 */
package com.quavanor.app.fddmvp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.mobile.agent.R;

public class ViewPagerPreLoadCancelFragment$$ViewInjector<T extends ViewPagerPreLoadCancelFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ptrListView, "field 'ptrListView'"), R.id.ptrListView, "field 'ptrListView'");
    target.ptrListView = (PullToRefreshEndlessListView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.loadFailed, "field 'loadFailedView'");
    target.loadFailedView = view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.loadingView = view;
    // The noData layout id fills the field named emptyView, so the field name and the id differ
    // here.
    view = finder.findRequiredView(source, R.id.noData, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = view;
  }

  @Override public void reset(T target) {

    target.ptrListView = null;
    target.contentView = null;
    target.loadFailedView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.pbLoading = null;

  }
}

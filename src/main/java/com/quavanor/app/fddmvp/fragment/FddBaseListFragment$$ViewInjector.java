/*
 * Binds the seven views FddBaseListFragment marks with @InjectView by looking up each id in the
 * given source, casting where the field type is narrower than View. findRequiredView throws when
 * an id is absent, so any layout used by a list fragment must contain all seven ids, including
 * noData_text and pbLoading.
 */
package com.quavanor.app.fddmvp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.mobile.agent.R;

public class FddBaseListFragment$$ViewInjector<T extends FddBaseListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptrListView, "field 'ptrListView'");
    target.ptrListView = (PullToRefreshEndlessListView) finder.castView(view, R.id.ptrListView, "field 'ptrListView'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.loadFailed, "field 'loadFailedView'");
    target.loadFailedView = view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.noData, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.noData_text, "field 'noData_text'");
    target.noData_text = (TextView) finder.castView(view, R.id.noData_text, "field 'noData_text'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = view;
  }

  /**
   * Clears every field set by inject, so the target holds no view references afterwards.
   */
  @Override public void reset(T target) {
    target.ptrListView = null;
    target.contentView = null;
    target.loadFailedView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.noData_text = null;
    target.pbLoading = null;
  }
}

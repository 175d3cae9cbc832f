/*
 * Binds the three views the list fragment declares with view-injection annotations, and clears
 * them again, on top of whatever the parent list fragment's injector binds. inject fills the
 * fields from the source view, and reset nulls them so the fragment stops holding views after
 * teardown.
 */
package com.quavanor.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.app.fddmvp.fragment.FddBaseListFragment$$ViewInjector;
import com.quavanor.mobile.agent.R;

public class SuperCustomerRecommendListFragment$$ViewInjector<T extends SuperCustomerRecommendListFragment> extends FddBaseListFragment$$ViewInjector<T> {
  /**
   * The parent binds first, so base-class views are ready before these. findRequiredView throws if
   * an id is absent from the layout, so the layout must contain all three ids.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.small_noData, "field 'small_emptyView'");
    target.small_emptyView = view;
    view = (View) finder.findRequiredView(source, R.id.small_noData_text, "field 'small_noData_text'");
    target.small_noData_text = (TextView) finder.castView(view, R.id.small_noData_text, "field 'small_noData_text'");
    view = (View) finder.findRequiredView(source, R.id.tv_baobei, "field 'tv_baobei'");
    target.tv_baobei = (TextView) finder.castView(view, R.id.tv_baobei, "field 'tv_baobei'");
  }

  /**
   * Nulls the same three fields that inject set, after the parent clears its own.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.small_emptyView = null;
    target.small_noData_text = null;
    target.tv_baobei = null;
  }
}

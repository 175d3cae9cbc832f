/*
 * Binds the report button on top of the fields the base list binder fills. inject runs the base
 * binding before looking up tv_baobei, and reset clears the base fields before nulling it.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class UnlockCustomerListFragment$$ViewInjector<T extends com.quavanor.app.fddmvp.fragment.customer.UnlockCustomerListFragment> extends com.quavanor.app.fddmvp.fragment.FddBaseListFragment$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_baobei, "field 'tv_baobei'");
    target.tv_baobei = finder.castView(view, R.id.tv_baobei, "field 'tv_baobei'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.tv_baobei = null;
  }
}

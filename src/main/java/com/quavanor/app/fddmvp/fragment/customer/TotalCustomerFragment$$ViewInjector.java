/*
 * Binds the tab bar, the add button and the view pager. inject looks up each required id in source
 * and casts it into the target field, and reset nulls all three.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class TotalCustomerFragment$$ViewInjector<T extends com.quavanor.app.fddmvp.fragment.customer.TotalCustomerFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.add_customer, "field 'add_customer'");
    target.add_customer = finder.castView(view, R.id.add_customer, "field 'add_customer'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void reset(T target) {

    target.tabLayout = null;
    target.add_customer = null;
    target.viewpager = null;
  }
}

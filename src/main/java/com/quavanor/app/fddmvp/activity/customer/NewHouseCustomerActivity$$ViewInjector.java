/*
 * Binds the add_customer image view of NewHouseCustomerActivity into its field through a required
 * lookup and cast, and reset nulls that single field again.
 */
package com.quavanor.app.fddmvp.activity.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class NewHouseCustomerActivity$$ViewInjector<T extends NewHouseCustomerActivity> implements ButterKnife.Injector<T> {
  @Override
  public void reset(T target) {
    target.add_customer = null;
  }

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_customer, "field 'add_customer'");
    target.add_customer = finder.castView(view, R.id.add_customer, "field 'add_customer'");
  }
}

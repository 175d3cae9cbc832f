/*
 * Binds the single add_customer image view of the new-house customer screen into the activity and
 * clears it on unbind, with no click handlers.
 */
package com.prinonia.agent.xf.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class NewHouseCustomerActivity_ViewBinding implements Unbinder {
  private NewHouseCustomerActivity target;

  @UiThread
  public NewHouseCustomerActivity_ViewBinding(NewHouseCustomerActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseCustomerActivity_ViewBinding(NewHouseCustomerActivity target, View source) {
    this.target = target;

    target.add_customer = Utils.findRequiredViewAsType(source, R.id.add_customer, "field 'add_customer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseCustomerActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_customer = null;
  }
}

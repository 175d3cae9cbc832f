/*
 * Binds and clears the bottom tab bar field of BaseBottomTabActivity. The constructor looks the
 * view up by id under the given root, which defaults to the window's decor view, and unbind sets
 * the field back to null.
 */
package com.quavanor.rent.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavanor.rent.R;
import com.quavanor.rent.bottomtab.BottomTabLayout;

public class BaseBottomTabActivity_ViewBinding implements Unbinder {
  private BaseBottomTabActivity target;

  @UiThread
  public BaseBottomTabActivity_ViewBinding(BaseBottomTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseBottomTabActivity_ViewBinding(BaseBottomTabActivity target, View source) {
    this.target = target;

    target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", BottomTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBottomTabActivity target = this.target;
    // A second unbind call throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTabLayout = null;
  }
}

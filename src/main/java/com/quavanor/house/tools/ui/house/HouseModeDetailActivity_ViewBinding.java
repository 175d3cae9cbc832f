/*
 * Routes clicks on the choose view of HouseModeDetailActivity to onTempChiose through a debouncing
 * listener. Without an explicit source, it binds against the window's decor view. unbind detaches
 * that listener and may run only once; a second call throws IllegalStateException.
 */
package com.quavanor.house.tools.ui.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

public class HouseModeDetailActivity_ViewBinding implements Unbinder {
  private HouseModeDetailActivity target;

  /**
   * Kept so that unbind can detach its listener.
   */
  private View view2131493525;

  @UiThread
  public HouseModeDetailActivity_ViewBinding(HouseModeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseModeDetailActivity_ViewBinding(final HouseModeDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, binding fails with an exception that names the method.
    view = Utils.findRequiredView(source, R.id.tv_hosue_mode_chiose, "method 'onTempChiose'");
    view2131493525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTempChiose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseModeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131493525.setOnClickListener(null);
    view2131493525 = null;
  }
}

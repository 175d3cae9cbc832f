/*
 * Binds the pager and tab strip of BaseTabActivity on top of the toolbar binding done by the
 * superclass, and clears both again in unbind.
 */
package com.prinonia.agent.mobile.xf.base;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.prinonia.agent.mobile.xf.R;
import com.prinonia.agent.mobile.xf.widget.smartlayout.SmartTabLayout;

public class BaseTabActivity_ViewBinding extends BaseToolbarAct_ViewBinding {
  private BaseTabActivity target;

  @UiThread
  public BaseTabActivity_ViewBinding(BaseTabActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTabActivity_ViewBinding(BaseTabActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either view is missing from the layout or has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    BaseTabActivity target = this.target;
    // A second unbind throws; this class's fields are cleared before super.unbind removes the
    // toolbar click listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.smartTabLayout = null;

    super.unbind();
  }
}

/*
 * Binds PropertyDialyFragment's view fields from the inflated layout through ButterKnife's Utils,
 * after the base binder has bound the fields it handles. Only loading is optional; every other
 * lookup is required. unbind nulls the same fields, then lets the base binder clear its own.
 */
package com.prinonia.agent.xf.ui.im.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment_ViewBinding;

public class PropertyDialyFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  /**
   * Set while bound; null after unbind, which makes a second unbind throw.
   */
  private PropertyDialyFragment target;

  @UiThread
  public PropertyDialyFragment_ViewBinding(PropertyDialyFragment target, View source) {
    super(target, source);

    this.target = target;

    // An optional lookup returns null when the id is absent, which matches the @Nullable field.
    // The required lookups below throw instead.
    target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.loadFailed = Utils.findRequiredView(source, R.id.loadFailed, "field 'loadFailed'");
    target.noData = Utils.findRequiredView(source, R.id.noData, "field 'noData'");
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.left, "field 'rl_left'", RelativeLayout.class);
    target.roofView = Utils.findRequiredView(source, R.id.rooftop_view, "field 'roofView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
  }

  @Override
  public void unbind() {
    PropertyDialyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.pbLoading = null;
    target.loadFailed = null;
    target.noData = null;
    target.rl_left = null;
    target.roofView = null;
    target.tvTitle = null;
    target.right = null;

    // The base binder is released after this class's fields are cleared.
    super.unbind();
  }
}

/*
 * Butter Knife binding for KddRentHousePageFragment: the constructor lets the base class bind its
 * views, then looks up this fragment's views in source; unbind clears them and then the base
 * bindings.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment_ViewBinding;

public class KddRentHousePageFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  private KddRentHousePageFragment target;

  @UiThread
  public KddRentHousePageFragment_ViewBinding(KddRentHousePageFragment target, View source) {
    super(target, source);

    this.target = target;

    // loading and roofView are optional and stay null when absent; the other three use
    // findRequiredView, which throws if the id is missing from the layout.
    target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.loadFailed = Utils.findRequiredView(source, R.id.loadFailed, "field 'loadFailed'");
    target.loadEmpty = Utils.findRequiredView(source, R.id.loadEmpty, "field 'loadEmpty'");
    target.roofView = source.findViewById(R.id.rooftop_view);
  }

  @Override
  public void unbind() {
    KddRentHousePageFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.pbLoading = null;
    target.loadFailed = null;
    target.loadEmpty = null;
    target.roofView = null;

    super.unbind();
  }
}

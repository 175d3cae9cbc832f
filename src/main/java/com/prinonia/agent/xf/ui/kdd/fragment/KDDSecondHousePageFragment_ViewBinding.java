/*
 * Connects the fragment's loading-state views to the inflated layout through ButterKnife utilities
 * and clears them again on unbind. loading and roofView may be null. pbLoading, loadFailed and
 * loadEmpty are required: findRequiredView throws when the id is missing.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment_ViewBinding;

public class KDDSecondHousePageFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  private KDDSecondHousePageFragment target;

  @UiThread
  public KDDSecondHousePageFragment_ViewBinding(KDDSecondHousePageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.loadFailed = Utils.findRequiredView(source, R.id.loadFailed, "field 'loadFailed'");
    target.loadEmpty = Utils.findRequiredView(source, R.id.loadEmpty, "field 'loadEmpty'");
    target.roofView = source.findViewById(R.id.rooftop_view);
  }

  @Override
  public void unbind() {
    KDDSecondHousePageFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.pbLoading = null;
    target.loadFailed = null;
    target.loadEmpty = null;
    target.roofView = null;

    // The parent clears its own bindings after this class has cleared its fields.
    super.unbind();
  }
}

/*
 * Binds and releases the fragment's one injected view. The constructor finds btn_remain_num in the
 * source view and fails if the view is missing or is not a TextView. unbind clears both that field
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.kdd.R;

public class KDDNewHousePageFragment_ViewBinding implements Unbinder {
  private KDDNewHousePageFragment target;

  @UiThread
  public KDDNewHousePageFragment_ViewBinding(KDDNewHousePageFragment target, View source) {
    this.target = target;

    target.btn_remain_num = Utils.findRequiredViewAsType(source, R.id.btn_remain_num, "field 'btn_remain_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KDDNewHousePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_remain_num = null;
  }
}

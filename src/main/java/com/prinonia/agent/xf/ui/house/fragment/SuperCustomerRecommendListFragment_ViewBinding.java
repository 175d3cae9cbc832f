/*
 * Binds the three @BindView fields of SuperCustomerRecommendListFragment after the base list
 * bindings, throwing when a required view id is missing from the layout. unbind nulls those fields
 * and drops the target before unbinding the base, and a second unbind throws
 * IllegalStateException.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseListFragment_ViewBinding;

public class SuperCustomerRecommendListFragment_ViewBinding extends FddBaseListFragment_ViewBinding {
  private SuperCustomerRecommendListFragment target;

  @UiThread
  public SuperCustomerRecommendListFragment_ViewBinding(SuperCustomerRecommendListFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // The quoted field names appear only in the error raised when a view is missing.
    target.small_emptyView = Utils.findRequiredView(source, R.id.small_noData, "field 'small_emptyView'");
    target.small_noData_text = Utils.findRequiredViewAsType(source, R.id.small_noData_text, "field 'small_noData_text'", TextView.class);
    target.tv_baobei = Utils.findRequiredViewAsType(source, R.id.tv_baobei, "field 'tv_baobei'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperCustomerRecommendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.small_emptyView = null;
    target.small_noData_text = null;
    target.tv_baobei = null;

    super.unbind();
  }
}

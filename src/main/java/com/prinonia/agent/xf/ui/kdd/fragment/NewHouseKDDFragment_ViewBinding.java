/*
 * Binds views from the fragment's layout onto fields of NewHouseKDDFragment after the base
 * recycler binding has bound its own fields, and clears those fields again in unbind.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment_ViewBinding;

public class NewHouseKDDFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  /**
   * Holds the fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private NewHouseKDDFragment target;

  @UiThread
  public NewHouseKDDFragment_ViewBinding(NewHouseKDDFragment target, View source) {
    // The base binding runs first, so the base recycler fields are in place before this class
    // binds its own.
    super(target, source);

    this.target = target;

    // loading is the only optional lookup and stays null if the layout has no R.id.loading; every
    // other lookup here is required and throws if its view is absent.
    target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.loadFailed = Utils.findRequiredView(source, R.id.loadFailed, "field 'loadFailed'");
    target.loadEmpty = Utils.findRequiredView(source, R.id.loadEmpty, "field 'loadEmpty'");
    // Several field names differ from their ids (rl_left from R.id.left, roofView from
    // R.id.rooftop_view), so renaming an id means changing it here too.
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.left, "field 'rl_left'", RelativeLayout.class);
    target.roofView = Utils.findRequiredView(source, R.id.rooftop_view, "field 'roofView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    target.btn_remain_num = Utils.findRequiredViewAsType(source, R.id.btn_remain_num, "field 'btn_remain_num'", TextView.class);
    target.tv_see_all_hold = Utils.findRequiredViewAsType(source, R.id.tv_see_all_hold, "field 'tv_see_all_hold'", TextView.class);
  }

  @Override
  public void unbind() {
    NewHouseKDDFragment target = this.target;
    // A second unbind throws rather than silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.pbLoading = null;
    target.loadFailed = null;
    target.loadEmpty = null;
    target.rl_left = null;
    target.roofView = null;
    target.tvTitle = null;
    target.right = null;
    target.ll_submit = null;
    target.btn_remain_num = null;
    target.tv_see_all_hold = null;

    // The base fields are released last, after this class has cleared its own fields.
    super.unbind();
  }
}

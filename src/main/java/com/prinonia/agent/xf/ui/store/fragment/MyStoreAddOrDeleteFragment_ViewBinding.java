/*
 * Looks up each view that MyStoreAddOrDeleteFragment declares in the inflated layout and assigns
 * it to the fragment's fields, after the parent binding has bound the base fields; unbind clears
 * them again. The loading frame is looked up as optional and may stay null, while every other
 * lookup here is required, which throws when its id is missing from the layout.
 */
package com.prinonia.agent.xf.ui.store.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment_ViewBinding;

public class MyStoreAddOrDeleteFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MyStoreAddOrDeleteFragment target;

  @UiThread
  public MyStoreAddOrDeleteFragment_ViewBinding(MyStoreAddOrDeleteFragment target, View source) {
    super(target, source);
    this.target = target;

    // The optional lookup leaves the field null when the layout has no such id, which is why the
    // fragment checks it before use.
    target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.loadFailed = Utils.findRequiredView(source, R.id.loadFailed, "field 'loadFailed'");
    target.loadEmpty = Utils.findRequiredView(source, R.id.noData, "field 'loadEmpty'");
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.left, "field 'rl_left'", RelativeLayout.class);
    target.roofView = Utils.findRequiredView(source, R.id.rooftop_view, "field 'roofView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.noData_text = Utils.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
    target.select_city = Utils.findRequiredViewAsType(source, R.id.select_city, "field 'select_city'", TextView.class);
  }

  @Override
  public void unbind() {
    MyStoreAddOrDeleteFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the fragment keeps no view references; the parent unbind runs last.
    target.loading = null;
    target.pbLoading = null;
    target.loadFailed = null;
    target.loadEmpty = null;
    target.rl_left = null;
    target.roofView = null;
    target.tvTitle = null;
    target.btn_submit = null;
    target.ll_header = null;
    target.et_search = null;
    target.tv_tip = null;
    target.noData_text = null;
    target.select_city = null;

    super.unbind();
  }
}

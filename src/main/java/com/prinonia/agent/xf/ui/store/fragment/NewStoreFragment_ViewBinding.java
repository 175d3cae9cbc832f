/*
 * Binds the fragment's view fields from the inflated layout after the base class binds its own,
 * and nulls them on unbind. Only loading is optional; the other views are required and Butter
 * Knife throws if they are missing.
 */
package com.prinonia.agent.xf.ui.store.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment_ViewBinding;

public class NewStoreFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  private NewStoreFragment target;

  @UiThread
  public NewStoreFragment_ViewBinding(NewStoreFragment target, View source) {
    super(target, source);
    this.target = target;

    // Optional lookup, so a layout without this id leaves loading null instead of failing.
    target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.loadFailed = Utils.findRequiredView(source, R.id.loadFailed, "field 'loadFailed'");
    target.loadEmpty = Utils.findRequiredView(source, R.id.loadEmpty, "field 'loadEmpty'");
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewStoreFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.pbLoading = null;
    target.loadFailed = null;
    target.loadEmpty = null;
    target.btn_submit = null;
    target.ll_submit = null;

    // The base bindings are released after this class's fields.
    super.unbind();
  }
}

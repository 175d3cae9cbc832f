/*
 * ButterKnife binding for FddBaseFragment. The constructor looks up four optional views in the
 * source view by id and assigns them to the target's fields, leaving a field null when its id is
 * absent. unbind clears the fields once and rejects a second call.
 */
package com.quavanor.house.tools.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

public class FddBaseFragment_ViewBinding implements Unbinder {
  private FddBaseFragment target;

  @UiThread
  public FddBaseFragment_ViewBinding(FddBaseFragment target, View source) {
    this.target = target;

    // These views are optional, so a layout without an id leaves that field null instead of
    // failing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.iv_introduce = Utils.findOptionalViewAsType(source, R.id.iv_introduce, "field 'iv_introduce'", ImageView.class);
    target.right = Utils.findOptionalViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.title_search = Utils.findOptionalViewAsType(source, R.id.title_search, "field 'title_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FddBaseFragment target = this.target;
    // Clearing target makes the binding one-shot: a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_introduce = null;
    target.right = null;
    target.title_search = null;
  }
}

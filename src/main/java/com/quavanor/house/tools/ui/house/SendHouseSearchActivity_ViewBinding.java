/*
 * Wires SendHouseSearchActivity to its layout: it finds etSearch and clean_ibtn under the given
 * root view, by default the window's decor view, and attaches debounced click listeners that call
 * onCleanIbtn and onCancle. It keeps the clicked views so unbind can detach their listeners.
 * unbind also nulls the activity's view fields, and a second call throws IllegalStateException.
 */
package com.quavanor.house.tools.ui.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

public class SendHouseSearchActivity_ViewBinding implements Unbinder {
  private SendHouseSearchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the field below.
   */
  private View view2131492959;

  private View view2131493457;

  @UiThread
  public SendHouseSearchActivity_ViewBinding(SendHouseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendHouseSearchActivity_ViewBinding(final SendHouseSearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, and the description string
    // names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup serves both the clean_ibtn field and its click binding.
    view = Utils.findRequiredView(source, R.id.clean_ibtn, "field 'clean_ibtn' and method 'onCleanIbtn'");
    target.clean_ibtn = Utils.castView(view, R.id.clean_ibtn, "field 'clean_ibtn'", ImageButton.class);
    view2131492959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanIbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
    view2131493457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendHouseSearchActivity target = this.target;
    // Nulling target first makes any later unbind fail at once instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.clean_ibtn = null;

    view2131492959.setOnClickListener(null);
    view2131492959 = null;
    view2131493457.setOnClickListener(null);
    view2131493457 = null;
  }
}

/*
 * Binds the fragment's three annotated views and routes clicks on the agreement link and the
 * submit button to onProtocol and onSubmitPay. unbind reverses all of it and may only be called
 * once.
 */
package com.prinonia.agent.kdd.ui.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.agent.kdd.R;

public class OpenKddFrament_ViewBinding implements Unbinder {
  private OpenKddFrament target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View protocolView;

  private View submitView;

  @UiThread
  public OpenKddFrament_ViewBinding(final OpenKddFrament target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method, when the layout lacks the id or the view has
    // the wrong type.
    target.re_buttom = Utils.findRequiredViewAsType(source, R.id.re_buttom, "field 're_buttom'", RelativeLayout.class);
    target.payValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'payValue'", TextView.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onProtocol'");
    protocolView = view;
    // The debouncing listener drops clicks that come too fast after the previous one, which keeps
    // a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmitPay'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenKddFrament target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_buttom = null;
    target.payValue = null;
    target.check_box = null;

    protocolView.setOnClickListener(null);
    protocolView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

/*
 * Connects FindPasswordActivity to its layout through ButterKnife. The constructor looks up four
 * EditText fields and three clickable views in the source view, then wires each click to one
 * activity method. It keeps those three views so unbind can detach their listeners and null every
 * reference, and unbind may run only once.
 */
package com.prinonia.agent.xf.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View viewPsContrl;

  private View viewRegistFinish;

  private View viewRegistText;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window.
   */
  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups fail with an exception naming the field if the id is missing
    // or the view has another type.
    target.etCellphone = Utils.findRequiredViewAsType(source, R.id.etCellphone, "field 'etCellphone'", EditText.class);
    target.identify = Utils.findRequiredViewAsType(source, R.id.identify, "field 'identify'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'newPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ps_contrl, "method 'onClickContrl'");
    viewPsContrl = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_finsh, "method 'findLoginPwd'");
    viewRegistFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.findLoginPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.registtext, "method 'onClickFirstNext'");
    viewRegistText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFirstNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCellphone = null;
    target.identify = null;
    target.etPassword = null;
    target.newPass = null;

    // Clearing the listeners removes the views' references to the anonymous classes that hold the
    // activity.
    viewPsContrl.setOnClickListener(null);
    viewPsContrl = null;
    viewRegistFinish.setOnClickListener(null);
    viewRegistFinish = null;
    viewRegistText.setOnClickListener(null);
    viewRegistText = null;
  }
}

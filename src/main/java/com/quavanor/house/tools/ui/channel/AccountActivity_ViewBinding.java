/*
 * Connects AccountActivity's annotated fields to views under a given root and wires the submit
 * view to onSubmit; unbind undoes all of it. The one-argument constructor uses the window's decor
 * view as the root, so it can only run after the layout has been set. The submit view is kept so
 * its listener can be removed later.
 */
package com.quavanor.house.tools.ui.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View submitView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has another type, and the message names
    // the field.
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", EditText.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", EditText.class);
    target.tv_account_title = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tv_account_title'", TextView.class);
    target.tv_password_title = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tv_password_title'", TextView.class);
    target.tv_hint_value1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_value1, "field 'tv_hint_value1'", TextView.class);
    target.tv_hint_value2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_value2, "field 'tv_hint_value2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hosue_sumbit, "method 'onSubmit'");
    submitView = view;
    // ButterKnife's debouncing listener drops further taps until the current click has been
    // handled, so a quick double tap does not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account = null;
    target.tv_password = null;
    target.tv_account_title = null;
    target.tv_password_title = null;
    target.tv_hint_value1 = null;
    target.tv_hint_value2 = null;

    // Clearing the listener drops the inner class's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

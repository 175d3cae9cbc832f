/*
 * Connects llLeft clicks to BaseToolbarAct.bindOnClickBack when constructed and removes that
 * listener in unbind; subclass bindings such as BaseTabActivity_ViewBinding extend it and call its
 * unbind last.
 */
package com.prinonia.agent.mobile.xf.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.agent.mobile.xf.R;

public class BaseToolbarAct_ViewBinding implements Unbinder {
  private BaseToolbarAct target;

  private View llLeftView;

  @UiThread
  public BaseToolbarAct_ViewBinding(BaseToolbarAct target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseToolbarAct_ViewBinding(final BaseToolbarAct target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no llLeft view.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'bindOnClickBack'");
    llLeftView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap runs the back action
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bindOnClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws; after this, the left view no longer holds a listener that refers to
    // the activity.
    BaseToolbarAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}

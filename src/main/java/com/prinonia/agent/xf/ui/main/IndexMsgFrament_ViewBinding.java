/*
 * Finds the scroll view by its id in the given root view and stores it in the fragment's field;
 * unbind clears that field and drops the fragment reference.
 */
package com.prinonia.agent.xf.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class IndexMsgFrament_ViewBinding implements Unbinder {
  private IndexMsgFrament target;

  @UiThread
  public IndexMsgFrament_ViewBinding(IndexMsgFrament target, View source) {
    this.target = target;

    target.netsetd_scroll_view = Utils.findRequiredViewAsType(source, R.id.netsetd_scroll_view, "field 'netsetd_scroll_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMsgFrament target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.netsetd_scroll_view = null;
  }
}

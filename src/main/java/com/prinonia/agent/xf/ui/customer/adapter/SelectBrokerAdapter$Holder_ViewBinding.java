/*
 * Connects the info text view and the divider of a SelectBrokerAdapter row holder to its fields
 * when constructed, and releases both on unbind.
 */
package com.prinonia.agent.xf.ui.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class SelectBrokerAdapter$Holder_ViewBinding implements Unbinder {
  private SelectBrokerAdapter.Holder target;

  @UiThread
  public SelectBrokerAdapter$Holder_ViewBinding(SelectBrokerAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id; the divider is taken as a plain View because
    // only its visibility is used.
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_agent_info, "field 'mInfo'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBrokerAdapter.Holder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfo = null;
    target.mDivider = null;
  }
}

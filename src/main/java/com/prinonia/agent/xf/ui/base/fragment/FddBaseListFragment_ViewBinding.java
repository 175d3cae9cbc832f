/*
 * Binds the seven views that FddBaseListFragment marks with @BindView by finding each id in the
 * source view and assigning it to the matching protected field; unbind sets them all back to null.
 * Every lookup is required, so a layout missing any of these ids makes the constructor throw.
 */
package com.prinonia.agent.xf.ui.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.lv.PullToRefreshEndlessListView;

public class FddBaseListFragment_ViewBinding implements Unbinder {
  private FddBaseListFragment target;

  @UiThread
  public FddBaseListFragment_ViewBinding(FddBaseListFragment target, View source) {
    this.target = target;

    target.ptrListView = Utils.findRequiredViewAsType(source, R.id.ptrListView, "field 'ptrListView'", PullToRefreshEndlessListView.class);
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.loadFailedView = Utils.findRequiredView(source, R.id.loadFailed, "field 'loadFailedView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.emptyView = Utils.findRequiredView(source, R.id.noData, "field 'emptyView'");
    target.noData_text = Utils.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FddBaseListFragment target = this.target;
    // Clearing target before the fields means a second unbind fails at once with
    // IllegalStateException instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrListView = null;
    target.contentView = null;
    target.loadFailedView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.noData_text = null;
    target.pbLoading = null;
  }
}

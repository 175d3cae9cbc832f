/*
 * Wires the fragment's six state views by id: the constructor looks up each view as a required
 * view after the base class has bound its own. unbind clears the target first, so a second call
 * throws IllegalStateException. It then nulls those fields and lets the base class release its
 * views.
 */
package com.prinonia.agent.xf.ui.record.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment_ViewBinding;

public class NewCustomerReportRecordPageFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  private NewCustomerReportRecordPageFragment target;

  @UiThread
  public NewCustomerReportRecordPageFragment_ViewBinding(NewCustomerReportRecordPageFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.pbLoading = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.noCustomer = Utils.findRequiredView(source, R.id.noCustomer, "field 'noCustomer'");
    target.loadFailed = Utils.findRequiredView(source, R.id.loadFailed, "field 'loadFailed'");
    target.noRearchResult = Utils.findRequiredView(source, R.id.noRearchResult, "field 'noRearchResult'");
    target.noData = Utils.findRequiredView(source, R.id.noData, "field 'noData'");
  }

  @Override
  public void unbind() {
    NewCustomerReportRecordPageFragment target = this.target;
    // Clearing target before nulling the fields makes any later unbind fail fast and not clear
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.loading = null;
    target.noCustomer = null;
    target.loadFailed = null;
    target.noRearchResult = null;
    target.noData = null;

    super.unbind();
  }
}

/*
 * Wires the views of an Act_ReportResult screen. The constructor looks up three required views by
 * id, stores the broker-name text view in the target's mBrokerName field, and attaches debounced
 * click listeners that call selectBrokers, submitScore and continueReport. unbind undoes all of
 * this and works only once; a second call throws IllegalStateException.
 */
package com.prinonia.agent.xf.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class Act_ReportResult_ViewBinding implements Unbinder {
  private Act_ReportResult target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the target
   * reference is gone.
   */
  private View btnSelectBrokerView;

  private View btnSubmitView;

  private View btnContinueReportView;

  @UiThread
  public Act_ReportResult_ViewBinding(Act_ReportResult target) {
    // The activity window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ReportResult_ViewBinding(final Act_ReportResult target, View source) {
    this.target = target;

    View view;
    // The same view that gets the selectBrokers click listener is also cast to TextView and stored
    // as mBrokerName.
    view = Utils.findRequiredView(source, R.id.btn_select_broker, "field 'mBrokerName' and method 'selectBrokers'");
    target.mBrokerName = Utils.castView(view, R.id.btn_select_broker, "field 'mBrokerName'", TextView.class);
    btnSelectBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBrokers();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitScore'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue_report, "method 'continueReport'");
    btnContinueReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ReportResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind fails on the null check
    // above instead of touching views that are already released.
    this.target = null;

    target.mBrokerName = null;

    btnSelectBrokerView.setOnClickListener(null);
    btnSelectBrokerView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnContinueReportView.setOnClickListener(null);
    btnContinueReportView = null;
  }
}

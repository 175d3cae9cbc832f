/*
 * Binds Act_ReportResult's views and clicks. The select-broker view is stored in mBrokerName, and
 * both it and the submit view send their clicks through DebouncingOnClickListener to selectBrokers
 * and submitScore. reset clears only the stored field, and the click listeners stay attached to
 * the views.
 */
package com.quavanor.app.activity.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavanor.mobile.agent.R;

public class Act_ReportResult$$ViewInjector<T extends Act_ReportResult> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_select_broker, "field 'mBrokerName' and method 'selectBrokers'");
    target.mBrokerName = (TextView) finder.castView(view, R.id.btn_select_broker, "field 'mBrokerName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.selectBrokers();
      }
    });
    // The submit view is looked up but not kept in a field; only its click handler is attached.
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "method 'submitScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.submitScore();
      }
    });
  }

  @Override public void reset(T target) {
    target.mBrokerName = null;
  }
}

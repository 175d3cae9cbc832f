/*
 * Binds nine views from ACT_ReportCustomerNew's layout into the activity's fields and clears them
 * again in unbind; no click listeners are attached.
 */
package com.prinonia.agent.xf.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.ClickToDeleteTagsView;

public class ACT_ReportCustomerNew_ViewBinding implements Unbinder {
  private ACT_ReportCustomerNew target;

  /**
   * This form searches the whole window through the decor view, so it must run after the
   * activity's content view is set.
   */
  @UiThread
  public ACT_ReportCustomerNew_ViewBinding(ACT_ReportCustomerNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if its id is missing or the view has
   * another type. A layout that lacks any of these ids therefore fails at bind time rather than at
   * first use.
   */
  @UiThread
  public ACT_ReportCustomerNew_ViewBinding(ACT_ReportCustomerNew target, View source) {
    this.target = target;

    target.ll_phone_content = Utils.findRequiredViewAsType(source, R.id.ll_phone_content, "field 'll_phone_content'", LinearLayout.class);
    target.ll_edit_content = Utils.findRequiredViewAsType(source, R.id.ll_edit_content, "field 'll_edit_content'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.ll_animator_content = Utils.findRequiredViewAsType(source, R.id.ll_animator_content, "field 'll_animator_content'", LinearLayout.class);
    target.ctd_tagsView = Utils.findRequiredViewAsType(source, R.id.ctd_tagsView, "field 'ctd_tagsView'", ClickToDeleteTagsView.class);
    target.tv_baoebi_tip = Utils.findRequiredViewAsType(source, R.id.tv_baoebi_tip, "field 'tv_baoebi_tip'", TextView.class);
    target.tv_edit_will_tip = Utils.findRequiredViewAsType(source, R.id.tv_edit_will_tip, "field 'tv_edit_will_tip'", TextView.class);
    target.et_customer_desc = Utils.findRequiredViewAsType(source, R.id.et_customer_desc, "field 'et_customer_desc'", EditText.class);
  }

  /**
   * A second call throws because target is already null. The first call drops the activity
   * reference and nulls all nine view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ACT_ReportCustomerNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_phone_content = null;
    target.ll_edit_content = null;
    target.tv_time = null;
    target.tv_tip = null;
    target.ll_animator_content = null;
    target.ctd_tagsView = null;
    target.tv_baoebi_tip = null;
    target.tv_edit_will_tip = null;
    target.et_customer_desc = null;
  }
}

/*
 * Looks up the fragment's search, report and tab views by id in the given root view and assigns
 * them to its fields, after the base binding has done its own part. unbind nulls those same fields
 * and then calls the base unbind. The target reference is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.prinonia.agent.xf.ui.customer.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseListFragment_ViewBinding;
import com.prinonia.agent.xf.ui.widget.customizeSelectTab.CustomizeSelectTab;

public class NewHouseCustomerFragment_ViewBinding extends FddBaseListFragment_ViewBinding {
  private NewHouseCustomerFragment target;

  @UiThread
  public NewHouseCustomerFragment_ViewBinding(NewHouseCustomerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type, and the quoted field
    // name appears in the error message.
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.img_search_center = Utils.findRequiredViewAsType(source, R.id.img_search_center, "field 'img_search_center'", ImageView.class);
    target.img_search_left = Utils.findRequiredViewAsType(source, R.id.img_search_left, "field 'img_search_left'", ImageView.class);
    target.tv_baobei = Utils.findRequiredViewAsType(source, R.id.tv_baobei, "field 'tv_baobei'", TextView.class);
    target.ctm_select_tab = Utils.findRequiredViewAsType(source, R.id.ctm_select_tab, "field 'ctm_select_tab'", CustomizeSelectTab.class);
  }

  @Override
  public void unbind() {
    NewHouseCustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are nulled is what makes a repeated unbind throw.
    this.target = null;

    target.tv_search = null;
    target.et_search = null;
    target.img_search_center = null;
    target.img_search_left = null;
    target.tv_baobei = null;
    target.ctm_select_tab = null;

    super.unbind();
  }
}

/*
 * Assigns the views of a house search screen to fields of NewSearchHouseFragment and clears them
 * again, with no click handlers attached. The constructor looks up each of fifteen ids under the
 * source view and casts it to the field's type. unbind nulls the same fifteen fields and forgets
 * the fragment, and may be called only once.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class NewSearchHouseFragment_ViewBinding implements Unbinder {
  private NewSearchHouseFragment target;

  /**
   * Runs on the main thread; every lookup is required, so an id absent from source or a view of
   * the wrong class, such as noData not being a FrameLayout, throws IllegalStateException with the
   * quoted field description.
   */
  @UiThread
  public NewSearchHouseFragment_ViewBinding(NewSearchHouseFragment target, View source) {
    this.target = target;

    target.rcy_search = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'rcy_search'", RecyclerView.class);
    target.tv_search_type = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    target.et_search_input = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'et_search_input'", EditText.class);
    target.tv_search_cancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tv_search_cancel'", TextView.class);
    target.ll_history_title = Utils.findRequiredViewAsType(source, R.id.ll_history_title, "field 'll_history_title'", LinearLayout.class);
    target.ll_house_num_search = Utils.findRequiredViewAsType(source, R.id.ll_house_num_search, "field 'll_house_num_search'", LinearLayout.class);
    target.ll_select_search_type = Utils.findRequiredViewAsType(source, R.id.ll_select_search_type, "field 'll_select_search_type'", LinearLayout.class);
    target.tv_company_house = Utils.findRequiredViewAsType(source, R.id.tv_company_house, "field 'tv_company_house'", TextView.class);
    target.tv_public_property = Utils.findRequiredViewAsType(source, R.id.tv_public_property, "field 'tv_public_property'", TextView.class);
    target.tv_rent_property = Utils.findRequiredViewAsType(source, R.id.tv_rent_property, "field 'tv_rent_property'", TextView.class);
    target.clean_btn = Utils.findRequiredViewAsType(source, R.id.clean_btn, "field 'clean_btn'", ImageButton.class);
    target.iv_clear_history = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'iv_clear_history'", ImageView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", FrameLayout.class);
    target.noData_text = Utils.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchHouseFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached by the constructor, so nulling the fields and the target is all
    // the release this binding needs.
    target.rcy_search = null;
    target.tv_search_type = null;
    target.et_search_input = null;
    target.tv_search_cancel = null;
    target.ll_history_title = null;
    target.ll_house_num_search = null;
    target.ll_select_search_type = null;
    target.tv_company_house = null;
    target.tv_public_property = null;
    target.tv_rent_property = null;
    target.clean_btn = null;
    target.iv_clear_history = null;
    target.fl_content = null;
    target.noData = null;
    target.noData_text = null;
  }
}

/*
 * Connects the fragment's annotated view fields to views in an inflated layout and releases them
 * again. The constructor looks up each id in source and assigns the view to the matching field on
 * target; unbind nulls those same fields and forgets the target, so each instance can be unbound
 * only once.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;

public class PropertyHousePagerDetail_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as cleared.
   */
  private PropertyHousePagerDetail target;

  /**
   * Every lookup is required: a missing id or a view of another type makes the constructor fail
   * instead of leaving a field null.
   */
  @UiThread
  public PropertyHousePagerDetail_ViewBinding(PropertyHousePagerDetail target, View source) {
    this.target = target;

    // The description string names the field in the error raised when its lookup fails.
    target.txtOpeningDate = Utils.findRequiredViewAsType(source, R.id.txt_opening_date, "field 'txtOpeningDate'", TextView.class);
    target.txtAvailableDate = Utils.findRequiredViewAsType(source, R.id.txt_available_date, "field 'txtAvailableDate'", TextView.class);
    target.txtDeveloper = Utils.findRequiredViewAsType(source, R.id.txt_developer, "field 'txtDeveloper'", TextView.class);
    target.txtDeveloperBrand = Utils.findRequiredViewAsType(source, R.id.txt_developer_brand, "field 'txtDeveloperBrand'", TextView.class);
    target.tv_property_phone = Utils.findRequiredViewAsType(source, R.id.tv_property_phone, "field 'tv_property_phone'", TextView.class);
    target.txtPropertyCompany = Utils.findRequiredViewAsType(source, R.id.txt_property_company, "field 'txtPropertyCompany'", TextView.class);
    target.txtBuildingArea = Utils.findRequiredViewAsType(source, R.id.txt_building_area, "field 'txtBuildingArea'", TextView.class);
    target.txtHouseholds = Utils.findRequiredViewAsType(source, R.id.txt_house_holds, "field 'txtHouseholds'", TextView.class);
    target.txtPlotratio = Utils.findRequiredViewAsType(source, R.id.txt_plot_ratio, "field 'txtPlotratio'", TextView.class);
    target.txtGreeningRate = Utils.findRequiredViewAsType(source, R.id.txt_greening_rate, "field 'txtGreeningRate'", TextView.class);
    target.txtParkingDigits = Utils.findRequiredViewAsType(source, R.id.txt_parking_digits, "field 'txtParkingDigits'", TextView.class);
    target.txtHouseParkingRatio = Utils.findRequiredViewAsType(source, R.id.txt_house_parking_ratio, "field 'txtHouseParkingRatio'", TextView.class);
    target.typesLayout = Utils.findRequiredViewAsType(source, R.id.house_info_item_type, "field 'typesLayout'", LinearLayout.class);
    target.img_map = Utils.findRequiredViewAsType(source, R.id.img_map, "field 'img_map'", ImageView.class);
    // Uses the same addr id that the fragment references through its fully qualified R class.
    target.mAddrView = Utils.findRequiredViewAsType(source, R.id.addr, "field 'mAddrView'", TextView.class);
    target.fl_map = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'fl_map'", FrameLayout.class);
  }

  /**
   * Clears every field the constructor set, so the fragment stops referencing the old view
   * hierarchy; its view fields stay null until a new binding is made.
   */
  @Override
  @CallSuper
  public void unbind() {
    PropertyHousePagerDetail target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOpeningDate = null;
    target.txtAvailableDate = null;
    target.txtDeveloper = null;
    target.txtDeveloperBrand = null;
    target.tv_property_phone = null;
    target.txtPropertyCompany = null;
    target.txtBuildingArea = null;
    target.txtHouseholds = null;
    target.txtPlotratio = null;
    target.txtGreeningRate = null;
    target.txtParkingDigits = null;
    target.txtHouseParkingRatio = null;
    target.typesLayout = null;
    target.img_map = null;
    target.mAddrView = null;
    target.fl_map = null;
  }
}

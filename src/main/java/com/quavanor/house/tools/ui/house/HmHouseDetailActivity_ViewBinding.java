package com.quavanor.house.tools.ui.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.quavanor.house.tools.ui.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

/**
 * The view binding ButterKnife generates for HmHouseDetailActivity: its @BindView fields and @OnClick
 * methods joined to the views of hm_hosue_detail_act. unbind reverses this.
 */
public class HmHouseDetailActivity_ViewBinding implements Unbinder {
  private HmHouseDetailActivity target;

  private View view_tv_tl_custom;

  private View view_tv_hosue_contact;

  private View view_tv_hosue_edit;

  private View view_re_edit_house;

  private View view_tv_hosue_edit2;

  private View view_tv_hosue_import_port;

  private View view_tv_hosue_push_esf;

  private View view_tv_hosue_import_port2;

  @UiThread
  public HmHouseDetailActivity_ViewBinding(HmHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HmHouseDetailActivity_ViewBinding(final HmHouseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.hm_house_img_un = Utils.findRequiredViewAsType(source, R.id.hm_house_img_un, "field 'hm_house_img_un'", RelativeLayout.class);
    target.hm_re_house_info_un = Utils.findRequiredViewAsType(source, R.id.hm_re_house_info_un, "field 'hm_re_house_info_un'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tl_custom, "field 'tv_tl_custom'");
    target.tv_tl_custom = Utils.castView(view, R.id.tv_tl_custom, "field 'tv_tl_custom'", ImageView.class);
    target.tv_house_title = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tv_house_title'", TextView.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    target.tv_house_price = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tv_house_price'", TextView.class);
    target.tv_house_unit = Utils.findRequiredViewAsType(source, R.id.tv_house_unit, "field 'tv_house_unit'", TextView.class);
    target.ll_house_tag = Utils.findRequiredViewAsType(source, R.id.ll_house_tag, "field 'll_house_tag'", LinearLayout.class);
    target.tv_house_area = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'tv_house_area'", TextView.class);
    target.tv_hosue_estate = Utils.findRequiredViewAsType(source, R.id.tv_hosue_estate, "field 'tv_hosue_estate'", TextView.class);
    target.tv_hosue_estate_title = Utils.findRequiredViewAsType(source, R.id.tv_hosue_estate_title, "field 'tv_hosue_estate_title'", TextView.class);
    target.tv_hosue_region = Utils.findRequiredViewAsType(source, R.id.tv_hosue_region, "field 'tv_hosue_region'", TextView.class);
    target.tv_hosue_floor = Utils.findRequiredViewAsType(source, R.id.tv_hosue_floor, "field 'tv_hosue_floor'", TextView.class);
    target.tv_hosue_number = Utils.findRequiredViewAsType(source, R.id.tv_hosue_number, "field 'tv_hosue_number'", TextView.class);
    target.tv_hosue_doorplate = Utils.findRequiredViewAsType(source, R.id.tv_hosue_doorplate, "field 'tv_hosue_doorplate'", TextView.class);
    target.tv_hosue_renovation = Utils.findRequiredViewAsType(source, R.id.tv_hosue_renovation, "field 'tv_hosue_renovation'", TextView.class);
    target.tv_hosue_orientation = Utils.findRequiredViewAsType(source, R.id.tv_hosue_orientation, "field 'tv_hosue_orientation'", TextView.class);
    target.tv_hosue_right = Utils.findRequiredViewAsType(source, R.id.tv_hosue_right, "field 'tv_hosue_right'", TextView.class);
    target.tv_hosue_build_year = Utils.findRequiredViewAsType(source, R.id.tv_hosue_build_year, "field 'tv_hosue_build_year'", TextView.class);
    target.tv_hosue_supporting = Utils.findRequiredViewAsType(source, R.id.tv_hosue_supporting, "field 'tv_hosue_supporting'", TextView.class);
    target.tv_hosue_buying = Utils.findRequiredViewAsType(source, R.id.tv_hosue_buying, "field 'tv_hosue_buying'", TextView.class);
    target.tv_hosue_characteristic = Utils.findRequiredViewAsType(source, R.id.tv_hosue_characteristic, "field 'tv_hosue_characteristic'", TextView.class);
    target.tv_custom_value = Utils.findRequiredViewAsType(source, R.id.tv_custom_value, "field 'tv_custom_value'", TextView.class);
    target.house_img_grid = Utils.findRequiredViewAsType(source, R.id.house_img_grid, "field 'house_img_grid'", GridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_house_source = Utils.findRequiredViewAsType(source, R.id.tv_house_source, "field 'tv_house_source'", TextView.class);
    target.re_hosue_custom = Utils.findRequiredViewAsType(source, R.id.re_hosue_custom, "field 're_hosue_custom'", RelativeLayout.class);
    target.customer_logo = Utils.findRequiredViewAsType(source, R.id.customer_logo, "field 'customer_logo'", CircleImageView.class);
    target.li_house_button1 = Utils.findRequiredViewAsType(source, R.id.li_house_button1, "field 'li_house_button1'", LinearLayout.class);
    target.li_house_button2 = Utils.findRequiredViewAsType(source, R.id.li_house_button2, "field 'li_house_button2'", LinearLayout.class);
    target.li_house_img = Utils.findRequiredViewAsType(source, R.id.li_house_img, "field 'li_house_img'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hosue_import_port2, "field 'tv_hosue_import_port2'");
    target.tv_hosue_import_port2 = Utils.castView(view, R.id.tv_hosue_import_port2, "field 'tv_hosue_import_port2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hosue_import_port, "field 'tv_hosue_import_port'");
    target.tv_hosue_import_port = Utils.castView(view, R.id.tv_hosue_import_port, "field 'tv_hosue_import_port'", TextView.class);
    target.tv_custom_name = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tv_custom_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hosue_edit, "field 'tv_hosue_edit'");
    target.tv_hosue_edit = Utils.castView(view, R.id.tv_hosue_edit, "field 'tv_hosue_edit'", TextView.class);
    target.view_line_custom = Utils.findRequiredViewAsType(source, R.id.view_line_custom, "field 'view_line_custom'", View.class);
    target.loadFailed = Utils.findRequiredViewAsType(source, R.id.hm_re_loading, "field 'loadFailed'", FrameLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.hm_re_no_data, "field 'noData'", FrameLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataText'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ImageView.class);
    target.dataLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'dataLoading'", FrameLayout.class);
    target.btnReLoad = Utils.findRequiredViewAsType(source, R.id.hm_btn_reload, "field 'btnReLoad'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tl_custom, "method 'onTlCustom'");
    view_tv_tl_custom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTlCustom();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosue_contact, "method 'onTlCustom'");
    view_tv_hosue_contact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTlCustom();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosue_edit, "method 'onEditHouse'");
    view_tv_hosue_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_edit_house, "method 'onEditHouse'");
    view_re_edit_house = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosue_edit2, "method 'onEditHouse2'");
    view_tv_hosue_edit2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditHouse2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosue_import_port, "method 'onImportPort'");
    view_tv_hosue_import_port = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportPort();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosue_push_esf, "method 'onPushEsf'");
    view_tv_hosue_push_esf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushEsf();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosue_import_port2, "method 'onPushHouse'");
    view_tv_hosue_import_port2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushHouse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HmHouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hm_house_img_un = null;
    target.hm_re_house_info_un = null;
    target.tv_tl_custom = null;
    target.tv_house_title = null;
    target.tv_house_address = null;
    target.tv_house_price = null;
    target.tv_house_unit = null;
    target.ll_house_tag = null;
    target.tv_house_area = null;
    target.tv_hosue_estate = null;
    target.tv_hosue_estate_title = null;
    target.tv_hosue_region = null;
    target.tv_hosue_floor = null;
    target.tv_hosue_number = null;
    target.tv_hosue_doorplate = null;
    target.tv_hosue_renovation = null;
    target.tv_hosue_orientation = null;
    target.tv_hosue_right = null;
    target.tv_hosue_build_year = null;
    target.tv_hosue_supporting = null;
    target.tv_hosue_buying = null;
    target.tv_hosue_characteristic = null;
    target.tv_custom_value = null;
    target.house_img_grid = null;
    target.scrollView = null;
    target.tv_house_source = null;
    target.re_hosue_custom = null;
    target.customer_logo = null;
    target.li_house_button1 = null;
    target.li_house_button2 = null;
    target.li_house_img = null;
    target.tv_hosue_import_port2 = null;
    target.tv_hosue_import_port = null;
    target.tv_custom_name = null;
    target.tv_hosue_edit = null;
    target.view_line_custom = null;
    target.loadFailed = null;
    target.noData = null;
    target.noDataText = null;
    target.pbLoading = null;
    target.dataLoading = null;
    target.btnReLoad = null;
    target.mSwipeRefreshLayout = null;

    view_tv_tl_custom.setOnClickListener(null);
    view_tv_tl_custom = null;
    view_tv_hosue_contact.setOnClickListener(null);
    view_tv_hosue_contact = null;
    view_tv_hosue_edit.setOnClickListener(null);
    view_tv_hosue_edit = null;
    view_re_edit_house.setOnClickListener(null);
    view_re_edit_house = null;
    view_tv_hosue_edit2.setOnClickListener(null);
    view_tv_hosue_edit2 = null;
    view_tv_hosue_import_port.setOnClickListener(null);
    view_tv_hosue_import_port = null;
    view_tv_hosue_push_esf.setOnClickListener(null);
    view_tv_hosue_push_esf = null;
    view_tv_hosue_import_port2.setOnClickListener(null);
    view_tv_hosue_import_port2 = null;
  }
}

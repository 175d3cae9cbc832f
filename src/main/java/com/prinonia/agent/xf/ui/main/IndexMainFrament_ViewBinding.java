/*
 * Binds the views of IndexMainFrament's layout to its fields and wires click handlers that call
 * the fragment's methods. Each clickable view is also kept in a private field, so unbind can
 * remove its listener after nulling the fragment's view fields. Three different views
 * (toolbar_customer_logo, toolbar_tv_my_name and re_my_info_page) all call myInfoClicik. The two
 * search views get a listener but no field on the fragment.
 */
package com.prinonia.agent.xf.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.mobile.esfagent.widget.BannerLayout;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.ui.widget.MySwiperefreshlayout;

public class IndexMainFrament_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which marks the binding as cleared.
   */
  private IndexMainFrament target;

  /**
   * These view fields exist only so unbind can detach the click listeners it attached.
   */
  private View viewToolbarCustomerLogo;

  private View viewToolbarTvMyName;

  private View viewImgSearchView;

  private View viewImgAddView;

  private View viewReMyInfoPage;

  private View viewToolbarSearch;

  private View viewToolbarAdd;

  @UiThread
  public IndexMainFrament_ViewBinding(final IndexMainFrament target, View source) {
    this.target = target;

    View view;
    target.customer_logo = Utils.findRequiredViewAsType(source, R.id.customer_logo, "field 'customer_logo'", CircleImageView.class);
    // A view that needs both a field and a click handler is found first as a plain View, then cast
    // to the field type; the description names both the field and the method so a missing view can
    // be traced to either.
    view = Utils.findRequiredView(source, R.id.toolbar_customer_logo, "field 'toolbar_customer_logo' and method 'myInfoClicik'");
    target.toolbar_customer_logo = Utils.castView(view, R.id.toolbar_customer_logo, "field 'toolbar_customer_logo'", CircleImageView.class);
    viewToolbarCustomerLogo = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myInfoClicik();
      }
    });
    // The toolbar name forwards to the same myInfoClicik as the toolbar logo and re_my_info_page.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_my_name, "field 'toolbar_tv_my_name' and method 'myInfoClicik'");
    target.toolbar_tv_my_name = Utils.castView(view, R.id.toolbar_tv_my_name, "field 'toolbar_tv_my_name'", TextView.class);
    viewToolbarTvMyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myInfoClicik();
      }
    });
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_my_name'", TextView.class);
    target.toolbar__my_level = Utils.findRequiredViewAsType(source, R.id.toolbar__my_level, "field 'toolbar__my_level'", ImageView.class);
    // toolbar_add calls addBarOnClick, while img_add_view further down calls the separate
    // addOnClicik.
    view = Utils.findRequiredView(source, R.id.toolbar_add, "field 'toolbar_add' and method 'addBarOnClick'");
    target.toolbar_add = Utils.castView(view, R.id.toolbar_add, "field 'toolbar_add'", ImageView.class);
    viewToolbarAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addBarOnClick();
      }
    });
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    // The field names differ from several ids (swipeLayout, banner_content, appBar), so renaming
    // an id means changing it here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", MySwiperefreshlayout.class);
    target.re_vip = Utils.findRequiredViewAsType(source, R.id.re_vip, "field 're_vip'", RelativeLayout.class);
    target.re_toolbar_my = Utils.findRequiredViewAsType(source, R.id.re_toolbar_my, "field 're_toolbar_my'", RelativeLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'mBannerLayout'", BannerLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_my_xinyong_title = Utils.findRequiredViewAsType(source, R.id.tv_my_xinyong_title, "field 'tv_my_xinyong_title'", TextView.class);
    target.tv_my_xinyong = Utils.findRequiredViewAsType(source, R.id.tv_my_xinyong, "field 'tv_my_xinyong'", TextView.class);
    target.tv_my_jiefen_title = Utils.findRequiredViewAsType(source, R.id.tv_my_jiefen_title, "field 'tv_my_jiefen_title'", TextView.class);
    target.tv_my_jiefen = Utils.findRequiredViewAsType(source, R.id.tv_my_jiefen, "field 'tv_my_jiefen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add_view, "field 'img_add_view' and method 'addOnClicik'");
    target.img_add_view = Utils.castView(view, R.id.img_add_view, "field 'img_add_view'", ImageView.class);
    viewImgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addOnClicik();
      }
    });
    target.img_my_level = Utils.findRequiredViewAsType(source, R.id.img_my_level, "field 'img_my_level'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_my_info_page, "field 're_my_info_page' and method 'myInfoClicik'");
    target.re_my_info_page = Utils.castView(view, R.id.re_my_info_page, "field 're_my_info_page'", RelativeLayout.class);
    viewReMyInfoPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myInfoClicik();
      }
    });
    target.img_my_vip_bg = Utils.findRequiredViewAsType(source, R.id.img_my_vip_bg, "field 'img_my_vip_bg'", ImageView.class);
    target.indexMainTopIconRV = Utils.findRequiredViewAsType(source, R.id.index_main_top_icon_RV, "field 'indexMainTopIconRV'", RecyclerView.class);
    target.indexMainCardIconsRV = Utils.findRequiredViewAsType(source, R.id.index_main_card_icons_RV, "field 'indexMainCardIconsRV'", RecyclerView.class);
    // Bound only for its click handler; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.img_search_view, "method 'onSearchClick'");
    viewImgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchClick();
      }
    });
    // The fragment's handler name starts with a capital O, and it must match here exactly.
    view = Utils.findRequiredView(source, R.id.toolbar_search, "method 'OnToolbarSearchClick'");
    viewToolbarSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnToolbarSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMainFrament target = this.target;
    // A second unbind throws instead of touching views whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer_logo = null;
    target.toolbar_customer_logo = null;
    target.toolbar_tv_my_name = null;
    target.tv_my_name = null;
    target.toolbar__my_level = null;
    target.toolbar_add = null;
    target.img_vip = null;
    target.mSwipeRefreshLayout = null;
    target.re_vip = null;
    target.re_toolbar_my = null;
    target.collapsing_toolbar = null;
    target.mBannerLayout = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
    target.tv_my_xinyong_title = null;
    target.tv_my_xinyong = null;
    target.tv_my_jiefen_title = null;
    target.tv_my_jiefen = null;
    target.img_add_view = null;
    target.img_my_level = null;
    target.re_my_info_page = null;
    target.img_my_vip_bg = null;
    target.indexMainTopIconRV = null;
    target.indexMainCardIconsRV = null;

    // The anonymous listeners keep a reference to the fragment, so each one is removed from its
    // view before the stored view reference is dropped.
    viewToolbarCustomerLogo.setOnClickListener(null);
    viewToolbarCustomerLogo = null;
    viewToolbarTvMyName.setOnClickListener(null);
    viewToolbarTvMyName = null;
    viewToolbarAdd.setOnClickListener(null);
    viewToolbarAdd = null;
    viewImgAddView.setOnClickListener(null);
    viewImgAddView = null;
    viewReMyInfoPage.setOnClickListener(null);
    viewReMyInfoPage = null;
    viewImgSearchView.setOnClickListener(null);
    viewImgSearchView = null;
    viewToolbarSearch.setOnClickListener(null);
    viewToolbarSearch = null;
  }
}

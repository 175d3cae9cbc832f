/*
 * Wires the views of a property detail screen into fields of NewPropertyDetailFragment and
 * releases them again. The constructor looks up each view by resource id inside the given source
 * view, casts it to the field's declared type and assigns it. It also attaches a debounced click
 * handler to iv_left that calls the fragment's onClickLeft. unbind reverses this: it nulls each
 * field the constructor set, detaches that one click listener and forgets the fragment. The
 * constructor must run on the main thread before the fragment reads its view fields, and unbind
 * may be called only once afterwards.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.recyclerview.LoadMoreRecyclerView;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.ui.widget.ImageViewPager;

/**
 * Implements Butter Knife's Unbinder so whoever holds this object can release all the bindings
 * through that interface without knowing the fragment's fields.
 */
public class NewPropertyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and a null value is how a repeated
   * unbind is detected.
   */
  private NewPropertyDetailFragment target;

  /**
   * Own reference to the iv_left view, kept so unbind can still remove the click listener after
   * target.iv_left has been nulled; the listener captures the fragment, so leaving it attached
   * would keep the fragment reachable from the view.
   */
  private View ivLeftView;

  /**
   * Must be invoked on the main thread; source is the root view to search. Every lookup is
   * required, so the first id missing under source, or whose view is not of the expected class,
   * makes Butter Knife throw IllegalStateException and leaves the fragment only partly bound.
   */
  @UiThread
  public NewPropertyDetailFragment_ViewBinding(final NewPropertyDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup passes a description such as "field 'coordinator_layout'" that Butter Knife puts
    // into its exception message; for example, if no view with R.id.coordinator_layout exists
    // under source, the message names coordinator_layout, which is how a layout mismatch is traced
    // to its field.
    target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.recycler_layout = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recycler_layout'", RecyclerView.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl_base_load_failed = Utils.findRequiredViewAsType(source, R.id.fl_base_load_failed, "field 'fl_base_load_failed'", FrameLayout.class);
    target.tv_poster = Utils.findRequiredViewAsType(source, R.id.tv_poster, "field 'tv_poster'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_baobei = Utils.findRequiredViewAsType(source, R.id.tv_baobei, "field 'tv_baobei'", TextView.class);
    target.tv_my_shop = Utils.findRequiredViewAsType(source, R.id.tv_my_shop, "field 'tv_my_shop'", TextView.class);
    target.tv_hold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'tv_hold'", TextView.class);
    target.ll_quickly_jumper = Utils.findRequiredViewAsType(source, R.id.ll_quickly_jumper, "field 'll_quickly_jumper'", LinearLayout.class);
    target.tv_customer_rule = Utils.findRequiredViewAsType(source, R.id.tv_customer_rule, "field 'tv_customer_rule'", TextView.class);
    target.tv_sell_property = Utils.findRequiredViewAsType(source, R.id.tv_sell_property, "field 'tv_sell_property'", TextView.class);
    target.tv_property_point = Utils.findRequiredViewAsType(source, R.id.tv_property_point, "field 'tv_property_point'", TextView.class);
    target.tv_sell_skill = Utils.findRequiredViewAsType(source, R.id.tv_sell_skill, "field 'tv_sell_skill'", TextView.class);
    target.ll_header_content = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'll_header_content'", LinearLayout.class);
    target.title_tag = Utils.findRequiredViewAsType(source, R.id.title_tag, "field 'title_tag'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // iv_left is first found untyped because the same view serves both the field and the click
    // handler; the description names both uses so a failure message points to either one.
    View view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClickLeft'");
    // castView throws IllegalStateException, carrying the 'iv_left' description, if the view found
    // is not an ImageView.
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself, so a
    // fast double tap on iv_left calls onClickLeft only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final target rather than this.target, so the click still
        // reaches the fragment even after this.target is nulled; unbind removes this listener to
        // stop that.
        target.onClickLeft();
      }
    });
    // Field names and ids differ here: iv_share is looked up by R.id.add_customer and iv_care by
    // R.id.title_search, so renaming or removing those two ids in the layout breaks these fields,
    // not views with share or care in their ids.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.add_customer, "field 'iv_share'", ImageView.class);
    target.iv_care = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'iv_care'", ImageView.class);
    target.image_viewpager = Utils.findRequiredViewAsType(source, R.id.image_viewpager, "field 'image_viewpager'", ImageViewPager.class);
    target.ll_property_info = Utils.findRequiredViewAsType(source, R.id.ll_property_info, "field 'll_property_info'", LinearLayout.class);
    target.ll_tip_info = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'll_tip_info'", LinearLayout.class);
    target.ll_property_location = Utils.findRequiredViewAsType(source, R.id.ll_property_location, "field 'll_property_location'", LinearLayout.class);
    target.ll_hold_property = Utils.findRequiredViewAsType(source, R.id.ll_hold_property, "field 'll_hold_property'", LinearLayout.class);
    target.ll_hold_detail = Utils.findRequiredViewAsType(source, R.id.ll_hold_detail, "field 'll_hold_detail'", LinearLayout.class);
    target.tv_hold_tip = Utils.findRequiredViewAsType(source, R.id.tv_hold_tip, "field 'tv_hold_tip'", TextView.class);
    target.ll_exposure_time = Utils.findRequiredViewAsType(source, R.id.ll_exposure_time, "field 'll_exposure_time'", LinearLayout.class);
    target.tv_exposure_time = Utils.findRequiredViewAsType(source, R.id.tv_exposure_time, "field 'tv_exposure_time'", TextView.class);
    target.ll_obtain_time = Utils.findRequiredViewAsType(source, R.id.ll_obtain_time, "field 'll_obtain_time'", LinearLayout.class);
    target.tv_obtain_time = Utils.findRequiredViewAsType(source, R.id.tv_obtain_time, "field 'tv_obtain_time'", TextView.class);
    target.ll_history_obtain_time = Utils.findRequiredViewAsType(source, R.id.ll_history_obtain_time, "field 'll_history_obtain_time'", LinearLayout.class);
    target.tv_history_obtain_time = Utils.findRequiredViewAsType(source, R.id.tv_history_obtain_time, "field 'tv_history_obtain_time'", TextView.class);
    target.tv_get_customer = Utils.findRequiredViewAsType(source, R.id.tv_get_customer, "field 'tv_get_customer'", TextView.class);
    target.tv_price_status = Utils.findRequiredViewAsType(source, R.id.tv_price_status, "field 'tv_price_status'", TextView.class);
    target.tv_tip_1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tv_tip_1'", TextView.class);
    target.tv_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tv_tip_2'", TextView.class);
    target.tv_tip_3 = Utils.findRequiredViewAsType(source, R.id.tv_tip_3, "field 'tv_tip_3'", TextView.class);
    target.tv_tip_4 = Utils.findRequiredViewAsType(source, R.id.tv_tip_4, "field 'tv_tip_4'", TextView.class);
    target.tv_property_location = Utils.findRequiredViewAsType(source, R.id.tv_property_location, "field 'tv_property_location'", TextView.class);
    target.tv_property_cooperation_open_time = Utils.findRequiredViewAsType(source, R.id.tv_property_cooperation_open_time, "field 'tv_property_cooperation_open_time'", TextView.class);
    target.tv_property_cooperation_time = Utils.findRequiredViewAsType(source, R.id.tv_property_cooperation_time, "field 'tv_property_cooperation_time'", TextView.class);
    target.ll_property_commission = Utils.findRequiredViewAsType(source, R.id.ll_property_commission, "field 'll_property_commission'", LinearLayout.class);
    target.ll_commission_detail = Utils.findRequiredViewAsType(source, R.id.ll_commission_detail, "field 'll_commission_detail'", LinearLayout.class);
    target.iv_commission_icon = Utils.findRequiredViewAsType(source, R.id.iv_commission_icon, "field 'iv_commission_icon'", ImageView.class);
    target.tv_commision_count = Utils.findRequiredViewAsType(source, R.id.tv_commision_count, "field 'tv_commision_count'", TextView.class);
    target.ll_property_dynamic = Utils.findRequiredViewAsType(source, R.id.ll_property_dynamic, "field 'll_property_dynamic'", LinearLayout.class);
    target.tv_dynamic_count = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'tv_dynamic_count'", TextView.class);
    target.tv_dynamic_detail = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail, "field 'tv_dynamic_detail'", TextView.class);
    target.tv_dynamic_time = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_time, "field 'tv_dynamic_time'", TextView.class);
    // rcv_live and rcv_image are cast to the app's LoadMoreRecyclerView, so the views under these
    // ids must be that class or a subclass of it, not a plain RecyclerView, or the cast fails.
    target.rcv_live = Utils.findRequiredViewAsType(source, R.id.rcv_live, "field 'rcv_live'", LoadMoreRecyclerView.class);
    target.ll_live_content = Utils.findRequiredViewAsType(source, R.id.ll_live_content, "field 'll_live_content'", LinearLayout.class);
    target.ll_property_dialy = Utils.findRequiredViewAsType(source, R.id.ll_property_dialy, "field 'll_property_dialy'", LinearLayout.class);
    target.ll_dialy_List_enter = Utils.findRequiredViewAsType(source, R.id.ll_dialy_List_enter, "field 'll_dialy_List_enter'", LinearLayout.class);
    target.tv_dialy_num = Utils.findRequiredViewAsType(source, R.id.tv_dialy_num, "field 'tv_dialy_num'", TextView.class);
    target.daily_customer_logo = Utils.findRequiredViewAsType(source, R.id.daily_customer_logo, "field 'daily_customer_logo'", CircleImageView.class);
    target.tv_dialy_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_dialy_agent_name, "field 'tv_dialy_agent_name'", TextView.class);
    target.tv_dialy_guide_num = Utils.findRequiredViewAsType(source, R.id.tv_dialy_guide_num, "field 'tv_dialy_guide_num'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_dialy_time = Utils.findRequiredViewAsType(source, R.id.tv_dialy_time, "field 'tv_dialy_time'", TextView.class);
    target.tv_submit_new_dialy = Utils.findRequiredViewAsType(source, R.id.tv_submit_new_dialy, "field 'tv_submit_new_dialy'", TextView.class);
    target.rcv_image = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcv_image'", LoadMoreRecyclerView.class);
    target.ll_dialy_item = Utils.findRequiredViewAsType(source, R.id.ll_dialy_item, "field 'll_dialy_item'", LinearLayout.class);
    target.tv_empty_dialy = Utils.findRequiredViewAsType(source, R.id.tv_empty_dialy, "field 'tv_empty_dialy'", TextView.class);
    target.iv_house_detail_mask = Utils.findRequiredViewAsType(source, R.id.iv_house_detail_mask, "field 'iv_house_detail_mask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPropertyDetailFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the fragment; the local copy is used for the
    // field clearing below.
    this.target = null;

    // Nulling each view field lets the fragment outlive its view without holding on to the old
    // view tree; fragment code that reads these fields after unbind sees null.
    target.coordinator_layout = null;
    target.appbar_layout = null;
    target.recycler_layout = null;
    target.collapsing_toolbar_layout = null;
    target.toolbar = null;
    target.fl_base_load_failed = null;
    target.tv_poster = null;
    target.tv_phone = null;
    target.tv_baobei = null;
    target.tv_my_shop = null;
    target.tv_hold = null;
    target.ll_quickly_jumper = null;
    target.tv_customer_rule = null;
    target.tv_sell_property = null;
    target.tv_property_point = null;
    target.tv_sell_skill = null;
    target.ll_header_content = null;
    target.title_tag = null;
    target.tvTitle = null;
    target.iv_left = null;
    target.iv_share = null;
    target.iv_care = null;
    target.image_viewpager = null;
    target.ll_property_info = null;
    target.ll_tip_info = null;
    target.ll_property_location = null;
    target.ll_hold_property = null;
    target.ll_hold_detail = null;
    target.tv_hold_tip = null;
    target.ll_exposure_time = null;
    target.tv_exposure_time = null;
    target.ll_obtain_time = null;
    target.tv_obtain_time = null;
    target.ll_history_obtain_time = null;
    target.tv_history_obtain_time = null;
    target.tv_get_customer = null;
    target.tv_price_status = null;
    target.tv_tip_1 = null;
    target.tv_tip_2 = null;
    target.tv_tip_3 = null;
    target.tv_tip_4 = null;
    target.tv_property_location = null;
    target.tv_property_cooperation_open_time = null;
    target.tv_property_cooperation_time = null;
    target.ll_property_commission = null;
    target.ll_commission_detail = null;
    target.iv_commission_icon = null;
    target.tv_commision_count = null;
    target.ll_property_dynamic = null;
    target.tv_dynamic_count = null;
    target.tv_dynamic_detail = null;
    target.tv_dynamic_time = null;
    target.rcv_live = null;
    target.ll_live_content = null;
    target.ll_property_dialy = null;
    target.ll_dialy_List_enter = null;
    target.tv_dialy_num = null;
    target.daily_customer_logo = null;
    target.tv_dialy_agent_name = null;
    target.tv_dialy_guide_num = null;
    target.tv_content = null;
    target.tv_dialy_time = null;
    target.tv_submit_new_dialy = null;
    target.rcv_image = null;
    target.ll_dialy_item = null;
    target.tv_empty_dialy = null;
    target.iv_house_detail_mask = null;

    // Detaches the listener through the saved view, since target.iv_left is already null at this
    // point and would give no way back to it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}

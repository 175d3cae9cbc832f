/*
 * Connects HouseMasterMainActivity's annotated view fields and click handlers to views in a layout
 * root, and undoes this on unbind. The constructor finds each required view by id, casting it when
 * the field is narrower than View. Each clickable view gets a DebouncingOnClickListener that
 * forwards to the matching handler method, and that view is kept in its own field. unbind clears
 * the activity's view fields and those listeners, and a second call throws.
 */
package com.quavanor.house.tools.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;

public class HouseMasterMainActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: unbind sets it to null and refuses to run again once it
   * is null.
   */
  private HouseMasterMainActivity target;

  /**
   * These eight fields exist only so unbind can remove the click listeners. llLeft and
   * hm_tv_card_value have no field on the activity, so these are their only references.
   */
  private View view2131493049;

  private View view2131493430;

  private View view2131493036;

  private View view2131493037;

  private View view2131493038;

  private View view2131493045;

  private View view2131493140;

  private View view2131493044;

  /**
   * Searches from the window's decor view, so every id below must be present in the activity's
   * content once setContentView has run.
   */
  @UiThread
  public HouseMasterMainActivity_ViewBinding(HouseMasterMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseMasterMainActivity_ViewBinding(final HouseMasterMainActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails immediately with a message built from the description string, instead
    // of leaving the field null.
    target.swip_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swip_refresh_layout, "field 'swip_refresh_layout'", SwipeRefreshLayout.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.hm_tv_push_record, "field 'hm_tv_push_record' and method 'onPushRecord'");
    target.hm_tv_push_record = Utils.castView(view, R.id.hm_tv_push_record, "field 'hm_tv_push_record'", TextView.class);
    view2131493049 = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap does not open
    // the push-record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushRecord();
      }
    });
    target.hm_tv_member_value = Utils.findRequiredViewAsType(source, R.id.hm_tv_member_value, "field 'hm_tv_member_value'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_search, "field 'title_search' and method 'onRightClick'");
    target.title_search = Utils.castView(view, R.id.title_search, "field 'title_search'", ImageView.class);
    view2131493430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.hm_tv_card_title = Utils.findRequiredViewAsType(source, R.id.hm_tv_card_title, "field 'hm_tv_card_title'", TextView.class);
    target.hm_tv_push_over = Utils.findRequiredViewAsType(source, R.id.hm_tv_push_over, "field 'hm_tv_push_over'", TextView.class);
    target.hm_tv_today_surplus = Utils.findRequiredViewAsType(source, R.id.hm_tv_today_surplus, "field 'hm_tv_today_surplus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hm_ll_customer_house, "field 'hm_ll_customer_house' and method 'onCustomerHouse'");
    target.hm_ll_customer_house = view;
    view2131493036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.hm_ll_port_hosue, "field 'hm_ll_port_hosue' and method 'onPortHouse'");
    target.hm_ll_port_hosue = view;
    view2131493037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.hm_ll_port_mg, "field 'hm_ll_port_mg' and method 'onPortMg'");
    target.hm_ll_port_mg = view;
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortMg();
      }
    });
    view = Utils.findRequiredView(source, R.id.hm_tv_member_renewal, "field 'hm_tv_member_renewal' and method 'onRenewal'");
    target.hm_tv_member_renewal = Utils.castView(view, R.id.hm_tv_member_renewal, "field 'hm_tv_member_renewal'", TextView.class);
    view2131493045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewal();
      }
    });
    target.img_card_overdue = Utils.findRequiredViewAsType(source, R.id.img_card_overdue, "field 'img_card_overdue'", ImageView.class);
    target.img_card_en = Utils.findRequiredViewAsType(source, R.id.img_card_en, "field 'img_card_en'", ImageView.class);
    target.li_content = Utils.findRequiredViewAsType(source, R.id.li_content, "field 'li_content'", LinearLayout.class);
    target.tv_red_num = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tv_red_num'", TextView.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
    // llLeft is bound only to a method, so the view is found but no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'onLeft'");
    view2131493140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeft();
      }
    });
    // The card-value view likewise has only a click handler, onInterests, and no field.
    view = Utils.findRequiredView(source, R.id.hm_tv_card_value, "method 'onInterests'");
    view2131493044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterests();
      }
    });
  }

  /**
   * Must run before the activity's views go away; subclasses overriding it have to call this
   * implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseMasterMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above before touching
    // any view.
    this.target = null;

    target.swip_refresh_layout = null;
    target.hm_tv_push_record = null;
    target.hm_tv_member_value = null;
    target.tvTitle = null;
    target.title_search = null;
    target.hm_tv_card_title = null;
    target.hm_tv_push_over = null;
    target.hm_tv_today_surplus = null;
    target.hm_ll_customer_house = null;
    target.hm_ll_port_hosue = null;
    target.hm_ll_port_mg = null;
    target.hm_tv_member_renewal = null;
    target.img_card_overdue = null;
    target.img_card_en = null;
    target.li_content = null;
    target.tv_red_num = null;
    target.tv_red = null;

    // Removing each listener drops the reference to the activity that the anonymous listeners hold
    // through target.
    view2131493049.setOnClickListener(null);
    view2131493049 = null;
    view2131493430.setOnClickListener(null);
    view2131493430 = null;
    view2131493036.setOnClickListener(null);
    view2131493036 = null;
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493045.setOnClickListener(null);
    view2131493045 = null;
    view2131493140.setOnClickListener(null);
    view2131493140 = null;
    view2131493044.setOnClickListener(null);
    view2131493044 = null;
  }
}

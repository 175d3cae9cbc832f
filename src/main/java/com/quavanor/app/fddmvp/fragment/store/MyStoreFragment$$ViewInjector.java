/*
 * Binds MyStoreFragment's annotated view fields to views found by id in the inflated layout, after
 * the base fragment's own bindings, and clears them again on reset. inject runs first, while the
 * views exist; reset runs after the fragment is done with them. Each of the fourteen fields set in
 * inject is nulled in reset, so the two lists must stay in step when a field is added or removed.
 */
package com.quavanor.app.fddmvp.fragment.store;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.app.fddmvp.fragment.FddBaseStateFragment$$ViewInjector;
import com.quavanor.mobile.agent.R;

public class MyStoreFragment$$ViewInjector<T extends com.quavanor.app.fddmvp.fragment.store.MyStoreFragment> extends FddBaseStateFragment$$ViewInjector<T> {
  /**
   * Calls super first so the base fragment's fields are bound before this fragment's.
   * findRequiredView fails if the id is absent from the layout, and the quoted field name appears
   * in that error. castView then casts the found view to the declared field type, so a layout
   * widget of the wrong class fails here rather than later.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_share_my_store, "field 'tv_share_my_store'");
    target.tv_share_my_store = finder.castView(view, R.id.tv_share_my_store, "field 'tv_share_my_store'");
    view = finder.findRequiredView(source, R.id.tv_store_manage, "field 'tv_store_manage'");
    target.tv_store_manage = finder.castView(view, R.id.tv_store_manage, "field 'tv_store_manage'");
    view = finder.findRequiredView(source, R.id.tv_add_property_to_store, "field 'tv_add_property_to_store'");
    target.tv_add_property_to_store = finder.castView(view, R.id.tv_add_property_to_store, "field 'tv_add_property_to_store'");
    view = finder.findRequiredView(source, R.id.img_customer_logo, "field 'img_customer_logo'");
    target.img_customer_logo = finder.castView(view, R.id.img_customer_logo, "field 'img_customer_logo'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_signature, "field 'tv_user_signature'");
    target.tv_user_signature = finder.castView(view, R.id.tv_user_signature, "field 'tv_user_signature'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.tv_view_num, "field 'tv_view_num'");
    target.tv_view_num = finder.castView(view, R.id.tv_view_num, "field 'tv_view_num'");
    view = finder.findRequiredView(source, R.id.tv_rank_normal, "field 'tv_rank_normal'");
    target.tv_rank_normal = finder.castView(view, R.id.tv_rank_normal, "field 'tv_rank_normal'");
    view = finder.findRequiredView(source, R.id.img_no_data, "field 'img_no_data'");
    target.img_no_data = finder.castView(view, R.id.img_no_data, "field 'img_no_data'");
    view = finder.findRequiredView(source, R.id.fl_store, "field 'fl_store'");
    target.fl_store = finder.castView(view, R.id.fl_store, "field 'fl_store'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    view = finder.findRequiredView(source, R.id.rv_my_store_property_list, "field 'rv_my_store_property_list'");
    target.rv_my_store_property_list = finder.castView(view, R.id.rv_my_store_property_list, "field 'rv_my_store_property_list'");
    // Only the header container is injected. The recommend views inside it are looked up by hand
    // in initViews.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
  }

  /**
   * Drops every view reference set in inject, after the base class clears its own, so the fragment
   * keeps no views once they are released.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.tv_share_my_store = null;
    target.tv_store_manage = null;
    target.tv_add_property_to_store = null;
    target.img_customer_logo = null;
    target.tv_user_name = null;
    target.tv_user_signature = null;
    target.tv_store_name = null;
    target.tv_view_num = null;
    target.tv_rank_normal = null;
    target.img_no_data = null;
    target.fl_store = null;
    target.noData = null;
    target.rv_my_store_property_list = null;
    target.header = null;
  }
}

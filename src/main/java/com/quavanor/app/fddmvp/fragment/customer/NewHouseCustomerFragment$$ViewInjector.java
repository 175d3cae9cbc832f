/*
 * Binds the search bar, report button and select tab to their views. inject first lets the base
 * list binder fill the inherited fields, then looks up each id in source and casts it into the
 * matching target field. reset clears the base fields before nulling these six. The quoted field
 * names are only the text used in the error raised when a view is missing or has the wrong type.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class NewHouseCustomerFragment$$ViewInjector<T extends com.quavanor.app.fddmvp.fragment.customer.NewHouseCustomerFragment> extends com.quavanor.app.fddmvp.fragment.FddBaseListFragment$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each lookup is required, so a layout without this id stops injection with an error rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.img_search_center, "field 'img_search_center'");
    target.img_search_center = finder.castView(view, R.id.img_search_center, "field 'img_search_center'");
    view = finder.findRequiredView(source, R.id.img_search_left, "field 'img_search_left'");
    target.img_search_left = finder.castView(view, R.id.img_search_left, "field 'img_search_left'");
    view = finder.findRequiredView(source, R.id.tv_baobei, "field 'tv_baobei'");
    target.tv_baobei = finder.castView(view, R.id.tv_baobei, "field 'tv_baobei'");
    view = finder.findRequiredView(source, R.id.ctm_select_tab, "field 'ctm_select_tab'");
    target.ctm_select_tab = finder.castView(view, R.id.ctm_select_tab, "field 'ctm_select_tab'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.tv_search = null;
    target.et_search = null;
    target.img_search_center = null;
    target.img_search_left = null;
    target.tv_baobei = null;
    target.ctm_select_tab = null;
  }
}

/*
 * Connects NewHouseMainFragment's fields to views in its layout: the refresh layout, the content
 * list, the loading and failure overlays, and the toolbar search widgets. A tap on the search bar
 * is wired to toSearchHouse. unbind nulls every field and detaches that click listener, and it may
 * be called only once.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class NewHouseMainFragment_ViewBinding implements Unbinder {
  private NewHouseMainFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target field has been nulled.
   */
  private View rlSearchBarView;

  @UiThread
  public NewHouseMainFragment_ViewBinding(final NewHouseMainFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'mMainContent'", RecyclerView.class);
    target.mLoadingContent = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingContent'", FrameLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'mLoadingView'", ImageView.class);
    target.mFailedContent = Utils.findRequiredViewAsType(source, R.id.loadFailed, "field 'mFailedContent'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_search_view, "field 'mToolbar'", Toolbar.class);
    target.mSearchDivider = Utils.findRequiredViewAsType(source, R.id.iv_search_view_divider, "field 'mSearchDivider'", ImageView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", LinearLayout.class);
    target.mTvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'mTvSearchTitle'", TextView.class);
    View view;
    // A single lookup serves both the field and the click binding, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_search_bar, "field 'mRLSearchBar' and method 'toSearchHouse'");
    target.mRLSearchBar = Utils.castView(view, R.id.rl_search_bar, "field 'mRLSearchBar'", RelativeLayout.class);
    rlSearchBarView = view;
    // DebouncingOnClickListener drops a second click until the first has been dispatched, so a
    // quick double tap runs toSearchHouse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchHouse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseMainFragment target = this.target;
    // Clearing this.target first makes a repeated unbind throw here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mMainContent = null;
    target.mLoadingContent = null;
    target.mLoadingView = null;
    target.mFailedContent = null;
    target.mToolbar = null;
    target.mSearchDivider = null;
    target.mSearchView = null;
    target.mTvSearchTitle = null;
    target.mRLSearchBar = null;

    // Detaching the listener stops the view from holding a reference to the fragment after unbind.
    rlSearchBarView.setOnClickListener(null);
    rlSearchBarView = null;
  }
}

/*
 * Binds the views of a CreditScoreFragment's layout to the fragment's fields and attaches click
 * handlers, then undoes all of it in unbind. The constructor looks up each required view in source
 * by id, casts it to the expected type and stores it on the target. For clickable views it also
 * keeps a private reference and attaches a DebouncingOnClickListener that forwards to onHelpClick
 * or onViewClicked. unbind may run only once after construction; it clears the target's fields and
 * then removes every listener through the private references.
 */
package com.prinonia.agent.xf.ui.credit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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

/**
 * The fragment is held as target until unbind sets it to null, and a null target marks the
 * bindings as already cleared.
 */
public class CreditScoreFragment_ViewBinding implements Unbinder {
  private CreditScoreFragment target;

  /**
   * These click-bound views are kept here so unbind can detach their listeners after the target's
   * fields are nulled; tvAboutCreditView has no matching field on the target.
   */
  private View ivHelpView;
  private View tvIdentityInfoView;
  private View tvPropertyTruthView;
  private View tvServiceQualityView;
  private View tvPlatformContributionView;
  private View tvAboutCreditView;

  /**
   * Must run on the UI thread with source as the fragment's inflated root. Each lookup throws if
   * the id is absent or the view has the wrong type, and the quoted description appears in the
   * error message.
   */
  @UiThread
  public CreditScoreFragment_ViewBinding(final CreditScoreFragment target, View source) {
    this.target = target;

    View view;
    target.title_tag = Utils.findRequiredViewAsType(source, R.id.title_tag, "field 'title_tag'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    // One lookup serves both the field and the click handler: the view found under add_customer is
    // cast to ImageView for ivHelp and also receives the listener.
    view = Utils.findRequiredView(source, R.id.add_customer, "field 'ivHelp' and method 'onHelpClick'");
    target.ivHelp = Utils.castView(view, R.id.add_customer, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handed off,
    // so a quick double tap calls onHelpClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick(p0);
      }
    });
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.recycler_layout = Utils.findRequiredViewAsType(source, R.id.recyclerLayout, "field 'recycler_layout'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The four score-category views all route to the same onViewClicked, which receives the tapped
    // view as p0 and must tell the views apart from that argument.
    view = Utils.findRequiredView(source, R.id.tvIdentityInfo, "field 'tvIdentityInfo' and method 'onViewClicked'");
    target.tvIdentityInfo = Utils.castView(view, R.id.tvIdentityInfo, "field 'tvIdentityInfo'", TextView.class);
    tvIdentityInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPropertyTruth, "field 'tvPropertyTruth' and method 'onViewClicked'");
    target.tvPropertyTruth = Utils.castView(view, R.id.tvPropertyTruth, "field 'tvPropertyTruth'", TextView.class);
    tvPropertyTruthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvServiceQuality, "field 'tvServiceQuality' and method 'onViewClicked'");
    target.tvServiceQuality = Utils.castView(view, R.id.tvServiceQuality, "field 'tvServiceQuality'", TextView.class);
    tvServiceQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlatformContribution, "field 'tvPlatformContribution' and method 'onViewClicked'");
    target.tvPlatformContribution = Utils.castView(view, R.id.tvPlatformContribution, "field 'tvPlatformContribution'", TextView.class);
    tvPlatformContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // tvAboutCredit is only a click source: no field receives it, and its clicks go to onHelpClick
    // just as ivHelp's do.
    view = Utils.findRequiredView(source, R.id.tvAboutCredit, "method 'onHelpClick'");
    tvAboutCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Otherwise the
   * fragment's view fields are nulled first, and then every listener is detached so the views no
   * longer hold the anonymous classes that capture target.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreditScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tag = null;
    target.tvTitle = null;
    target.iv_left = null;
    target.ivHelp = null;
    target.appbar_layout = null;
    target.recycler_layout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tvIdentityInfo = null;
    target.tvPropertyTruth = null;
    target.tvServiceQuality = null;
    target.tvPlatformContribution = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are cleared through the private references because the target's fields are already
    // null, and tvAboutCredit never had a field at all.
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    tvIdentityInfoView.setOnClickListener(null);
    tvIdentityInfoView = null;
    tvPropertyTruthView.setOnClickListener(null);
    tvPropertyTruthView = null;
    tvServiceQualityView.setOnClickListener(null);
    tvServiceQualityView = null;
    tvPlatformContributionView.setOnClickListener(null);
    tvPlatformContributionView = null;
    tvAboutCreditView.setOnClickListener(null);
    tvAboutCreditView = null;
  }
}

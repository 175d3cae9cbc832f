/*
 * Binds the five state views of FddBaseStateFragment from the given source by id, casting the logo
 * and loading images to ImageView. Each lookup is required, so the layout must contain all five
 * ids, even though the fragment itself skips state switching when its views are unbound.
 */
package com.quavanor.app.fddmvp.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class FddBaseStateFragment$$ViewInjector<T extends FddBaseStateFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.fl_base_load_failed, "field 'fl_base_load_failed'");
    target.fl_base_load_failed = view;
    view = finder.findRequiredView(source, R.id.fl_base_loading, "field 'fl_base_loading'");
    target.fl_base_loading = view;
    view = finder.findRequiredView(source, R.id.img_bg_logo, "field 'img_bg_logo'");
    target.img_bg_logo = (ImageView) finder.castView(view, R.id.img_bg_logo, "field 'img_bg_logo'");
    view = finder.findRequiredView(source, R.id.iv_base_Loading, "field 'iv_base_Loading'");
    target.iv_base_Loading = (ImageView) finder.castView(view, R.id.iv_base_Loading, "field 'iv_base_Loading'");
  }

  /**
   * Clearing content, fl_base_load_failed and fl_base_loading makes isStateViewsMissing true, so
   * the state methods do nothing after reset.
   */
  @Override public void reset(T target) {
    target.content = null;
    target.fl_base_load_failed = null;
    target.fl_base_loading = null;
    target.img_bg_logo = null;
    target.iv_base_Loading = null;
  }
}

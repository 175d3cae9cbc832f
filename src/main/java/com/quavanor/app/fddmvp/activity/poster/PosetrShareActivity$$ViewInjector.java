/*
 * ButterKnife injector that binds the share screen's two share texts and its make-again button to
 * the activity's fields. inject looks each view up by id with findRequiredView, which fails with
 * the given field description when the id is absent from the layout, then casts it to the field's
 * type. reset sets all three fields back to null so the activity stops holding the views.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class PosetrShareActivity$$ViewInjector<T extends com.quavanor.app.fddmvp.activity.poster.PosetrShareActivity> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up and cast with the same description string, so a missing or wrongly typed
   * view is reported by its field name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_share_weixin, "field 'tv_share_weixin'");
    target.tv_share_weixin = (TextView) finder.castView(view, R.id.tv_share_weixin, "field 'tv_share_weixin'");

    view = (View) finder.findRequiredView(source, R.id.tv_share_moments, "field 'tv_share_moments'");
    target.tv_share_moments = (TextView) finder.castView(view, R.id.tv_share_moments, "field 'tv_share_moments'");

    view = (View) finder.findRequiredView(source, R.id.btn_again, "field 'btn_again'");
    target.btn_again = (Button) finder.castView(view, R.id.btn_again, "field 'btn_again'");
  }

  /**
   * Clears exactly the fields that inject set, so both methods must change together when a view is
   * added.
   */
  @Override public void reset(T target) {
    target.tv_share_weixin = null;
    target.tv_share_moments = null;
    target.btn_again = null;
  }
}

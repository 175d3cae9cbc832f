/*
 * ButterKnife injector that binds the property-info list, the content container and the submit
 * button of the edit screen to the activity's fields. inject finds each view by id with
 * findRequiredView, which fails with the field description when the id is missing, then casts it
 * to the field's declared type. reset nulls the same three fields.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class PosterEditPropertyInfoActivity$$ViewInjector<T extends com.quavanor.app.fddmvp.activity.poster.PosterEditPropertyInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * A view whose type differs from the field's type makes castView fail with the given field
   * description.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_property_info, "field 'rv_property_info'");
    target.rv_property_info = (RecyclerView) finder.castView(view, R.id.rv_property_info, "field 'rv_property_info'");

    view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'll_content'");

    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
  }

  /**
   * Must clear exactly the fields inject sets.
   */
  @Override public void reset(T target) {
    target.rv_property_info = null;
    target.ll_content = null;
    target.btn_submit = null;
  }
}

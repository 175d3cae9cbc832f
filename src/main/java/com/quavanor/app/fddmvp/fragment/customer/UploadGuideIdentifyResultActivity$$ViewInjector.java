/*
 * Binds eight views of the upload-result screen to the activity's fields, and clears those fields
 * when released. Each field is looked up by its resource id and cast to the field's declared type.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

public class UploadGuideIdentifyResultActivity$$ViewInjector<T extends com.quavanor.app.fddmvp.fragment.customer.UploadGuideIdentifyResultActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is a required view: if the id is missing from the source, ButterKnife throws an
   * error that names the field in quotes. The cast uses the target field's type, so a layout whose
   * view type does not match fails here, not later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.ll_guide_customer = finder.castView(finder.findRequiredView(source, R.id.ll_guide_customer, "field 'll_guide_customer'"), R.id.ll_guide_customer, "field 'll_guide_customer'");
    target.ll_guide_property = finder.castView(finder.findRequiredView(source, R.id.ll_guide_property, "field 'll_guide_property'"), R.id.ll_guide_property, "field 'll_guide_property'");
    target.ll_guide_date = finder.castView(finder.findRequiredView(source, R.id.ll_guide_date, "field 'll_guide_date'"), R.id.ll_guide_date, "field 'll_guide_date'");
    target.ll_pictures = finder.castView(finder.findRequiredView(source, R.id.ll_pictures, "field 'll_pictures'"), R.id.ll_pictures, "field 'll_pictures'");
    target.ll_guide_extra = finder.castView(finder.findRequiredView(source, R.id.ll_guide_extra, "field 'll_guide_extra'"), R.id.ll_guide_extra, "field 'll_guide_extra'");
    target.ll_apply_date = finder.castView(finder.findRequiredView(source, R.id.ll_apply_date, "field 'll_apply_date'"), R.id.ll_apply_date, "field 'll_apply_date'");
    target.tv_call_tip = finder.castView(finder.findRequiredView(source, R.id.tv_call_tip, "field 'tv_call_tip'"), R.id.tv_call_tip, "field 'tv_call_tip'");
    target.tv_guide_tip_second = finder.castView(finder.findRequiredView(source, R.id.tv_guide_tip_second, "field 'tv_guide_tip_second'"), R.id.tv_guide_tip_second, "field 'tv_guide_tip_second'");
  }

  /**
   * Nulls every field set by inject so the target no longer holds references to the released
   * views.
   */
  @Override public void reset(T target) {
    target.ll_guide_customer = null;
    target.ll_guide_property = null;
    target.ll_guide_date = null;
    target.ll_pictures = null;
    target.ll_guide_extra = null;
    target.ll_apply_date = null;
    target.tv_call_tip = null;
    target.tv_guide_tip_second = null;
  }
}

/*
 * Binds the view fields of UploadGuideIdentificationActivity to views in the layout, and clears
 * them again later. inject looks up each id under source through the ButterKnife finder, which
 * requires the view to exist. It then casts the view to the field's widget type and stores it on
 * the target. reset sets the same thirteen fields back to null, so the target no longer reaches
 * those views through them.
 */
package com.quavanor.app.fddmvp.activity.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

/**
 * Typed on the activity or any subclass of it, so subclasses that keep these fields reuse the same
 * bindings.
 */
public class UploadGuideIdentificationActivity$$ViewInjector<T extends com.quavanor.app.fddmvp.activity.customer.UploadGuideIdentificationActivity>
    implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each pair of lines first finds the view, and fails with the quoted field name if the id is
    // absent. It then casts the view to the field's type, and a view of the wrong type also fails,
    // naming the same field.
    View scrollContentView = (View)finder.findRequiredView(source, R.id.sl_content, "field 'sl_content'");
    target.sl_content = ((ScrollView)finder.castView(scrollContentView, R.id.sl_content, "field 'sl_content'"));
    View contentView = (View)finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = ((LinearLayout)finder.castView(contentView, R.id.ll_content, "field 'll_content'"));
    View customerNameView = (View)finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = ((TextView)finder.castView(customerNameView, R.id.tv_customer_name, "field 'tv_customer_name'"));
    View customerMobileView = (View)finder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tv_customer_mobile'");
    target.tv_customer_mobile = ((TextView)finder.castView(customerMobileView, R.id.tv_customer_mobile, "field 'tv_customer_mobile'"));
    View recordPropertyView = (View)finder.findRequiredView(source, R.id.tv_record_property, "field 'tv_record_property'");
    target.tv_record_property = ((TextView)finder.castView(recordPropertyView, R.id.tv_record_property, "field 'tv_record_property'"));
    View selectGuideTimeView = (View)finder.findRequiredView(source, R.id.ll_select_guide_time, "field 'll_select_guide_time'");
    target.ll_select_guide_time = ((LinearLayout)finder.castView(selectGuideTimeView, R.id.ll_select_guide_time, "field 'll_select_guide_time'"));
    View guideTimeView = (View)finder.findRequiredView(source, R.id.tv_guide_time, "field 'tv_guide_time'");
    target.tv_guide_time = ((TextView)finder.castView(guideTimeView, R.id.tv_guide_time, "field 'tv_guide_time'"));
    View picturesView = (View)finder.findRequiredView(source, R.id.ll_pictures, "field 'll_pictures'");
    target.ll_pictures = ((LinearLayout)finder.castView(picturesView, R.id.ll_pictures, "field 'll_pictures'"));
    View addPictureView = (View)finder.findRequiredView(source, R.id.iv_add_picture, "field 'iv_add_picture'");
    target.iv_add_picture = ((ImageView)finder.castView(addPictureView, R.id.iv_add_picture, "field 'iv_add_picture'"));
    View uploadTipView = (View)finder.findRequiredView(source, R.id.tv_upload_tip, "field 'tv_upload_tip'");
    target.tv_upload_tip = ((TextView)finder.castView(uploadTipView, R.id.tv_upload_tip, "field 'tv_upload_tip'"));
    View extraInfoView = (View)finder.findRequiredView(source, R.id.edt_extra_info, "field 'edt_extra_info'");
    target.edt_extra_info = ((EditText)finder.castView(extraInfoView, R.id.edt_extra_info, "field 'edt_extra_info'"));
    View extraFontCountView = (View)finder.findRequiredView(source, R.id.tv_extra_font_count, "field 'tv_extra_font_count'");
    target.tv_extra_font_count = ((TextView)finder.castView(extraFontCountView, R.id.tv_extra_font_count, "field 'tv_extra_font_count'"));
    // The layout id is btnSave but the field is btn_Save, and the failure message uses the field
    // name.
    View saveView = (View)finder.findRequiredView(source, R.id.btnSave, "field 'btn_Save'");
    target.btn_Save = ((Button)finder.castView(saveView, R.id.btnSave, "field 'btn_Save'"));
  }

  /**
   * Drops every reference that inject set; any later read of these fields on target gets null
   * until inject runs again.
   */
  @Override
  public void reset(T target) {
    target.sl_content = null;
    target.ll_content = null;
    target.tv_customer_name = null;
    target.tv_customer_mobile = null;
    target.tv_record_property = null;
    target.ll_select_guide_time = null;
    target.tv_guide_time = null;
    target.ll_pictures = null;
    target.iv_add_picture = null;
    target.tv_upload_tip = null;
    target.edt_extra_info = null;
    target.tv_extra_font_count = null;
    target.btn_Save = null;
  }
}

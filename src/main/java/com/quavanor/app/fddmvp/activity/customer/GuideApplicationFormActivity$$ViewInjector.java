/*
 * Binds the guide application form screen's views and click handlers onto an activity instance.
 * inject looks up each view by id in source, casts it to the field's declared type and stores it
 * on target. Four views also get a debounced click listener that calls a target method; the
 * confirm-form row is wired for clicks without being stored in a field. reset nulls every stored
 * view field, but the listeners set in inject stay on the views.
 */
package com.quavanor.app.fddmvp.activity.customer;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.quavanor.mobile.agent.R;

public class GuideApplicationFormActivity$$ViewInjector<T extends com.quavanor.app.fddmvp.activity.customer.GuideApplicationFormActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: if an id is missing from source, findRequiredView fails, and the
   * quoted description names the field or method in the error. view is reused as a scratch slot
   * for each view that needs both a field and a listener.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Stored as a plain View, so only the lookup is needed and there is no castView step.
    target.mRooftopView = (View) finder.findRequiredView(source, R.id.rooftop_view, "field 'mRooftopView'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'"), R.id.tvTitle, "field 'mTvTitle'");
    // This id comes from the support design library's R class, not the app's own R, so the layout
    // must carry that id for the lookup to succeed.
    target.mRight = (TextView) finder.castView((View) finder.findRequiredView(source, android.support.design.R.id.right, "field 'mRight'"), android.support.design.R.id.right, "field 'mRight'");
    target.mTvGuideFormNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_guide_form_num, "field 'mTvGuideFormNum'"), R.id.tv_guide_form_num, "field 'mTvGuideFormNum'");
    target.mTvApplyTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_time, "field 'mTvApplyTime'"), R.id.tv_apply_time, "field 'mTvApplyTime'");
    target.mTvFloorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_floor_name, "field 'mTvFloorName'"), R.id.tv_floor_name, "field 'mTvFloorName'");
    target.mCusName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'mCusName'"), R.id.tv_customer_name, "field 'mCusName'");
    target.mCusPhone = (PhoneTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mCusPhone'"), R.id.tv_customer_phone, "field 'mCusPhone'");
    target.mTvCompleteTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_complete_tips, "field 'mTvCompleteTips'"), R.id.tv_complete_tips, "field 'mTvCompleteTips'");
    // Looked up once into view so the same instance can be cast into the field and also given the
    // listener below.
    view = (View) finder.findRequiredView(source, R.id.btn_complete_num, "field 'mBtnCompleteNum' and method 'completeMobile'");
    target.mBtnCompleteNum = (TextView) finder.castView(view, R.id.btn_complete_num, "field 'mBtnCompleteNum'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not call
    // completeMobile twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.completeMobile();
      }
    });
    target.mTvApplyStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_apply_status, "field 'mTvApplyStatus'"), R.id.tv_apply_status, "field 'mTvApplyStatus'");
    target.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
    target.mIvQuickMark = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_quick_mark, "field 'mIvQuickMark'"), R.id.iv_quick_mark, "field 'mIvQuickMark'");
    target.mQuickMarkTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_quick_mark_tips, "field 'mQuickMarkTips'"), R.id.tv_quick_mark_tips, "field 'mQuickMarkTips'");
    target.mLlQuickMark = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_quick_mark, "field 'mLlQuickMark'"), R.id.ll_quick_mark, "field 'mLlQuickMark'");
    target.mLlMessage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_message, "field 'mLlMessage'"), R.id.ll_message, "field 'mLlMessage'");
    view = (View) finder.findRequiredView(source, R.id.btn_resend_msg, "field 'mTvResendMsg' and method 'toResendMessage'");
    target.mTvResendMsg = (TextView) finder.castView(view, R.id.btn_resend_msg, "field 'mTvResendMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toResendMessage();
      }
    });
    target.mResendTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_resend_msg_tips, "field 'mResendTips'"), R.id.tv_resend_msg_tips, "field 'mResendTips'");
    view = (View) finder.findRequiredView(source, R.id.btn_upload_file, "field 'mBtnUploadFile' and method 'toUploadFile'");
    target.mBtnUploadFile = (TextView) finder.castView(view, R.id.btn_upload_file, "field 'mBtnUploadFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toUploadFile();
      }
    });
    // The ViewStub itself is stored. The activity inflates it later, and the views inside it are
    // not part of this injection.
    target.mVsGuideImages = (ViewStub) finder.castView((View) finder.findRequiredView(source, R.id.vs_guide_images, "field 'mVsGuideImages'"), R.id.vs_guide_images, "field 'mVsGuideImages'");
    target.mLlUploadFile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_upload_file, "field 'mLlUploadFile'"), R.id.ll_upload_file, "field 'mLlUploadFile'");
    // No field is set for this row; it only forwards taps to toConfirmForm.
    view = (View) finder.findRequiredView(source, R.id.rl_confirm_form, "method 'toConfirmForm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toConfirmForm();
      }
    });
  }

  /**
   * Clears exactly the fields that inject set. The confirm row has no field, so there is nothing
   * to clear for it.
   */
  @Override public void reset(T target) {
    target.mRooftopView = null;
    target.mTvTitle = null;
    target.mRight = null;
    target.mTvGuideFormNum = null;
    target.mTvApplyTime = null;
    target.mTvFloorName = null;
    target.mCusName = null;
    target.mCusPhone = null;
    target.mTvCompleteTips = null;
    target.mBtnCompleteNum = null;
    target.mTvApplyStatus = null;
    target.mTvTips = null;
    target.mIvQuickMark = null;
    target.mQuickMarkTips = null;
    target.mLlQuickMark = null;
    target.mLlMessage = null;
    target.mTvResendMsg = null;
    target.mResendTips = null;
    target.mBtnUploadFile = null;
    target.mVsGuideImages = null;
    target.mLlUploadFile = null;
  }
}

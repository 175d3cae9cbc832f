/*
 * Looks up each view the guide application form screen needs inside a source view, stores it in a
 * field of the activity, and wires four clickable views to activity methods through debouncing
 * listeners. The one-argument constructor searches the window's decor view, while the two-argument
 * one can search any view that holds the layout. Views that have a click handler are also kept in
 * fields here, because unbind has to reach them to remove their listeners. Unbind may run only
 * once per binding; a second call throws.
 */
package com.prinonia.agent.xf.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;

public class GuideApplicationFormActivity_ViewBinding implements Unbinder {
  private GuideApplicationFormActivity target;

  /**
   * Kept only so unbind can clear the listeners; rl_confirm_form has no activity field, so this is
   * its only reference.
   */
  private View btnCompleteNumView;
  private View btnResendMsgView;
  private View btnUploadFileView;
  private View rlConfirmFormView;

  @UiThread
  public GuideApplicationFormActivity_ViewBinding(GuideApplicationFormActivity target) {
    // Binds against the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideApplicationFormActivity_ViewBinding(final GuideApplicationFormActivity target,
      View source) {
    // Held so unbind can null the activity's fields later; a null value here marks the binding as
    // already cleared.
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source, and the quoted description
    // names the field or method in the message; the typed variant also fails when the view is not
    // of the given class.
    target.mRooftopView = Utils.findRequiredView(source, R.id.rooftop_view, "field 'mRooftopView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", TextView.class);
    target.mTvGuideFormNum = Utils.findRequiredViewAsType(source, R.id.tv_guide_form_num, "field 'mTvGuideFormNum'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvFloorName = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'mTvFloorName'", TextView.class);
    target.mCusName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mCusName'", TextView.class);
    target.mCusPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'mCusPhone'", PhoneTextView.class);
    target.mTvCompleteTips = Utils.findRequiredViewAsType(source, R.id.tv_complete_tips, "field 'mTvCompleteTips'", TextView.class);
    // A view that is both a field and a click target is found once and then cast separately, so a
    // wrong type reports only the field name.
    view = Utils.findRequiredView(source, R.id.btn_complete_num, "field 'mBtnCompleteNum' and method 'dealWithPhone'");
    target.mBtnCompleteNum = Utils.castView(view, R.id.btn_complete_num, "field 'mBtnCompleteNum'", TextView.class);
    btnCompleteNumView = view;
    // The debouncing listener drops further clicks until the main thread has run the re-enable it
    // posts after a click, so a double tap starts dealWithPhone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealWithPhone();
      }
    });
    target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mIvQuickMark = Utils.findRequiredViewAsType(source, R.id.iv_quick_mark, "field 'mIvQuickMark'", ImageView.class);
    target.mQuickMarkTips = Utils.findRequiredViewAsType(source, R.id.tv_quick_mark_tips, "field 'mQuickMarkTips'", TextView.class);
    target.mLlQuickMark = Utils.findRequiredViewAsType(source, R.id.ll_quick_mark, "field 'mLlQuickMark'", LinearLayout.class);
    target.mLlMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'mLlMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_resend_msg, "field 'mTvResendMsg' and method 'toResendMessage'");
    target.mTvResendMsg = Utils.castView(view, R.id.btn_resend_msg, "field 'mTvResendMsg'", TextView.class);
    btnResendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toResendMessage();
      }
    });
    target.mResendTips = Utils.findRequiredViewAsType(source, R.id.tv_resend_msg_tips, "field 'mResendTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_file, "field 'mBtnUploadFile' and method 'toUploadFile'");
    target.mBtnUploadFile = Utils.castView(view, R.id.btn_upload_file, "field 'mBtnUploadFile'", TextView.class);
    btnUploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUploadFile();
      }
    });
    target.mVsGuideImages = Utils.findRequiredViewAsType(source, R.id.vs_guide_images, "field 'mVsGuideImages'", ViewStub.class);
    // This view is only a click target, so it is looked up untyped and toConfirmForm receives no
    // view.
    view = Utils.findRequiredView(source, R.id.rl_confirm_form, "method 'toConfirmForm'");
    rlConfirmFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toConfirmForm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideApplicationFormActivity target = this.target;
    // Clearing this.target before the fields are nulled means a second unbind call always reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable through the view.
    btnCompleteNumView.setOnClickListener(null);
    btnCompleteNumView = null;
    btnResendMsgView.setOnClickListener(null);
    btnResendMsgView = null;
    btnUploadFileView.setOnClickListener(null);
    btnUploadFileView = null;
    rlConfirmFormView.setOnClickListener(null);
    rlConfirmFormView = null;
  }
}

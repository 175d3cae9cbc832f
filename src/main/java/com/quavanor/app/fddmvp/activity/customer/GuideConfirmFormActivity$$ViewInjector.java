/*
 * Binds the views of GuideConfirmFormActivity's layout into that activity's fields, and wires its
 * two click handlers. inject looks up each id under source with findRequiredView, so a layout that
 * lacks an id fails right there and does not leave a null field. It then casts each view to the
 * field's type and assigns it. reset nulls every field that inject sets. Both click listeners
 * capture the final target, so a tap calls the activity's own toCompleteNum or toApplicationForm
 * method.
 */
package com.quavanor.app.fddmvp.activity.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavanor.mobile.agent.R;

public class GuideConfirmFormActivity$$ViewInjector<T extends GuideConfirmFormActivity> implements ButterKnife.Injector<T> {
  /**
   * Clears the 21 view fields that inject assigns. The click listeners are attached to the views
   * themselves, not stored in fields, so nothing here detaches them.
   */
  @Override
  public void reset(T target) {
    target.mTitle = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mToolBar = null;
    target.mBottomLine = null;
    target.mIvSeal = null;
    target.mTvProjectName = null;
    target.mTvFormNumber = null;
    target.mLlDetail = null;
    target.mTvCustomerName = null;
    target.mTvGender = null;
    target.mTvCustomerPhone = null;
    target.mBtnCompleteNum = null;
    target.mTvConfirmTime = null;
    target.mTvConfirmName = null;
    target.mTvConfirmType = null;
    target.mTvAgentName = null;
    target.mTvAgentPhone = null;
    target.mTvAgentCompany = null;
    target.mTvAgentStore = null;
    target.mRlNothing = null;
  }

  /**
   * Each view is handled in two steps: a required lookup by id, then a cast to the field's
   * declared type. The quoted third argument names the field or method, and it appears only in the
   * error raised when a lookup or cast fails. The source argument is the root that the finder
   * searches, and target receives the results.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tvTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_arrow_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.add_customer, "field 'mIvShare'");
    target.mIvShare = finder.castView(view, R.id.add_customer, "field 'mIvShare'");
    view = finder.findRequiredView(source, R.id.title_content_tag, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.title_content_tag, "field 'mToolBar'");
    // mBottomLine is declared as a plain View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mBottomLine = view;
    view = finder.findRequiredView(source, R.id.iv_seal, "field 'mIvSeal'");
    target.mIvSeal = finder.castView(view, R.id.iv_seal, "field 'mIvSeal'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_form_number, "field 'mTvFormNumber'");
    target.mTvFormNumber = finder.castView(view, R.id.tv_form_number, "field 'mTvFormNumber'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail'");
    target.mLlDetail = finder.castView(view, R.id.ll_detail, "field 'mLlDetail'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mTvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'mTvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_gender, "field 'mTvGender'");
    target.mTvGender = finder.castView(view, R.id.tv_customer_gender, "field 'mTvGender'");
    view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
    target.mTvCustomerPhone = finder.castView(view, R.id.tv_customer_phone, "field 'mTvCustomerPhone'");
    // This one view backs both a field and a click handler, so the lookup's description names
    // both. The listener is set on the found view, which is the same object just stored in
    // mBottomLine's neighbour field mBtnCompleteNum.
    view = finder.findRequiredView(source, R.id.btn_complete_num, "field 'mBtnCompleteNum' and method 'toCompleteNum'");
    target.mBtnCompleteNum = finder.castView(view, R.id.btn_complete_num, "field 'mBtnCompleteNum'");
    // DebouncingOnClickListener is ButterKnife's listener that suppresses rapid repeat clicks.
    // This way a quick double tap does not run the handler twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toCompleteNum();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'mTvConfirmTime'");
    target.mTvConfirmTime = finder.castView(view, R.id.tv_confirm_time, "field 'mTvConfirmTime'");
    view = finder.findRequiredView(source, R.id.tv_confirm_name, "field 'mTvConfirmName'");
    target.mTvConfirmName = finder.castView(view, R.id.tv_confirm_name, "field 'mTvConfirmName'");
    view = finder.findRequiredView(source, R.id.tv_confirm_type, "field 'mTvConfirmType'");
    target.mTvConfirmType = finder.castView(view, R.id.tv_confirm_type, "field 'mTvConfirmType'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'mTvAgentName'");
    target.mTvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'mTvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_agent_phone, "field 'mTvAgentPhone'");
    target.mTvAgentPhone = finder.castView(view, R.id.tv_agent_phone, "field 'mTvAgentPhone'");
    view = finder.findRequiredView(source, R.id.tv_agent_company, "field 'mTvAgentCompany'");
    target.mTvAgentCompany = finder.castView(view, R.id.tv_agent_company, "field 'mTvAgentCompany'");
    view = finder.findRequiredView(source, R.id.tv_agent_store, "field 'mTvAgentStore'");
    target.mTvAgentStore = finder.castView(view, R.id.tv_agent_store, "field 'mTvAgentStore'");
    view = finder.findRequiredView(source, R.id.rl_nothing, "field 'mRlNothing'");
    target.mRlNothing = finder.castView(view, R.id.rl_nothing, "field 'mRlNothing'");
    // rl_application_form has no field, so the looked-up view is used only to attach the click
    // handler.
    view = finder.findRequiredView(source, R.id.rl_application_form, "method 'toApplicationForm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toApplicationForm();
        }
      });
  }
}

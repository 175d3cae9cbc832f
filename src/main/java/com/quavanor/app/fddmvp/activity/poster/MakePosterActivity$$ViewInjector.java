/*
 * Binds the view fields of a MakePosterActivity, or a subclass, to views in its layout, and clears
 * them again. inject looks up each view by resource id in source through the ButterKnife Finder,
 * casts it to the field's declared type and stores it on target. reset sets the same nineteen
 * fields back to null, so the target no longer holds those views. The fields are protected, so
 * this class has to stay in the activity's package to write them. inject must run before any code
 * reads these fields.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.agent.R;

/**
  * Class for view binding.
  */
public class MakePosterActivity$$ViewInjector<T extends MakePosterActivity> implements ButterKnife.Injector<T> {

    /**
     * Each lookup goes through findRequiredView, so a view that is absent from source is an error
     * rather than a null field. The quoted string names the field in that error. castView then
     * checks the found View against the field's type, so changing a widget's type in the layout
     * without changing the field makes binding fail here.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // mTitleBarView is declared as a plain View, so unlike the other lines it needs no
        // castView step and accepts any widget type with this id.
        target.mTitleBarView = (View) finder.findRequiredView(source, R.id.rl_titlebar_layout, "field 'mTitleBarView'");
        target.mOneKeyMakeView = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_one_key_make, "field 'mOneKeyMakeView'"), R.id.btn_one_key_make, "field 'mOneKeyMakeView'");
        target.mCustomerMakeView = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_customer_make, "field 'mCustomerMakeView'"), R.id.btn_customer_make, "field 'mCustomerMakeView'");
        // PosterPreviewLayout is a custom view, so the layout must declare this id with that class
        // or a subclass, or the cast fails.
        target.mPosterPreviewLayout = (PosterPreviewLayout) finder.castView((View) finder.findRequiredView(source, R.id.poster_preview, "field 'mPosterPreviewLayout'"), R.id.poster_preview, "field 'mPosterPreviewLayout'");
        target.mPreviewView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_preview, "field 'mPreviewView'"), R.id.iv_preview, "field 'mPreviewView'");
        target.mFunctionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_function_layout, "field 'mFunctionLayout'"), R.id.ll_function_layout, "field 'mFunctionLayout'");
        target.mEditView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit, "field 'mEditView'"), R.id.tv_edit, "field 'mEditView'");
        target.mChangeTemplateView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change_template, "field 'mChangeTemplateView'"), R.id.tv_change_template, "field 'mChangeTemplateView'");
        target.mChangeBackgroundView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change_background, "field 'mChangeBackgroundView'"), R.id.tv_change_background, "field 'mChangeBackgroundView'");
        target.mOptionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_option_layout, "field 'mOptionLayout'"), R.id.ll_option_layout, "field 'mOptionLayout'");
        target.mTemplateRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_select_poster, "field 'mTemplateRecyclerView'"), R.id.rv_select_poster, "field 'mTemplateRecyclerView'");
        target.mBackgroundRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_select_background, "field 'mBackgroundRecyclerView'"), R.id.rv_select_background, "field 'mBackgroundRecyclerView'");
        target.mCancelView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cancel, "field 'mCancelView'"), R.id.iv_cancel, "field 'mCancelView'");
        target.mFunctionNameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_function_name, "field 'mFunctionNameView'"), R.id.tv_function_name, "field 'mFunctionNameView'");
        target.mDoneView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_done, "field 'mDoneView'"), R.id.iv_done, "field 'mDoneView'");
        target.mLoading = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'mLoading'"), R.id.loading, "field 'mLoading'");
        target.mLoadingSmall = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading_small, "field 'mLoadingSmall'"), R.id.loading_small, "field 'mLoadingSmall'");
        target.pbLoading_small = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pbLoading_small, "field 'pbLoading_small'"), R.id.pbLoading_small, "field 'pbLoading_small'");
        target.pbLoading = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
    }

    /**
     * Nulls exactly the fields that inject sets, in the same order. A field added to inject must
     * also be added here, or the target keeps a reference to that view after reset.
     */
    @Override
    public void reset(T target) {
        target.mTitleBarView = null;
        target.mOneKeyMakeView = null;
        target.mCustomerMakeView = null;
        target.mPosterPreviewLayout = null;
        target.mPreviewView = null;
        target.mFunctionLayout = null;
        target.mEditView = null;
        target.mChangeTemplateView = null;
        target.mChangeBackgroundView = null;
        target.mOptionLayout = null;
        target.mTemplateRecyclerView = null;
        target.mBackgroundRecyclerView = null;
        target.mCancelView = null;
        target.mFunctionNameView = null;
        target.mDoneView = null;
        target.mLoading = null;
        target.mLoadingSmall = null;
        target.pbLoading_small = null;
        target.pbLoading = null;
    }
}

/*
 * Connects each view field of MakePosterActivity to its view by id, and clears them all when
 * unbind is called. The one-argument constructor uses the window's decor view as the search root.
 * The two-argument constructor accepts any root view. The views found are the title bar, the
 * poster preview, the preview image, and the function bar with its edit, change-template and
 * change-background labels. It also finds the option panel with two recycler views and cancel,
 * name and done controls, and the large and small loading overlays with their images.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.house.poster.widget.PosterPreviewLayout;

public class MakePosterActivity_ViewBinding implements Unbinder {
    private MakePosterActivity target;

    @UiThread
    public MakePosterActivity_ViewBinding(MakePosterActivity target) {
        // The decor view holds the whole window, so every id set in the activity's content view
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakePosterActivity_ViewBinding(MakePosterActivity target, View source) {
        this.target = target;

        // mTitleBarView is bound as a plain View, with no type check. Every later field is checked
        // against its declared class and throws on a mismatch.
        target.mTitleBarView = Utils.findRequiredView(source, R.id.rl_titlebar_layout, "field 'mTitleBarView'");
        target.mPosterPreviewLayout = Utils.findRequiredViewAsType(source, R.id.poster_preview, "field 'mPosterPreviewLayout'", PosterPreviewLayout.class);
        target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mPreviewView'", ImageView.class);
        target.mFunctionLayout = Utils.findRequiredViewAsType(source, R.id.ll_function_layout, "field 'mFunctionLayout'", LinearLayout.class);
        target.mEditView = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mEditView'", TextView.class);
        target.mChangeTemplateView = Utils.findRequiredViewAsType(source, R.id.tv_change_template, "field 'mChangeTemplateView'", TextView.class);
        target.mChangeBackgroundView = Utils.findRequiredViewAsType(source, R.id.tv_change_background, "field 'mChangeBackgroundView'", TextView.class);
        target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.ll_option_layout, "field 'mOptionLayout'", LinearLayout.class);
        // Two separate lists are bound here, one for poster templates and one for backgrounds,
        // under the ids rv_select_poster and rv_select_background.
        target.mTemplateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_poster, "field 'mTemplateRecyclerView'", RecyclerView.class);
        target.mBackgroundRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_background, "field 'mBackgroundRecyclerView'", RecyclerView.class);
        target.mCancelView = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mCancelView'", ImageView.class);
        target.mFunctionNameView = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'mFunctionNameView'", TextView.class);
        target.mDoneView = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'mDoneView'", ImageView.class);
        // The two loading overlays and their two images are bound in separate pairs: loading with
        // pbLoading, and loading_small with pbLoading_small.
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", FrameLayout.class);
        target.mLoadingSmall = Utils.findRequiredViewAsType(source, R.id.loading_small, "field 'mLoadingSmall'", FrameLayout.class);
        target.pbLoading_small = Utils.findRequiredViewAsType(source, R.id.pbLoading_small, "field 'pbLoading_small'", ImageView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakePosterActivity target = this.target;
        // Unbinding twice throws, because this.target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset to null here. A field added to the
        // constructor must also be cleared here, or the activity keeps holding the view.
        target.mTitleBarView = null;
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

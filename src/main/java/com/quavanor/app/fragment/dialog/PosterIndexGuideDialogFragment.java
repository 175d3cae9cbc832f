/*
 * Shows a guide overlay whose content block moves down and back once, placed at a vertical offset
 * chosen by a stored app preference. There are three ways out. Tapping the root view or the close
 * icon dismisses the dialog. The "make" text first calls the builder's positive listener and then
 * dismisses, but only when a builder is present. Builder also decides whether the dialog is
 * cancelable, and that flag is applied at the end of initView.
 */
package com.quavanor.app.fragment.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;

public class PosterIndexGuideDialogFragment extends BaseDialogFragment {
    /**
     * Assigned by Builder.build(). initView reads it for the positive listener and the cancelable
     * flag.
     */
    public PosterIndexGuideDialogFragment.Builder builder;

    @Override
    protected int getStyleId() {
        return STYLE_NO_TITLE;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_poster_index_guide;
    }

    @Override
    protected void initView() {
        LinearLayout contentLayout = findView(R.id.ll_content);
        TextView tvMake = findView(R.id.tv_make);
        ImageView ivClose = findView(R.id.img_close);
        int locations[] = new int[2];
        contentLayout.getLocationOnScreen(locations);

        LinearLayout.LayoutParams contentLp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // The top offset is in pixels: 380dp by default, or 425dp when the preference reports a
        // non-default guide offset. At a density of 2 that is 760px or 850px.
        float top = DensityUtil.dip2px(getActivity(), 380.0F);
        if(!AppSpManager.getInstance(getActivity()).isDefaultGuideOffset()) top = DensityUtil.dip2px(getActivity(), 425.0F);
        // The same offset becomes the layout's top margin, so the block starts where the animation
        // starts.
        contentLp.setMargins(0, (int)top, 0, 0);

        // The offset of 80 is in raw pixels, not dp. At density 2 with top 760, y goes 760 to 840
        // and then back to 760.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "y", top, top + 80);
        final ObjectAnimator animatorToEnd = ObjectAnimator.ofFloat(contentLayout, "y", top + 80, top);
        final AnimatorSet animatorSet = new AnimatorSet();
        // animatorToEnd runs after animator, so the block moves down and then up. setDuration on
        // the set applies 500 ms to each child, about 1 s in total, and the set runs once.
        animatorSet.play(animatorToEnd).after(animator);
        animatorSet.setDuration(500);
        animatorSet.start();

        // view is the root view held by the base class. A tap anywhere on it not consumed by a
        // child dismisses the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        tvMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder != null) {
                    // The listener is called first, and end() then jumps the animation to its
                    // final values before dismissing. Without a builder the tap does nothing.
                    builder.positiveListener.onClick(v);
                    animatorSet.end();
                    dismissDialog();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animatorSet.end();
                dismissDialog();
            }
        });


        // The cancelable flag from the builder is applied only after the views and listeners are
        // set up.
        setCancelable(builder.cancelable);

    }

    public static class Builder {
        CharSequence positiveText;
        View.OnClickListener positiveListener;
        /**
         * Both button colours default to the same ARGB value until setPositiveButton or
         * setNegativeButton replaces them.
         */
        int positiveColor = 0xff157efb;
        CharSequence negativeText;
        View.OnClickListener negativeListener;
        int negativeColor = 0xff157efb;
        PosterIndexGuideDialogFragment fragment;
        Context context;

        boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }


        public PosterIndexGuideDialogFragment.Builder setPositiveButton(CharSequence text, int color, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            this.positiveColor = color;
            return this;
        }

        public PosterIndexGuideDialogFragment.Builder setNegativeButton(CharSequence text, int color, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            this.negativeColor = color;
            return this;
        }

        public PosterIndexGuideDialogFragment.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PosterIndexGuideDialogFragment build() {
            fragment = new PosterIndexGuideDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }
}

/*
 * Shows a level popup whose layout and theme come from the overrides below, set up through the
 * nested Builder. Builder collects two hide flags and an optional jump callback, and build()
 * creates the fragment and points it back at that builder. initViews reads those settings to hide
 * either section and wire two click targets. A tap on the content area only dismisses the popup,
 * and a tap on the image runs the callback first when one is set. On API 23 and above the logo is
 * moved down by a quarter of the status bar height.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.ui.widget.CircleImageView;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

/**
 * 二手房用户等级 弹出dialog
 */
public class EsfLevelDialog extends BaseDialogFragment{

    /**
     * Set only by Builder.build(), and initViews dereferences it, so an instance created any other
     * way fails in initViews.
     */
    private Builder dialogBuilder;
    /**
     * Holds the logo's layout top margin, captured once, so that a repeated initViews adds the
     * status bar offset to the original value instead of stacking it.
     */
    private int defaultTopMargin = 0;
    @Override
    protected int getAlertPosition() {
        return 0;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_esf_level_layout;
    }

    @Override
    protected void initViews() {
        rooftopView = findView(R.id.rooftop_view);
        rooftopView.setVisibility(View.VISIBLE);
        // Adjusts the top spacer using the application context that the builder keeps, not the
        // fragment's own context.
        SystemStatusManager.fitStatusBarView(dialogBuilder.context, rooftopView);
        LinearLayout hide1View = (LinearLayout) findView(R.id.hide_1);
        LinearLayout hide2View = (LinearLayout) findView(R.id.hide_2);
        LinearLayout llContent = (LinearLayout) findView(R.id.ll_content);
        CircleImageView customerLogo = (CircleImageView) findView(R.id.customer_logo);
        //解决不同手机状态栏高度不同的问题
        if (Build.VERSION.SDK_INT >= 23) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) customerLogo.getLayoutParams();
            // A stored zero means the margin has not been captured yet. If the layout margin
            // really is zero, the capture just repeats with the same result.
            if(defaultTopMargin==0){
                defaultTopMargin = lp.topMargin;
            }
            int scrollBarH = SystemStatusManager.getStatusBarHeight(EsfLevelDialog.this.getContext());
            // Only a quarter of the status bar height is added. With a 96 px bar and a 40 px base
            // margin, the top margin becomes 64 px.
            lp.setMargins(lp.leftMargin, defaultTopMargin + scrollBarH / 4, lp.rightMargin, lp.bottomMargin);
            customerLogo.setLayoutParams(lp);
        }
        ImageView ivContent = (ImageView) findView(R.id.iv_content);
        if(dialogBuilder.hideFirst) hide1View.setVisibility(View.GONE);
        if(dialogBuilder.hideSecond) hide2View.setVisibility(View.GONE);
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump callback is optional; when it is null, the image tap just closes the
                // popup.
                if(dialogBuilder.jumpListener!=null){
                    dialogBuilder.jumpListener.onJump();
                }
                dismissDialog();
            }
        });
    }

    public interface JumpInterface{
        void onJump();
    }

    View rooftopView;

    public static class Builder {
        Context context;
        boolean hideFirst,hideSecond;
        JumpInterface jumpListener;
        EsfLevelDialog dialog;
        public Builder(Context context) {
            // Keeps the application context rather than the caller's context, so the builder does
            // not hold the activity that created it.
            this.context = context.getApplicationContext();
        }
        public Builder setHideFirst(boolean hideFirst){
            this.hideFirst = hideFirst;
            return this;
        }
        public Builder setHideSecond(boolean hideSecond){
            this.hideSecond = hideSecond;
            return this;
        }

        public Builder setJumpListener(JumpInterface jumpListener){
            this.jumpListener = jumpListener;
            return this;
        }
        public EsfLevelDialog build() {
            dialog = new EsfLevelDialog();
            dialog.dialogBuilder = this;
            return dialog;
        }
        /**
         * Does nothing before build() has run, or once the fragment is no longer added.
         */
        public void dismiss(){
            if(dialog!=null&& dialog.isAdded()){
                dialog.dismissDialog();
            }
        }
    }
}

/*
 * Shows a bottom sheet where the user picks customer level A, B, C or D, or cancels. One onClick
 * handles every row. A level row is tagged with its letter and passed to the Builder's select
 * listener, which can read v.getTag(); cancel dismisses and then calls the dismiss listener. The
 * Builder carries the two listeners and the cancelable flag, and build() hands it to the new
 * fragment.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

/**
 * Description : 底部滑出弹窗
 */
public class ChooseCustomerLevelDialogFragment extends BaseDialogFragment implements View.OnClickListener{

    /**
     * Set only by Builder.build(); initView and onClick read it without a null check.
     */
    private Builder dialogBuilder;
    private TextView levelAView;
    private TextView levelBView;
    private TextView levelCView;
    private TextView levelDView;
    private TextView cancelView;

    public static class Builder {
        Context context;
        ChooseCustomerLevelDialogFragment fragment;

        boolean cancelable = true;

        View.OnClickListener selectListener;
        View.OnClickListener dismissListener;

        public Builder setSelectListener(View.OnClickListener selectListener) {
            this.selectListener = selectListener;
            return this;
        }

        public Builder setDismissListener(View.OnClickListener dismissListener){
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ChooseCustomerLevelDialogFragment build() {
            fragment = new ChooseCustomerLevelDialogFragment();
            fragment.dialogBuilder = this;
            return fragment;
        }

        /**
         * Dismisses the built fragment if it is currently added; nothing happens otherwise.
         */
        public void show() {
            if (fragment != null && fragment.isAdded()) {
                fragment.dismissDialog();
            }
        }
    }

    @Override
    protected int getStyleId() {
        return STYLE_NORMAL;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_bottom;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_choose_customer_level;
    }

    @Override
    protected boolean isBottomLayout() {
        return true;
    }

    /**
     * Copies the current window attributes, then sets full width, content height and bottom
     * gravity.
     */
    @Override
    protected void setBottomLayout() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getCurrentDialog().getWindow();

        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void initView() {
        levelAView = (TextView) findView(R.id.tv_level_a);
        levelBView = (TextView) findView(R.id.tv_level_b);
        levelCView = (TextView) findView(R.id.tv_level_c);
        levelDView = (TextView) findView(R.id.tv_level_d);
        cancelView = (TextView) findView(R.id.tv_cancel);

        levelAView.setOnClickListener(this);
        levelBView.setOnClickListener(this);
        levelCView.setOnClickListener(this);
        levelDView.setOnClickListener(this);

        levelAView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // DialogFragment.setCancelable with the Builder's flag, which is true by default.
        setCancelable(dialogBuilder.cancelable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Cancel closes the dialog first and then notifies, so the dismiss listener runs after
            // dismissDialog returns.
            case R.id.tv_cancel:
                dismissDialog();
                if (dialogBuilder.dismissListener != null) {
                    dialogBuilder.dismissListener.onClick(v);
                }
                break;
            case R.id.tv_level_a:
                // The row's letter is written into the tag on each tap, so the listener gets it as
                // a String via getTag().
                v.setTag("A");
                onLevelSelected(v);
                break;
            case R.id.tv_level_b:
                v.setTag("B");
                onLevelSelected(v);
                break;
            case R.id.tv_level_c:
                v.setTag("C");
                onLevelSelected(v);
                break;
            case R.id.tv_level_d:
                v.setTag("D");
                onLevelSelected(v);
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses only when a select listener exists, so with none set, tapping a level leaves the
     * dialog open. The listener runs before the dismissal.
     */
    private void onLevelSelected(View v){
        if(dialogBuilder.selectListener != null){
            dialogBuilder.selectListener.onClick(v);
            dismissDialog();
        }
    }
}

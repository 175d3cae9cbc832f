/*
 * Shows a centered dialog, 80% of the screen width, where the user picks one of three reasons and
 * then confirms or cancels. Tapping a row stores that reason's code, 1, 2 or 3, in selectedReason
 * and marks only that row as selected. OK logs an analytics event, then either warns with a toast
 * when no reason is picked or dismisses and hands the code to the builder's listener as the
 * clicked view's tag. The nested Builder holds the context and listener, and create links it to
 * the new fragment, which reads both through dialogBuilder.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.ui.widget.ComposeSelectItemLinearLayout;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

/**
 * [忽略客户]对话框
 */
public class SuperImportIgnoreCustomerDialogFragment extends BaseDialogFragment
        implements View.OnClickListener {

    private TextView cancelButton;
    private TextView okButton;

    private ComposeSelectItemLinearLayout noRequestLayout;
    private ComposeSelectItemLinearLayout hasBoughtLayout;
    private ComposeSelectItemLinearLayout othersLayout;

    /**
     * 0 means nothing picked yet, because an int field starts at zero; 1, 2 and 3 map to the
     * no-request, has-bought and others rows.
     */
    private int selectedReason;

    @Override
    protected int getStyleId() {
        return 0;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_super_import_ignore_customer;
    }

    @Override
    protected void initView() {
        // Example: on a 1080-pixel-wide screen the dialog is (int)(1080 * 0.8) = 864 pixels wide
        // and as tall as its content.
        int width = (int) ( ViewUtil.getScreenWidth(dialogBuilder.context) * 0.8f );
        setWindowLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        noRequestLayout = (ComposeSelectItemLinearLayout) findView(R.id.ll_no_request);
        hasBoughtLayout = (ComposeSelectItemLinearLayout) findView(R.id.ll_has_bought);
        othersLayout = (ComposeSelectItemLinearLayout) findView(R.id.ll_others);

        cancelButton = (TextView) findView(R.id.btn_cancel);
        okButton = (TextView) findView(R.id.btn_ok);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        noRequestLayout.setOnClickListener(this);
        hasBoughtLayout.setOnClickListener(this);
        othersLayout.setOnClickListener(this);
    }

    /**
     * 取消
     */
    private void cancel() {
        dismissDialog();
    }

    /**
     * 提交
     */
    private void submit(View view) {
        // The event is logged on every OK tap before the check, so taps rejected for lacking a
        // reason are counted too.
        EventLog.trackEvent(dialogBuilder.context, "忽略客户_确认");

        if (selectedReason == 0) {
            Toast.makeText(dialogBuilder.context, "请选择忽略客户的原因", Toast.LENGTH_SHORT).show();
        } else {
            dismissDialog();
            if (dialogBuilder.getOnClickListener() != null) {
                // The reason code rides on the OK button's tag, so a listener reads it with
                // (Integer) v.getTag(); with no listener the dialog still closes and the choice
                // goes nowhere.
                view.setTag(selectedReason);
                dialogBuilder.getOnClickListener().onClick(view);
            }
        }
    }

    /**
     * 选择无购房需求
     */
    private void selectNoRequest() {
        // Each select method sets one code and marks exactly one of the three rows as selected, so
        // the rows behave as a single-choice group; tapping the same row again keeps it selected.
        selectedReason = 1;

        noRequestLayout.setSelected(true);
        hasBoughtLayout.setSelected(false);
        othersLayout.setSelected(false);
    }

    /**
     * 选择已购买
     */
    private void selectHasBought() {
        selectedReason = 2;

        noRequestLayout.setSelected(false);
        hasBoughtLayout.setSelected(true);
        othersLayout.setSelected(false);
    }

    /**
     * 选择其他
     */
    private void selectOthers() {
        selectedReason = 3;

        noRequestLayout.setSelected(false);
        hasBoughtLayout.setSelected(false);
        othersLayout.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all five views, so the view id decides the action; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.btn_ok:
                submit(v);
                break;
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.ll_no_request:
                selectNoRequest();
                break;
            case R.id.ll_has_bought:
                selectHasBought();
                break;
            case R.id.ll_others:
                selectOthers();
                break;
            default:
                break;
        }
    }

    public static class Builder {

        SuperImportIgnoreCustomerDialogFragment fragment;

        private android.content.Context context;
        View.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public View.OnClickListener getOnClickListener() {
            return this.listener;
        }

        /**
         * The fragment reads context and listener from this builder when it needs them, so a
         * listener set after create is still used at submit time; each call replaces the stored
         * fragment.
         */
        public BaseDialogFragment create() {
            fragment = new SuperImportIgnoreCustomerDialogFragment();
            fragment.dialogBuilder = this;
            return fragment;
        }
    }

    /**
     * Assigned only by Builder.create; initView and submit read the context and listener through
     * it.
     */
    private Builder dialogBuilder;
}

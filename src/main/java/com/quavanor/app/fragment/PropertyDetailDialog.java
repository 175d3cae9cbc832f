/*
 * Shows the property-detail dialog built through its Builder; initView reads followVisible from
 * the builder to decide whether the back key may close it. build creates a new dialog each time
 * and keeps it in the builder, so dismissDialog acts on the last one built. Any tap on the content
 * area, the follow image or the poster image sets the property-detail-shown flag and then
 * dismisses.
 */
package com.quavanor.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavanor.app.AppContext;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.fragment.house.PropertyDetailTabFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.mobile.agent.R;

public class PropertyDetailDialog extends BaseDialogFragment implements View.OnClickListener {
    private Builder builder;

    @Override
    protected int getStyleId() {
        return 1;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_property_detail;
    }

    @Override
    protected void initView() {
        // builder comes only from Builder.build, and followVisible defaults to true, so the dialog
        // is cancelable unless setFollowVisible(false) was called.
        setCancelable(builder.followVisible);

        contentLayout = findView(R.id.rl_content);
        followButton = findView(R.id.iv_to_guanzhu);
        posterButton = findView(R.id.iv_to_poster);

        contentLayout.setOnClickListener(this);
        followButton.setOnClickListener(this);
        posterButton.setOnClickListener(this);
    }

    RelativeLayout contentLayout;
    ImageView followButton, posterButton;

    public static class Builder {
        Context context;
        boolean hasContent = false, hasButton1 = false, hasButton2 = false, followVisible = true;
        CharSequence content, subContent, button1Text, button2Text;
        View.OnClickListener button1Listener, button2Listener;
        PropertyDetailTabFragment tabFragment;
        /**
         * Fully opaque ARGB default colour for button 1; only the three-argument setButton1
         * changes it.
         */
        int button1Color = 0xFF157EFB;
        int button2Color = 0xFF157EFB;
        String tag;
        PropertyDetailDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTabFragment(PropertyDetailTabFragment tabFragment) {
            this.tabFragment = tabFragment;
            return this;
        }

        public Builder setContent(CharSequence message) {
            // A null or empty message is ignored: hasContent stays false and any earlier content
            // is kept.
            if (!TextUtils.isEmpty(message)) {
                content = message;
                hasContent = true;
            }
            return this;
        }

        public Builder setSubContent(CharSequence message) {
            subContent = message;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setButton1(CharSequence text, View.OnClickListener listener) {
            button1Text = text;
            button1Listener = listener;
            hasButton1 = true;
            return this;
        }

        public Builder setButton1(CharSequence text, int textColor, View.OnClickListener listener) {
            button1Text = text;
            button1Listener = listener;
            hasButton1 = true;
            button1Color = textColor;
            return this;
        }

        public Builder setButton2(CharSequence text, View.OnClickListener listener) {
            button2Text = text;
            button2Listener = listener;
            hasButton2 = true;
            return this;
        }

        /**
         * Same as the two-argument form but also replaces button 2's default colour.
         */
        public Builder setButton2(CharSequence text, int textColor, View.OnClickListener listener) {
            button2Text = text;
            button2Listener = listener;
            hasButton2 = true;
            button2Color = textColor;
            return this;
        }

        public Builder setFollowVisible(boolean visible) {
            followVisible = visible;
            return this;
        }

        public PropertyDetailDialog build() {
            // Replaces the remembered dialog, so an earlier one can no longer be closed through
            // dismissDialog.
            dialog = new PropertyDetailDialog();
            dialog.builder = this;
            return dialog;
        }

        public void dismissDialog() {
            // Does nothing before build or once the dialog is no longer added to a host.
            if (dialog != null && dialog.isAdded()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Set before the switch, so every handled tap records the flag.
        AppSpManager.getInstance(AppContext.getInstance()).setPropertyDetailDialogShown(true);
        switch (v.getId()) {
            case R.id.rl_content:
            case R.id.iv_to_guanzhu:
                dismiss();
                break;

            // The poster image gets the same treatment as the other two: it only dismisses.
            case R.id.iv_to_poster:
                dismiss();
                break;
        }
    }
}

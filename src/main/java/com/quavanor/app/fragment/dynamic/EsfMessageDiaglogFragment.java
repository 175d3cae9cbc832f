/*
 * Shows a dialog with a spacer sized to the status bar and a content area that closes the dialog
 * when tapped. One shared instance is created lazily by getInstance. Builder.build attaches its
 * context to that instance, and initView uses the context to size the spacer.
 */
package com.quavanor.app.fragment.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;

public class EsfMessageDiaglogFragment extends BaseDialogFragment {
    /**
     * Shared by every build() call, so each build replaces the builder set by the previous one.
     */
    protected static EsfMessageDiaglogFragment instance;
    private Builder builder;
    LinearLayout contentLayout;
    View rooftopView;

    private static Long lastId;

    public static EsfMessageDiaglogFragment getInstance() {
        if (instance == null) {
            instance = new EsfMessageDiaglogFragment();
        }
        return instance;
    }

    @Override
    protected int getStyleId() {
        return 0;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert_apptheme;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.esf_message_dialog;
    }

    @Override
    protected void initView() {
        // The spacer is made visible and given the status bar's height before the content is
        // wired.
        rooftopView = findView(R.id.rooftop_view);
        rooftopView.setVisibility(View.VISIBLE);
        // Uses the builder's context when one is set, otherwise the hosting activity (the
        // builder is absent when the system recreates the dialog).
        SystemStatusManager.fitStatusBarView(builder != null ? builder.context : getActivity(), rooftopView);

        contentLayout = (LinearLayout) findView(R.id.ll_content);
        // A tap anywhere on the content layout closes the dialog.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EsfMessageDiaglogFragment.this.dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the builder here means a later initView falls back to the activity unless
        // build() is called again.
        builder = null;
    }

    public static class Builder {
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public EsfMessageDiaglogFragment build() {
            EsfMessageDiaglogFragment fragment = EsfMessageDiaglogFragment.getInstance();
            // Attaches this builder to the shared instance, not to a new fragment.
            fragment.builder = this;
            return fragment;
        }

    }
}

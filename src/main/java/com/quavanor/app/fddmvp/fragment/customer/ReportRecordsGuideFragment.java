/*
 * Shows a guide dialog whose content is pushed down by a margin taken from its Builder, and saves
 * a shown flag when the tip image is tapped. Builder.build and getInstance share the static
 * instance. onDestroy clears that instance only if it still points to this object, so a newer
 * instance is never dropped.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.mobile.agent.R;

/**
 * getInstance returns one shared instance until it is destroyed. Each build() replaces its builder, so the last
 * Builder built decides margins and context.
 */
public class ReportRecordsGuideFragment extends BaseDialogFragment {
    private static ReportRecordsGuideFragment instance;
    private Builder builder;
    private LinearLayout guideContent;

    public static ReportRecordsGuideFragment getInstance() {
        if (instance == null)
            instance = new ReportRecordsGuideFragment();
        return instance;
    }

    public static class Builder {

        public int[] margins;

        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMargins(int[] margins) {
            this.margins = margins;
            return this;
        }

        public ReportRecordsGuideFragment build() {
            ReportRecordsGuideFragment fragment = ReportRecordsGuideFragment.getInstance();
            fragment.builder = this;
            return fragment;
        }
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
        return R.layout.fragment_report_guide;
    }

    @Override
    protected void initView() {
        guideContent = (LinearLayout) findView(R.id.ll_guide_content);
        // Only margins[1] is used, as the top margin, and the other three sides become 0, so an
        // array with fewer than two entries fails here. With no builder or no margins, the
        // layout's own margins stay.
        if (builder != null && builder.margins != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) guideContent
                    .getLayoutParams();
            layoutParams.setMargins(0, builder.margins[1], 0, 0);
            guideContent.setLayoutParams(layoutParams);
        }

        findView(R.id.iv_tips).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is saved through the builder's context when one exists, otherwise
                // through the activity, before the dialog closes.
                AppSpManager.getInstance(builder != null ? builder.context : getActivity())
                        .setReportGuideShown(true);
                dismiss();
            }
        });
        // Outside touches are ignored while back still cancels, so only the tip image or back
        // leaves the guide.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}

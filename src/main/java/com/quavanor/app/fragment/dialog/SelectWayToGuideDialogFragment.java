/*
 * Shows a bottom sheet for choosing how to apply for a guided viewing: by QR code, by verification
 * message, or by posting a document. Builder flags decide which of the three options are visible.
 * setPostStatus decides whether the post option is enabled and whether a status line appears. Each
 * option click calls the matching SelectListener method and logs the same event name to two
 * analytics trackers, then closes the dialog. Cancel and a tap on the content area only close it.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.mobile.agent.R;

/**
 * 带看 选择申请带看中 select_way_to_guide_dialog_layout
 */
public class SelectWayToGuideDialogFragment extends BaseDialogFragment {

    private SelectWayToGuideDialogFragment.Builder builder;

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
        return R.layout.select_way_to_guide_dialog_layout;
    }

    @Override
    protected void initView() {
        TextView tvCancel = findView(R.id.tv_cancel);
        LinearLayout llErWeiMa = findView(R.id.ll_erweima);
        LinearLayout llMessage = findView(R.id.ll_message);
        LinearLayout llSubmitDocument = findView(R.id.ll_post);
        RelativeLayout rlContent = findView(R.id.rl_content);

        TextView tvStatus = findView(R.id.tv_post_status);
        ImageView ivArrow = findView(R.id.iv_post_arrow);

        // A tap on the content area that no child consumes closes the dialog, the same as cancel.
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        // The show flags default to false, so each option is hidden unless its setter was called
        // with true.
        if (!builder.showQrCode)
            llErWeiMa.setVisibility(View.GONE);
        if (!builder.showMessage)
            llMessage.setVisibility(View.GONE);
        if (!builder.showPost)
            llSubmitDocument.setVisibility(View.GONE);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        llErWeiMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both events are logged only when a listener is set. The dialog closes either
                // way.
                if (null != builder.listener) {
                    builder.listener.onQrCodeSelected();
                    EventLog.trackEvent(getActivity(), "申请带看_二维码");
                    FddEvent.onEvent("申请带看_二维码");
                }
                closeDialog();
            }
        });
        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != builder.listener) {
                    builder.listener.onMessageSelected();
                    EventLog.trackEvent(getActivity(), "申请带看_验证码");
                    FddEvent.onEvent("申请带看_验证码");
                }
                closeDialog();
            }
        });
        llSubmitDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != builder.listener) {
                    builder.listener.onPostSelected();
                    EventLog.trackEvent(getActivity(), "申请带看_上传凭证");
                    FddEvent.onEvent("申请带看_上传凭证");
                }
                closeDialog();
            }
        });

        // A disabled view does not deliver clicks, so the post option's listener above cannot fire
        // while posting is disabled.
        llSubmitDocument.setEnabled(builder.postEnabled);

        // The arrow follows the enabled state: it is shown only when posting is allowed.
        if(builder.postEnabled) {
            ivArrow.setVisibility(View.VISIBLE);
        }
        else {
            ivArrow.setVisibility(View.GONE);
        }

        // statusText is null unless setPostStatus(2) was called. TextUtils.isEmpty treats null as
        // empty, so the status line is then hidden and cleared.
        if(!TextUtils.isEmpty(builder.statusText)) {
            tvStatus.setText(builder.statusText);
            tvStatus.setVisibility(View.VISIBLE);
        }
        else {
            tvStatus.setText("");
            tvStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isBottomLayout() {
        // This returns true so the base class is told to treat this dialog as a bottom layout.
        return true;
    }

    public interface SelectListener {

        public void onQrCodeSelected();

        public void onMessageSelected();

        public void onPostSelected();

    }

    public static class Builder {
        Context context;
        SelectListener listener;
        SelectWayToGuideDialogFragment fragment;

        String statusText;
        /**
         * Posting is enabled by default, so a builder that never calls setPostStatus gets an
         * enabled post option.
         */
        boolean postEnabled = true;

        boolean showQrCode;
        boolean showMessage;
        boolean showPost;

        public Builder(Context context) {
            // Only the application context is kept, so the builder holds no reference to the
            // Activity passed in.
            this.context = context.getApplicationContext();
        }

        public Builder setListener(SelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setShowQrCode(boolean show) {
            this.showQrCode = show;
            return this;
        }

        public Builder setShowMessage(boolean show) {
            this.showMessage = show;
            return this;
        }

        public Builder setShowPost(boolean show) {
            this.showPost = show;
            return this;
        }

        public Builder setPostStatus(int status)
        {
            // Status 2 sets the status text and disables posting. Statuses 3, 4 and any other
            // value only enable posting. statusText is never cleared here, so calling 2 and then 3
            // keeps the text but re-enables the option.
            switch (status) {
            case 2:
                statusText = "申请带看审核中";
                postEnabled = false;
                break;
            case 3:
                postEnabled = true;
                break;
            case 4:
                postEnabled = true;
                break;
            default:
                postEnabled = true;
                break;
            }

            return this;
        }

        public SelectWayToGuideDialogFragment build() {
            fragment = new SelectWayToGuideDialogFragment();
            fragment.builder = this;
            return fragment;
        }

        public void dismiss() {
            // This does nothing unless a fragment was built and is currently added, so it can be
            // called at any time.
            if (fragment != null && fragment.isAdded()) {
                fragment.dismissDialog();
            }
        }
    }


}

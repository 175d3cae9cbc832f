/*
 * A loading dialog that shows a message and cannot be cancelled by the user. Each constructor
 * inflates the loading layout and caches the message view, so setMessage works on any instance.
 * The Builder creates the themed dialog when it is built and stores a message. In create() it
 * applies the message only if it is non-empty and turns off cancelling by the back button or an
 * outside touch, so the dialog has to be dismissed in code.
 */
package com.prinonia.agent.xf.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

public class FddLoadingDialog extends Dialog {
    private TextView messageTv;
    private View contentView;

    public FddLoadingDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FddLoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected FddLoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


    /**
     * Runs in every constructor right after super, so the content and messageTv exist before any
     * setter can be called.
     */
    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_fdd_loading, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageTv = contentView.findViewById(R.id.message_TV);
    }

    public FddLoadingDialog setMessage(String message) {
        messageTv.setText(message);
        return this;
    }

    public static class Builder {
        private FddLoadingDialog dialog;
        private Context context;
        private String message;


        public Builder(Context context) {
            this.context = context;
            onBuild(context);
        }

        private void onBuild(Context context) {
            dialog = new FddLoadingDialog(context, R.style.dialog_alert);
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public FddLoadingDialog create() {
            // The constructor already sets dialog, so this rebuild from the stored context is only
            // a fallback.
            if (dialog == null) {
                onBuild(context);
            }
            // A null or empty message keeps the text that the layout defines.
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Repeated create() calls return the same dialog and apply the message again.
            return dialog;
        }
    }
}

/*
 * A dialog, not cancellable by the user, that shows a circular progress view, a progress caption
 * and a message. The constructors inflate the progress layout and cache the three views.
 * setMessage, setProgress and setProgressText each update one view and return the dialog for
 * chaining, so callers can push updates while it is showing. The Builder carries only the message:
 * create() applies it when non-empty and turns off cancelling by the back button or an outside
 * touch. Progress and its caption are left to be set on the returned dialog.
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
import com.prinonia.agent.xf.video.view.SimpleCircleProgressView;

public class FddProgressDialog extends Dialog {
    private TextView progressTV;
    private SimpleCircleProgressView progressView;
    private TextView messageTv;
    private View contentView;

    public FddProgressDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FddProgressDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected FddProgressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


    /**
     * Called from each constructor, so all three cached views are in place before any setter is
     * used.
     */
    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_fdd_progress, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressTV = contentView.findViewById(R.id.progress_TV);
        progressView = contentView.findViewById(R.id.progress_view);
        messageTv = contentView.findViewById(R.id.message_TV);
    }

    public FddProgressDialog setMessage(String message) {
        messageTv.setText(message);
        return this;
    }

    /**
     * The value goes to the circle view unchanged, with no clamping or formatting here.
     */
    public FddProgressDialog setProgress(double progress) {
        progressView.setProgress(progress);
        return this;
    }


    /**
     * The caption is independent of the circle, so a caller has to update both to keep the number
     * and the drawing in step.
     */
    public FddProgressDialog setProgressText(String message) {
        progressTV.setText(message);
        return this;
    }

    public static class Builder {
        private FddProgressDialog dialog;
        private Context context;
        private String message;


        public Builder(Context context) {
            this.context = context;
            onBuild(context);
        }

        private void onBuild(Context context) {
            dialog = new FddProgressDialog(context, R.style.dialog_alert);
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        /**
         * The constructor already sets dialog, so this rebuild from the stored context is only a
         * fallback.
         */
        public FddProgressDialog create() {
            if (dialog == null) {
                onBuild(context);
            }
            // A null or empty message keeps the layout's default text.
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The same instance comes back on each call; set progress on it after showing it.
            return dialog;
        }
    }
}

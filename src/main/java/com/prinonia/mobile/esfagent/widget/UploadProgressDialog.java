/*
 * Dialog fragment that shows upload progress in a ProgressView and tells an optional Callback when
 * it is dismissed; touches outside the dialog do not close it.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.DialogInterface;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseDialogFragment;

public class UploadProgressDialog extends BaseDialogFragment {

    public interface Callback {
        void onDismiss(DialogInterface dialog);
    }

    ProgressView progressView;
    Callback callback;

    @Override
    protected int getLayout() {
        return R.layout.esf_dialog_upload_progress;
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);
        getDialog().setCanceledOnTouchOutside(false);

        progressView = parent.findViewById(R.id.view_progress);
    }

    /**
     * Calls made before initView has found the progress view are dropped.
     */
    public void updateProgress(int progress) {
        if (progressView != null)
            progressView.updateProgress(progress);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback runs before the base class handles the dismissal.
        if (callback != null)
            callback.onDismiss(dialog);
        super.onDismiss(dialog);
    }
}

package com.quavanor.app;

import android.content.Context;

import com.quavanor.app.ui.base.BaseFragmentActivity;
import com.quavanor.mobile.task.AsyncTaskBase;

/**
 * Loads share content in the background with {@link #loadShareContent()}; then
 * {@link #onSucceeded()} (which shows the share dialog if needed) or {@link #onFailed()}.
 * The screen's loading dialog is dismissed when it ends.
 */
abstract class ShareLoadTaskBase extends AsyncTaskBase {

    ShareLoadTaskBase(Context context) {
        super(context);
    }

    @Override
    protected boolean doInBackground() throws Exception {
        return loadShareContent();
    }

    protected abstract boolean loadShareContent() throws Exception;

    @Override
    protected void onFinished() {
        if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).dismissProgressDialog();
        }
    }

    @Override
    protected void onSuccess() {
        onSucceeded();
    }

    @Override
    protected void onFailure() {
        onFailed();
    }

    protected void onSucceeded() {
        showShareDialogIfNeeded();
    }

    protected void onFailed() {
    }

    protected void showShareDialogIfNeeded() {
    }
}

/*
 * Waits for the file of an ImageResult to become readable and then passes the result to the
 * subclass's onImageResult. startCheck runs the polling in checkFileReadable either on an
 * AsyncTask worker thread, posting the outcome back through onPostExecute, or directly on the
 * calling thread when sync is true.
 */
package com.quavanor.app.ui.widget;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;

public abstract class OnImageResultListener {


    protected static final String TAG = "OnImageResultListener";
    ImageResult imageResult;
    boolean sync = false;

    public OnImageResultListener(ImageResult imageResult) {
        this.imageResult = imageResult;

    }

    public OnImageResultListener(ImageResult imageResult, boolean sync) {
        this.imageResult = imageResult;
        this.sync = sync;
    }

    private Boolean checkFileReadable() {
        // Up to 20 checks with a 200 ms sleep after each failure, so a file that never becomes
        // readable is given up on after about 4 seconds; a null file ends the loop at once.
        for(int i = 0; i < 20; ++i) {
            logMessage("检查文件是否可读");

            File file = imageResult.getFile();

            if (file == null) {
                logMessage("文件对象为空，请检查是否正常生成了文件");
                return false;
            } else if (file.isFile() && file.exists() && file.canRead()) {
                logMessage("文件可读取消检查");
                return true;
            } else {
                logMessage("文件不可读，0.2秒后重新检查");
                SystemClock.sleep(200);
            }
        }

        return false;
    }

    public void startCheck() {
        if(!sync) {
            (new AsyncTask<Void, Void, Boolean>() {
                protected Boolean doInBackground(Void... params) {
                    return checkFileReadable();
                }

                protected void onPostExecute(Boolean aBoolean) {
                    OnImageResultListener.this.notifyResult(aBoolean);
                }

            }).execute( new Void[0]);
        } else {
            // Synchronous mode blocks the calling thread for the whole polling time.
            this.notifyResult(this.checkFileReadable());
        }

    }

    private void logMessage(String text) {
        Log.d(TAG, text);
    }


    /**
     * Failure, whether from a null file or the 20 tries running out, only logs; the subclass is
     * not called.
     */
    private void notifyResult(boolean result) {
        if(result) {
            this.onImageResult(this.imageResult);
        } else {
            logMessage("文件检查超时");
        }

    }

    public abstract void onImageResult(ImageResult result);
}

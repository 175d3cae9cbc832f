/*
 * Downloads the body of a URL into a byte array on a background task and reports progress to a
 * caller-supplied callback. getInstance keeps one manager bound to the application context and
 * replaces it when a different application context is passed. Each download call cancels the
 * previous task before starting a new one, so the shared downloadTask field holds only the latest
 * request. The task stores its result in bytes and any caught error in the inherited exception
 * field, and onSuccess reads both.
 */
package com.quavanor.app.utils;

import android.content.Context;
import android.util.Log;

import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileManager {

    private static final String TAG = DownloadFileManager.class.getSimpleName();
    private static DownloadFileManager instance;
    /**
     * Always an application context, because the private constructor is only called from
     * getInstance with one.
     */
    private Context context;
    /**
     * Last started task, kept so the next download call can cancel it.
     */
    private DownloadTask downloadTask;

    private DownloadFileManager(Context context) {
        this.context = context;
    }

    public static DownloadFileManager getInstance(final Context context) {
        Context applicationContext = context.getApplicationContext();
        // Identity check: a call whose application context is the same object reuses the instance
        // and its pending task.
        if (instance == null || instance.context != applicationContext) {
            instance = new DownloadFileManager(applicationContext);
        }
        return instance;
    }

    public void download(String url, DownloadCallback callback) {
        // The previous task, or null on the first call, goes to AndroidUtils.cancelTask before the field is
        // overwritten.
        AndroidUtils.cancelTask(downloadTask);
        downloadTask = new DownloadTask(context, url, callback);
        downloadTask.execute();
    }

    private class DownloadTask extends BaseAsyncTaskShowException {

        private String url;
        private DownloadCallback callback;
        /**
         * Stays null unless the response code is 200 and the stream was fully read.
         */
        private byte[] bytes;

        public DownloadTask(Context context,
                String url, DownloadCallback callback) {
            super(context);
            this.url = url;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            callback.onStart();
        }

        @Override
        protected void onFailed() {
            super.onFailed();
            callback.onFailed();
        }

        @Override
        protected void onSuccess() {
            // A failed download arrives as null bytes; callers then share with their default logo.
            if (bytes != null || exception != null) {
                callback.onSuccess(bytes);
            }
        }

        @Override
        protected void onFinished() {
            super.onFinished();
            callback.onFinish();
        }

        @Override
        protected boolean doInBackground() throws Exception {
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                URL myFileUrl = new URL(url);
                conn = (HttpURLConnection) myFileUrl
                        .openConnection();
                // Only the connect phase is limited to 5000 ms; no read timeout is set here.
                conn.setConnectTimeout(5000);
                conn.connect();
                is = conn.getInputStream();

                // getInputStream has already been called above, and HttpURLConnection throws an
                // IOException from it for error statuses such as 404, so those end in the catch
                // block.
                if (conn.getResponseCode() == 200) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[128];
                    // read returns -1 at end of stream, ending the loop; a 1000-byte body takes 8
                    // reads, 7 full ones of 128 bytes and one of 104.
                    for (int len = 0; (len = is.read(buffer)) > 0; ) {
                        baos.write(buffer, 0, len);
                    }
                    bytes = baos.toByteArray();
                    baos.close();
                }
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
                // Errors are kept in the inherited field instead of being thrown.
                exception = e;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Returns true even after a caught error; failures surface only through exception.
            return true;
        }

    }

    /**
     * The only value this code passes to onSuccess is a byte array or null.
     */
    public interface DownloadCallback<T> {

        void onStart();

        void onSuccess(T bytes);

        void onFailed();

        void onFinish();

    }

}

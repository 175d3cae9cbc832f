/*
 * Fetches the body of a URL into a byte array on a background task and reports each stage to a
 * caller-supplied callback. getInstance keeps one shared manager tied to the application context
 * and builds a new one when a different application context arrives. Each download call hands the
 * previous task to AndroidUtils.cancelTask before it starts a new one. doInBackground stores
 * either the bytes or the caught exception in fields that onSuccess inspects.
 */
package com.prinonia.agent.mobile.xf.utils;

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
    private static final String TAG = "DownloadFileManager";

    /////////////////////////////////////////////////////////////////可变的单例///////////////////////////////////////////////////////////////////////////////
    private static DownloadFileManager instance_ = null;

    private DownloadFileManager(Context context){
        this.context = context;
    }

    public static DownloadFileManager getInstance(Context context) {
        // Normalizing to the application context lets calls from different activities of the same
        // app compare equal by reference below and reuse one instance. It also means no activity
        // is held by the static field.
        context = context.getApplicationContext();
        if (null == instance_ || instance_.context != context) {
            instance_ = new DownloadFileManager(context);
        }
        return instance_;
    }

    /////////////////////////////////////////////////////////////////////外部调用////////////////////////////////////////////////////////////////////////////////////



    private Context context;

    private DownloadTask getPicTask;

    public void download(String url, DownloadCallback callback){
        // On the first call getPicTask is still null. The old reference has to be passed here
        // before the next line overwrites it.
        AndroidUtils.cancelTask(getPicTask);
        getPicTask = new DownloadTask(context, url, callback);
        getPicTask.execute();
    }

    /**
     * DownloadTask passes a byte[] through the raw type, so implementations should use
     * DownloadCallback<byte[]>. With any other T the call compiles but throws ClassCastException
     * at the callback.
     */
    public interface DownloadCallback<T> {
        public void onPreExecute();
        public void onDownloadSuccess(T t);
        public void onDownloadFailed();
        public void onFinished();
    }

    private class DownloadTask extends BaseAsyncTaskShowException {

        private String url;
        private DownloadCallback callback;
        private byte[] data;

        public DownloadTask(Context context, String url, DownloadCallback callback){
            super(context);
            this.url    = url;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            callback.onPreExecute();
        }

        @Override
        protected void onSuccess() {
            // A failed download arrives as null data; callers then share with their default logo.
            if (data != null || exception != null) {
                callback.onDownloadSuccess(data);
            }
        }

        @Override
        protected void onFailed() {
            super.onFailed();
            callback.onDownloadFailed();
        }

        @Override
        protected void onFinished() {
            super.onFinished();
            callback.onFinished();
        }

        @Override
        protected boolean doInBackground() throws Exception {
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            try{
                URL bitUrl = new URL(url);
                conn = (HttpURLConnection)bitUrl.openConnection();
                // Bounds only the connect phase, at 5 * 1000 = 5000 ms. Reading keeps the
                // connection's default read timeout.
                conn.setConnectTimeout(5 * 1000);
                conn.connect();
                // The stream is opened before the status check. For a status of 400 or above,
                // getInputStream throws, so those responses end in the catch block with exception
                // set.
                inputStream = conn.getInputStream();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] OfflineTradeTaskB = new byte[128];
                    int nRead = 0;
                    while ((nRead = inputStream.read(OfflineTradeTaskB)) > 0) {
                        outputStream.write(OfflineTradeTaskB, 0, nRead);
                    }
                    data = outputStream.toByteArray();
                    outputStream.close();
                }
            }catch (Exception e){
                LogUtils.e(TAG, Log.getStackTraceString(e));
                exception = e;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return true;
        }

    }
}

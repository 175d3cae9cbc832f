// Stand-in for the qiniu PLDroid short-video SDK (com.qiniu.pili; not served by any registry): only
// the members this project calls.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

/**
 * Uploads a video file to qiniu storage with an upload token, through the served qiniu SDK; to the storage host that
 * the setting qiniu.up.host names (over http; the server stand-in sets it to its own), else to qiniu's.
 */
public class PLShortVideoUploader {

    private final UploadManager uploadManager = System.getProperty("qiniu.up.host") == null ? new UploadManager()
            : new UploadManager(new Configuration.Builder().useHttps(false)
                    .zone(new FixedZone(new String[] {System.getProperty("qiniu.up.host")})).build());
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(String filePath, String token) {
        UploadOptions options = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (progressListener != null) {
                    progressListener.onUploadProgress(key, percent);
                }
            }
        }, null);
        uploadManager.put(filePath, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (resultListener == null) {
                    return;
                }
                if (info != null && info.isOK()) {
                    resultListener.onUploadVideoSuccess(response);
                } else {
                    resultListener.onUploadVideoFailed(info == null ? -1 : info.statusCode, info == null ? "" : info.error);
                }
            }
        }, options);
    }
}

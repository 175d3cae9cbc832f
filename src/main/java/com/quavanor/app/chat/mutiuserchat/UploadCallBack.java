/*
 * Callback interface that reports upload progress per file and then the final result.
 */
package com.quavanor.app.chat.mutiuserchat;

import com.quavanor.oceanstack.sdkandroid.UploadResult;

public interface UploadCallBack {

    void onProgress(String filePath, double rate);

    void onComplete(UploadResult result);
}

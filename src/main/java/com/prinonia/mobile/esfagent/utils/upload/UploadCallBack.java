/*
 * Receives progress and the final result of one single-file upload.
 */
package com.prinonia.mobile.esfagent.utils.upload;

import com.quavanor.oceanstack.sdkandroid.UploadResult;

public interface UploadCallBack {

        void uploading(final String key, final double percent);

        void complete(final UploadResult result);

}

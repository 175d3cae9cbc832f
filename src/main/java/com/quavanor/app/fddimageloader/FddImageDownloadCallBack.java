/*
 * Result of an image download: the downloaded File on success, no detail on failure.
 */
package com.quavanor.app.fddimageloader;

import java.io.File;

public interface FddImageDownloadCallBack {
    void onDownLoadSuccess(File file);
    void onDownLoadFailed();
}

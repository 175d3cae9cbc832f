// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.liu.comm.api;

/** Progress of a firmware download into the reader. */
public interface DownloadCallback {
    void onDownloadProgress(int currentFrame, int allFrames);

    void onDownloadComplete();

    void onDownloadError(int errorCode);
}

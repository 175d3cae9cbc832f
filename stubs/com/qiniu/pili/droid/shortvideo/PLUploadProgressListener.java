// Stand-in for the qiniu PLDroid short-video SDK (com.qiniu.pili; not served by any registry): only
// the members this project calls.
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {
    /** percent from 0 to 1 of the file key. */
    void onUploadProgress(String key, double percent);
}

// Stand-in for the qiniu PLDroid short-video SDK (com.qiniu.pili; not served by any registry): only
// the members this project calls.
package com.qiniu.pili.droid.shortvideo;

import org.json.JSONObject;

public interface PLUploadResultListener {
    void onUploadVideoSuccess(JSONObject response);

    void onUploadVideoFailed(int statusCode, String error);
}

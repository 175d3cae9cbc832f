// Stand-in for the qiniu PLDroid short-video SDK (com.qiniu.pili; not served by any registry): only
// the members this project calls.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

/** One decoded frame of a video. */
public class PLVideoFrame {

    private final Bitmap bitmap;

    PLVideoFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }
}

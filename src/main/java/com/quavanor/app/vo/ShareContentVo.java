package com.quavanor.app.vo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/**
 * What a share carries: title, text, link, logo url, share type and, once fetched, the logo's
 * bytes (bt).
 */
public class ShareContentVo implements Serializable {
    public String title;
    public String content;
    public String url;
    public String logo;
    public int type;
    public byte[] bt;

    /** The picture in bytes (the logo's), null when there are none. */
    public Bitmap getBitmap(byte[] bytes) {
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

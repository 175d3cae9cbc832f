package com.prinonia.agent.xf.entity.pojo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/**
 * What a web page asks to share: title, text, link, logo url, share type and, once fetched, the
 * logo's bytes (bt).
 */
public class ShareContentVo implements Serializable {
    public String title;
    public String content;
    public String url;
    public String logo;
    public int type;
    public byte[] bt;

    /** The picture in bytes, decoded; null when there are none or they are no picture. */
    public Bitmap getBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

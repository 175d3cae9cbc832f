/*
 * Holds share content (title, text, logo URL, target URL, destination and type) plus raw image
 * bytes that getBitmap can turn into an Android Bitmap.
 */
package com.quavanor.app.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

public class ShareContentEntity implements Serializable {

    public String title;
    /**
     * 分享的内容
      */
    public String content;
    /**
     * logo地址
      */
    public String logo;
    /**
     * 分享跳转的地址
     */
    public String url;

    public int shareTo;

    /**
     * 分享类型  0表示微信  1表示朋友圈　2表示微博
     */
    public int type = 15 ;

    public byte[]  bt;

    /**
     * Decodes the array passed in, not the bt field; it returns null for a null or empty array,
     * and BitmapFactory also returns null when the bytes are not a decodable image.
     */
    public Bitmap getBitmap(byte[] bt) {

        Bitmap bitmap=null;
        if (bt!=null&&bt.length>0) {
            bitmap= BitmapFactory.decodeByteArray(bt, 0, bt.length);
        }

        return bitmap;
    }

}

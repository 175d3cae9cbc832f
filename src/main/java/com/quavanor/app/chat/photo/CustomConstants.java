/*
 * Holds shared constants for the photo picker, including the default cap on selectable images.
 */
package com.quavanor.app.chat.photo;

public class CustomConstants {

    public final static String PREF_TEMP_IMAGES = "pref_temp_images";
    public final static String APP_NAME = "myApp";

    /**
     * 最多选择图片的个数
     */
    public final static int MAX_IMAGE_COUNT = 9;

}

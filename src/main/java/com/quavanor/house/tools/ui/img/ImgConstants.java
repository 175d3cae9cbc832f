/*
 * Holds shared keys for intent extras and a preferences entry, plus the limit of nine images. The
 * class has only constants, so it holds no state and needs no call order.
 */
package com.quavanor.house.tools.ui.img;

public class ImgConstants {

    public static final String APPLICATION_NAME = "myApp";

    public static final String PREF_TEMP_IMAGES = "pref_temp_images";// 临时图像

    public static final String EXTRA_IMAGE_LIST = "image_list";

    public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";

    public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";// 一次可以拍多少有图片

    public static final String EXTRA_BUCKET_NAME = "buck_name"; // 文件夹名
    public static final String EXTRA_IMAGE_INDEX = "image_bucket_index"; //文件夹索引

    public static final int MAX_IMAGE_SIZE = 9;// 最多添加9张图片
}

package com.quavanor.app.chat.photo;

/**
 * 监听常量静态类
 */
public class IntentConstants {

	/**
	 * 图片list
	 */
	public static final String IMAGE_LIST = "image_list";

	/**
	 * 文件夹名
	 */
	public static final String BUCKET_NAME = "buck_name";

	/**
	 * 最大可选图片数
	 */
	public static final String CAN_ADD_IMAGE_SIZE = "can_add_image_size";

	/**
	 * 当前图片属于BUCKET_NAME中的具体位置
	 */
	public static final String CURRENT_IMG_POSITION = "current_img_position";

}

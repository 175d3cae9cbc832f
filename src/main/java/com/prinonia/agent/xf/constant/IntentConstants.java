/*
 * Defines string keys for passing image lists, positions and bucket names between screens, a
 * preference name for temporary images, and an upper limit of nine images.
 */
package com.prinonia.agent.xf.constant;

public class IntentConstants {

  public static final String APPLICATION_NAME = "myApp";
  public static final String PREF_TEMP_IMAGES = "pref_temp_images";

  public static final String EXTRA_IMAGE_LIST = "image_list";

  public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";

  public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";

  public static final String EXTRA_IMAGE_INDEX = "image_bucket_index";

  public static final String EXTRA_BUCKET_NAME = "buck_name";


  public static final int MAX_IMAGE_SIZE = 9;
}

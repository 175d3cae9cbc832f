/*
 * Holds shared constants: two distinct int request codes for taking a photo and loading an image,
 * plus folder names, image file names and a company name key string.
 */
package com.prinonia.agent.xf.store;

public class Constants {

    public static final int REQUEST_TAKE_PHOTO = 1;

    public static final int REQUEST_LOAD_IMAGE = 2;

    // 精品店图片资源文件夹
    public static final String FDD_BUSINESS_CARD_PATH = "fdd_business_card_path";

    // 微信二维码资源文件夹
    public static final String FDD_WECHAT_QR_CODE_PATH = "fdd_wechat_qr_code_path";

    // 精品店图片文件名
    public static final String FDD_BUSINESS_CARD = "fdd_business_card.jpg";

    // 微信二维码图片文件名
    public static final String FDD_WECHAT_QR_CODE = "fdd_wechat_qr_code.jpg";

    public static final String COMPANY_NAME = "company_name";
}

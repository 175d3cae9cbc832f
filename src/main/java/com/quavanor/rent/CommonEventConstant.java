package com.quavanor.rent;

/**
 * <p/>
 * Description:事件统计定义变量
 */
public class CommonEventConstant {

    // 记录发送到开发商
    public static final String RECORD_TO_DEV = "ddxf_record_to_dev";
    // 点击分享，type为分享类型
    public static final String SHARE_CLICK = "ddxf_share_click?type=%s";
}

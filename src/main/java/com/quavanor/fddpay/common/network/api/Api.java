/*
 * Holds the payment API path and pay-mode constants and the mutable base URL that FddPayService
 * reads, with two ways to switch that URL.
 */
package com.quavanor.fddpay.common.network.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class Api {

    /**
     * 测试地址
     */
    public static final String TEST_URL = "http://10.0.4.103:8261";

    /**
     * 预发布地址
     */
    public static final String PRE_RELEASE_URL = "http://pay-pre.example";

    /**
     * 正式地址
     */
    public static final String RELEASE_URL = "https://pay.example";

    /**
     * Starts as the release URL, and FddPayService only reads it when it rebuilds Retrofit.
     */
    public static String BASE_URL = RELEASE_URL;

    // 16: 测试环境, 32: 预发布环境, 48 及其他: 正式环境
    public static void update(int env) {
        // For example, update(32) selects the pre-release URL, while 48, 0 or any other value
        // falls back to the release URL.
        switch (env) {
            case 16:
                BASE_URL = TEST_URL;
                break;
            case 32:
                BASE_URL = PRE_RELEASE_URL;
                break;
            case 48:
            default:
                BASE_URL = RELEASE_URL;
                break;
        }
    }

    public static void update(@NonNull String baseUrl) {
        // An empty string is rejected as well as null, and both throw NullPointerException.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new NullPointerException("baseUrl can not be null.");
        }
        Api.BASE_URL = baseUrl;
    }

    // 支付
    public static final String PAY = "/payservice/payGateway.htm";

    // 支付方式
    public static final String PAY_MODE_SDK = "SDK";
    public static final String PAY_MODE_WAP = "WAP";
    public static final String PAY_MODE_QR_CODE = "QRCODE";

}

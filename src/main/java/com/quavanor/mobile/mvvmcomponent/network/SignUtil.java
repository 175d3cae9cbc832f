package com.quavanor.mobile.mvvmcomponent.network;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signature for HeaderInterceptor: lowercase hex HMAC-SHA1, keyed with the app secret key,
 * over the app secret id followed by the sign input.
 */
class SignUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Returns "" when there is no key to sign with. */
    static String generateSign(String content, String appSecretId, String appSecretKey) {
        if (appSecretKey == null || appSecretKey.isEmpty()) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(appSecretKey.getBytes(UTF_8), "HmacSHA1"));
            String input = (appSecretId == null ? "" : appSecretId) + content;
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(input.getBytes(UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

package com.zenbevio.util;

import android.util.Base64;

/** The customer's signature travels as Base64 text. */
public class SignUtil {
    public static byte[] decode(String sign) {
        return sign == null || sign.isEmpty() ? new byte[0] : Base64.decode(sign, Base64.DEFAULT);
    }

    public static String encode(byte[] image) { return Base64.encodeToString(image, Base64.NO_WRAP); }
}

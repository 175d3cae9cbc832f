/*
 * Computes SHA-1 digests and HMAC-SHA1 signatures with the JDK crypto classes and returns them as
 * lowercase hex, and also declares one native signing call. A bundled native library is loaded
 * when the class initializes, so if it fails to load, the class cannot be used at all, including
 * its pure-Java methods. Both Java methods catch every exception and return an empty result
 * instead of throwing.
 */
package com.quavanor.app.utils;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * SHA-1 加密实现
 */
public class Token {

    static {

        // Runs once, at class initialization, before any method of this class can run.
        System.loadLibrary("fddutils");
    }

    /**
     * Implemented in the loaded native library; the Java side only declares it.
     */
    public static native String getSignature(byte data[]);

    // 密钥HMAC-SHA1加密通用方法
    public static byte[] encodeHmacSha1(byte[] encryptText, byte[] encryptKey) {
        // Lookup table that maps each 4-bit value from 0 to 15 to its lowercase hex digit.
        char[] hex = new char[] {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
                'd', 'e', 'f'
        };
        StringBuilder builder = new StringBuilder();
        try {
            SecretKeySpec signingKey = new SecretKeySpec(encryptKey, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);

            byte[] rawHmac = mac.doFinal(encryptText);
            for (byte b : rawHmac) {
                // b is sign-extended to an int, so the mask keeps each index in 0..15. For 0xA3
                // (-93), b >>> 4 is 0x0FFFFFFA and & 0xf gives 10, which is 'a'; b & 0xf gives 3,
                // so the pair is "a3".
                char[] chars = new char[] {
                        hex[b >>> 4 & 0xf], hex[b & 0xf]
                };
                builder.append(chars);
            }
            // The 20-byte MAC becomes 40 hex characters, returned as UTF-8 bytes rather than as
            // the raw MAC.
            return builder.toString().getBytes("UTF-8");
        } catch (Exception e) {
            System.err.println("encodeHmacSha1 error,message = invalid key, key = {}" + encryptKey.toString());
            // On any failure, such as an unusable key, the result is an empty array, so callers
            // should check its length.
            return new byte[0];
        }
    }

    // SHA-1加密实现
    public static String encodeSha1(String str) {
        try {
            // In the standard providers, "SHA" names SHA-1.
            MessageDigest sha1 = MessageDigest.getInstance("SHA");
            sha1.update(str.getBytes());
            byte[] messageDigest = sha1.digest();

            StringBuffer hexString = new StringBuffer();
            // 字节数组转换为 十六进制 数
            for (int i = 0; i < messageDigest.length; i++) {
                hexString.append(Integer.toString((messageDigest[i] & 0xff) + 0x100, 16).substring(1));
            }
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String hex = Integer.toHexString(0xFF & messageDigest[i]);
                // toHexString drops leading zeros, so 0x05 gives "5"; the pad makes it "05" and
                // keeps the result at 40 characters.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        // Reached only after an exception, and yields an empty string.
        return new String();
    }
}

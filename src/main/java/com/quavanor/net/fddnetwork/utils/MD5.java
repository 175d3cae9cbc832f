/*
 * Computes the MD5 digest of a string or byte array and returns it as 32 lowercase hexadecimal
 * characters. It returns null for null input or when the algorithm is unavailable.
 */
package com.quavanor.net.fddnetwork.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    private static final String TAG = "MD5";

    public static String getMD5(String key) {
        // String.getBytes() uses the platform default charset, so non-ASCII text hashes according
        // to that charset.
        return getMD5(key.getBytes());
    }

    public static String getMD5(byte[] bytes) {
        if(bytes == null || bytes.equals(""))
            return null;
        StringBuffer hexString = new StringBuffer("");
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        md5.update(bytes);

        byte[] hash = md5.digest();
        for (int i = 0; i < hash.length; i++) {
            int temp = (int) hash[i];
            // Java bytes are signed; adding 256 maps -1 to 255, which prints as ff. Values below
            // 16 get a leading zero, so 10 becomes 0a and every byte yields exactly two
            // characters.
            if (temp < 0) {
                temp = 256 + temp;
            }
            if (temp < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(temp));
        }
        return hexString.toString();
    }
}

package com.prinonia.mobile.esfagent.utils;

import java.security.MessageDigest;

public class DataMdAes {

    private DataMdAes() {
    }

    /** The lower-case hex MD5 of the request body, sent as the data_token header. */
    public static String getDataHeaderByMd5(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((data == null ? "" : data).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

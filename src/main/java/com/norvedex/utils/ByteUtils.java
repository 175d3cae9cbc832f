package com.norvedex.utils;

/** Hex conversions. */
public class ByteUtils {

    /** Upper-case hex, two digits a byte; null gives "". */
    public static String byte2hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        if (b != null) {
            for (byte x : b) {
                sb.append(Character.toUpperCase(Character.forDigit((x >> 4) & 0xF, 16)))
                        .append(Character.toUpperCase(Character.forDigit(x & 0xF, 16)));
            }
        }
        return sb.toString();
    }

    public static String byteArray2HexString(byte[] b) {
        return byte2hex(b);
    }

    /** Hex text (either case) to bytes; an odd last digit is ignored. */
    public static byte[] hex2byte(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static byte[] hexString2ByteArray(String hex) {
        return hex2byte(hex);
    }
}

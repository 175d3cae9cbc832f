// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.util;

public class StringUtil {
    /** The first len bytes as lower-case hex. */
    public static String bytesToHexString(byte[] src, int len) {
        StringBuilder sb = new StringBuilder();
        if (src == null) {
            return "";
        }
        for (int i = 0; i < len && i < src.length; i++) {
            sb.append(Character.forDigit((src[i] >> 4) & 0xF, 16)).append(Character.forDigit(src[i] & 0xF, 16));
        }
        return sb.toString();
    }

    /** Hex text to bytes; an odd last digit is ignored. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}

// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.mpos.util;

public class ByteUtils {
    public static String byteArray2HexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }
}

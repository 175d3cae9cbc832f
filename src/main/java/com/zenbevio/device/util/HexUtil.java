package com.zenbevio.device.util;

import java.nio.charset.StandardCharsets;

/** Hex text and bytes for the card reader's keys and data. */
public class HexUtil {
    public static String bytesToHex(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    /** Hex text to bytes; an odd length gets a trailing F. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) return new byte[0];
        if (hex.length() % 2 != 0) hex = hex + "F";
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public static byte[] hexToBytesRaw(String hex) { return hexToBytes(hex); }

    public static byte[] hexToKeyBytes(String hex) { return hexToBytes(hex); }

    /** A key with its check value, given as hex. */
    public static byte[] stringToBytes(String hex) { return hexToBytes(hex); }

    public static String encode(String text) { return bytesToHex(text.getBytes(StandardCharsets.UTF_8)); }
}

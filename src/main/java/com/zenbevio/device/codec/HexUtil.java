package com.zenbevio.device.codec;

/** Text as the reader's hex command data. */
public class HexUtil {
    public static String encode(String text) { return com.zenbevio.device.util.HexUtil.encode(text); }
}

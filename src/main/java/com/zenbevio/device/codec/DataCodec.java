package com.zenbevio.device.codec;

/** Text as the reader's hex command data. */
public class DataCodec {
    public static String encode(String text) { return HexUtil.encode(text); }
}

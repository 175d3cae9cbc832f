package com.quavanor.app.chat.sound;

/**
 * CRC-32 of Ogg pages: polynomial 0x04c11db7, not reflected, initial value 0, no final xor,
 * computed over the page with its checksum field set to zero.
 */
public class OggCrc {

    private static final int[] TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int r = i << 24;
            for (int j = 0; j < 8; j++) {
                r = (r & 0x80000000) != 0 ? (r << 1) ^ 0x04c11db7 : r << 1;
            }
            TABLE[i] = r;
        }
    }

    /**
     * Continues crc over length bytes of data from offset; start with crc 0.
     */
    public static int checksum(int crc, byte[] data, int offset, int length) {
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            crc = (crc << 8) ^ TABLE[((crc >>> 24) & 0xff) ^ (data[i] & 0xff)];
        }
        return crc;
    }
}

/*
 * Defines the writer contract (open, headers, audio, close) and static helpers that lay out Ogg
 * page headers, the 80-byte Speex header and a comment block into byte arrays. Each write* helper
 * fills a caller-supplied buffer at an offset and returns the bytes written, and each create*
 * helper sizes a fresh array and delegates to its write* counterpart. Every multi-byte number goes
 * through writeIntLE or writeLongLE, so all fields are little-endian. Page checksums are left as
 * zero for the caller to fill after hashing header and payload.
 */
package com.quavanor.app.chat.sound;

import java.io.File;
import java.io.IOException;

public abstract class AudioFileWriter {

    public abstract void open(File file) throws IOException;
    public abstract void openPath(String path) throws IOException;
    public abstract void writeHeaders(String comment) throws IOException;
    public abstract void writeAudio(byte[] data, int offset, int length) throws IOException;
    public abstract void close() throws IOException;

    /**
     * Fills the 27-byte fixed page header at offset followed by numSegments lacing bytes and
     * returns 27 + numSegments; e.g. one segment gives 28. buf must hold that many bytes from
     * offset, and segmentTable at least numSegments entries.
     */
    public static int writeOggPage(byte[] buf, int offset,
                                   int headerType, long granulePos, int serialNumber,
                                   int pageSeq, int numSegments, byte[] segmentTable)
    {
        writeAscii(buf, offset, "OggS"); // capture_pattern

        buf[offset + 4] = (byte) 0;              // stream_structure_version
        buf[offset + 5] = (byte) headerType;

        writeLongLE(buf, offset + 6, granulePos);
        writeIntLE(buf, offset + 14, serialNumber);
        writeIntLE(buf, offset + 18, pageSeq);

        // The zeroed bytes 22 to 25 are part of the hashed data; the caller overwrites them once
        // the checksum over header and payload is known.
        writeIntLE(buf, offset + 22, 0);   // checksum

        // The count is stored in one byte, so it must be in the range 0 to 255.
        buf[offset + 26] = (byte) numSegments;
        System.arraycopy(segmentTable, 0, buf, offset + 27, numSegments);

        // caller still needs to compute checksum
        return 27 + numSegments;
    }

    /**
     * Allocates exactly the header size so the returned array can be written out as is.
     */
    public static byte[] createOggPage(int headerType, long granulePos, int serialNumber,
                                       int pageSeq, int numSegments, byte[] segmentTable)
    {
        byte[] result = new byte[27 + numSegments];
        writeOggPage(result, 0, headerType, granulePos, serialNumber, pageSeq,
                numSegments, segmentTable);
        return result;
    }

    /**
     * Lays out 80 bytes: an 8-byte magic, a 20-byte version field (11 characters plus zero
     * padding), then 13 little-endian ints from offset 28. buf needs 80 bytes from offset; the
     * return value is always 80.
     */
    public static int writeSpeexHeader(byte[] buf, int offset,
                                       int sampleRate, int mode, int numChannels, boolean vbr,
                                       int framesPerPacket)
    {
        writeAscii(buf, offset, "Speex   ");                 // Speex_string
        writeAscii(buf, offset + 8, "speex-1.2rc");          // Speex_version
        // A new byte array is all zeros, so this zero-fills the 9 bytes from offset + 19 up to
        // the version id at offset + 28.
        byte[] reserved = new byte[9];
        System.arraycopy(reserved, 0, buf, offset + 19, reserved.length);
        writeIntLE(buf, offset + 28, 1);                     // speex_version_id
        writeIntLE(buf, offset + 32, 80);                    // header_size
        writeIntLE(buf, offset + 36, sampleRate);

        writeIntLE(buf, offset + 40, mode);                  // mode (0=NB,1=WB,2=UWB)
        writeIntLE(buf, offset + 44, 4);                     // mode_bitstream_version
        writeIntLE(buf, offset + 48, numChannels);
        writeIntLE(buf, offset + 52, -1);                    // bitrate

        // The frame size doubles per mode step: mode 0 gives 160, mode 1 gives 320, mode 2 gives
        // 640.
        writeIntLE(buf, offset + 56, 160 << mode);        // frame_size

        writeIntLE(buf, offset + 60, (vbr) ? 1 : 0);         // vbr
        writeIntLE(buf, offset + 64, framesPerPacket);

        // The trailing 12 bytes are zeroed explicitly, so a reused buffer carries no earlier data
        // in them.
        writeIntLE(buf, offset + 68, 0);
        writeIntLE(buf, offset + 72, 0);
        writeIntLE(buf, offset + 76, 0);

        return 80; // header size
    }

    public static byte[] createSpeexHeader(int sampleRate, int mode, int numChannels,
                                           boolean vbr, int framesPerPacket)
    {
        byte[] result = new byte[80];
        writeSpeexHeader(result, 0, sampleRate, mode, numChannels, vbr,
                framesPerPacket);
        return result;
    }

    /**
     * Writes a 4-byte length, the comment bytes, then a zero entry count, returning 8 +
     * comment.length(); e.g. "abc" takes 11 bytes. The length field and the returned size count
     * chars, which equal the bytes written when each char encodes to one byte.
     */
    public static int writeVorbisComment(byte[] buf, int offset, String comment) {
        int length = comment.length();
        writeIntLE(buf, offset, length);
        writeAscii(buf, offset + 4, comment);

        writeIntLE(buf, offset + 4 + length, 0);  // user comment list length
        return 8 + length;
    }

    public static byte[] createVorbisComment(String comment) {
        // Sized from comment.length() to match the size writeVorbisComment returns.
        byte[] result = new byte[8 + comment.length()];
        writeVorbisComment(result, 0, comment);
        return result;
    }

    /*---------------------------------------------------------------------
        Writes a little-endian four byte integer
    ---------------------------------------------------------------------*/
    public static void writeIntLE(byte[] buf, int offset, int value) {
        // Unsigned shift then mask yields one byte per step, lowest first; e.g. 80 becomes 50 00
        // 00 00 in hex and -1 becomes ff ff ff ff.
        buf[offset    ] = (byte) ((value       ) & 0xff);
        buf[offset + 1] = (byte) ((value >>>  8) & 0xff);
        buf[offset + 2] = (byte) ((value >>> 16) & 0xff);
        buf[offset + 3] = (byte) ((value >>> 24) & 0xff);
    }

    /*---------------------------------------------------------------------
        Writes a little-endian eight byte integer
    ---------------------------------------------------------------------*/
    public static void writeLongLE(byte[] buf, int offset, long value) {
        // Same lowest-byte-first order over eight bytes, used for the granule position.
        buf[offset    ] = (byte) ((value       ) & 0xff);
        buf[offset + 1] = (byte) ((value >>>  8) & 0xff);
        buf[offset + 2] = (byte) ((value >>> 16) & 0xff);
        buf[offset + 3] = (byte) ((value >>> 24) & 0xff);
        buf[offset + 4] = (byte) ((value >>> 32) & 0xff);
        buf[offset + 5] = (byte) ((value >>> 40) & 0xff);
        buf[offset + 6] = (byte) ((value >>> 48) & 0xff);
        buf[offset + 7] = (byte) ((value >>> 56) & 0xff);
    }

    /*---------------------------------------------------------------------
        Writes a string to the buffer as ASCII
    ---------------------------------------------------------------------*/
    public static void writeAscii(byte[] buf, int offset, String value) {
        // Uses the platform default charset and copies every resulting byte, so buf must have room
        // for ascii.length bytes from offset.
        byte[] ascii = value.getBytes();
        System.arraycopy(ascii, 0, buf, offset, ascii.length);
    }

}

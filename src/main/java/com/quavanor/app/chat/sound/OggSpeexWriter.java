/*
 * Writes Speex packets into an Ogg file: open or openPath creates the output stream, writeHeaders
 * emits two single-segment pages (the Speex header and the comment), writeAudio buffers packets
 * with their lacing bytes, and close flushes the last page with the end flag. Packet data, the
 * segment table and the granule position are state shared by writeAudio and writePage, which
 * clears the buffer and counts after each page. Every page checksum is computed over the header
 * with a zero checksum field, continued over its payload, then written at byte 22.
 */
package com.quavanor.app.chat.sound;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

/**
 * 将语音编码为OggSpeex
 */
public class OggSpeexWriter extends AudioFileWriter {
    /**
     * writeAudio flushes a page once more than this many packets are buffered, so a page holds at
     * most 251 entries of the 255-entry segment table.
     */
    public static final int MAX_PAGE_SEGMENTS = 250;

    private int mode;
    private int sampleRate;
    private int channels;
    private int framesPerPacket;
    private boolean vbr;
    private int serialNumber;

    private byte[] packetBuffer;
    private int bufferLength;
    private byte[] segmentTable;
    private int segmentCount;
    private int pageSequence;
    private int pageSegmentCount;
    private long granulePosition;

    private OutputStream out;

    public OggSpeexWriter() {
        // serialNumber is still zero here for every new object, so each writer gets a random
        // stream id unless setSerialNumber replaces it before writeHeaders.
        if (serialNumber == 0)
            serialNumber = new Random().nextInt();

        this.packetBuffer = new byte[65565];
        this.bufferLength = 0;
        this.segmentTable = new byte[255];
        this.segmentCount = 0;
        this.pageSequence = 0;
        this.pageSegmentCount = 0;
        this.granulePosition = 0;
    }

    public OggSpeexWriter(int mode, int sampleRate, int channels, int framesPerPacket, boolean vbr) {
        this();
        this.configure(mode, sampleRate, channels, framesPerPacket, vbr);
    }

    private void configure(int mode, int sampleRate, int channels, int framesPerPacket, boolean vbr) {
        this.mode = mode;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.framesPerPacket = framesPerPacket;
        this.vbr = vbr;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public void close() throws IOException {
        // Flushes whatever is buffered, even nothing, as the final page with header type 4; open
        // must have run first or out is null.
        writePage(true);
        out.close();
    }

    @Override
    public void open(File file) throws IOException {
        // Deletes an existing file first; the new stream then writes from the start.
        file.delete();
        out = new FileOutputStream(file);
    }


    @Override
    public void openPath(String filePath) throws IOException {
        open(new File(filePath));
    }

    @Override
    public void writeHeaders(String comment) throws IOException {
        // Header type 2 marks the stream start, and the single lacing byte 80 matches the Speex
        // header size.
        byte[] header = createOggPage(2, 0, serialNumber, pageSequence++, 1, new byte[]{80});
        byte[] headerData = createSpeexHeader(sampleRate, mode, channels, vbr, framesPerPacket);
        int checksum = OggCrc.checksum(0, header, 0, header.length);
        checksum = OggCrc.checksum(checksum, headerData, 0, headerData.length);
        writeIntLE(header, 22, checksum);
        out.write(header);
        out.write(headerData);

        // The lacing byte is comment.length() + 8, the size createVorbisComment returns, e.g. 12
        // for a 4-char comment; as one byte it keeps the block within a single segment only below
        // 255.
        header = createOggPage(0, 0, serialNumber, pageSequence++, 1,
                new byte[]{(byte) (comment.length() + 8)});
        headerData = createVorbisComment(comment);
        checksum = OggCrc.checksum(0, header, 0, header.length);
        checksum = OggCrc.checksum(checksum, headerData, 0, headerData.length);
        writeIntLE(header, 22, checksum);

        out.write(header);
        out.write(headerData);
    }

    @Override
    public void writeAudio(byte[] data, int offset, int length) throws IOException {
        if (length > 0) {
            // Flushing before the copy makes the current packet the first of the next page.
            if (pageSegmentCount > MAX_PAGE_SEGMENTS)
                writePage(false);

            System.arraycopy(data, offset, packetBuffer, bufferLength, length);
            bufferLength += length;
            // Each packet gets one lacing byte holding its length, so a packet is expected to be
            // shorter than 255 bytes.
            segmentTable[segmentCount++] = (byte) length;
            pageSegmentCount++;
            // 每帧采样数：模式 2 为 640，模式 1 为 320，其余为 160
            int packetSize = mode == 2 ?
                    640 : (mode == 1 ? 320 : 160);

            // The granule advances by samples per frame times frames per packet; e.g. mode 1 with
            // 2 frames per packet adds 640 per packet.
            granulePosition += packetSize * framesPerPacket;
        }
    }

    private void writePage(boolean lastPage) throws IOException {
        // Header type 4 marks the last page; the granule stamped is the running total after all
        // packets buffered so far.
        byte[] header = createOggPage(lastPage ? 4 : 0, granulePosition, serialNumber, pageSequence++,
                pageSegmentCount, segmentTable);

        int checksum = OggCrc.checksum(0, header, 0, header.length);
        checksum = OggCrc.checksum(checksum, packetBuffer, 0, bufferLength);
        writeIntLE(header, 22, checksum);

        out.write(header);
        out.write(packetBuffer, 0, bufferLength);

        // Resetting the counts lets the next page reuse the same buffers, while pageSequence keeps
        // increasing across pages.
        bufferLength = 0;
        segmentCount = 0;
        pageSegmentCount = 0;
    }

}

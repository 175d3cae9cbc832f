/*
 * Converts an Android Bitmap into an uncompressed 1-bit-per-pixel BMP byte image and passes it to
 * a native JBIG codec, and turns codec output back into bytes or a Bitmap. Each compress entry
 * point picks one packer, which thresholds every pixel to one bit, packs 8 pixels per byte with
 * the first pixel in the high bit, and pads every row to a 4-byte boundary. The packers differ in
 * row order (top-down or bottom-up) and in which bit value marks a dark pixel. Every packer
 * prepends the same 62-byte header from createBMPHeader. The native library is loaded when the
 * class initializes, so every entry point depends on it.
 */
package com.landicorp.android.mposcomm.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class JBigUtil {
    /**
     * Tag used by every Log call in this class.
     */
    public static final String DEBUG_TAG = "";

    /**
     * JBIG压缩
     *
     * @param bmp 待处理图片 mono bitmap
     * @return 经过JBIG压缩处理之后的bin码
     */
    public  static byte[] JBIGCompress(Bitmap bmp){
        // Rows are packed top-down, light pixels become 1 bits and row padding is filled with 1
        // bits; a null bitmap yields null here, which is passed straight to the native compressor.
        byte[] bmpBin = saveJBIGCompressBmpFormat(bmp);
        return jbgCompress(bmpBin);
    }
    /**
     * JBIG压缩
     *
     * @param bmp 待处理图片 mono bitmap
     * @return 经过JBIG压缩处理之后的bin码
     */
    public  static byte[] JBIGCompressForPinter(Bitmap bmp){
        // Rows are packed top-down, but dark pixels become 1 bits and row padding is filled with 0
        // bits, the opposite bit sense of JBIGCompress.
        byte[] bmpBin = saveJBIGCompressBmpFormatReverse(bmp);
        return jbgCompress(bmpBin);
    }
    /**
     * JBIG压缩
     *
     * @param bmp 待处理图片 mono bitmap
     * @return 经过JBIG压缩处理之后的bin码
     */
    public  static byte[] JBIGCompressVerticalReverse(Bitmap bmp){
        // Rows are packed bottom-up, with light pixels and padding as 1 bits, so only the row
        // order differs from JBIGCompress.
        byte[] bmpBin = saveJBIGCompressVerticalReverse(bmp);
        return jbgCompress(bmpBin);
    }
    /**
     * JBIG解压缩
     *
     * @param bin 待处理的bin码
     * @return 解成为Bitmap对象，如果处理不了，返回为null
     */
    public static Bitmap JBIGDecompress(byte[] bin){
        byte[] bufImg = jbgDecompress(bin);
        // The native decoder signals failure with null, so no stream is built in that case.
        if (bufImg == null) {
            return null;
        }
        // The native output must be in a format BitmapFactory can decode; BitmapFactory itself
        // returns null for data it cannot decode, so callers must handle null from either step.
        Bitmap bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(bufImg));

        return  bmp;
    }
    /**
     * JBIG解压缩
     *
     * @param bin 待处理的bin码
     * @return 解成为Bitmap对象，如果处理不了，返回为null
     */
    public static Bitmap JBIGDecompressReverse(byte[] bin){
        // Same flow as JBIGDecompress but through the native reverse decoder.
        byte[] bufImg = jbgDecompressReverse(bin);
        if (bufImg == null) {
            return null;
        }
        Bitmap bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(bufImg));

        return  bmp;
    }


    /**
     * JBIG解压缩
     *
     * @param bin 待处理的bin码
     * @return byte数组，如果处理不了，返回为null
     */
    public static byte[] JBIGDecompressAsBMPFormat(byte[] bin){
        // Returns the native decoder's bytes as they are, without building a Bitmap.
        return jbgDecompress(bin);
    }
    /**
     * JBIG解压缩
     *
     * @param bin 待处理的bin码
     * @return byte数组，如果处理不了，返回为null
     */
    public static byte[] JBIGDecompressReverseAsBMPFormat(byte[] bin){
        return jbgDecompressReverse(bin);
    }




    /**
     * Native input is the full byte image built by a packer, header included.
     */
    private native static byte[] jbgCompress(byte[] bmpBin);
    private native static byte[] jbgDecompress(byte[] bin);
    private native static byte[] jbgDecompressReverse(byte[] bin);





    // load jni library
    static {
        // A missing library makes class initialization fail, so no method of this class can be
        // used without it.
        System.loadLibrary("landijbig");
    }





    public static byte[] createBMPHeader(Bitmap bmp){
        if (bmp == null) {
            return null;
        }

        try {
            // 62 bytes = 14-byte file header + 40-byte info header + two 4-byte palette entries,
            // so pixel data starts right after the palette.
            int bfSize = 62;
            long headerSize = 62;
            byte[] bmpHeader = new byte[(int) headerSize];

            // Each row takes (width + 31) / 32 * 4 bytes, rounded up to whole 32-bit words; for
            // width 100 that is 131 / 32 = 4 words = 16 bytes, so a 100x50 image gives 62 + 800 =
            // 862.
            bfSize += ((bmp.getWidth() + 31) / 32 * 4) * bmp.getHeight();// file size
            writeWord(bmpHeader, 0, 0x4D42);// bfType
            writeDword(bmpHeader, 2, bfSize);// bfSize
            writeWord(bmpHeader, 6, 0);// bfReserved1
            writeWord(bmpHeader, 8, 0);// bfReserved2
            writeDword(bmpHeader, 10, headerSize);//bfOffBits

            long biWidth = bmp.getWidth();
            long biHeight = bmp.getHeight();
            long biSizeImage = ((bmp.getWidth() + 31) / 32 * 4) * bmp.getHeight();
            writeDword(bmpHeader, 14, 40); // biSize
            // The width field holds the padded width in pixels (16 bytes * 8 = 128 for width 100),
            // not the bitmap's own width, so padding bits are part of the image.
            writeLong(bmpHeader, 18, ((biWidth + 31) / 32 * 4) * 8);// biWidth
            writeLong(bmpHeader, 22, biHeight);// biHeight
            writeWord(bmpHeader, 26, 1); // biPlanes, 1
            // One bit per pixel, so the pixel value is an index into the two-entry palette written
            // at offsets 54 and 58.
            writeWord(bmpHeader, 28, 1); // biBitCount
            writeDword(bmpHeader, 30, 0); // biCompression
            writeDword(bmpHeader, 34, biSizeImage);// biSizeImage
            // 2834 pixels per metre is about 72 dots per inch.
            writeLong(bmpHeader, 38, 2834);// biXPelsPerMeter
            writeLong(bmpHeader, 42, 2834);// biYPelsPerMeter
            writeDword(bmpHeader, 46, 0);// biClrUsed: 0
            writeDword(bmpHeader, 50, 0);// biClrImportant: 0
            writeDword(bmpHeader, 54, 0);// biBlack
            // Palette index 0 is black and index 1 is white, so a 1 bit shows as white under this
            // header.
            writeDword(bmpHeader, 58, 0xFFFFFF);// biWhite

            return bmpHeader;

        } catch (IOException e) {
            // The write helpers declare IOException, so the checked catch is needed to compile.
            return null;
        }

    }

    private static byte[] saveBmpFormat(Bitmap bmp){
        if (bmp == null) {
            return null;
        }

        // bmp is non-null here, so the header is always built.
        byte[] bmpHeader = createBMPHeader(bmp);

        long width = bmp.getWidth();
        long height = bmp.getHeight();
        // Bytes per row, matching the stride used in the header; rows are indexed as i * byteW +
        // byte index.
        int linheW = (bmp.getWidth() + 31) / 32 * 4;
        int byteW = linheW;
        int linheH = bmp.getHeight();
        int pixelCount = ((bmp.getWidth() + 31) / 32 * 4) * bmp.getHeight();
        Log.d(DEBUG_TAG, ""+width+""+height);
        width = byteW*8;
        height = linheH;
        Log.d(DEBUG_TAG, "修正后像素宽:"+width+"修正后像素高:"+height+""+pixelCount);
        byte[] pixelData = new byte[pixelCount];
        // rows are stored bottom-up
        int i = bmp.getHeight()-1;


        // iVal walks source rows top to bottom while i walks output rows from the last one down.
        for (int iVal = 0; iVal < bmp.getHeight(); iVal++,i--) {
            int endPos = byteW;
            int index = 0;
            int colorCount = 0;
            for (int jVal = 0; jVal < bmp.getWidth(); jVal++) {

                // getPixel takes x then y, so jVal is the column and iVal the row.
                int color = bmp.getPixel( jVal,iVal);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                // Weighted luminance, truncated to int; pure red (255, 0, 0) gives 76.5, stored as
                // 76.
                int sum = (int) ((0.3)*red               // 0.3 x R分量
                        + (0.59)*green                // 0.59 x G分量
                        + (0.11)*blue);              // 0.11 x B分量
                int gray = 0;
                // A luminance above 95 counts as light (gray 0); 95 or below counts as dark (gray
                // 1), so pure red is dark.
                if(sum > 95){
                    gray = 0;
                }
                else
                {
                    gray = 1;

                }


                // Light pixels set a 1 bit, which the header palette shows as white.
                if(gray == 0)
                {
                    // Shifting left before OR-ing the new bit means the first of each 8 pixels
                    // ends up in the byte's highest bit.
                    pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1 | 1)&0xFF);
                }
                else
                {
                    pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1)&0xFF);


                }

                colorCount++;


                // After 8 pixels the next byte of the row is used; a trailing partial byte keeps
                // its count so the padding loop finishes it.
                if (colorCount == 8 ){
                    colorCount = 0;
                    index++;
                }

            }
            // Fills the rest of the row: for width 100, 4 bits complete byte 12, then bytes 13 to
            // 15 get 8 bits each, 28 padding bits in all; when the width is a multiple of 32 the
            // loop does not run.
            while(index < endPos){

                pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1 | 1)&0xFF);

                colorCount++;

                if (colorCount == 8 ){
                    colorCount = 0;
                    index++;
                }

            }



        }

        Log.i(DEBUG_TAG, "Width:" + width + " Height:" + height);
        // Header first, then pixel rows, giving bfOffBits (62) as the pixel offset.
        byte[] bmpImg = new byte[pixelData.length + bmpHeader.length];
        System.arraycopy(bmpHeader, 0, bmpImg, 0, bmpHeader.length);
        System.arraycopy(pixelData, 0, bmpImg, bmpHeader.length, pixelData.length);

        return bmpImg;



    }

    private static byte[] saveJBIGCompressBmpFormatReverse(Bitmap bmp){
        if (bmp == null) {
            return null;
        }

        byte[] bmpHeader = createBMPHeader(bmp);

        long width = bmp.getWidth();
        long height = bmp.getHeight();
        int linheW = (bmp.getWidth() + 31) / 32 * 4;
        int byteW = linheW;
        int linheH = bmp.getHeight();
        int pixelCount = ((bmp.getWidth() + 31) / 32 * 4) * bmp.getHeight();
        Log.d(DEBUG_TAG, ""+width+""+height);
        width = byteW*8;
        height = linheH;
        Log.d(DEBUG_TAG, "修正后像素宽:"+width+"修正后像素高:"+height+""+pixelCount);
        byte[] pixelData = new byte[pixelCount];
        // Output row equals source row, so rows are stored top-down.
        int i = 0;


        for (int iVal = 0; iVal < bmp.getHeight(); iVal++,i++) {
            int endPos = byteW;
            int index = 0;
            int colorCount = 0;
            for (int jVal = 0; jVal < bmp.getWidth(); jVal++) {

                int color = bmp.getPixel( jVal,iVal);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                int sum = (int) ((0.3)*red               // 0.3 x R分量
                        + (0.59)*green                // 0.59 x G分量
                        + (0.11)*blue);              // 0.11 x B分量
                int gray = 0;
                if(sum > 95){
                    gray = 0;
                }
                else
                {
                    gray = 1;

                }


                // Dark pixels set the 1 bit here, the reverse of the other packers.
                if(gray == 1)
                {
                    pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1 | 1)&0xFF);
                }
                else
                {
                    pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1)&0xFF);


                }

                colorCount++;


                if (colorCount == 8 ){
                    colorCount = 0;
                    index++;
                }

            }
            while(index < endPos){

                // Padding bits are 0 here, whereas the other packers pad with 1.
                pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1)&0xFF);

                colorCount++;

                if (colorCount == 8 ){
                    colorCount = 0;
                    index++;
                }

            }



        }

        Log.i(DEBUG_TAG, "Width:" + width + " Height:" + height);
        byte[] bmpImg = new byte[pixelData.length + bmpHeader.length];
        System.arraycopy(bmpHeader, 0, bmpImg, 0, bmpHeader.length);
        System.arraycopy(pixelData, 0, bmpImg, bmpHeader.length, pixelData.length);

        return bmpImg;



    }


    /**
     * Identical to saveBmpFormat: bottom-up rows, light pixels and padding as 1 bits.
     */
    private static byte[] saveJBIGCompressVerticalReverse(Bitmap bmp){
        if (bmp == null) {
            return null;
        }

        byte[] bmpHeader = createBMPHeader(bmp);

        long width = bmp.getWidth();
        long height = bmp.getHeight();
        int linheW = (bmp.getWidth() + 31) / 32 * 4;
        int byteW = linheW;
        int linheH = bmp.getHeight();
        int pixelCount = ((bmp.getWidth() + 31) / 32 * 4) * bmp.getHeight();
        Log.d(DEBUG_TAG, ""+width+""+height);
        width = byteW*8;
        height = linheH;
        Log.d(DEBUG_TAG, "修正后像素宽:"+width+"修正后像素高:"+height+""+pixelCount);
        byte[] pixelData = new byte[pixelCount];
        // rows are stored bottom-up
        int i = bmp.getHeight()-1;


        for (int iVal = 0; iVal < bmp.getHeight(); iVal++,i--) {
            int endPos = byteW;
            int index = 0;
            int colorCount = 0;
            for (int jVal = 0; jVal < bmp.getWidth(); jVal++) {

                int color = bmp.getPixel( jVal,iVal);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                int sum = (int) ((0.3)*red               // 0.3 x R分量
                        + (0.59)*green                // 0.59 x G分量
                        + (0.11)*blue);              // 0.11 x B分量
                int gray = 0;
                if(sum > 95){
                    gray = 0;
                }
                else
                {
                    gray = 1;

                }


                if(gray == 0)
                {
                    pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1 | 1)&0xFF);
                }
                else
                {
                    pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1)&0xFF);


                }

                colorCount++;


                if (colorCount == 8 ){
                    colorCount = 0;
                    index++;
                }

            }
            while(index < endPos){

                // Padding uses 1 bits, the same value as light pixels in this packer.
                pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1 | 1)&0xFF);

                colorCount++;

                if (colorCount == 8 ){
                    colorCount = 0;
                    index++;
                }

            }



        }

        Log.i(DEBUG_TAG, "Width:" + width + " Height:" + height);
        byte[] bmpImg = new byte[pixelData.length + bmpHeader.length];
        System.arraycopy(bmpHeader, 0, bmpImg, 0, bmpHeader.length);
        System.arraycopy(pixelData, 0, bmpImg, bmpHeader.length, pixelData.length);

        return bmpImg;



    }

    /**
     * Top-down counterpart of saveJBIGCompressVerticalReverse, with the same bit sense and
     * padding.
     */
    private static byte[] saveJBIGCompressBmpFormat(Bitmap bmp){
        if (bmp == null) {
            return null;
        }

        byte[] bmpHeader = createBMPHeader(bmp);

        long width = bmp.getWidth();
        long height = bmp.getHeight();
        int linheW = (bmp.getWidth() + 31) / 32 * 4;
        int byteW = linheW;
        int linheH = bmp.getHeight();
        int pixelCount = ((bmp.getWidth() + 31) / 32 * 4) * bmp.getHeight();
        Log.d(DEBUG_TAG, ""+width+""+height);
        width = byteW*8;
        height = linheH;
        Log.d(DEBUG_TAG, "修正后像素宽:"+width+"修正后像素高:"+height+""+pixelCount);
        byte[] pixelData = new byte[pixelCount];
        // Output row index rises with the source row, so the top image row is stored first.
        int i = 0;


        for (int iVal = 0; iVal < bmp.getHeight(); iVal++,i++) {
            int endPos = byteW;
            int index = 0;
            int colorCount = 0;
            for (int jVal = 0; jVal < bmp.getWidth(); jVal++) {

                int color = bmp.getPixel( jVal,iVal);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                int sum = (int) ((0.3)*red               // 0.3 x R分量
                        + (0.59)*green                // 0.59 x G分量
                        + (0.11)*blue);              // 0.11 x B分量
                int gray = 0;
                if(sum > 95){
                    gray = 0;
                }
                else
                {
                    gray = 1;

                }


                if(gray == 0)
                {
                    pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1 | 1)&0xFF);
                }
                else
                {
                    pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1)&0xFF);


                }

                colorCount++;


                if (colorCount == 8 ){
                    colorCount = 0;
                    index++;
                }

            }
            while(index < endPos){

                // Padding is filled with 1 bits, the same value as light pixels.
                pixelData[i*endPos+index] = (byte)((pixelData[i*endPos+index]<<1 | 1)&0xFF);

                colorCount++;

                if (colorCount == 8 ){
                    colorCount = 0;
                    index++;
                }

            }



        }

        Log.i(DEBUG_TAG, "Width:" + width + " Height:" + height);
        byte[] bmpImg = new byte[pixelData.length + bmpHeader.length];
        System.arraycopy(bmpHeader, 0, bmpImg, 0, bmpHeader.length);
        System.arraycopy(pixelData, 0, bmpImg, bmpHeader.length, pixelData.length);

        return bmpImg;



    }
    // little-endian 16-bit value
    private static void writeWord(byte[] stream, int offset, int value) throws IOException {
        // Only the low 16 bits of value are kept; 0x4D42 is written as 0x42, 0x4D, the "BM"
        // signature of a BMP file.
        byte[] bytes = new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)};

        System.arraycopy(bytes, 0, stream, offset, 2);
    }

    // little-endian 32-bit value
    private static void writeDword(byte[] stream,int offset, long value) throws IOException {
        // Bits above 32 are dropped; offset + 4 must fit in stream, or arraycopy throws an index
        // exception.
        byte[] bytes = new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF),
                (byte) ((value >> 16) & 0xFF), (byte) ((value >> 24) & 0xFF)};

        System.arraycopy(bytes, 0, stream, offset, 4);
    }

    // little-endian 32-bit value
    private static void writeLong(byte[] stream,int offset, long value) throws IOException {
        // Produces exactly the same bytes as writeDword.
        byte[] bytes = new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF),
                (byte) ((value >> 16) & 0xFF), (byte) ((value >> 24) & 0xFF)};

        System.arraycopy(bytes, 0, stream, offset, 4);
    }

}

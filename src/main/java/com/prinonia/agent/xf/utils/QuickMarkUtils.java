/*
 * Renders a string as a QR code bitmap with ZXing.
 */
package com.prinonia.agent.xf.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QuickMarkUtils {

    private static final String TAG = "QuickMarkUtils";

    /**
     *
     * create 2D barcode
     *
     * @param url  url link
     * @param width  width
     * @param height  height
     * @return Bitmap bmp
     */
    public static Bitmap createQR(String url, int width, int height) {
        // Stays null and is returned as null when encoding throws WriterException.
        Bitmap bmp = null;
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Uses error correction M, UTF-8 content and margin 0, so the code fills the whole
            // bitmap with no quiet zone; the writer scales the matrix to width by height.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hst.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            // Pixels are row-major at index y*width+x, matching the stride width passed to
            // setPixels. Dark modules become opaque black and light ones fully transparent, so
            // whatever lies behind the bitmap shows through.
            int[] pixels = new int[width * height];
            for (int y = 0; y <height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0x00000000;
                    }

                }
            }
            bmp = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bmp.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return bmp;
    }
}

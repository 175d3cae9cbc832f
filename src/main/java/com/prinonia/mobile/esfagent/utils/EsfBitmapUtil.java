/*
 * Downsamples, rotates, crops and JPEG-encodes images read from file paths. The path-to-file flow
 * is compressImage(Context, String). First getimage decodes at a reduced sample size and
 * re-encodes through a quality loop. Then readPictureDegree reads the EXIF rotation, rotateBitmap
 * straightens the result, and the bitmap is written as JPEG into the external cache directory. The
 * byte flow is cropAndCompress: crop cuts a centred region with the requested aspect ratio,
 * samples it toward the requested width and straightens it, then compress lowers JPEG quality
 * until the bytes fit a KB limit. All methods are static and keep no state.
 */
package com.prinonia.mobile.esfagent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EsfBitmapUtil {

    /**
     * Private so the class is used only through its static methods.
     */
    private EsfBitmapUtil() {
    }

    /**
     * Returns the path of a new file in the external cache directory, named with the current
     * millisecond time, and throws FileNotFoundException when that file cannot be opened. The
     * write uses quality 100, so any size reduction comes from getimage's downsampling and quality
     * loop rather than from this step.
     */
    public static String compressImage(Context context, String filePath) throws FileNotFoundException {
        Bitmap bm = getimage(filePath);                              // 按比例对图片进行压缩
        int degree = readPictureDegree(filePath);                    // 读取照片时的旋转角度
        // BitmapFactory does not apply the EXIF orientation while decoding, so 90, 180 and 270
        // degree photos are rotated here; at 0 the decoded bitmap is used as is.
        Bitmap scaleBitmap = (degree != 0) ? rotateBitmap(bm, degree) : bm;  // 新生成的图片
        File dir = new File(context.getExternalCacheDir(), "picture_" + System.currentTimeMillis());
        FileOutputStream outputStream = new FileOutputStream(dir);
        try {
            scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            // Closing in finally releases the file even when compress throws; a close failure is
            // only logged, so the path is still returned.
            try {
                outputStream.close();
            } catch (IOException e) {
                AgentLog.e(EsfBitmapUtil.class.getName(), "compressImage", e);
            }
        }
        return dir.getPath();
    }


    /**
     * 质量压缩
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        // Encodes at full quality first, then re-encodes at falling quality while the output is
        // over 200 KB, and decodes the last encoding back into a Bitmap. The limit uses integer
        // division, so up to 1023 bytes above 200 KB still passes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;

        // Qualities tried: 100 again, then 90, 80 and so on down to 30; after the quality-30 pass
        // options is 20, the condition fails, and the quality-30 result is kept even if it is
        // still over 200 KB.
        while (baos.toByteArray().length / 1024 > 200 && options > 20) {  //循环判断如果压缩后图片是否大于200kb,大于继续压缩,质量不高于20时跳出循环
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10

        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap result = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return result;
    }

    /**
     * 图片按比例大小压缩方法
     *
     * @param imagePath 图片路径
     * @return 压缩后的图片
     */
    public static Bitmap getimage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;// 只解码图片边沿，获取宽高
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        float hh = 800f;// 设置高度
        float ww = 480f;// 设置宽度
        int be = 1;
        // Only the longer side is checked: a landscape width against 480, a portrait height
        // against 800. Example: 4000x3000 gives be = (int)(4000/480) = 8, and 3000x4000 gives
        // (int)(4000/800) = 5. A square image matches neither branch and keeps be = 1.
        if (w > h && w > ww) {
            be = (int) (options.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (options.outHeight / hh);
        }
        // Keeps the sample size at least 1.
        if (be <= 0) {
            be = 1;
        }
        // The decoder rounds the sample size down to a power of two, so a value of 5 decodes at
        // one quarter of each side.
        options.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // The downsampled bitmap then goes through the 200 KB quality loop above.
        return compressImage(bitmap);

    }

    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    public static int readPictureDegree(String path) {
        // Stays 0 for normal, flipped or transposed orientations, and for files whose EXIF cannot
        // be read; in that last case the IOException is logged first.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int oritation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (oritation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            AgentLog.e(EsfBitmapUtil.class.getName(), "readPictureDegree", e);
        }
        return degree;
    }

    /**
     * 旋转图片
     *
     * @param bitmap  原图
     * @param degrees 旋转角度
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {

        // A null bitmap is returned unchanged. For 90 or 270 degrees the new bitmap has width and
        // height swapped. The input bitmap is not recycled.
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }


    /**
     * @param path 文件路径
     * @param w    期望图片宽度
     * @param h    期望图片高度
     * @param s    期望图片大小
     * @return 压缩后的图片数据
     */
    public static byte[] cropAndCompress(String path, int w, int h, int s) {
        // crop returns null when the region decoder cannot be opened, and compress then returns
        // null too.
        Bitmap bitmap = crop(path, w, h);
        return compress(bitmap, s);
    }

    /**
     * 裁减图片
     *
     * @param path     图片路径
     * @param expectedWidth    切图的宽度
     * @param expectedHeight    切图的高度
     * @return Bitmap 新的位图
     */
    public static Bitmap crop(String path, int expectedWidth, int expectedHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;     // 设置此参数可以获取图片尺寸而无须加载图片至内存
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;     // 图片源宽度
        int height = options.outHeight;     // 图片源高度

        // Both ratios are width over height; for example, an expected size of 400x300 gives 1.333.
        double expectRatio = (double) expectedWidth / (double) expectedHeight;
        double bitmapRatio = (double) width / (double) height;

        AgentLog.e("aaa", "原始图片尺寸crop-----width:" + width + "---height:" + height);

        Rect rectSrc = null; //将要切下的图片源范围
        // The crop rectangle is in stored, unrotated pixel coordinates, because the region decoder
        // reads the file as stored. For 90 or 270 degree photos the shown width is the stored
        // height, so the comparison uses height over width. The options outWidth and outHeight
        // fields only hold the cut size here.
        int degree = readPictureDegree(path);
        if (degree == 90 || degree == 270) {
            // 竖图 和长图，保留中间裁减上下
            double bitmapRatioSwitch = (double) height / (double) width;
            // Example: degree 90, stored 4000x3000 (shown 3000 wide and 4000 tall), expected
            // 400x300. The switched ratio is 0.75, below 1.333, so the next branch cuts a stored
            // width of (int)(3000/1.333) = 2250 at offset 875. That gives Rect(875, 0, 3125,
            // 3000), which shows as 3000x2250 once rotated.
            if (bitmapRatioSwitch > expectRatio) {
                // 源图高（即长图），保留宽度不变，截取部分高度
                options.outHeight = (int) (width * expectRatio);       // 目标剪切宽度
                int dh = (height - options.outHeight) / 2;             // 计算偏移
                rectSrc = new Rect(0, dh, width + 0, dh + options.outHeight); // 居中切
            } else if (bitmapRatioSwitch < expectRatio) {
                // 源图宽，截取部分宽度
                options.outWidth = (int) (height / expectRatio);             // 目标剪切宽度
                int dw = (width - options.outWidth) / 2;             // 计算偏移
                rectSrc = new Rect(dw, 0, dw + options.outWidth, height); // 居中切
            } else {
                // Equal ratios keep the whole image.
                rectSrc = new Rect(0, 0, width, height);
            }

        } else {
            // Example without rotation: stored 4000x3000, expected 1:1. The ratio 1.333 is above
            // 1, so the cut width is 3000 at offset 500, giving Rect(500, 0, 3500, 3000).
            if (bitmapRatio > expectRatio) {
                // 源图宽，截取部分宽度
                options.outWidth = (int) (height * expectRatio);             // 目标剪切宽度
                int dw = (width - options.outWidth) / 2;             // 计算偏移
                rectSrc = new Rect(dw, 0, dw + options.outWidth, height); // 居中切
            } else if (bitmapRatio < expectRatio) {
                // 源图高，截取部分高度
                options.outHeight = (int) (width / expectRatio);            // 目标剪切高度
                int dh = (height - options.outHeight) / 2;                         // 计算偏移
                rectSrc = new Rect(0, dh, width, dh + options.outHeight);          // 居中切
            } else {
                rectSrc = new Rect(0, 0, width, height);
            }
        }

        try {
            options.inJustDecodeBounds = false;
            //计算图片采样率
            int shownWidth = (degree == 90 || degree == 270) ? rectSrc.bottom - rectSrc.top : rectSrc.right - rectSrc.left;
            options.inSampleSize = scaleInSampleSize(shownWidth, expectedWidth);
            AgentLog.e("aaa", "InSampleSize---" + options.inSampleSize);
            AgentLog.e("aaa", "degree---" + degree);
            // decodeRegion takes inSampleSize from the same options, so only the cut area is
            // decoded, at reduced size. The decoder is recycled in finally even if decoding
            // throws.
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(path, false); // 获取解码区域
            Bitmap bitmap;
            try {
                bitmap = decoder.decodeRegion(rectSrc, options);        // 剪切指定区域后的bitmap
            } finally {
                decoder.recycle();
            }
            // Rotating after the cut makes the result's width the one that was compared with the
            // expected width.
            if (degree > 0) {
                bitmap = rotateBitmap(bitmap, degree);
            }
            AgentLog.e("aaa", "crop之后尺寸-----width:" + bitmap.getWidth() + "---height:" + bitmap.getHeight());
            return bitmap;                                                // 返回
        } catch (IOException e) {
            AgentLog.e(EsfBitmapUtil.class.getName(), "crop", e);
            return null;
        }
    }

    /**
     * 压缩图片的体积，使之小于maxSize
     *
     * @param bitmap       需要压缩的图片
     * @param maxSize 0 ~　maxSize KB
     * @return 压缩后的图片数据
     */
    public static byte[] compress(Bitmap bitmap, int maxSize) {

        // A null bitmap gives null, which cropAndCompress passes on.
        if (null == bitmap) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // maxSize is in KB and is compared against the byte count divided by 1024 in integers.
        // Qualities tried: 100, then 90, 80 and so on down to 10. The pre-decrement stops the loop
        // before quality 0, so if quality 10 is still too big, those bytes are returned above the
        // limit.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int curSize = baos.toByteArray().length;

        /**
         * 如果超过指定大小，逐渐降低图片质量
         */
        while (curSize / 1024 > maxSize && ((quality -= 10) > 0)) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            curSize = baos.toByteArray().length;
        }
        return baos.toByteArray();
    }

    private static int scaleInSampleSize(int rawWidth, int expectWidth) {
        // Rounds to the nearest integer: 1000/400 = 2.5 gives 3, and 900/400 = 2.25 gives 2. A
        // ratio below 0.5 gives 0, which BitmapFactory treats like 1.
        return (int) ((double) rawWidth / expectWidth + 0.5);
    }
}

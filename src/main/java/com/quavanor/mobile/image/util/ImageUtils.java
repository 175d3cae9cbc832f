/*
 * Static bitmap helpers: masking into oval or rounded-corner shapes, JPEG re-encoding under a size
 * budget, and decoding from file at a reduced sample size. The decoders can read the EXIF
 * orientation through getImageDegree and pass it to rotateImageView. roundCorners works out source
 * and destination rectangles from the ImageView's scale type, then getRoundedCornerBitmap draws
 * with them. The remaining methods forward to the shared ImageLoader instance or rewrite thumbnail
 * URLs; apart from that singleton and TAG, no state is shared.
 */
package com.quavanor.mobile.image.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.quavanor.mobile.util.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

	public final static String TAG = "ImageUtils";


	/**
	 * Fills an opaque black oval over a new transparent canvas of the source's size, then draws
	 * the source with SRC_IN so only pixels inside the oval keep their colour. The source bitmap
	 * is left as it is.
	 */
	public static Bitmap buildOvalBitmap(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		RectF rect = new RectF(0, 0, width, height);
		canvas.drawOval(rect, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, new Rect(0, 0, width, height), rect, paint);
		return bitmap;
	}


	/**
	 * Returns null when the file cannot be decoded.
	 */
	public static byte[] convertImageToByte(String filepath) {
		Bitmap bitmap = BitmapFactory.decodeFile(filepath);
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// The file is decoded and re-encoded as JPEG at quality 100, so the bytes differ from the
		// file's own.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		byte[] byteArray = stream.toByteArray();
		// The decoded bitmap is local, so it is recycled once its bytes are taken.
		bitmap.recycle();
		return byteArray;
	}

	/**
	 * The byte helper recycles oriBitmap, so callers must not use it afterwards; the result is a
	 * newly decoded bitmap.
	 */
	public static Bitmap compressImageByQuality(Bitmap oriBitmap, int reqSize) {
		byte[] byteArray = compressImageByQualityToByte(oriBitmap, reqSize);
		InputStream newbitmap = new ByteArrayInputStream(byteArray);
		return BitmapFactory.decodeStream(newbitmap, null, null);
	}


	public static byte[] compressImageByQualityToByte(Bitmap oriBitmap,
			int reqSize) {
		int quality = 100;
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		oriBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
		// Sizes are compared in whole KB by integer division, so 102399 bytes counts as 99 and
		// passes a reqSize of 100. The first pass re-encodes at 100, then 95, 90 and so on. Once
		// the quality-5 attempt is done, quality reaches 0 and the loop stops even if that result
		// is still too large.
		while (stream.toByteArray().length / 1024 > reqSize && quality > 0) {
			// 循环判断压缩后图片是否大于reqSize kb,大于继续压缩
			stream.reset();// 重置stream即清空stream
			oriBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);// 这里压缩quality%，把压缩后的数据存放到stream中
			quality -= 5;// 每次都减少
		}
		byte[] byteArray = stream.toByteArray();
		// Recycles the caller's bitmap, not a copy.
		oriBitmap.recycle();
		return byteArray;
	}


	/**
	 * Reads the bounds first, then decodes with an integer sample factor taken from the longer
	 * side. For example, 4000x3000 with reqWidth 1000 gives 4. A square image matches neither
	 * branch, so it keeps factor 1.
	 */
	public static Bitmap compressImageBySize(String path, float reqWidth, float reqHeight,boolean needFixRotate) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;// 只读取图片尺寸
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;// 读取图片内容
		int outWidth = options.outWidth;
		int outHeight = options.outHeight;
		int size = 1;
		if (outWidth > outHeight && outWidth > reqWidth) {
			size = (int) (options.outWidth / reqWidth);
		} else if (outWidth < outHeight && outHeight > reqHeight) {
			size = (int) (options.outHeight / reqHeight);
		}
		// Keeps the factor at least 1 whatever the requested sizes.
		if (size <= 0) {
			size = 1;
		}
		options.inSampleSize = size;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		int roateAngle = 0;
		// Rotation is applied after decoding, using the angle read from the file's EXIF data.
		if(needFixRotate){
			roateAngle = getImageDegree(path);
			bitmap = rotateImageView(roateAngle, bitmap);
		}
		return bitmap;
	}


	public static Bitmap compressImageBySize(String path, float reqWidth,
			float reqHeight) {
		// Defaults to correcting the EXIF rotation.
		return compressImageBySize(path, reqWidth, reqHeight, true);
	}


	/**
	 * Skips the bounds pass and uses the caller's sample factor directly.
	 */
	public static Bitmap compressImageBySampleSize(String path,
			int inSampleSize,boolean needFixRotate) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = inSampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		int roateAngle = 0;
		if(needFixRotate){
			roateAngle = getImageDegree(path);
			bitmap = rotateImageView(roateAngle, bitmap);
		}
		return bitmap;
	}


	@SuppressLint("NewApi")
	public static long getBitmapSize(Bitmap bitmap) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount();
		} else {
			// Casting getRowBytes to long first makes the product long, so large bitmaps cannot
			// overflow int.
			return (long) bitmap.getRowBytes() * bitmap.getHeight();
		}
	}

	public static void displayImage(String imgUrl, ImageView target){
		// Forwards to the shared ImageLoader singleton, which loads asynchronously.
		ImageLoader.getInstance().displayImage(imgUrl, target);
	}
	
	public static void displayImage(String imgUrl,ImageView target,DisplayImageOptions options,ImageLoadingListener imgLoadingListener){
		ImageLoader.getInstance().displayImage(imgUrl, target,options,imgLoadingListener);
	}
	
	public static void displayImage(String imgUrl,ImageView target,DisplayImageOptions options){
		ImageLoader.getInstance().displayImage(imgUrl, target,options);
	}
	
	/**
	 * Returns 0 for normal orientation, for any other value such as flips or transposes, and after
	 * an IOException, which is logged.
	 */
	public static int getImageDegree(String imgPath){
		int degree = 0;
		ExifInterface exif;
		try {
			exif = new ExifInterface(imgPath);
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			LogUtils.error(TAG, Log.getStackTraceString(e));
		}
		return degree;
	}

	/**
	 * Clears a width x height canvas to transparent and fills a rounded rectangle at rect with
	 * radius corners. The clipRect part of the bitmap is then drawn scaled into rect with SRC_IN,
	 * so everything outside the rounded shape stays transparent.
	 */
	private static Bitmap getRoundedCornerBitmap(Bitmap bitmap,
			int corners, Rect clipRect, Rect rect, int width, int height) {

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff000000;
		final Paint paint = new Paint();

		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, corners, corners, paint);

		paint.setXfermode(new PorterDuffXfermode(
				PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, clipRect, rectF, paint);

		return output;

	}
	
	/**
	 * A multiple of 360 returns the same instance. Any other angle yields a new filtered bitmap,
	 * with width and height swapped for 90 or 270, and the input is not recycled.
	 */
	public static Bitmap rotateImageView(int angle, Bitmap bitmap) {  
		if (angle%360==0) {
			return bitmap;
		}
        //旋转图片动作  
        Matrix matrix = new Matrix();;
        matrix.postRotate(angle); 
        // 创建新的图片  
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);  
	} 
	
	/**
	 * Uses the view's size, or the bitmap's size when the view reports zero or less because it is
	 * not laid out yet.
	 */
	public static Bitmap roundCorners(Bitmap bitmap,
			ImageView imageView, int corners) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();

		int targetWidth = imageView.getWidth();
		int targetHeight = imageView.getHeight();

		int sourceX = bitmapWidth;
		int sourceY = bitmapHeight;

		Rect clipRect = null;
		Rect rect = null;

		if (targetWidth <= 0) {
			targetWidth = sourceX;
		}
		if (targetHeight <= 0) {
			targetHeight = sourceY;
		}

		switch (imageView.getScaleType()) {
		/* Scale the image using FIT_XY. */
		case FIT_XY:
			clipRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
			rect = new Rect(0, 0, targetWidth, targetHeight);
			break;
		/*
		 * Compute a scale that will maintain the original src aspect ratio,
		 * but will also ensure that src fits entirely inside dst. At least one
		 * axis (X or Y) will fit exactly. The result is centered inside dst.
		 */
		case CENTER_INSIDE:
			int dstWidth = targetWidth;
			int dstHeight = targetHeight;

			float bitmapRatio = (float) sourceX / sourceY;
			float targetRatio = (float) targetWidth / targetHeight;

			// Example: a 400x200 bitmap in a 300x300 view has bitmap ratio 2 above target ratio 1,
			// giving dst 300x150 at top 75. Taking min with the source size means it never
			// upscales.
			if (targetRatio > bitmapRatio) {
				dstHeight = Math.min(targetHeight, sourceY);
				dstWidth = (int) (sourceX / ((float) sourceY / dstHeight));
			} else {
				dstWidth = Math.min(targetWidth, sourceX);
				dstHeight = (int) (sourceY / ((float) sourceX / dstWidth));
			}

			int left = (targetWidth - dstWidth) / 2;
			int top = (targetHeight - dstHeight) / 2;
			clipRect = new Rect(0, 0, sourceX, sourceY);
			rect = new Rect(left, top, dstWidth + left, dstHeight + top);
			break;
		/*
		 * Keep the src aspect ratio and crop the centered part of src that
		 * has the aspect ratio of dst.
		 */
		case CENTER_CROP:
			targetRatio = (float) targetWidth / targetHeight;
			bitmapRatio = (float) sourceX / sourceY;
			// Example: a 400x200 bitmap in a 100x100 view gives bitmapWidth 200 and left 100, so
			// the clip is (100,0,300,200) drawn into 100x100.
			if (targetRatio > bitmapRatio) {
				bitmapHeight = (int) (targetHeight * (sourceX / (float) targetWidth));
				top = (sourceY - bitmapHeight) / 2;
				bitmapWidth = sourceX;
				left = 0;
			} else {
				bitmapWidth = (int) (targetWidth * (sourceY / (float) targetHeight));
				left = (sourceX - bitmapWidth) / 2;
				top = 0;
				bitmapHeight = sourceY;
			}
			targetWidth = Math.min(targetWidth, sourceX);
			targetHeight = Math.min(targetHeight, sourceY);
			clipRect = new Rect(left, top, left + bitmapWidth, top
					+ bitmapHeight);
			rect = new Rect(0, 0, targetWidth, targetHeight);
			break;
		// CENTER falls through to MATRIX: both crop the centre region at target size without
		// scaling. For example, 400x200 in 100x100 clips (150,50,250,150).
		case CENTER:
			/* Center the image in the view, but perform no scaling. */
		case MATRIX:
			/*
			 * Scale the image using a Matrix. The image can be scaled and
			 * stretched, skewed, translated, or rotated.
			 */
			targetWidth = Math.min(targetWidth, sourceX);
			targetHeight = Math.min(targetHeight, sourceY);

			left = (sourceX - targetWidth) / 2;
			top = (sourceY - targetHeight) / 2;

			clipRect = new Rect(left, top, left + targetWidth, top
					+ targetHeight);
			rect = new Rect(0, 0, targetWidth, targetHeight);
			break;
		// Example: a 300x300 view with a 400x200 bitmap shrinks targetHeight to 150, so the output
		// is 300x150 with no padding.
		default:
			/* Shrink the target to the src aspect ratio and draw the whole src into it. */
			targetRatio = (float) targetWidth / targetHeight;
			bitmapRatio = (float) sourceX / sourceY;
			if (targetRatio > bitmapRatio) {
				targetWidth = (int) (sourceX / (sourceY / (float) targetHeight));
			} else {
				targetHeight = (int) (sourceY / (sourceX / (float) targetWidth));
			}
			clipRect = new Rect(0, 0, sourceX, sourceY);
			rect = new Rect(0, 0, targetWidth, targetHeight);
			break;
		}

		// On OutOfMemoryError the error is logged and the unrounded input bitmap is returned.
		try {
			bitmap = getRoundedCornerBitmap(bitmap, corners, clipRect,
					rect, targetWidth, targetHeight);
		} catch (OutOfMemoryError e) {
			LogUtils.error(TAG, Log.getStackTraceString(e));
		}
		return bitmap;
	}
	
	/**
	 * Pauses the shared loader; startImgLoad resumes it.
	 */
	public static void pauseImgLoad(){
		ImageLoader.getInstance().pause();
	}
	
	public static void startImgLoad(){
		ImageLoader.getInstance().resume();
	}
	
	public static Bitmap loadImageBitmap(String imgUrl){
		// loadImageSync blocks the calling thread until the image is loaded.
		return ImageLoader.getInstance().loadImageSync(imgUrl);
	}
	
	public static void loadImageBitmap(String imgUrl, ImageView iv){
		// Despite the name, this displays asynchronously into iv, the same as displayImage.
		ImageLoader.getInstance().displayImage(imgUrl, iv);
	}
	
	/**
	 * Replaces every occurrence of "image" in the URL; null or empty input is returned unchanged.
	 * For example, "/image/a.jpg" with 200, 100 becomes "/thumb/200s100/a.jpg" when outside is
	 * true and "/thumb/200s100/orig/a.jpg" when it is false.
	 */
	public static String getThumbImageUrl(String imageUrl, int decWdth, int decHeight, boolean outside) {
		if (TextUtils.isEmpty(imageUrl))
			return imageUrl;
		String result = imageUrl;
		if (outside) {
			result = result.replace("image", "thumb/" + decWdth + "s" + decHeight );
		} else {
			result = result.replace("image", "thumb/" + decWdth + "s" + decHeight +"/orig");
		}
		return result;
	}
}

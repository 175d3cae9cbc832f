/*
 * Builds the intents that start the camera, gallery picker and crop screens with fixed request
 * codes, and turns the matching activity results into ImageResult objects. startCamera chooses an
 * output file first: a public pictures folder when AndroidUtils reports an SD card, and
 * app-private storage otherwise. It returns an ImageResult for that file at once, because the
 * camera writes into the file rather than returning it. Pick results become a file path, while
 * crop and pick-and-crop results carry the bitmap from the "data" extra. Each parse method returns
 * null unless the result is OK and the request code is the one it expects.
 */
package com.quavanor.app.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.quavanor.app.utils.CommonUtil;
import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.mobile.util.LogUtils;
import com.quavanor.mobile.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageHelper {

	/**
	 * The media types accepted by createMediaFileName; any other value throws.
	 */
	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;
	/**
	 * Request codes passed to startActivityForResult; each parse method accepts only its own code.
	 */
	public static final int REQUEST_CAPTURE = 100;
	public static final int REQUEST_PICK = 101;
	public static final int REQUEST_CROP = 102;
	public static final int REQUEST_PICK_AND_CROP = 103;


    public static final String MIME_TYPE_IMAGE = "image/*";
	private static final String TAG = LogUtils.getTag(ImageHelper.class);

	private static void logMessage(String message) {
		LogUtils.debug(TAG, message);
	}

    /**
     * Reuses the picker intent and adds the crop extras, so a single activity both picks and
     * crops; it pairs with REQUEST_PICK_AND_CROP.
     */
    public static Intent createCropIntent(int outputX, int outputY, int aspectX, int aspectY) {
        Intent intent = createPickIntent();
        intent.putExtra("crop", true);
        putCropExtras(intent, outputX, outputY, aspectX, aspectY);
        return intent;
    }

	public static File createMediaFile(int type, String root) {

		String mediaFileName = createMediaFileName(type);
		return new File(root + File.separator + mediaFileName);
	}

	@SuppressLint("SimpleDateFormat")
	public static String createMediaFileName(int type) {
		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String mediaFileName;
		// Names have one-second precision, in the form IMG_<yyyyMMdd_HHmmss>.jpg, so two files of
		// the same type made within the same second get the same name.
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFileName = "IMG_" + timeStamp + ".jpg";
		} else if (type == MEDIA_TYPE_VIDEO) {
			mediaFileName = "VID_" + timeStamp + ".mp4";
		} else {
			throw new RuntimeException("媒体类型错误");
		}
		return mediaFileName;
	}

	private static File createOutputFile(Context context) {
		File outputFile;
		// With an SD card the file goes into a named folder under the public Pictures directory.
		// If that folder can't be created the result is null, with no fallback to private storage.
		if (AndroidUtils.hasSdCard()) {
			outputFile = createPublicMediaFile(MEDIA_TYPE_IMAGE);
		} else {
			outputFile = createOutputFileWithFallback(context, MEDIA_TYPE_IMAGE);
		}
		return outputFile;
	}

	private static File createOutputFileWithFallback(Context context, int mediaType) {
		FileOutputStream fos = null;
		try {
			String mediaFileName = createMediaFileName(mediaType);
			// Opening the stream creates an empty file in app-private storage, and
			// getFileStreamPath returns its location. The stream is closed in finally whether or
			// not this succeeds.
			fos = context.openFileOutput(mediaFileName, Context.MODE_PRIVATE);
			return context.getFileStreamPath(mediaFileName);
		} catch (Exception e) {
			com.quavanor.app.utils.LogUtils.d(TAG, Log.getStackTraceString(e));
		} finally {
			IOUtils.closeQuietly(fos);
		}
		// Reached only when opening the private file threw. The cache-directory file is only a
		// path and is not created here.
		File dir = context.getCacheDir();
		String cacheDir = dir.getAbsolutePath();
		return createMediaFile(mediaType, cacheDir);
	}

	private static File createPublicMediaFile(int type) {
		String publicMediaDir = getPicturesDirectory("FangDuoDuo");
		if (publicMediaDir == null) {
			return null;
		}
		return createMediaFile(type, publicMediaDir);
	}

	public static Intent createCameraIntent(Uri fileUri) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		return intent;
	}

    public static Intent createPickIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType(MIME_TYPE_IMAGE);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    public static void notifyListener(OnImageResultListener listener) {
        listener.startCheck();
    }

	public static ImageResult parseCropResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// A missing data intent, a missing bundle or no bitmap under "data" also gives null. A
		// successful result has a bitmap and no file.
		if (resultCode != Activity.RESULT_OK || requestCode != ImageHelper.REQUEST_CROP) {
			return null;
		}
		// 获取返回数据
		Bundle extras = data == null ? null : data.getExtras();
		// 获取相框返回的截图
		Bitmap cropImage = extras == null ? null : (Bitmap) extras.getParcelable("data");
		if (cropImage == null) {
			return null;
		}
		LogUtils.debug("cropImageWidth=" + cropImage.getWidth());
		LogUtils.debug("cropImageHeight=" + cropImage.getHeight());

        ImageResult imageResult = new ImageResult(null, cropImage);
        LogUtils.debug(imageResult.toString());
        return imageResult;
	}

	public static ImageResult parsePickAndCropResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK || requestCode != ImageHelper.REQUEST_PICK_AND_CROP) {
			return null;
		}
        // 获取返回数据
        Bundle extras = data == null ? null : data.getExtras();
        // 获取相框返回的截图
        Bitmap cropImage = extras == null ? null : (Bitmap) extras.getParcelable("data");
        if (cropImage == null) {
            return null;
        }
        LogUtils.debug("pickAndCropImageWidth=" + cropImage.getWidth());
        LogUtils.debug("pickAndCropImageHeight=" + cropImage.getHeight());

        ImageResult imageResult = new ImageResult(null, cropImage);
        LogUtils.debug(imageResult.toString());
        return imageResult;
	}

	public static ImageResult parsePickResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK || requestCode != ImageHelper.REQUEST_PICK) {
			return null;
		}
		// 获取返回数据
		String filePath = AndroidUtils.getPathFromUri(activity, data.getData());
        // The path comes from data.getData(), so data must be non-null here, unlike in the crop
        // parsers. The result holds a file and no bitmap.
        ImageResult imageResult = new ImageResult(new File(filePath), null);
        LogUtils.debug(imageResult.toString());
        return imageResult;
	}

    /** The picked image of a gallery result, whatever request code the screen used. */
    public static ImageResult getGalleryImage(Activity activity, int requestCode, int resultCode, Intent data) {
        // Passes REQUEST_PICK in place of requestCode, so only resultCode decides whether a result
        // comes back.
        return parsePickResult(activity, REQUEST_PICK, resultCode, data);
    }

    /** A camera result without an output file: its thumbnail ("data"), as a crop returns it. */
    public static ImageResult getCameraImage(Activity activity, int requestCode, int resultCode, Intent data) {
        // requestCode is ignored further down, because getCropImage replaces it with REQUEST_CROP.
        return getCropImage(activity, requestCode, resultCode, data);
    }

    public static ImageResult getCropImage(Activity activity, int requestCode, int resultCode, Intent data) {
        // Substitutes REQUEST_CROP so any request code passes the code check; only resultCode and
        // the "data" bitmap matter.
        return parseCropResult(activity, REQUEST_CROP, resultCode, data);
    }

    /** Hands the camera's file to the listener once it can be read. */
    public static void handleImageResult(OnImageResultListener listener) {
        notifyListener(listener);
    }

    private static void putCropExtras(Intent intent, int outputX, int outputY, int aspectX,
                                      int aspectY) {
        // return-data makes the crop screen send its bitmap back in the "data" extra, which
        // parseCropResult and parsePickAndCropResult read.
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
    }

	public static ImageResult startCamera(Activity activity) {

		Context context = activity;
		ImageResult imageResult = null;
		try {
			// Any exception, including one from file creation or from starting the camera, is
			// logged, and the method then returns null.
			File outputFile = createOutputFile(context);
			logMessage("outputFile=" + outputFile);
			// When no file could be made, the camera is not started, yet an ImageResult with a
			// null file is still returned. Callers must check getFile() before asking for the
			// path.
			if (outputFile != null) {
				Uri outputFileUri = CommonUtil.getUriForFile(context, outputFile);
				Intent cameraIntent = createCameraIntent(outputFileUri);
				activity.startActivityForResult(cameraIntent, REQUEST_CAPTURE);
			}
			// Returned right away. The camera fills this file later, so the caller keeps this
			// result and reads the file when REQUEST_CAPTURE comes back.
			imageResult = new ImageResult(outputFile);
		} catch (Exception e) {
			com.quavanor.app.utils.LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		return imageResult;
	}

	/**
	 * 剪切截图
	 */
	public static void startCrop(Activity activity, Uri uri, int outputX, int outputY, int aspectX, int aspectY) {
		try {
			// The platform crop action takes the image uri and the same extras as the
			// pick-and-crop intent. Here crop is passed as the string "true", whereas
			// createCropIntent passes a boolean.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, MIME_TYPE_IMAGE);
			intent.putExtra("crop", "true");
            putCropExtras(intent, outputX, outputY, aspectX, aspectY);
			activity.startActivityForResult(intent, REQUEST_CROP);
		} catch (Exception e) {
			com.quavanor.app.utils.LogUtils.d(TAG, Log.getStackTraceString(e));
		}

	}

	/**
	 * 以100x100、1:1剪切截图
	 */
	public static void startCropDefault(Activity activity, Uri uri) {
		startCrop(activity, uri, 100, 100, 1, 1);
	}

	/**
	 * 拾取并剪切图片
	 */
	public static void startPickAndCrop(Activity activity, int outputX, int outputY, int aspectX, int aspectY) {
		try {
            Intent intent = createCropIntent(outputX, outputY, aspectX, aspectY);
			activity.startActivityForResult(intent, REQUEST_PICK_AND_CROP);
		} catch (Exception e) {
			com.quavanor.app.utils.LogUtils.d(TAG, Log.getStackTraceString(e));
		}
	}

	public static void startPick(Activity activity) {
		try {
			Intent intent = createPickIntent();
			activity.startActivityForResult(intent, REQUEST_PICK);
		} catch (Exception e) {
			com.quavanor.app.utils.LogUtils.d(TAG, Log.getStackTraceString(e));
		}
	}

	private static String getPicturesDirectory(String directoryName) {
		// Creates the folder tree under the public Pictures directory on first use and returns
		// null when mkdirs fails.
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				directoryName);

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d("MyCameraApp", "failed to create directory");
				return null;
			}
		}
		return mediaStorageDir.getPath();
	}
}

/*
 * Uploads images and files to the file server through the oceanstack SDK. Each method passes
 * upload progress and completion to an optional UploadCallBack. Images are first decoded and
 * recompressed to a byte array, while other files are sent as they are. A null path sends nothing
 * and never calls the callback.
 */
package com.quavanor.app.chat.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quavanor.app.chat.mutiuserchat.UploadCallBack;
import com.quavanor.mobile.image.util.ImageUtils;
import com.quavanor.oceanstack.sdkandroid.CompletionHandler;
import com.quavanor.oceanstack.sdkandroid.Config;
import com.quavanor.oceanstack.sdkandroid.FileManager;
import com.quavanor.oceanstack.sdkandroid.UploadFileParam;
import com.quavanor.oceanstack.sdkandroid.UploadResult;
import com.quavanor.oceanstack.sdkandroid.UploadingHandler;

import java.io.File;

public class FddFileManager {
	private static final String namespace = "YOUR_NAMESPACE", appName = "YOUR_APP_NAME";
	private static FddFileManager instance;
	private UploadFileParam uploadParam;

	public FddFileManager() {
		// Sets a static SDK setting, so it affects every FileManager in the process, not only
		// those created here.
		Config.oceanstackServerAddress = "http://fileserver.example";
		uploadParam = new UploadFileParam(appName, namespace, 10, 60);
	}

	public static FddFileManager getInstance() {
		if (instance == null) {
			instance = new FddFileManager();
		}
		return instance;
	}

	public void uploadImage(final String imagePath, final UploadCallBack callBack) throws Exception {
		if (imagePath != null) {
			// Compresses with a 250 kb target before uploading. If this returns null, no upload
			// starts and the callback is never called.
			byte[] imgByte = compressImage(imagePath, 250);
			if (imgByte != null) {
				FileManager fm = new FileManager();
				fm.upload(imgByte, uploadParam, new UploadingHandler() {
					@Override
					public void uploading(String key, double v) {
						if (callBack != null) {
							callBack.onProgress(key, v);
						}
					}
				}, new CompletionHandler() {
					@Override
					public void complete(UploadResult uploadResult) {
						if (callBack != null) {
							callBack.onComplete(uploadResult);
						}
					}
				});
			}
		}
	}

	public void uploadFile(String filePath, final UploadCallBack callBack) throws Exception {
		if (filePath != null) {
			FileManager fm = new FileManager();
			// Unlike uploadImage, this sends the file's bytes without decoding or compressing
			// them.
			fm.upload(new File(filePath), uploadParam, new UploadingHandler() {
				@Override
				public void uploading(String key, double v) {
					if (callBack != null) {
						callBack.onProgress(key, v);
					}
				}
			}, new CompletionHandler() {
				@Override
				public void complete(UploadResult uploadResult) {
					if (callBack != null) {
						callBack.onComplete(uploadResult);
					}
				}
			});
		}
	}

	private byte[] compressImage(String imagePath, int kb) throws Exception {
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		return ImageUtils.compressImageByQualityToByte(bitmap, kb);
	}
}

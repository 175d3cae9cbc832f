/*
 * Uploads chat media through the oceanstack file SDK. One lazily created instance holds the upload
 * parameters, and its constructor points the SDK's global server address at the file host. Images
 * are decoded and recompressed to bytes before upload, while sound files go up as the raw file.
 * Both paths forward progress and completion to an optional caller callback.
 */
package com.quavanor.app.ui.chat.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quavanor.mobile.image.util.ImageUtils;
import com.quavanor.oceanstack.sdkandroid.CompletionHandler;
import com.quavanor.oceanstack.sdkandroid.Config;
import com.quavanor.oceanstack.sdkandroid.FileManager;
import com.quavanor.oceanstack.sdkandroid.UploadFileParam;
import com.quavanor.oceanstack.sdkandroid.UploadResult;
import com.quavanor.oceanstack.sdkandroid.UploadingHandler;
import com.prinonia.mobile.esfagent.utils.upload.UploadCallBack;

import java.io.File;

public class FddFileManager {
  private static final String CLIENT_ID = "YOUR_CLIENT_ID";
  private static final String BUCKET_NAME = "YOUR_BUCKET_NAME";
  private static FddFileManager instance_;
  private UploadFileParam uploadFileParam;

  /**
   * Writing Config.oceanstackServerAddress is global to the SDK, so each construction, not only
   * the first, resets it before uploads run.
   */
  public FddFileManager() {
    Config.oceanstackServerAddress = "https://files.example";
    uploadFileParam = new UploadFileParam(CLIENT_ID, BUCKET_NAME, 10, 60);
  }

  /**
   * Creates the instance on the first call and returns that same object afterwards; the
   * constructor stays public, so other instances can still exist alongside it.
   */
  public static FddFileManager getInstance() {
    if (instance_ == null) {
      instance_ = new FddFileManager();
    }
    return instance_;
  }

  /**
   * A null path or null compressed bytes ends the call silently, so the callback then never fires;
   * callers cannot tell a skipped upload from one still pending.
   */
  public void uploadChatImage(String compressFilePath, final UploadCallBack uploadCallBack)
      throws Exception {
    if (compressFilePath != null) {
      byte[] imageBytes = getImageBytes(compressFilePath, 250);
      if (imageBytes != null) {
        FileManager fileManager = new FileManager();
        // A new FileManager per upload, sharing the single uploadFileParam built in the
        // constructor.
        fileManager.upload(imageBytes, uploadFileParam, new UploadingHandler() {
          @Override public void uploading(String s, double v) {
            if (uploadCallBack != null) {
              uploadCallBack.uploading(s, v);
            }
          }
        }, new CompletionHandler() {
          @Override public void complete(UploadResult uploadResult) {
            if (uploadCallBack != null) {
              uploadCallBack.complete(uploadResult);
            }
          }
        });
      }
    }
  }

  /**
   * Unlike images, the sound file is passed as a File with no decoding or recompression; a null
   * path is skipped without any callback.
   */
  public void uploadSound(String soundPath, final UploadCallBack uploadCallBack)
      throws Exception {
    if (soundPath != null) {
      FileManager fileManager = new FileManager();
      fileManager.upload(new File(soundPath), uploadFileParam, new UploadingHandler() {
        @Override public void uploading(String s, double v) {
          if (uploadCallBack != null) {
            uploadCallBack.uploading(s, v);
          }
        }
      }, new CompletionHandler() {
        @Override public void complete(UploadResult uploadResult) {
          if (uploadCallBack != null) {
            uploadCallBack.complete(uploadResult);
          }
        }
      });
    }
  }

  /**
   * BitmapFactory.decodeFile returns null for a missing or undecodable file, and that null is
   * passed to ImageUtils unchanged.
   */
  private byte[] getImageBytes(String compressFilePath, int quality) throws Exception {
    Bitmap bitmap = BitmapFactory.decodeFile(compressFilePath);
    return ImageUtils.compressImageByQualityToByte(bitmap, quality);
  }
}

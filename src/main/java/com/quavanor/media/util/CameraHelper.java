/*
 * Takes a photo with the system camera app into a new JPEG file and then straightens it.
 * startCamera picks a file named by the current milliseconds, for example 12345.jpg, in an
 * external directory, and hands the camera app a Uri to write the full-size image there. The host
 * must pass its result to onActivityResult; that step reads outputFile, which startCamera set. It
 * turns the image pixels to match the EXIF orientation on FddMediaExecutor's thread pool, waits
 * for that work, and then reports onFinish or onFailure to the Callback.
 */
package com.quavanor.media.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class CameraHelper {

    public static final String SUFFIX_JPG = ".jpg";
    /**
     * The host must pass results with this request code to onActivityResult; results with any
     * other code are ignored.
     */
    public static final int REQ_CAMERA = 0x0030;

    /**
     * Both methods receive the helper, so a listener can call getOutputFilePath. onFailure covers
     * a missing camera app, a cancelled capture and a failed rotation.
     */
    public interface Callback {

        void onFinish(CameraHelper cameraHelper);

        void onFailure(CameraHelper cameraHelper);
    }

    private Callback callback;
    private String outputFilePath;//拍摄完成后完整的文件路径地址
    /**
     * Each startCamera call replaces this, so only the latest capture is tracked.
     */
    private File outputFile;//拍摄后输出的文件


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public String getOutputFilePath() {
        return outputFilePath;
    }

    /**
     * If FileUtils.createFile returns false, nothing is launched and no callback fires. Errors
     * from creating the directory are only logged, also without a callback.
     */
    public void startCamera(Activity mActivity, String outputDirPath) {
        String outputDir = FileUtils.getExternalDir(outputDirPath);
        try {
            if (FileUtils.createFile(outputDir)) {
                outputFile = new File(outputDir, String.valueOf(System.currentTimeMillis()) + SUFFIX_JPG);
                outputFilePath = outputFile.getPath();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera app write the full image to this Uri, not return a
                // small thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(mActivity.getApplicationContext(), outputFile));
                try {
                    mActivity.startActivityForResult(intent, REQ_CAMERA);
                } catch (ActivityNotFoundException ex) {
                    callbackFailure();
                }
            }
        } catch (ExecutionException | InterruptedException e) {
            FddMediaLog.d("create file" + outputDir + " error.");
        }

    }


    /**
     * Same steps as the Activity version, but the result goes to the fragment's onActivityResult.
     * The fragment must be attached, since getActivity() is dereferenced.
     */
    public void startCamera(Fragment fragment, String outputDirPath) {
        String outputDir = FileUtils.getExternalDir(outputDirPath);
        try {
            if (FileUtils.createFile(outputDir)) {
                outputFile = new File(outputDir, String.valueOf(System.currentTimeMillis()) + SUFFIX_JPG);
                outputFilePath = outputFile.getPath();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(fragment.getActivity().getApplicationContext(), outputFile));
                try {
                    fragment.startActivityForResult(intent, REQ_CAMERA);
                } catch (ActivityNotFoundException ex) {
                    callbackFailure();
                }
            }
        } catch (ExecutionException | InterruptedException e) {
            FddMediaLog.d("create file" + outputDir + " error.");
        }
    }

    private Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(
                    context,
                    context.getApplicationContext().getPackageName() + ".file.provider",
                    outputFile
            );
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Returns true when the request code matches and the capture succeeded, even if the rotation
     * later fails. A cancelled capture calls onFailure and returns false. get() blocks the calling
     * thread until the rotation ends, so the callbacks run on that thread.
     */
    public boolean onActivityResult(int requestCode, int resultCode) {
        if (requestCode == REQ_CAMERA) {
            if (resultCode != Activity.RESULT_OK) {
                callbackFailure();
                return false;
            }
            //异步线程处理
            FutureTask<Boolean> mFutureTask = FddMediaExecutor.getInstance().runTask(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    //rotate bitmap if need
                    return rotateSourceFile(outputFile);
                }
            });
            try {
                // get() rethrows any exception from rotateSourceFile wrapped in
                // ExecutionException. The catch below turns it into onFailure.
                if (mFutureTask != null && mFutureTask.get()) {
                    callbackFinish();
                } else {
                    callbackFailure();
                }
            } catch (InterruptedException | ExecutionException e) {
                callbackFailure();
            }
            return true;
        }
        return false;
    }

    /**
     * Example: orientation 6 gives 90 degrees, so a 4000x3000 image is saved back as 3000x4000. A
     * degree of 0 leaves the file untouched and counts as success.
     */
    private boolean rotateSourceFile(File srcFile) throws IOException {
        if (srcFile == null || !srcFile.exists()) {
            return false;
        }
        Bitmap outBitmap = null;
        Bitmap srcBitmap = null;
        FileOutputStream rotatedFos = null;
        try {
            int degree = ImageExifHelper.getRotateDegree(srcFile.getAbsolutePath());
            if (degree == 0) {
                return true;
            }
            Matrix m = new Matrix();
            m.postRotate(degree);

            BitmapFactory.Options optDecode = new BitmapFactory.Options();
            optDecode.inJustDecodeBounds = false;
            srcBitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), optDecode);
            // Filtering is off because every rotation here is a multiple of 90 degrees, so each
            // pixel maps one to one.
            outBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), m, false);
            // Opening the stream truncates the source file, so the image had to be decoded before
            // this point.
            rotatedFos = new FileOutputStream(srcFile);
            outBitmap.compress(Bitmap.CompressFormat.JPEG, 100, rotatedFos);
            rotatedFos.flush();
            return true;
        } finally {
            try {
                if (rotatedFos != null) {
                    rotatedFos.close();
                }
            } catch (IOException ex) {
                FddMediaLog.d("IOException when output stream closing!");
            }
            if (srcBitmap != null) {
                srcBitmap.recycle();
            }
            if (outBitmap != null) {
                outBitmap.recycle();
            }
        }
    }

    private void callbackFinish() {
        if (callback != null) {
            callback.onFinish(this);
        }
    }

    private void callbackFailure() {
        if (callback != null) {
            callback.onFailure(this);
        }
    }
}

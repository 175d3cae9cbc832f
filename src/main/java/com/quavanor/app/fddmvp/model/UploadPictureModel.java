/*
 * Uploads pictures for an UploadPictureListener in two ways. uploadPictures runs a
 * BaseAsyncTaskShowException that picks an image-upload address and hands the paths to
 * UploadFileManager; it calls onStart in onPreExecute and onFinish in onFinished, plus onSuccess
 * with the uploaded file list or onFailure. uploadPictureWithType sends one path through
 * ApiManager.updatePortrait with an FddOnResponseSpecialListener, so the response data is wrapped
 * under a data key before parsing.
 */
package com.quavanor.app.fddmvp.model;

import android.text.TextUtils;

import com.quavanor.app.AppContext;
import com.quavanor.app.bean.OnlyOneStringResponseEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.listener.UploadPictureListener;
import com.quavanor.app.gray.GraySpUtil;
import com.quavanor.app.update.FddGlobalConfigManager;
import com.quavanor.mobile.manager.uploadfile.UploadFileManager;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;

import java.util.ArrayList;
import java.util.List;

public class UploadPictureModel {

    private static final int FAILURE_CODE = -1;

    private UploadPictureListener listener;

    public UploadPictureModel(UploadPictureListener listener) {
        this.listener = listener;

    }

    /**
     * 批量上传图片
     */
    public void uploadPictures(List<String> thumbPicPaths, int maxWidth, int maxHeight, int format) {

        BaseAsyncTaskShowException baseAsyncTaskShowException = new BaseAsyncTaskShowException(AppContext
                .instance) {
            // doInBackground writes this list and onSuccess reads it.
            ArrayList<String> picFiles;

            @Override
            protected boolean doInBackground() throws Exception {

                // The upload address comes from the global config, or from the saved IP info at
                // index 0 when the config value is null or empty.
                String imageUpload = FddGlobalConfigManager.getInstance(context).getIpVo().imageUpload;
                if (TextUtils.isEmpty(imageUpload)) {
                    imageUpload = GraySpUtil.getInstance(context).loadIpInfo(0).imageUpload;
                }
                picFiles = UploadFileManager.getInstance(AppContext.instance).uploadImages(imageUpload, thumbPicPaths, maxWidth, maxHeight, format);
                // Success needs at least one uploaded file; null or an empty list returns false.
                return picFiles != null && !picFiles.isEmpty();
            }

            @Override
            protected void onFinished() {
                listener.onFinish();
            }

            @Override
            protected void onFailed() {
                super.onFailed();
                // Reports code 1 with a fixed message after the superclass's onFailed.
                listener.onFailure(1, "上传失败");
            }

            @Override
            protected void onSuccess() {
                listener.onSuccess(picFiles);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onStart is tied to onPreExecute, and onFinish to onFinished.
                listener.onStart();
            }
        };

        baseAsyncTaskShowException.execute();

    }


    public void uploadPictureWithType(int type, String path) {

        FddOnResponseSpecialListener<OnlyOneStringResponseEntity> onResponseSpecialListener = new FddOnResponseSpecialListener<OnlyOneStringResponseEntity>() {

            @Override
            protected void onFinish() {
                // onResponse and onFailure in FddOnResponseListener invoke this before the
                // superclass handles the result.
                listener.onFinish();
            }

            @Override
            protected void onBusinessSuccess(OnlyOneStringResponseEntity oneStringResponseEntity, int code, String msg) {
            }

            @Override
            protected void onBusinessFail(int code, String msg) {
                // Business failures keep the server code, or -1 when that code is not numeric.
                listener.onFailure(code, msg);
            }

            @Override
            public void onError(Throwable e) {
                // Any throwable reports code 1 and a fixed message; the throwable's own message is
                // not used.
                listener.onFailure(1, "上传失败");
            }
        };

        ApiManager.updatePortrait(AppContext.instance, type, path, onResponseSpecialListener);

    }
}

/*
 * Drives picture uploads. uploadPictures sends the picture paths, image type and size to the
 * model, and the model's callbacks reach the view. Start shows loading and finish hides it.
 * Success passes on the result list, and failure reports the error code and message.
 */
package com.quavanor.app.fddmvp.presenter;

import com.quavanor.app.fddmvp.model.UploadPictureModel;
import com.quavanor.app.fddmvp.model.listener.UploadPictureListener;
import com.quavanor.app.fddmvp.view.UploadPictureView;

import java.util.List;

public class UploadPicturePresenter implements UploadPictureListener{
    private UploadPictureView uploadView;
    private UploadPictureModel uploadModel;

    public UploadPicturePresenter(UploadPictureView uploadPictureView) {
        this.uploadView = uploadPictureView;
        this.uploadModel = new UploadPictureModel(this);
    }

    public void uploadPictures(List<String> pictures, int imgType, int width, int height) {
        // Width and height go to the model as given, with no check here.
        uploadModel.uploadPictures(pictures, imgType, width, height);
    }

    public void handleUploadError(int imgType, String picture) {
        // Hands one picture and its image type to the model's per-type upload call rather than the
        // batch call.
        uploadModel.uploadPictureWithType(imgType, picture);
    }

    @Override
    public void onStart() {
        uploadView.showLoading();
    }

    @Override
    public void onFinish() {
        // Loading is hidden here, in onFinish, rather than in a success or failure callback.
        uploadView.hideLoading();
    }

    @Override
    public void onSuccess(List data) {
        uploadView.onUploadSuccess(data);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        uploadView.onError(errorCode, errorMessage);
    }
}

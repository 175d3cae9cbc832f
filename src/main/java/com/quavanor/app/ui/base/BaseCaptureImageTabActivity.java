/*
 * Routes image-picking activity results to subclass hooks and keeps the latest ImageResult across
 * activity recreation. Only RESULT_OK results are handled. Request codes 101, 102 and 103 are
 * turned into an ImageResult by ImageHelper and passed to the camera, gallery and crop hooks. Code
 * 100 hands the stored imageResult and the crop flag to ImageHelper, which reports back through
 * onImageResult. An exception in any branch is logged and swallowed.
 */
package com.quavanor.app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quavanor.app.ui.widget.ImageHelper;
import com.quavanor.app.ui.widget.ImageResult;
import com.quavanor.app.ui.widget.OnImageResultListener;
import com.quavanor.app.utils.LogUtils;

public abstract class BaseCaptureImageTabActivity extends BaseTabActivity {

	private static final String TAG = BaseCaptureImageTabActivity.class.getSimpleName();
	/**
	 * 最新的ImageResult，在保存/恢复状态时一并保存
	 */
	protected ImageResult imageResult;

    /**
     * Read only when request code 100 builds its OnImageResultListener; the listener receives it
     * together with imageResult.
     */
    protected boolean isCropAllowed() {
        return true;
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results fall through, so no hook is called.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 102:
				try {
					ImageResult result = ImageHelper.getGalleryImage(getSelf(), requestCode, resultCode, data);
					onGalleryResult(result);
				} catch (Exception e) {
					LogUtils.d(TAG, Log.getStackTraceString(e));
				}
				break;
			case 101:
				try {
					ImageResult result = ImageHelper.getCameraImage(getSelf(), requestCode, resultCode, data);
					onCameraResult(result);
				} catch (Exception e) {
					LogUtils.d(TAG, Log.getStackTraceString(e));
				}
				break;
			case 103:
				try {
					ImageResult result = ImageHelper.getCropImage(getSelf(), requestCode, resultCode, data);
					onCropResult(result);
				} catch (Exception e) {
					LogUtils.d(TAG, Log.getStackTraceString(e));
				}
				break;
			// Unlike the other codes, this branch never reads data. It works from the imageResult
			// field, so that field must already be set, for example by a restore.
			case 100:
				try {
                    ImageHelper.handleImageResult(new OnImageResultListener(imageResult, isCropAllowed()) {
                        @Override
                        public void onImageResult(ImageResult result) {
                            BaseCaptureImageTabActivity.this.onImageResult(result);
                        }
                    });
				} catch (Exception e) {
					LogUtils.d(TAG, Log.getStackTraceString(e));
				}
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * processed image result
	 */
	protected void onImageResult(ImageResult result) {
	}

	/**
	 * result of getting image from photo gallery
	 * @see #onImageResult(ImageResult)
	 */
	protected void onGalleryResult(ImageResult result) {
	}

	/**
	 * result of getting image from camera
	 * @see #onImageResult(ImageResult)
	 */
	protected void onCameraResult(ImageResult result) {
	}

	/**
	 * result from image cropping
	 * @see #onImageResult(ImageResult)
	 */
	protected void onCropResult(ImageResult result) {
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle state) {
		try {
			// If this cast or the lookup throws, the exception is caught before
			// super.onRestoreInstanceState runs, so the framework's own state is not restored
			// either. A missing key just leaves imageResult null.
			imageResult = (ImageResult) state.get("imageResult");
			super.onRestoreInstanceState(state);
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Written under the key that onRestoreInstanceState reads; a null imageResult is stored as
		// null.
		outState.putSerializable("imageResult", imageResult);
		super.onSaveInstanceState(outState);
	}
}

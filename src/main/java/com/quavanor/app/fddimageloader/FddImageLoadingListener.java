/*
 * Outcome of one load: success with the target ImageView, or an error with the view and the
 * exception.
 */
package com.quavanor.app.fddimageloader;

import android.widget.ImageView;

public interface FddImageLoadingListener {
    void onSuccess(ImageView imageView);
    void onError(ImageView imageView, Exception e);
}

/*
 * Contract for a swappable image-crop backend: a startCrop overload launches cropping of a source
 * path under a request code, and onFinishCrop later maps the result to the output Uri.
 */
package com.quavanor.media.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.quavanor.media.crop.impl.FddCrop;

public interface IFddCrop {

    void startCrop(Context context, Fragment fragment, @NonNull String src, @NonNull FddCrop.FddCropOptions options, int requestCode);

    void startCrop(Context context, Activity activity, @NonNull String src, @NonNull FddCrop.FddCropOptions options, int requestCode);

    Uri onFinishCrop(int resultCode, Intent data);
}

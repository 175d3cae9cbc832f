/*
 * Adapts the media library's crop interface to UCrop. Both startCrop overloads turn a local file
 * path into a file Uri, build UCrop options from FddCropOptions (PNG output, maximum result size,
 * aspect ratio), and launch the crop screen with the given request code, one from a fragment and
 * one from an activity. onFinishCrop reads the cropped image Uri back from the result Intent.
 */
package com.quavanor.rent.loader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.quavanor.media.crop.IFddCrop;
import com.quavanor.media.crop.impl.FddCrop;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * description 裁切工具实现类
 */

public class FddUCrop implements IFddCrop {

    @Override
    public void startCrop(Context context, Fragment fragment, @NonNull String path, @NonNull FddCrop.FddCropOptions options, int requestCode) {
        Uri uri = Uri.fromFile(new File(path));
        UCrop.Options uCropOptions = new UCrop.Options();
        uCropOptions.setCompressionFormat(Bitmap.CompressFormat.PNG);
        uCropOptions.withMaxResultSize(options.maxWidth, options.maxHeight);
        uCropOptions.withAspectRatio(options.aspectRatioX, options.aspectRatioY);
        // The fragment variant also needs a Context, because UCrop starts a fragment-hosted crop
        // through both.
        UCrop.of(uri, options.destinationUri).withOptions(uCropOptions).start(context, fragment, requestCode);
    }

    @Override
    public void startCrop(Context context, Activity activity, @NonNull String path, @NonNull FddCrop.FddCropOptions options, int requestCode) {
        Uri uri = Uri.fromFile(new File(path));
        UCrop.Options uCropOptions = new UCrop.Options();
        uCropOptions.setCompressionFormat(Bitmap.CompressFormat.PNG);
        uCropOptions.withMaxResultSize(options.maxWidth, options.maxHeight);
        uCropOptions.withAspectRatio(options.aspectRatioX, options.aspectRatioY);
        UCrop.of(uri, options.destinationUri).withOptions(uCropOptions).start(activity, requestCode);
    }

    /**
     * Returns null when there is no Intent, or when the result is RESULT_ERROR and UCrop carries a
     * Throwable; otherwise it returns UCrop's output Uri from the Intent.
     */
    @Override
    public Uri onFinishCrop(int resultCode, Intent data) {
        if (data == null) {
            return null;
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            Throwable throwable = UCrop.getError(data);
            if (throwable != null) {
                return null;
            }
        }
        return UCrop.getOutput(data);
    }
}

/*
 * Displays images through Glide with a shared placeholder and error drawable; any exception during
 * setup is logged rather than thrown.
 */
package com.quavanor.rent.loader;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavanor.media.loader.IFddMediaLoader;
import com.quavanor.rent.R;
import com.quavanor.rent.utils.LogUtils;

/**
 * description 默认 Glide 加载工具实现
 */

public class GlideLoader implements IFddMediaLoader {
    public static final String PREFIX_FILE = "file://";

    @Override
    public void display(@NonNull ImageView imageView, @NonNull String path) {
        try {
            if (path.contains("http")) {
                Glide.with(imageView.getContext()).load(path).placeholder(R.drawable.ic_fddmedia_default_image).error(R.drawable.default_img).crossFade().into(imageView);
            } else {
                Glide.with(imageView.getContext()).load(PREFIX_FILE + path).placeholder(R.drawable.ic_fddmedia_default_image).error(R.drawable.default_img).crossFade().into(imageView);
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
}

package com.quavanor.mobile.image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.List;

/** Static access to the app's image loader (universal-image-loader, set up by the application). */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void displayImage(String url, ImageView view, DisplayImageOptions options) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options);
    }

    /**
     * The picture if it is in the memory cache; otherwise null, and it starts loading so that a later
     * call finds it.
     */
    public static Bitmap getBitmap(String url) {
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        List<Bitmap> cached = MemoryCacheUtils.findCachedBitmapsForImageUri(url, loader.getMemoryCache());
        if (!cached.isEmpty()) {
            return cached.get(0);
        }
        loader.loadImage(url, null);
        return null;
    }
}

/*
 * Loads images from file paths into ImageViews off the main thread, samples them down by powers of
 * two, and keeps results in a soft-reference cache. display picks a path and tags the view with
 * it. It serves a cached bitmap at once when there is one; otherwise it decodes on a new thread
 * and posts the result back through mainHandler. The view tag acts as a guard: a result is applied
 * only if the view still carries the same path, so recycled cells don't show stale images. One
 * instance is shared through getInstance.
 */
package com.quavanor.app.chat.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageDisplayer {

    public final String logTag = getClass().getSimpleName();
    /**
     * Thumbnail bound in pixels on each side; it is also part of the cache key, so thumbnail and
     * full decodes of one path are stored apart.
     */
    private static final int MAX_THUMB_WIDTH = 512;
    private static final int MAX_THUMB_HEIGHT = 512;

    private static ImageDisplayer instance;
    private Context context;
    /**
     * The handler binds to the looper of the thread that builds the instance, which is the main
     * thread when getInstance is first called from UI code.
     */
    public Handler mainHandler = new Handler();
    /**
     * Soft references let the system reclaim bitmaps under memory pressure, and a cleared
     * reference counts as a miss. Access is synchronized because decode threads write to the
     * cache.
     */
    private HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<>();
    private int screenWidth, screenHeight;

    public ImageDisplayer(Context context) {
        // The application context is kept when available, so the shared instance does not hold on
        // to an activity.
        if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }
        // The screen size in pixels bounds full-size decodes.
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static ImageDisplayer getInstance(Context context) {
        // The instance is created on the first call with the context given then; contexts passed
        // later are ignored.
        if (instance == null) {
            synchronized (ImageDisplayer.class) {
                instance = new ImageDisplayer(context);
            }
        }
        return instance;
    }

    public void cacheBitmap(String key, Bitmap value) {
        // Empty keys and null bitmaps are not cached.
        if (!TextUtils.isEmpty(key) && value != null) {
            synchronized (bitmapCache) {
                bitmapCache.put(key, new SoftReference<Bitmap>(value));
            }
        }
    }

    public void display(ImageView view, String localLink, String id) {
        display(view, localLink, id, true);
    }

    public void display(final ImageView view, final String localLink, final String remoteLink, final boolean useThumb) {
        // At least one path is needed; the three-argument overload passes its third argument as
        // the second path and always requests a thumbnail.
        if (TextUtils.isEmpty(localLink) && TextUtils.isEmpty(remoteLink)) {
            Log.e(logTag, "no paths pass in");
            return;
        }
        if (view.getTag() != null && view.getTag().equals(remoteLink)) {
            return;
        }
        setPlaceholder(view);
        // prepare link
        final String resolvedLink;
        // With useThumb, the first path wins when present; otherwise the second path is used. A
        // full-size request without a second path returns here after only the placeholder
        // background is set.
        if (!TextUtils.isEmpty(localLink) && useThumb) {
            resolvedLink = localLink;
        } else if (!TextUtils.isEmpty(remoteLink)) {
            resolvedLink = remoteLink;
        } else {
            return;
        }
        // The view is tagged before any decode, so the posted result can later check whether the
        // view was reused for another path.
        view.setTag(resolvedLink);
        // get cached bitmap
        SoftReference<Bitmap> cachedRef;
        synchronized (bitmapCache) {
            // Thumbnail keys append both bounds to the path, so /a.jpg is cached under
            // /a.jpg512512.
            cachedRef = bitmapCache.get((useThumb ? (resolvedLink + "" + MAX_THUMB_WIDTH + "" + MAX_THUMB_HEIGHT) : resolvedLink));
        }
        if (cachedRef != null) {
            final Bitmap bitmap = cachedRef.get();
            if (bitmap != null) {
                applyBitmap(view, bitmap, resolvedLink);
                return;
            }
        }
        // The old image is cleared so a reused view doesn't show its previous picture while
        // decoding.
        view.setImageBitmap(null);
        // async get bitmap
        new Thread() {
            Bitmap bitmap;

            @Override
            public void run() {
                try {
                    // get from local file
                    if (resolvedLink != null && resolvedLink.equals(localLink)) {
                        // Decodes the local file sampled, like the fallback below; a file that
                        // cannot be read leaves bitmap null for the fallback.
                        try {
                            bitmap = decodeSampledBitmap(resolvedLink, useThumb);
                        } catch (IOException e) {
                            LogUtils.d(logTag, Log.getStackTraceString(e));
                        }
                    }
                    // fall back to a sampled decode of the second path
                    if (bitmap == null) {
                        // This also runs when resolvedLink is the second path, since the first was
                        // never tried; a failure here is caught below and leaves bitmap null.
                        bitmap = decodeSampledBitmap(remoteLink, useThumb);
                    }
                } catch (Exception e) {
                    LogUtils.d(logTag, Log.getStackTraceString(e));
                }
                if (bitmap != null) {
                    cacheBitmap((useThumb ? (resolvedLink + "" + MAX_THUMB_WIDTH + "" + MAX_THUMB_HEIGHT) : resolvedLink), bitmap);
                }
                // The result is posted even when bitmap is null, in which case applyBitmap leaves
                // the view as it is.
                mainHandler.post(new Runnable() {
                    public void run() {
                        // The result is dropped if the view has been tagged with another path
                        // since, meaning it was recycled.
                        if (resolvedLink.equals(view.getTag())) {
                            applyBitmap(view, bitmap, resolvedLink);
                        }
                    }
                });
            }
        }.start();
    }

    private void applyBitmap(ImageView view, Bitmap bitmap, String tag) {
        if (view != null && bitmap != null && tag != null) {
            view.setImageBitmap(bitmap);
            // Re-tags the view with the path it now shows.
            view.setTag(tag);
        }
    }

    private void setPlaceholder(ImageView view) {
        view.setBackgroundResource(R.drawable.bg_img);
    }

    public Bitmap decodeSampledBitmap(String localLink, boolean useThumb) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(
                new FileInputStream(new File(localLink)));
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the bounds into outWidth and outHeight without allocating
        // pixels; the file is then reopened for the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bufferedInputStream, null, options);
        bufferedInputStream.close();
        if (useThumb) {
            int scaleFraction = 0;
            // Finds the smallest shift that fits both sides within 512, then samples by 2 to that
            // power. A 3000 by 2000 image needs shift 3 (375 by 250), so inSampleSize is 8.
            while (options.outWidth >> scaleFraction > MAX_THUMB_WIDTH
                    || options.outHeight >> scaleFraction > MAX_THUMB_HEIGHT) {
                scaleFraction++;
            }
            bufferedInputStream = new BufferedInputStream(new FileInputStream(new File(localLink)));
            options.inSampleSize = (int) Math.pow(2, scaleFraction);
            options.inJustDecodeBounds = false;
            try {
                return BitmapFactory.decodeStream(bufferedInputStream, null, options);
            } finally {
                bufferedInputStream.close();
            }
        } else {
            int scaleFraction = 0;
            // Runs the same search against the screen size. On a 1080 by 1920 screen, a 4000 by
            // 3000 image stops at shift 2 (1000 by 750), giving a sample size of 4.
            while (options.outWidth >> scaleFraction > screenWidth
                    || options.outHeight >> scaleFraction > screenHeight) {
                scaleFraction++;
            }
            bufferedInputStream = new BufferedInputStream(new FileInputStream(new File(localLink)));
            options.inSampleSize = (int) Math.pow(2, scaleFraction);
            options.inJustDecodeBounds = false;
            try {
                return BitmapFactory.decodeStream(bufferedInputStream, null,
                        options);
            } finally {
                bufferedInputStream.close();
            }
        }
    }

}

package com.quavanor.mobile.fddemojilib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.style.ImageSpan;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** The known emojis by code, and their pictures (assets, read with ContextHelper's context) at a size. */
public class EmotionManager {
    private static final String TAG = "EmotionManager";

    public static Map<String, EmotionEntity> emotionMap = new HashMap<String, EmotionEntity>();
    private static int emojiSize = 48;

    public static void registerEmotion(EmotionEntity entity) {
        emotionMap.put(entity.getCode(), entity);
    }

    public static int getEmojiSize() {
        return emojiSize;
    }

    public static void setEmojiSize(int size) {
        emojiSize = size;
    }

    /** The picture at source, size x size pixels; null if it can't be read. */
    public static Bitmap getBitmap(String source, int size) {
        try (InputStream in = ContextHelper.instance.getAppContext().getAssets().open(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, size, size, true);
        } catch (IOException e) {
            Log.e(TAG, "no emoji picture " + source, e);
            return null;
        }
    }

    /** The picture at source as a span of size x size pixels, to stand in the text for its code. */
    public static ImageSpan getImageSpan(String source, int size) {
        BitmapDrawable drawable = new BitmapDrawable(ContextHelper.instance.getAppContext().getResources(), getBitmap(source, size));
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable);
    }
}

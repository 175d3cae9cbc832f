package com.prinonia.agent.xf.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Screenshots of the app's own window. */
public class ScreenCaptureUtil {

    /**
     * The part of the activity's window at (x, y) of width x height pixels, clipped to the window;
     * null when nothing of it lies inside the window.
     */
    public static Bitmap snapShotwithSpecialRequirement(Activity activity, int x, int y, int width, int height) {
        View decor = activity.getWindow().getDecorView();
        int w = Math.min(width, decor.getWidth() - x);
        int h = Math.min(height, decor.getHeight() - y);
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-x, -y);
        decor.draw(canvas);
        return bitmap;
    }
}

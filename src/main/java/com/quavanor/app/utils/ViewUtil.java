package com.quavanor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

/**
 * Screen sizes, drawn backgrounds and styled texts; the drawing is the new-house module's ViewUtil.
 * Radii and stroke widths are given in dp, colours as "#rrggbb" or "#aarrggbb".
 */
public class ViewUtil {

    public static int getScreenWidth(Context context) {
        return com.prinonia.agent.mobile.xf.utils.ViewUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return com.prinonia.agent.mobile.xf.utils.ViewUtil.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return com.prinonia.agent.mobile.xf.utils.ViewUtil.getStatusBarHeight(context);
    }

    /** Height of the bar below the window content (the navigation bar): real height less the usable one. */
    public static int getBottomHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    /** The x extent of a dashed line in a record track: it runs across the screen. */
    public static int getDashLineX(Context context) {
        return getScreenWidth(context);
    }

    public static int getTrackLineX(Context context) {
        return getScreenWidth(context);
    }

    /** Height of the view measured unconstrained. */
    public static int measureHeight(View view) {
        return com.prinonia.agent.mobile.xf.utils.ViewUtil.getViewMeasuredHeight(view);
    }

    public static void setBackground(View view, Drawable drawable) {
        com.prinonia.agent.mobile.xf.utils.ViewUtil.setBackgroundDrawable(view, drawable);
    }

    /** A rounded rectangle with the given corner radius and stroke width (dp), stroke and fill colour. */
    public static GradientDrawable createShapeDrawable(int radiusDp, int strokeDp, String strokeColor, String fillColor) {
        float d = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        return com.prinonia.agent.mobile.xf.utils.ViewUtil.getBgDrawable((int) (radiusDp * d + 0.5f),
                (int) (strokeDp * d + 0.5f), strokeColor, fillColor);
    }

    public static GradientDrawable createBackgroundDrawable(int radiusDp, int strokeDp, String strokeColor, String fillColor) {
        return createShapeDrawable(radiusDp, strokeDp, strokeColor, fillColor);
    }

    public static GradientDrawable createStrokeDrawable(int radiusDp, int strokeDp, String strokeColor, String fillColor) {
        return createShapeDrawable(radiusDp, strokeDp, strokeColor, fillColor);
    }

    public static GradientDrawable createRoundDrawable(int radiusDp, int strokeDp, String strokeColor, String fillColor) {
        return createShapeDrawable(radiusDp, strokeDp, strokeColor, fillColor);
    }

    /** Rounded by radiusDp with a 1 dp stroke. */
    public static GradientDrawable createRoundDrawable(int radiusDp, String strokeColor, String fillColor) {
        return createShapeDrawable(radiusDp, 1, strokeColor, fillColor);
    }

    /** The drawable shown left of the text. */
    public static void setTextDrawable(Context context, TextView textView, int drawableRes) {
        com.prinonia.agent.mobile.xf.utils.ViewUtil.setDrawableLeft(context, textView, drawableRes);
    }

    /** first in firstStyle followed by second in secondStyle, e.g. a price and its unit. */
    public static void setDiffStyleText(Context context, TextView textView, String first, String second, int firstStyle, int secondStyle) {
        com.prinonia.agent.mobile.xf.utils.ViewUtil.setDiffTextSize(context, textView, first, second, firstStyle, secondStyle);
    }

    public static void setDiffSizeText(Context context, TextView textView, String first, String second, int firstStyle, int secondStyle) {
        setDiffStyleText(context, textView, first, second, firstStyle, secondStyle);
    }

    public static void setPriceText(Context context, TextView textView, String price, String unit, int priceStyle, int unitStyle) {
        setDiffStyleText(context, textView, price, unit, priceStyle, unitStyle);
    }

    /** The image server's picture of url scaled to width x height. */
    public static String getSizedImageUrl(String url, int width, int height) {
        return com.prinonia.agent.mobile.xf.utils.ViewUtil.getThumbImageUrl(url, width, height);
    }
}

package com.prinonia.agent.mobile.xf.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Screen sizes, drawn backgrounds and text styling for views.
 */
public class ViewUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Long side over short side of the real screen, e.g. 2160x1080 gives 2.0. */
    public static float getScreenAspectRatio(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        int w = Math.min(dm.widthPixels, dm.heightPixels);
        int h = Math.max(dm.widthPixels, dm.heightPixels);
        return w == 0 ? 0f : (float) h / w;
    }

    public static int getStatusBarHeight(Context context) {
        return dimenOfAndroid(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimenOfAndroid(context, "navigation_bar_height");
    }

    private static int dimenOfAndroid(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Measures the view unconstrained and answers its height. */
    public static int getViewMeasuredHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /** A rounded rectangle: corner radius and stroke width in px, stroke and fill colours as "#rrggbb" or "#aarrggbb". */
    public static GradientDrawable getBgDrawable(int radius, int strokeWidth, String strokeColor, String fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        drawable.setColor(Color.parseColor(fillColor));
        return drawable;
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void setDrawableLeft(Context context, TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /** Shows first in style firstStyle followed by second in style secondStyle. */
    public static void setDiffTextSize(Context context, TextView textView, String first, String second, int firstStyle, int secondStyle) {
        first = first == null ? "" : first;
        second = second == null ? "" : second;
        SpannableString span = new SpannableString(first + second);
        span.setSpan(new TextAppearanceSpan(context, firstStyle), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(context, secondStyle), first.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);
    }

    /** The image server's thumbnail of url, e.g. "a.jpg" gives "a.jpg?imageMogr2/thumbnail/200x330". */
    public static String getThumbImageUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + "?imageMogr2/thumbnail/" + width + "x" + height;
    }
}

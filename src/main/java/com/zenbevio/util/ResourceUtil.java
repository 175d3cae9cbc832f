package com.zenbevio.util;

import android.content.Context;

/**
 * Looks resources up by name in the running app's package, so the pay screens find their layouts,
 * views, strings and styles without a compiled R of their own. 0 when there is no such resource.
 */
public class ResourceUtil {
    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) { return getIdentifier(context, name, "layout"); }

    public static int getLayout(Context context, String name) { return getLayoutId(context, name); }

    public static int getViewId(Context context, String name) { return getIdentifier(context, name, "id"); }

    public static int getId(Context context, String name) { return getViewId(context, name); }

    public static int getStringId(Context context, String name) { return getIdentifier(context, name, "string"); }

    public static int getString(Context context, String name) { return getStringId(context, name); }

    public static int getDrawableId(Context context, String name) { return getIdentifier(context, name, "drawable"); }

    public static int getStyle(Context context, String name) { return getIdentifier(context, name, "style"); }

    public static int getAnimId(Context context, String name) { return getIdentifier(context, name, "anim"); }
}

package com.quavanor.house.tools.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored flags of the house tools: whether the home-page guide still runs, and which of its steps
 * are still to be shown (all are, until cleared).
 */
public class ToolsSpUtil {
    private static ToolsSpUtil instance;
    private final SharedPreferences sp;

    private ToolsSpUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("house_tools", Context.MODE_PRIVATE);
    }

    public static synchronized ToolsSpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ToolsSpUtil(context);
        }
        return instance;
    }

    public boolean getIsIndexGuideOver() {
        return sp.getBoolean("index_guide_over", true);
    }

    public void setIsIndexGuideOver(boolean value) {
        sp.edit().putBoolean("index_guide_over", value).apply();
    }

    public boolean getIsIndexGuide(int step) {
        return sp.getBoolean("index_guide_" + step, true);
    }

    public void setIsIndexGuide(int step, boolean value) {
        sp.edit().putBoolean("index_guide_" + step, value).apply();
    }
}

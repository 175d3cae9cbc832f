package com.quavanor.house.tools.base.util;

import android.app.Activity;

/**
 * Status bar helpers of this module: those of the new-house module, plus the light (dark-text)
 * status bar mode.
 */
public class SystemStatusManager extends com.prinonia.agent.mobile.xf.utils.SystemStatusManager {
    public static int setStatusBarLightMode(Activity activity) {
        return com.quavanor.app.utils.SystemStatusManager.setLightStatusBarMode(activity);
    }
}

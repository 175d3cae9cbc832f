/*
 * Single-method callback that FddGlobalConfigManager.checkUpdate fires from its showLoading hook.
 */
package com.quavanor.app.update;

public interface CheckFinish {
    public void onFinish();
}

/*
 * Reports whether a package is installed by asking PackageManager for its info; a
 * NameNotFoundException is logged and means false, as does a null context.
 */
package com.quavanor.rent.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceConfig {

	private DeviceConfig() {
	}

	public static synchronized boolean isAppInstalled(Context ctx,
			String packageName) {
		if (ctx == null)
			return false;

		boolean installed = false;
		PackageManager manager = ctx.getPackageManager();

		try {
			manager.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			installed = true;

		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.logException(e);
		}
		return installed;
	}
}

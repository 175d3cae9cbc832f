/*
 * Logs a throwable's message at error level, under this class's simple name or a caller-supplied
 * tag. A null throwable or an empty message is dropped without logging.
 */
package com.quavanor.rent.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * log 工具
 * 
 */
public class LogUtils {

	private static final String TAG = LogUtils.class.getSimpleName();

	public static void logException(Throwable t) {
		if (t == null) {
			return;
		}

		if (TextUtils.isEmpty(t.getMessage())) {
			return;
		}

		Log.e(TAG, t.getMessage());
	}

	public static void logException(String tag, Throwable t) {
		if (t == null) {
			return;
		}

		if (TextUtils.isEmpty(t.getMessage())) {
			return;
		}
		Log.e(tag, t.getMessage());
	}
}

/*
 * Abstract base for network managers that only passes the context up to BaseManager.
 */
package com.quavanor.app.manager;

import android.content.Context;

import com.quavanor.mobile.manager.BaseManager;

public abstract class BaseNetworkManager extends BaseManager {

	private static final String TAG = "BaseNetworkManager";

	public BaseNetworkManager(Context context) {
		super(context);
	}

}

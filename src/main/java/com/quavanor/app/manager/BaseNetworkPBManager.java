/*
 * Concrete network manager layer that only forwards the context upward.
 */
package com.quavanor.app.manager;

import android.content.Context;

public class BaseNetworkPBManager extends BaseNetworkManager {

	public BaseNetworkPBManager(Context context) {
		super(context);
	}

}

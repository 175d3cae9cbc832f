// Stand-in for the Xiaomi MiPush SDK (not served by any registry): only the members this project calls; no network.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** MiPush client: registration is recorded only; nothing connects, so no reg id is assigned. */
public class MiPushClient {
    private static String appId;

    public static void registerPush(Context context, String appID, String appKey) {
        appId = appID;
        Logger.log("registerPush " + appID);
    }
}

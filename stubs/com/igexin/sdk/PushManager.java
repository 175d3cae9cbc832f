// Stand-in for the Getui push SDK (not served by any registry): only the members this project calls; no network.
package com.igexin.sdk;

import android.content.Context;

/** Getui push client. Nothing connects here, so no client id is ever assigned. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> pushService;
    private Class<?> intentService;
    private Tag[] tags;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        pushService = userServiceClass;
    }

    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
        intentService = userIntentServiceClass;
    }

    /** The client id the push server assigned; null as this stand-in never connects. */
    public String getClientid(Context context) {
        return null;
    }

    /** Stores the tags; 0 means accepted. */
    public int setTag(Context context, Tag[] tags) {
        this.tags = tags;
        return 0;
    }
}

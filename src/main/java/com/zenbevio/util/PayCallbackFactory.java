package com.zenbevio.util;

import android.util.SparseArray;

import com.zenbevio.model.PayCallback;

/** Pay sessions by the calling process id that the screens carry as "CallingPid". */
public class PayCallbackFactory {
    private static final SparseArray<PayCallback> sessions = new SparseArray<>();

    public static synchronized void register(int callingPid, PayCallback callback) {
        sessions.put(callingPid, callback);
    }

    /** The caller's session; a caller that registered none gets an empty one that reports nowhere. */
    public static synchronized PayCallback get(int callingPid) {
        PayCallback callback = sessions.get(callingPid);
        if (callback == null) {
            callback = new PayCallback(null, null);
            sessions.put(callingPid, callback);
        }
        return callback;
    }

    public static PayCallback getCallback(int callingPid) { return get(callingPid); }

    public static synchronized void reset() { sessions.clear(); }
}

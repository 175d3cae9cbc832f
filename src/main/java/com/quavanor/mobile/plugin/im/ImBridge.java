package com.quavanor.mobile.plugin.im;

import android.content.Context;

/** What the chat plugin asks of the host application besides sessions: event tracking. */
public interface ImBridge {
    void trackEvent(Context context, String event);

    void trackEventWithParams(Context context, String event, String... keyValues);
}

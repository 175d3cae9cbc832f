package com.quavanor.app.receiver;

import android.content.Context;

/** Handles a received push payload (JSON text): reads its shown text and disposes it. */
public interface PushMessageHandler {

    /** The text the push shows: aps.alert, or "content" when that is empty. */
    String getMessageContent(String data);

    void disposePushMessage(Context context, String data, int result);
}

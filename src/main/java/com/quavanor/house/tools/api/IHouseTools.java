package com.quavanor.house.tools.api;

import android.content.Context;

/**
 * What the house tools need from the app they run in.
 */
public interface IHouseTools {
    /** Hands a house (content, as JSON) to the second-hand listing, searching for autoFillInfo. */
    void sendHouseToEsf(Context context, String autoFillInfo, String content);
}

package com.quavanor.house.tools.base.util;

/**
 * Told when the agent confirms a call.
 */
public interface CallBack {
    void callSure();
}

package com.quavanor.mobile.permission;

import java.util.List;

/**
 * Result of Acp.request: all permissions granted, or the ones refused.
 */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}

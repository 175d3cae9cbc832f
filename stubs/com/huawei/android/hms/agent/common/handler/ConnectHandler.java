// Stand-in for the Huawei HMS push agent (not served by any registry): only the members this project calls; no network.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    /** rst 0: connected; anything else: failed. */
    void onConnect(int rst);
}

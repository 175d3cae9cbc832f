// Stand-in for the Umeng update agent's listener (not served by any registry).
package com.umeng.update;

public interface UmengUpdateListener {
    int HAS_UPDATE = 0;
    int NO_UPDATE = 1;

    /** status: HAS_UPDATE or NO_UPDATE; info: the new version's description, null without one. */
    void onUpdateReturned(int status, Object info);
}

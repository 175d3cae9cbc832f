package com.quavanor.mobile.basecore.ijk.eventCallback;

/** Events of a video player that its page listens to. */
public interface XibaVideoPlayerEventCallback {
    void onPlayerPause();
}

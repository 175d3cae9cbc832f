package com.quavanor.mobile.basecore.ijk.listener;

/** What the media manager tells the view that plays through it. */
public interface XibaMediaListener {
    void onStart();

    void onStop();

    void onPrepared();

    void onVideoSizeChanged(int width, int height);

    void onPause();

    /** The video played to its end. */
    void onAutoCompletion();

    /** Another view took the player over, or playing was stopped. */
    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);
}

package com.quavanor.mobile.plugin.im.util;

/** The one voice message player of the chat screens, shared so a page can stop it on pause. */
public final class AudioHolder {

    /** A voice player; stop(notify) ends playback, telling its listener when notify is true. */
    public interface AudioPlayer {
        void stop(boolean notify);
    }

    public static volatile boolean playing;
    public static volatile AudioPlayer audioPlayer;

    private AudioHolder() {
    }
}

package com.prinonia.mobile.esfagent.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one follow-up recording at a time from its address, reporting progress to a listener
 * every 200 ms while playing.
 */
public class MediaManager {

    public interface MediaListener {
        void onDownloadStart();

        void onDownloadComplete(boolean success);

        void onPlayComplete();

        void onPlayStart(int duration);

        void onPlay(int current);

        void onPlayStop(int duration);

        void onPlayPause();

        void onResume();
    }

    private static final int TICK = 200;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private MediaListener listener;
    private int duration;
    private boolean playing;
    private boolean prepared;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (player != null && playing) {
                if (listener != null) {
                    listener.onPlay(player.getCurrentPosition());
                }
                handler.postDelayed(this, TICK);
            }
        }
    };

    public MediaManager(Context context) {
        this.context = context;
    }

    public void setListener(MediaListener listener) {
        this.listener = listener;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startPlay(String url) {
        release();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (listener != null) {
            listener.onDownloadStart();
        }
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.onDownloadComplete(false);
            }
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (listener != null) {
                    listener.onDownloadComplete(true);
                }
                duration = mp.getDuration();
                prepared = true;
                mp.start();
                playing = true;
                if (listener != null) {
                    listener.onPlayStart(duration);
                }
                handler.post(ticker);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                handler.removeCallbacks(ticker);
                if (listener != null) {
                    listener.onPlayComplete();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlay();
                return true;
            }
        });
        player.prepareAsync();
    }

    public void pause() {
        if (player != null && playing) {
            player.pause();
            playing = false;
            handler.removeCallbacks(ticker);
            if (listener != null) {
                listener.onPlayPause();
            }
        }
    }

    public void play() {
        if (player != null && prepared && !playing) {
            player.start();
            playing = true;
            if (listener != null) {
                listener.onResume();
            }
            handler.post(ticker);
        }
    }

    public void stopPlay() {
        boolean had = player != null;
        release();
        if (had && listener != null) {
            listener.onPlayStop(duration);
        }
    }

    private void release() {
        handler.removeCallbacks(ticker);
        playing = false;
        prepared = false;
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                // not started yet
            }
            player.release();
            player = null;
        }
    }
}

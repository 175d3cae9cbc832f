package com.quavanor.mobile.basecore.ijk;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import com.quavanor.mobile.basecore.ijk.listener.XibaMediaListener;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The one media player of the app, shared by every video view: the view that prepares a video
 * becomes the listener, and the one before it is told (onCompletion) that it lost the player.
 * Playing goes through the platform MediaPlayer.
 */
public class XibaMediaManager {

    private static final Player sPlayer = new Player();
    private static XibaMediaListener sListener;
    private static Point sVideoSize;
    private static Surface sSurface;
    private static boolean sLooping;
    private static float sVolume = 1f;

    public IMediaPlayer getMediaPlayer() {
        return sPlayer;
    }

    public XibaMediaListener getListener() {
        return sListener;
    }

    public void setListener(XibaMediaListener listener) {
        sListener = listener;
    }

    /** The size of the video being played; null until it is known. */
    public Point getVideoSize() {
        return sVideoSize;
    }

    /** Opens the video (a url or a local path) with the given request headers; onPrepared follows. */
    public void prepare(String path, Map<String, String> headers, boolean looping) {
        releaseMediaPlayer();
        sLooping = looping;
        sVideoSize = null;
        final MediaPlayer mp = new MediaPlayer();
        sPlayer.mp = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                sPlayer.prepared = true;
                if (sListener != null) {
                    sListener.onPrepared();
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (sListener != null) {
                    sListener.onAutoCompletion();
                }
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                if (sListener != null) {
                    sListener.onBufferingUpdate(percent);
                }
            }
        });
        mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer player) {
                if (sListener != null) {
                    sListener.onSeekComplete();
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                if (sListener != null) {
                    sListener.onError(what, extra);
                }
                return true;
            }
        });
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer player, int what, int extra) {
                if (sListener != null) {
                    sListener.onInfo(what, extra);
                }
                return false;
            }
        });
        mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
                sVideoSize = new Point(width, height);
                if (sListener != null) {
                    sListener.onVideoSizeChanged(width, height);
                }
            }
        });
        try {
            Context context = sListener instanceof View ? ((View) sListener).getContext() : null;
            if (context != null) {
                mp.setDataSource(context, Uri.parse(path), headers);
            } else {
                mp.setDataSource(path);
            }
            mp.setLooping(looping);
            mp.setVolume(sVolume, sVolume);
            if (sSurface != null) {
                mp.setSurface(sSurface);
            }
            mp.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            if (sListener != null) {
                sListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void setDisplay(Surface surface) {
        sSurface = surface;
        if (sPlayer.mp != null) {
            sPlayer.mp.setSurface(surface);
        }
    }

    public void setLooping(boolean looping) {
        sLooping = looping;
        if (sPlayer.mp != null) {
            sPlayer.mp.setLooping(looping);
        }
    }

    public void setVolume(float volume) {
        sVolume = volume;
        sPlayer.setVolume(volume, volume);
    }

    /** Stops the video; the view that played it is told it lost the player. */
    public void stopPlayer() {
        if (sPlayer.mp != null && sPlayer.prepared) {
            sPlayer.mp.stop();
            sPlayer.prepared = false;
        }
        if (sListener != null) {
            XibaMediaListener listener = sListener;
            sListener = null;
            listener.onCompletion();
        }
    }

    public void releaseMediaPlayer() {
        if (sPlayer.mp != null) {
            sPlayer.mp.release();
            sPlayer.mp = null;
        }
        sPlayer.prepared = false;
    }

    /** IMediaPlayer over the platform player; not started before it is prepared. */
    static class Player implements IMediaPlayer {
        MediaPlayer mp;
        boolean prepared;

        @Override
        public void start() throws IllegalStateException {
            if (mp == null || !prepared) {
                throw new IllegalStateException("not prepared");
            }
            mp.start();
        }

        @Override
        public void pause() throws IllegalStateException {
            if (mp != null && prepared) {
                mp.pause();
            }
        }

        @Override
        public void seekTo(long msec) throws IllegalStateException {
            if (mp != null && prepared) {
                mp.seekTo((int) msec);
            }
        }

        @Override
        public boolean isPlaying() {
            return mp != null && prepared && mp.isPlaying();
        }

        @Override
        public long getCurrentPosition() {
            return mp != null && prepared ? mp.getCurrentPosition() : 0;
        }

        @Override
        public long getDuration() {
            return mp != null && prepared ? mp.getDuration() : 0;
        }

        @Override
        public void setVolume(float left, float right) {
            if (mp != null) {
                mp.setVolume(left, right);
            }
        }
    }
}

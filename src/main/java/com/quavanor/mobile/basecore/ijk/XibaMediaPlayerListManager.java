package com.quavanor.mobile.basecore.ijk;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays the videos of a list one at a time: a single player view moves into the container of the
 * item started last, and the item that played before stops.
 */
public class XibaMediaPlayerListManager {

    private final Context mContext;
    private VideoView mPlayerView;
    private int mPlayingPosition = -1;

    public XibaMediaPlayerListManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Starting the item that is already playing does nothing.
     */
    public void start(String url, int position, FrameLayout container, FrameLayout.LayoutParams layoutParams) {
        if (url == null || container == null) {
            return;
        }
        if (position == mPlayingPosition && mPlayerView != null && mPlayerView.getParent() == container) {
            return;
        }
        stop();
        mPlayerView = new VideoView(mContext);
        mPlayerView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        container.addView(mPlayerView, layoutParams);
        mPlayingPosition = position;
        mPlayerView.setVideoURI(Uri.parse(url));
        mPlayerView.start();
    }

    /**
     * Stops the playing item and takes the player out of its container.
     */
    public void stop() {
        if (mPlayerView != null) {
            mPlayerView.stopPlayback();
            if (mPlayerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mPlayerView.getParent()).removeView(mPlayerView);
            }
            mPlayerView = null;
        }
        mPlayingPosition = -1;
    }
}

package com.quavanor.mobile.basecore.ijk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the videos of a list one at a time: a single XibaVideoPlayer moves into the container of the
 * item started last, and the item that played before stops. A page that opens another page which
 * shows the same video leaves the player with prepareToNewPage(tag) and takes it back with
 * backToOldPageContainer(tag).
 */
public class XibaMediaPlayerListManager {

    private static XibaMediaPlayerListManager sInstance;

    private final Context mContext;
    private XibaVideoPlayer mPlayer;
    private int mPlayingPosition = -1;
    private XibaVideoPlayer.ScreenClickListener mScreenClickListener;
    private XibaVideoPlayer.PlayPauseCallback mPlayPauseCallback;
    private final Map<String, OldPage> mOldPages = new HashMap<>();

    /** Where the player stood on a page that another page took it from. */
    private static class OldPage {
        ViewGroup container;
        ViewGroup.LayoutParams params;
        int position;
        int screenType;
    }

    public XibaMediaPlayerListManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized XibaMediaPlayerListManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new XibaMediaPlayerListManager(context);
        }
        return sInstance;
    }

    /** A muted, looping list video. */
    public void start(String url, int position, FrameLayout container, FrameLayout.LayoutParams layoutParams) {
        start(url, position, container, layoutParams, XibaVideoPlayer.SCREEN_LIST);
    }

    /**
     * Moves the player into container and plays url there as the item at position, in the given
     * screen type (XibaVideoPlayer.SCREEN_*). Starting the item that is already playing there does
     * nothing.
     */
    public void start(String url, int position, FrameLayout container, ViewGroup.LayoutParams layoutParams, int screenType) {
        if (url == null || container == null) {
            return;
        }
        if (position == mPlayingPosition && mPlayer != null && mPlayer.getParent() == container) {
            return;
        }
        if (mPlayer == null) {
            mPlayer = new XibaVideoPlayer(container.getContext());
            mPlayer.setmScreenClickListener(mScreenClickListener);
            mPlayer.setPlayPauseCallback(mPlayPauseCallback);
        }
        removeFromParent();
        container.addView(mPlayer, layoutParams);
        mPlayingPosition = position;
        mPlayer.setUp(container.getContext(), url, true, screenType, 0, null);
    }

    /**
     * A list row that was recycled asks whether the playing item is its own: then the player moves
     * into the row's new container and true is returned.
     */
    public boolean resolveItem(int position, ViewGroup container) {
        if (mPlayer == null || position != mPlayingPosition || container == null) {
            return false;
        }
        if (mPlayer.getParent() != container) {
            ViewGroup.LayoutParams params = mPlayer.getLayoutParams();
            detach();
            container.addView(mPlayer, params);
        }
        return true;
    }

    /** The container the player is in, or null. */
    public ViewGroup getParent() {
        return mPlayer != null && mPlayer.getParent() instanceof ViewGroup ? (ViewGroup) mPlayer.getParent() : null;
    }

    /** Pauses the video and takes the player out of its container; the next start plays again. */
    public void removeFromParent() {
        if (mPlayer != null && getParent() != null) {
            mPlayer.pause();
            detach();
        }
        mPlayingPosition = -1;
    }

    private void detach() {
        ViewGroup parent = getParent();
        if (parent != null) {
            parent.removeView(mPlayer);
        }
    }

    public void play() {
        if (mPlayer != null) {
            mPlayer.play();
        }
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    /** Stops the video, frees the player and forgets it; the next start makes a new one. */
    public void release() {
        if (mPlayer != null) {
            detach();
            mPlayer.release();
            mPlayer = null;
        }
        mPlayingPosition = -1;
    }

    public void setScreenClickListener(XibaVideoPlayer.ScreenClickListener listener) {
        mScreenClickListener = listener;
        if (mPlayer != null) {
            mPlayer.setmScreenClickListener(listener);
        }
    }

    public void setPlayPauseCallback(XibaVideoPlayer.PlayPauseCallback callback) {
        mPlayPauseCallback = callback;
        if (mPlayer != null) {
            mPlayer.setPlayPauseCallback(callback);
        }
    }

    /** The page named tag gives the player up to the page it opens; it keeps playing. */
    public void prepareToNewPage(String tag) {
        ViewGroup parent = getParent();
        if (parent == null) {
            return;
        }
        OldPage old = new OldPage();
        old.container = parent;
        old.params = mPlayer.getLayoutParams();
        old.position = mPlayingPosition;
        old.screenType = mPlayer.getScreenType();
        mOldPages.put(tag, old);
        detach();
    }

    /** The player a page gave up (prepareToNewPage) fills container, in the given screen type; null when there is none. */
    public XibaVideoPlayer moveTo(ViewGroup container, int screenType) {
        if (mPlayer == null) {
            return null;
        }
        detach();
        container.addView(mPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayer.setScreenType(screenType);
        return mPlayer;
    }

    /** The page named tag is shown again: the player goes back where it stood on it. */
    public void backToOldPageContainer(String tag) {
        OldPage old = mOldPages.remove(tag);
        if (old == null || mPlayer == null) {
            return;
        }
        detach();
        old.container.addView(mPlayer, old.params);
        mPlayingPosition = old.position;
        mPlayer.setScreenType(old.screenType);
    }

    /** Stops the playing item and frees the player. */
    public void stop() {
        release();
    }
}

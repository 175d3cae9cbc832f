/*
 * Provides a video player view that inflates its own controller layout, stacks a resizable
 * TextureView and a frame-cache ImageView in a player container, and drives playback through a
 * XibaMediaManager that reports back to it as a XibaMediaListener. A setUp call stores the source
 * and options, then either shows a Wi-Fi prompt or calls initPlayer, which registers this view,
 * builds the texture (or moves to full screen) and prepares the source. onPrepared starts a 200 ms
 * Timer whose ticks are posted to the main Handler to refresh progress, and each user interaction
 * starts a 3-second Handler countdown that hides the controls. Full screen detaches the view from
 * its parent and re-adds it to the activity content view, remembering index and layout params so
 * quitFullScreen can put it back. release cancels timers, nulls the Handler, tears down views and
 * player and recycles the cached bitmap; with the Handler gone, later posts and countdowns do
 * nothing.
 */
package com.quavanor.mobile.basecore.ijk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavanor.mobile.basecore.R;
import com.quavanor.mobile.basecore.ijk.eventCallback.XibaVideoPlayerEventCallback;
import com.quavanor.mobile.basecore.ijk.listener.XibaMediaListener;
import com.quavanor.mobile.basecore.ijk.view.XibaResizeImageView;
import com.quavanor.mobile.basecore.ijk.view.XibaResizeTextureView;
import com.quavanor.mobile.basecore.util.FLog;
import com.quavanor.mobile.basecore.util.MediaPlayerUtil;
import com.quavanor.mobile.basecore.util.NetUtil;
import com.quavanor.mobile.basecore.util.OrientationUtils;
import com.quavanor.mobile.basecore.widget.BlockLoading;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class XibaVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener, XibaMediaListener {
    public static final String TAG = XibaVideoPlayer.class.getSimpleName();
    /**
     * Namespace under which the constructor reads the layout's background attribute, so that color
     * can be restored when leaving full screen.
     */
    public static final String NAMESPACE = "http://schemas.android.com/apk/res/android";
    private ImageView mBackIV;
    private FrameLayout mControllerContainer;
    private FrameLayout mPlayerContainer;
    private ImageView mFullScreenIV;
    private LinearLayout mReplayLL;
    private LinearLayout mWifiContainer;
    private ProgressBar mProgressBar;
    private ProgressBar mMiniProgressBar;
    private BlockLoading mMiniPalyAnimBL;
    private SeekBar mSeekBar;
    private TextView mCurrentTimeTV;
    private TextView mTotalTimeTV;
    private TextView mWifiTV;
    private ImageView mPlayIV;
    private ImageView mVoiceIV;
    private FrameLayout mReplayContainer;

    /**
     * Screen types stored in mCurrentScreen; setScreenType maps each to a volume, looping and
     * controller setup.
     */
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_WINDOW_FULLSCREEN = 1;
    public static final int SCREEN_LIST = 2;
    /**
     * State values passed to PlayPauseCallback.playerStateChange.
     */
    public static final int PLAY = 0;
    public static final int PAUSE = 1;

    private XibaMediaManager mXibaMediaManager;

    private OrientationUtils mOrientationUtils;
    private GestureDetector mGestureDetector;
    private XibaOnGestureListener mXibaOnGestureListener;

    private Context mContext;
    private String mVideoPath;
    private long mCurrentPosition;
    /**
     * -1 means no type has been set yet; setUp(String) turns it into SCREEN_NORMAL before anything
     * reads it.
     */
    private int mCurrentScreen = -1;//SCREEN_NORMAL,SCREEN_WINDOW_FULLSCREEN,SCREEN_LIST;
    /**
     * When true, initPlayer goes straight into full screen and onVideoSizeChanged may force
     * landscape for wide videos.
     */
    private  boolean fullScreenMode = false;
    private long mDuration;
    /**
     * Original parent captured on entering full screen; quitFullScreen re-adds the view here at
     * mIndexInParent with mLayoutParams.
     */
    private ViewGroup parent;

    private int mIndexInParent = 0;   // 记录自己位置
    private int mPlayerId = -1;
    /**
     * Parsed from the XML background attribute, 0 (transparent) when absent or unparseable;
     * reapplied on quitting full screen because full screen paints the view black.
     */
    private int mBackgroundColor =0;
    private ViewGroup.LayoutParams mLayoutParams;

    /**
     * True while the user drags the seek bar, so the periodic setProgress does not move the thumb
     * under the finger.
     */
    private boolean isTrackingTouchSeekBar;
    /**
     * Created on the constructing thread; timer ticks and countdowns are posted through it so view
     * updates run on that thread. Null after release.
     */
    private Handler mHandler;
    private TimerTask mProgressTimerTask;
    private Timer UPDATE_PROGRESS_TIMER;
    /**
     * Only ever 0 or 1; 0 selects the muted icon in updatePlayerVolumnUI.
     */
    private float mPlayerVolume = 0f;
    protected AudioManager mAudioManager;
    private int mOriginVolumn ;// 原始的音量
    private int mCurrentState = -1;
    /**
     * Extra headers passed to the manager on every prepare in initPlayer.
     */
    protected Map<String, String> mapHeadData = new HashMap<>();
    protected boolean mLooping = false;


    private Runnable mProgressRunnable;
    private XibaResizeTextureView textureView;
    private XibaResizeImageView cacheImageView;
    /**
     * Set when a frame has been rendered since the last snapshot; getCacheImageBitmap only
     * captures when it is set and then clears it.
     */
    private boolean mHasTextureUpdated;
    /**
     * Last known frame, shown in cacheImageView over the texture until a new frame renders;
     * recycled and cleared in release.
     */
    private Bitmap mCacheBitmap;

    protected XibaVideoPlayerEventCallback eventCallback;
    /**
     * Handles only transient focus loss, pausing the player directly without updating the icons or
     * the PlayPauseCallback.
     */
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    //暂停
                    if (mXibaMediaManager.getMediaPlayer().isPlaying()) {
                        mXibaMediaManager.getMediaPlayer().pause();
                    }

                    break;
            }
        }
    };

    private Runnable mCountDownRunnable;
    private float mWidth;
    private float mHeight;
    /**
     * Aspect ratio corrected for rotation, computed in onVideoSizeChanged; 0 until the first size
     * event. Values above 1 make full screen switch to landscape.
     */
    private float mRadio;
    private boolean mIsAutoPlay;
    /**
     * Rotation in degrees from MEDIA_INFO_VIDEO_ROTATION_CHANGED; 90 or 270 swaps width and height
     * when computing mRadio.
     */
    private float mRotatiion;


    /**
     * Passes null attributes, so mBackgroundColor stays 0.
     */
    public XibaVideoPlayer(Context context) {
        this(context, null);
    }

    public XibaVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view before initUI, which looks up its children.
        LayoutInflater.from(getContext()).inflate(R.layout.ijk_media_controller, this, true);

        if (attrs != null) {
            String background = attrs.getAttributeValue(NAMESPACE, "background");
            if (background != null) {
                try {
                    // A value that is not a color string, such as a resource reference beginning
                    // with "@", makes parseColor throw and the color falls back to 0.
                    mBackgroundColor = Color.parseColor(background);
                } catch (IllegalArgumentException e) {
                    mBackgroundColor = 0;
                }
            }
        }


        // Each player view owns its own manager, created before initUI and initController use the
        // view's fields.
        mXibaMediaManager = new XibaMediaManager();
        initUI();
        initController(context);
    }

    /**
     * 初始化视图
     */
    private void initUI() {
        // Looks up the inflated controls and wires each to its handler; the replay, Wi-Fi, back
        // and loading views start hidden.
        mControllerContainer = (FrameLayout) findViewById(R.id.fdd_video_controller_container);
        mPlayerContainer = (FrameLayout) findViewById(R.id.fdd_video_player_container);
        mVoiceIV = (ImageView) findViewById(R.id.fdd_video_voice_IV);
        mPlayIV = (ImageView) findViewById(R.id.fdd_video_play_IV);
        mFullScreenIV = (ImageView) findViewById(R.id.fdd_video_full_screen_IV);
        mBackIV = (ImageView) findViewById(R.id.fdd_video_back_IV);
        mBackIV.setVisibility(GONE);
        mCurrentTimeTV = (TextView) findViewById(R.id.fdd_video_current_time_TV);
        mTotalTimeTV = (TextView) findViewById(R.id.fdd_video_total_time_TV);
        mSeekBar = (SeekBar) findViewById(R.id.fdd_video_seek_bar);
        mProgressBar = (ProgressBar) findViewById(R.id.fdd_video_progress_PB);
        mProgressBar.setVisibility(GONE);
        mPlayIV.setOnClickListener(new OnPlayClick());
        mSeekBar.setOnSeekBarChangeListener(new OnProgressChanged());
        mSeekBar.setThumbOffset(1);
        // Seek bar and mini bar both use a 0–100 percent scale, matching setProgress and
        // seekTo(int).
        mSeekBar.setMax(100);
        mVoiceIV.setOnClickListener(new OnVoiceClick());
        mFullScreenIV.setOnClickListener(new OnFullScreenClick());
        mBackIV.setOnClickListener(new OnBackClick());
        mReplayContainer = (FrameLayout) findViewById(R.id.fdd_video_replay_container_FL);
        mReplayContainer.setVisibility(GONE);
        mReplayLL = (LinearLayout) findViewById(R.id.fdd_video_replay_LL);
        mReplayLL.setOnClickListener(new OnReplayClick());
        mWifiContainer = (LinearLayout) findViewById(R.id.fdd_video_wifi_container_LL);
        mWifiContainer.setVisibility(GONE);
        mWifiTV = (TextView) findViewById(R.id.fdd_video_wifi_TV);
        mWifiTV.setOnClickListener(new OnWifiClick());
        mMiniProgressBar = (ProgressBar) findViewById(R.id.fdd_video_mini_bar);
        mMiniProgressBar.setMax(100);
        mMiniPalyAnimBL = (BlockLoading) findViewById(R.id.fdd_video_mini_paly_anim_BL);

    }



    /**
     * 初始化控制器
     */
    private boolean initController(Context context){
        // Records the context, reads the current music-stream volume, and builds the Handler and
        // tap detector; always returns true.
        this.mContext = context;
        mAudioManager  = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        mOriginVolumn = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Handler() binds to the calling thread's Looper; the view is built on the main thread, so
        // posted runnables can touch views.
        mHandler = new Handler();
        mXibaOnGestureListener = new XibaOnGestureListener();
        mGestureDetector = new GestureDetector(context, mXibaOnGestureListener);
        return true;
    }



    /**
     * Stores the playback options, puts the given frame into the cache image (when that view
     * already exists) and delegates to setUp(String). On a first setUp cacheImageView is null;
     * addTexture later shows the bitmap when it creates the view.
     */
    public  void setUp(Context context, String videoUrl, boolean isAutoPlay, int screenType, long currentPosition,
           Bitmap bitmap, boolean fullScreenMode) {
        this.mIsAutoPlay = isAutoPlay;
        this.mCurrentScreen = screenType;
        this.mContext = context;
        this.mCurrentPosition = currentPosition;
        this.fullScreenMode = fullScreenMode;
        if (bitmap != null) {
            mCacheBitmap = bitmap;
        } else {
            mCacheBitmap = null;
        }

        if (cacheImageView != null) {
            cacheImageView.setImageBitmap(mCacheBitmap);
            // Kept invisible here; addTexture recreates cacheImageView and makes it visible when
            // mCacheBitmap is non-null.
            cacheImageView.setVisibility(INVISIBLE);
        }
        setUp(videoUrl);
    }

    /**
     * Convenience overload with fullScreenMode false.
     */
    public  void setUp(Context context, String videoUrl, boolean isAutoPlay, int screenType, long currentPosition,
           Bitmap bitmap) {
        setUp(context, videoUrl, isAutoPlay, screenType, currentPosition, bitmap, false);
    }





    /**
     * Stops any current playback first; off Wi-Fi it only shows the prompt and initPlayer waits
     * for OnWifiClick.
     */
    public void setUp(String videoPath){
        mXibaMediaManager.stopPlayer();
          if (mCurrentScreen == -1) {
            mCurrentScreen = SCREEN_NORMAL;
        }

        this.mVideoPath = videoPath;
        if (!NetUtil.isWifi()){
            showWifiLayout();
        }else {
            initPlayer();
        }
    }

    /**
     * Order matters: timers are cancelled while mHandler is still set, because the cancel methods
     * only remove callbacks when it is non-null; views are removed before the player is released
     * and the bitmap recycled.
     */
    public void release() {
        if (mOrientationUtils != null) {
            mOrientationUtils.setOrientationPort();
            mOrientationUtils = null;
        }
          mXibaMediaManager.stopPlayer();
        cancelProgressTimer();
        if (UPDATE_PROGRESS_TIMER != null) {
            UPDATE_PROGRESS_TIMER = null;
        }
        if (mProgressTimerTask != null) {
            mProgressTimerTask = null;
        }
        if (mProgressRunnable != null) {
            mProgressRunnable = null;
        }
        cancelCountDownTimer();
        if (mHandler != null) {
            mHandler = null;
        }

        if (mCountDownRunnable != null) {
            mCountDownRunnable = null;
        }
        // Clears both the texture and the cache image from the player container, so the recycled
        // bitmap is no longer attached to a view.
        removeTexture();
        mXibaMediaManager.releaseMediaPlayer();
        if (mCacheBitmap != null) {
            mCacheBitmap.recycle();
            mCacheBitmap = null;
        }

    }

    /**
     * Releases only the player, leaving views, timers and the cached bitmap in place.
     */
    public void releaseMediaPlayer() {
        mXibaMediaManager.releaseMediaPlayer();
    }


    /**
     * Rebuilds a fresh TextureView and cache ImageView; the image is added second so it draws on
     * top and hides the texture until onSurfaceTextureUpdated makes it invisible.
     */
    private void addTexture() {
        removeTexture();

        textureView = new XibaResizeTextureView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );
        textureView.setSurfaceTextureListener(this);
        mPlayerContainer.addView(textureView, layoutParams);
        // Size known to the manager at this moment; onVideoSizeChanged updates both views once the
        // real size arrives.
        textureView.setVideoSize(mXibaMediaManager.getVideoSize());

        cacheImageView = new XibaResizeImageView(getContext());
        mPlayerContainer.addView(cacheImageView, layoutParams);
        cacheImageView.setVideoSize(mXibaMediaManager.getVideoSize());
        if (mCacheBitmap != null) {
            cacheImageView.setImageBitmap(mCacheBitmap);
            cacheImageView.setVisibility(VISIBLE);
        }
    }

    private void removeTexture() {
        int childCount = mPlayerContainer.getChildCount();
        if (childCount > 0) {
            mPlayerContainer.removeAllViews();
        }
    }

    /**
     * Normal: volume 1, no loop, controls hidden. Full screen: volume 1, no loop, controls shown
     * with the 3-second countdown. List: muted, looping, loading animation shown, controls hidden.
     * Any other value leaves mPlayerVolume unchanged and only reapplies it.
     */
    public void setScreenType(int screenType){
        mCurrentScreen = screenType;
        switch (mCurrentScreen) {
            case SCREEN_NORMAL: {
                mPlayerVolume = 1;
                mXibaMediaManager.setLooping(false);
                mMiniPalyAnimBL.setVisibility(GONE);
                dismiss();
                break;
            }
            case SCREEN_WINDOW_FULLSCREEN: {
                mPlayerVolume = 1;
                mXibaMediaManager.setLooping(false);
                mMiniPalyAnimBL.setVisibility(GONE);
                show();
                break;
            }
            case SCREEN_LIST: {
                mPlayerVolume = 0;
                mXibaMediaManager.setLooping(true);
                mMiniPalyAnimBL.setVisibility(VISIBLE);
                dismiss();
                break;
            }
        }
        // Applied after the switch so the manager volume and the voice icon both match
        // mPlayerVolume.
        mXibaMediaManager.setVolume(mPlayerVolume);
        updatePlayerVolumnUI();
    }

    /**
     * No-op while already playing. If start throws IllegalStateException, initPlayer rebuilds and
     * re-prepares, and the method returns without notifying the callback; onPrepared then plays
     * only if mIsAutoPlay.
     */
    public void play(){
        IMediaPlayer mediaPlayer = mXibaMediaManager.getMediaPlayer();
        if (mediaPlayer.isPlaying()){
            return;
        }
        try {
            mediaPlayer.start();
        }catch (IllegalStateException e){
            FLog.e(TAG, "play catch IllegalStateException");
            initPlayer();
            return;
        }
        // Starts the auto-hide so visible controls disappear 3 seconds after playback resumes.
        startCountDownTimer();
        if (mPlayPauseCallback != null) {
            mPlayPauseCallback.playerStateChange(PLAY);
        }
        updatePausePlayUI(true);


    }

    /**
     * No-op when not playing; cancelling the countdown keeps the controls on screen while paused.
     */
    public void pause(){
        IMediaPlayer mediaPlayer = mXibaMediaManager.getMediaPlayer();
        if (!mediaPlayer.isPlaying()){
            return;
        }
        mediaPlayer.pause();
        cancelCountDownTimer();
        if (mPlayPauseCallback != null) {
            mPlayPauseCallback.playerStateChange(PAUSE);
        }
        updatePausePlayUI(false);
    }

    public boolean isPlaying(){
        IMediaPlayer mediaPlayer = mXibaMediaManager.getMediaPlayer();
        return  mediaPlayer.isPlaying();
    }

    public int getScreenType(){
        return mCurrentScreen;
    }


    public void setContext(Context context){
        this.mContext = context;
    }

    /**
     * When a listener from an earlier call is registered, its onCompletion runs first; for this
     * view that sets the bars to 100 and shows the replay layer, which the steps below hide again.
     */
    public void initPlayer() {
        if (mXibaMediaManager.getListener() != null){
            mXibaMediaManager.getListener().onCompletion();
        }
        mXibaMediaManager.setListener(this);
         // startFullScreen creates the texture only when none exists; otherwise addTexture
         // rebuilds it from scratch.
         if (fullScreenMode) {
            startFullScreen();
            updateFullScreenUI();
        } else {
             addTexture();
         }
        // Prepared after the texture views exist, so onSurfaceTextureAvailable can hand the
        // manager a Surface; the spinner stays up until onPrepared.
        mXibaMediaManager.prepare(mVideoPath,mapHeadData, mLooping);

        mProgressBar.setVisibility(VISIBLE);
        mPlayIV.setVisibility(GONE);
        mReplayContainer.setVisibility(GONE);
        mWifiContainer.setVisibility(GONE);
        // Reapplies volume, looping and controller visibility for the current screen type on every
        // (re)initialisation.
        setScreenType(mCurrentScreen);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Caches the duration, swaps the spinner for the play button, fills both time labels and
     * starts the 200 ms progress timer.
     */
    @Override
    public void onPrepared() {
        FLog.e(TAG, "onPrepared");
        mDuration = getDuration();
        mProgressBar.setVisibility(GONE);
        mPlayIV.setVisibility(VISIBLE);
        dismiss();
        updatePlayerVolumnUI();
        mTotalTimeTV.setText(formatTime(mDuration));
        mCurrentTimeTV.setText(formatTime(getCurrentPosition()));
        startProgressTimer();
        // play() runs before the seek. The seek goes straight to the player, so it does not start
        // playback by itself.
        if (mIsAutoPlay) {
            play();
        }
        if (mCurrentPosition > 0) {
            mXibaMediaManager.getMediaPlayer().seekTo(mCurrentPosition);
        }
    }


    /**
     * When set, replaces the default back-button behaviour in OnBackClick.
     */
    private View.OnClickListener mBackIconClickListener;

    public void setBackIconClickListener(View.OnClickListener listener) {
        mBackIconClickListener = listener;
    }

    /**
     * Toggle with the same steps as play() and pause(); if start throws, initPlayer is called and
     * the icon is left unchanged.
     */
    private void playOrPause() {
        IMediaPlayer mediaPlayer = mXibaMediaManager.getMediaPlayer();
        boolean isPlaying = false;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            cancelCountDownTimer();
            if (mPlayPauseCallback != null) {
                mPlayPauseCallback.playerStateChange(PAUSE);
            }
        } else {
            try {
                mediaPlayer.start();
            }catch (IllegalStateException e){
                FLog.e(TAG, "play catch IllegalStateException");
                initPlayer();
                return;
            }
            startCountDownTimer();
            isPlaying = true;
            if (mPlayPauseCallback != null) {
                mPlayPauseCallback.playerStateChange(PLAY);
            }
        }
        updatePausePlayUI(isPlaying);
    }

    /**
     * Also hides the Wi-Fi and replay layers, since any play/pause toggle leaves those states.
     */
    private void updatePausePlayUI(boolean isPlaying) {
        if (mPlayIV == null) {
            return;
        }
        mWifiContainer.setVisibility(GONE);
        mReplayContainer.setVisibility(GONE);
        if (isPlaying) {
            mPlayIV.setImageResource(R.mipmap.fdd_media_pause);
        } else {
            mPlayIV.setImageResource(R.mipmap.fdd_media_play);
        }
    }

    private void updatePlayerVolumnUI() {
        if (mVoiceIV == null) {
            return;
        }
        if (mPlayerVolume == 0) {
            mVoiceIV.setImageResource(R.mipmap.fdd_media_voice_off);
        } else {
            mVoiceIV.setImageResource(R.mipmap.fdd_media_voice_on);
        }
    }

    /**
     * Only SCREEN_NORMAL shows the enter icon and hides back; SCREEN_LIST is treated like full
     * screen here.
     */
    private void updateFullScreenUI() {
        if (mFullScreenIV == null) {
            return;
        }
        if (mCurrentScreen == SCREEN_NORMAL) {
            mFullScreenIV.setImageResource(R.mipmap.fdd_media_enter_full);
            mBackIV.setVisibility(GONE);
        } else {
            mFullScreenIV.setImageResource(R.mipmap.fdd_media_quit_full);
            mBackIV.setVisibility(VISIBLE);
        }
    }

    class OnPlayClick implements OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            // The agent is notified before the toggle runs.
            VdsAgent.onClick(this, v);
           playOrPause();
        }
    }

    /**
     * Skips while dragging, while paused or before the duration is known. Example: duration 200000
     * ms, position 250000 ms in a looping stream wraps to 50000, giving 100*50000/200000 = 25. The
     * product is computed in long before the int cast.
     */
    private void setProgress() {
        if (isTrackingTouchSeekBar) {
            return;
        }
        IMediaPlayer mediaPlayer = mXibaMediaManager.getMediaPlayer();
        if (mediaPlayer.isPlaying() && mDuration > 0) {
            long position = getCurrentPosition();
            position = position % mDuration;
            int progress = (int) (100 * position / mDuration);
            mSeekBar.setProgress(progress);
            mMiniProgressBar.setProgress(progress);

            mCurrentTimeTV.setText(formatTime(position));
        }
    }

    /**
     * List mode never shows the full controls; otherwise controls replace the mini bar and the
     * 3-second auto-hide starts.
     */
    private void show() {
        if (mCurrentScreen == SCREEN_LIST) {
            dismiss();
        } else {
            if (mControllerContainer != null) {
                mControllerContainer.setVisibility(VISIBLE);
                mMiniProgressBar.setVisibility(GONE);
                startCountDownTimer();
            }
        }
    }

    /**
     * Controls and mini bar are kept mutually exclusive: hiding controls shows the mini bar.
     */
    public void dismiss() {
        if (mControllerContainer != null) {
            mControllerContainer.setVisibility(GONE);
        }
        if (mMiniProgressBar != null) {
            mMiniProgressBar.setVisibility(VISIBLE);
        }
    }


    /**
     * Single-tap handler: in list mode it only keeps controls hidden; otherwise it flips
     * controller visibility.
     */
    private void toggleContainer() {
        if (mControllerContainer == null) {
            return;
        }
        if (mCurrentScreen == SCREEN_LIST) {
            dismiss();
            mMiniProgressBar.setVisibility(VISIBLE);
        } else {
            if (mControllerContainer.getVisibility() == View.GONE) {
                mControllerContainer.setVisibility(VISIBLE);
                mMiniProgressBar.setVisibility(GONE);
                IMediaPlayer mediaPlayer = mXibaMediaManager.getMediaPlayer();
                // The icon is refreshed on showing because playback may have changed state while
                // the controls were hidden.
                updatePausePlayUI(mediaPlayer.isPlaying());
                startCountDownTimer();
            } else {
                mControllerContainer.setVisibility(View.GONE);
                mMiniProgressBar.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Showing the replay layer hides the controls beneath it.
     */
    private void showReplay() {
        if (mReplayContainer != null) {
            mReplayContainer.setVisibility(VISIBLE);
            dismiss();
        }
    }

    /**
     * show() also restarts the auto-hide countdown.
     */
    private void dismissReplay() {
        if (mReplayContainer != null) {
            mReplayContainer.setVisibility(GONE);
            show();
        }
    }

    private void showWifiLayout() {
        if (mWifiContainer != null) {
            mWifiContainer.setVisibility(VISIBLE);
            dismiss();
        }
    }

    private void dismissWifiLayout() {
        if (mWifiContainer != null) {
            mWifiContainer.setVisibility(GONE);
            show();
        }
    }

    /**
     * Cancels any running timer first so only one exists. The Timer thread fires every 200 ms from
     * zero delay and posts setProgress to the Handler; mHandler is read into a local so a release
     * between check and post cannot cause a null dereference.
     */
    private void startProgressTimer() {
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressRunnable = new Runnable() {
            @Override
            public void run() {
                setProgress();
            }
        };
        mProgressTimerTask = new TimerTask() {
            @Override
            public void run() {
                Handler handler = mHandler;
                if (handler != null) {
                    handler.post(mProgressRunnable);
                }
            }
        };
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 200);
    }

    /**
     * A cancelled Timer cannot be reused, which is why startProgressTimer builds a new one;
     * removeCallbacks drops a tick already queued but not yet run.
     */
    private void cancelProgressTimer() {
        if (UPDATE_PROGRESS_TIMER != null) {
            UPDATE_PROGRESS_TIMER.cancel();
        }

        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
        }

        if (mProgressRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mProgressRunnable);
        }
    }

    /**
     * Each call replaces the previous countdown, so the controls hide 3000 ms after the latest
     * interaction. Nothing is scheduled once release has nulled mHandler.
     */
    private void startCountDownTimer() {
        cancelCountDownTimer();
        mCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        if (mHandler != null) {
            mHandler.postDelayed(mCountDownRunnable, 3000);
        }
    }

    private void cancelCountDownTimer() {
        if (mCountDownRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mCountDownRunnable);
        }
    }


    /**
     * 全屏
     */
    public void startFullScreen() {
        // Returns early when already full screen outside fullScreenMode; in fullScreenMode
        // initPlayer reaches here and the rest runs even if the view is already in the content
        // view.
        if (mCurrentScreen == SCREEN_WINDOW_FULLSCREEN && ! fullScreenMode) {
            return;
        }
          mCurrentScreen = SCREEN_WINDOW_FULLSCREEN;
        // mRadio is 0 until the first size event, so an early entry keeps the orientation and
        // onVideoSizeChanged handles landscape for fullScreenMode.
        if (mRadio > 1) {
            mOrientationUtils = new OrientationUtils(MediaPlayerUtil.scanForActivity(mContext));
            mOrientationUtils.setOrientationLand();
        }
        MediaPlayerUtil.hideSupportActionBar(getContext());
        // The original parent, index and params are recorded only when leaving a real parent, so a
        // repeat entry from the content view does not overwrite them.
        if (this.getParent() != getContentView()) {
            parent = (ViewGroup) this.getParent();
            mIndexInParent = parent.indexOfChild(this);
            mLayoutParams = this.getLayoutParams();
        }
        ((ViewGroup) this.getParent()).removeView(this);
        // Black backing for letterboxing; quitFullScreen restores mBackgroundColor.
        this.setBackgroundColor(Color.BLACK);
        // A view without an id reports -1; such a view is given R.id.player_id before being moved.
        mPlayerId = this.getId();
        if (mPlayerId == -1) {
            mPlayerId = R.id.player_id;
            this.setId(mPlayerId);
        }
        // Added to the activity's content frame with match_parent so it covers the whole content
        // area.
        ViewGroup vp = (getContentView());
        vp.addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        // An existing texture is reused and only resized; otherwise both views are created.
        if (textureView != null) {
            textureView.setVideoSize(mXibaMediaManager.getVideoSize());
        } else {
            addTexture();
        }
        startCountDownTimer();
    }

    /**
     * 退出全屏
     */
    public void quitFullScreen() {
        // Reverses startFullScreen: shows the action bar, moves the view back into its original
        // slot, restores the background and forces portrait.
        if (mCurrentScreen != SCREEN_WINDOW_FULLSCREEN) {
            return;
        }

        MediaPlayerUtil.showSupportActionBar(getContext());
        ViewGroup vp = (getContentView());

        vp.removeView(this);

        if (parent != null) {
            // Restores the original index and params; with no recorded parent the view is only
            // removed from the content view.
            parent.addView(this, mIndexInParent, mLayoutParams);
        }

        this.setBackgroundColor(mBackgroundColor);
        // Created here when needed because startFullScreen only builds one for wide videos.
        if (mOrientationUtils == null) {
            mOrientationUtils = new OrientationUtils(MediaPlayerUtil.scanForActivity(mContext));
        }
        mOrientationUtils.setOrientationPort();
        mCurrentScreen = SCREEN_NORMAL;
        if (textureView != null) {
            textureView.setVideoSize(mXibaMediaManager.getVideoSize());
        } else {
            addTexture();
        }
        startCountDownTimer();
    }



    /**
     * Converts a percent to milliseconds: 40 on a 150000 ms video gives 40*150000/100 = 60000. The
     * int is widened to long by the multiplication.
     */
    public void seekTo(int progress) {
        seekTo(progress * getDuration() / 100);
    }

    /**
     * Both branches seek; a paused player is additionally started through play(), so seeking
     * resumes playback.
     */
    public void seekTo(long millis) {
        if (mXibaMediaManager.getMediaPlayer() != null) {
            final IMediaPlayer mediaPlayer = mXibaMediaManager.getMediaPlayer();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(millis);
            } else {
                mediaPlayer.seekTo(millis);
                play();
            }
        }
    }

    /**
     * The seek is applied only when the drag ends; intermediate progress changes are ignored.
     */
    class OnProgressChanged implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTrackingTouchSeekBar = true;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        @Instrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            VdsAgent.onStopTrackingTouch(this, seekBar);
            isTrackingTouchSeekBar = false;
            // Progress is 0–100, so this resolves to the percent overload seekTo(int).
            seekTo(seekBar.getProgress());
            startCountDownTimer();
        }
    }

    /**
     * Toggles between 0 and 1 and sets the volume directly on the player, without going through
     * the manager as setScreenType does.
     */
    class OnVoiceClick implements OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (mPlayerVolume == 0) {
                mPlayerVolume = 1;
            } else {
                mPlayerVolume = 0;
            }
            mXibaMediaManager.getMediaPlayer().setVolume(mPlayerVolume, mPlayerVolume);
            updatePlayerVolumnUI();
        }
    }

    class OnFullScreenClick implements OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Toggles full screen, then refreshes the icon and back button for the new
            // mCurrentScreen.
            if (mCurrentScreen == SCREEN_WINDOW_FULLSCREEN) {
                quitFullScreen();
            } else {
                startFullScreen();
            }
            updateFullScreenUI();
        }
    }

    class OnBackClick implements OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // A registered back listener fully replaces the default quit-full-screen handling.
            if (mBackIconClickListener != null) {
                mBackIconClickListener.onClick(v);
            } else {
                if (mCurrentScreen == SCREEN_WINDOW_FULLSCREEN) {
                    quitFullScreen();
                }
                updateFullScreenUI();
            }
        }
    }

    class OnReplayClick implements OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Completed playback is not playing, so playOrPause takes the start branch after the
            // replay layer is hidden.
            dismissReplay();
            playOrPause();
        }
    }

    class OnWifiClick implements OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The user accepts mobile data: the prompt is hidden, the player prepared, then
            // started; if start throws because preparation is not finished, playOrPause calls
            // initPlayer again.
            dismissWifiLayout();
            initPlayer();
            playOrPause();
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the replay or Wi-Fi layer is up, the detector is skipped and the event is not
        // consumed.
        if (mReplayContainer.getVisibility() == VISIBLE || mWifiContainer.getVisibility() == VISIBLE) {
            return false;
        }
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of each gesture coming to
        // this view.
        return true;
    }

    private ViewGroup getContentView() {
        // Requires mContext to resolve to an activity through scanForActivity; setContext and
        // setUp can replace it.
        return (ViewGroup) (MediaPlayerUtil.scanForActivity(mContext)).findViewById(Window.ID_ANDROID_CONTENT);
    }

    ScreenClickListener mScreenClickListener;

    public ScreenClickListener getmScreenClickListener() {
        return mScreenClickListener;
    }

    public void setmScreenClickListener(ScreenClickListener mScreenClickListener) {
        this.mScreenClickListener = mScreenClickListener;
    }

    /**
     * Single taps are reported only after the double-tap window passes; an external
     * ScreenClickListener replaces the default controller toggle.
     */
    private class XibaOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mScreenClickListener != null) {
                mScreenClickListener.onScreenClick();
            }else {
                toggleContainer();
            }
            return true;
        }

        /**
         * Double-tap events are not consumed, so they do nothing here.
         */
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }


    }

    /**
     * 点击屏幕监听事件
     */
    public interface ScreenClickListener {
        void onScreenClick();
    }


    /**
     * Receives PLAY or PAUSE from play, pause and playOrPause, but not from the audio-focus pause.
     */
    PlayPauseCallback mPlayPauseCallback;
    public PlayPauseCallback getPlayPauseCallback() {
        return mPlayPauseCallback;
    }
    public void setPlayPauseCallback(PlayPauseCallback playPauseCallback) {
        this.mPlayPauseCallback = playPauseCallback;
    }
    /**
     * 播放暂停回调
     */
    public interface PlayPauseCallback {

        public void playerStateChange(int state);
    }

    /**
     * Captures the current frame only when a frame has rendered since the last capture; otherwise
     * returns null and mCacheBitmap keeps the older frame.
     */
    private Bitmap getCacheImageBitmap() {
        if (textureView != null && mHasTextureUpdated) {
            mCacheBitmap = textureView.getBitmap();
            mHasTextureUpdated = false;
            return mCacheBitmap;
        }
        return null;
    }


    /**
     * Dereferences cacheImageView, so addTexture must have run first.
     */
    private void showCacheImageView() {
        if (mCacheBitmap != null) {
            cacheImageView.setImageBitmap(mCacheBitmap);
        }
        cacheImageView.setVideoSize(mXibaMediaManager.getVideoSize());
        cacheImageView.setVisibility(VISIBLE);
    }

    public Bitmap getCacheBitmap() {
        return mCacheBitmap;
    }

    /**
     * Wraps the texture in a Surface and hands it to the manager as the render target.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Surface surface1 = new Surface(surface);
        mXibaMediaManager.setDisplay(surface1);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * The player's display is cleared before the surface is released, so it stops drawing into it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mXibaMediaManager.setDisplay(null);
        surface.release();
        return true;
    }

    /**
     * The first rendered frame hides the cached image so live video shows through, and marks a
     * frame as available for snapshots.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (cacheImageView.getVisibility() == VISIBLE) {
            cacheImageView.setVisibility(INVISIBLE);
        }
        if (! mHasTextureUpdated) {
            mHasTextureUpdated = true;
        }
    }

    /**
     * Example: 1920x1080 at rotation 0 gives 1920/1080 ≈ 1.78, so fullScreenMode switches to
     * landscape; at rotation 90 the ratio is 1080/1920 ≈ 0.56 and orientation is left alone.
     */
    @Override
    public void onVideoSizeChanged(int width, int height) {
        Log.d(TAG, "onVideoSizeChanged");

        // Relies on initPlayer having created both views before prepare started producing events.
        textureView.setVideoSize(new Point(width, height));
        cacheImageView.setVideoSize(new Point(width, height));
        mWidth = width;
        mHeight = height;
        if (mRotatiion != 90 && mRotatiion != 270) {
            mRadio = mWidth / mHeight;
        } else {
            mRadio = mHeight / mWidth;
        }

        if (fullScreenMode && mRotatiion != 90 && mRotatiion != 270 &&   mRadio > 1) {
            mOrientationUtils = new OrientationUtils(MediaPlayerUtil.scanForActivity(mContext));
            mOrientationUtils.setOrientationLand();
        }
    }

    /**
     * Snapshots the last frame and shows it over the texture, so the view keeps a picture, then
     * forwards the pause to eventCallback.
     */
    @Override
    public void onPause() {
       Log.e(TAG, "onPause");
        getCacheImageBitmap();
        showCacheImageView();
        if (eventCallback != null) {
            eventCallback.onPlayerPause();
        }
    }

    @Override
    public void onAutoCompletion() {

        // Pins both bars to 100 and the current time to the total, then shows the replay layer
        // with the controls hidden; onCompletion below does the same.
        FLog.e(TAG, "onAutoCompletion");
        cancelCountDownTimer();
        mSeekBar.setProgress(100);
        mMiniProgressBar.setProgress(100);
        mCurrentTimeTV.setText(formatTime(mDuration));
        showReplay();
    }

    @Override
    public void onCompletion() {
        FLog.e(TAG, "onCompletion");
        cancelCountDownTimer();
        mSeekBar.setProgress(100);
        mMiniProgressBar.setProgress(100);
        mCurrentTimeTV.setText(formatTime(mDuration));
        showReplay();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        Log.d(TAG, "onBufferingUpdate : precent="+percent);
        // Caps near-complete buffering, e.g. 96 becomes 100, so the secondary bar reaches the end.
        if (percent >= 95) {
            percent = 100;
        }
        mSeekBar.setSecondaryProgress(percent);
        mMiniProgressBar.setSecondaryProgress(percent);
    }

    @Override
    public void onSeekComplete() {
        Log.d(TAG, "onSeekComplete");
    }

    @Override
    public void onError(int what, int extra) {

        Log.d(TAG, "onError");
    }

    @Override
    public void onInfo(int what, int extra) {
        Log.d(TAG, "onInfo: what="+what + " : extra="+ extra);
        // Only rotation changes state here; every other info code is just logged.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Log.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:" );
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                Log.d(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:" );
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                //视频旋转角度变化
                mRotatiion  = extra;
                if (textureView != null) {
                    textureView.setRotation(mRotatiion);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                Log.d(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:" );
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.e(TAG, "MEDIA_INFO_BUFFERING_START:" );
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.e(TAG, "MEDIA_INFO_BUFFERING_END:" );
                break;
            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                Log.d(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                Log.d(TAG, "MEDIA_INFO_BAD_INTERLEAVING:" );
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                Log.d(TAG, "MEDIA_INFO_NOT_SEEKABLE:" );
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                Log.d(TAG, "MEDIA_INFO_METADATA_UPDATE:" );
                break;
            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                Log.d(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:" );
                break;
            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                Log.d(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:" );
                break;
        }
    }


    /**
     * Returns 0 when the player is in a state that rejects the query; getDuration below behaves
     * the same.
     */
    public long getCurrentPosition() {
        try {
            return mXibaMediaManager.getMediaPlayer().getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getDuration() {
        try {
            return mXibaMediaManager.getMediaPlayer().getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Truncates to whole seconds; hours are not wrapped. Example: 3725000 ms → 3725 s →
     * "01:02:05"; 125000 ms → "02:05". Locale.US keeps ASCII digits.
     */
    private static String formatTime(long ms) {
        int seconds = (int) (ms / 1000);
        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second)
                    .toString();
        } else {
            return String.format(Locale.US, "%02d:%02d", minute, second).toString();
        }
    }

    public void resetMediaPlayer() {

    }
}

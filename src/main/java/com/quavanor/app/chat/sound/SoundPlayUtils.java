/*
 * Plays voice messages in a chat list, downloading the audio first when no local file exists. The
 * player, play state and download task are static, so all helper instances share one playback,
 * while each instance keeps its own bound message, views and listener. togglePlayback stops,
 * restarts or switches playback, playMessage reaches the player directly or through a download
 * callback, and the listener's start and stop events update the state and icons on the UI thread.
 * bindViews must run before togglePlayback, since both read the bound message.
 */
package com.quavanor.app.chat.sound;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavanor.app.chat.mutiuserchat.ACT_MutiChat;
import com.quavanor.app.chat.photo.FileUtils;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.orhanobut.hawk.Hawk;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SoundPlayUtils<T extends BaseAdapter> {
    private static final String TAG = SoundPlayUtils.class.getSimpleName();

    /**
     * Shared by all instances; isPlaying and togglePlayback compare playState against these two
     * values.
     */
    private static final int STATE_PLAYING = 0x22;
    public static final int STATE_IDLE = 0x11;
    public static int playState = STATE_IDLE;

    private ACT_MutiChat activity;
    private PlayListener listener;
    private long downloadStartTime;

    /**
     * One static player is reused for every message; playMessage creates it on first use and
     * afterwards only changes its source.
     */
    private static SpeexPlayer player;
    private T adapter;
    private ImageView imageView;
    private View view;
    private ImMessage message;
    /**
     * Held statically so the static stop can cancel a download started by any instance.
     */
    private static Callback.Cancelable downloadTask;

    /**
     * uuid of the message this instance last started, used to tell a repeat tap from a tap on
     * another message.
     */
    private String lastMessageId;

    public static int getPlayState() {
        return playState;
    }

    public static void setPlayState(int playState) {
        SoundPlayUtils.playState = playState;
    }

    public static SpeexPlayer getPlayer() {
        return player;
    }

    public static void setPlayer(SpeexPlayer player) {
        SoundPlayUtils.player = player;
    }

    public static Callback.Cancelable getDownloadTask() {
        return downloadTask;
    }

    public static void setDownloadTask(Callback.Cancelable downloadTask) {
        SoundPlayUtils.downloadTask = downloadTask;
    }

    public SoundPlayUtils(T adapter, ACT_MutiChat activity) {
        this.adapter = adapter;
        this.activity = activity;
        // Constructing a helper resets the shared state to idle only when no shared player exists
        // yet, so another helper's playing sound keeps its state.
        if (player == null)
            playState = STATE_IDLE;
        createListener();
    }

    /**
     * 停止播放
     */
    public static void stop() {
        // Halts the shared player and any pending download; exceptions are logged rather than
        // thrown, so callers need no handling.
        try {
            if (player != null)
                player.stop();

            cancelDownload();
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * 停止下载
     */
    private static void cancelDownload() {
        if (downloadTask != null)
            downloadTask.cancel();
    }

    /**
     * 指定音频是否正在播放
     *
     * @param messageId 消息uuId
     * @return true=正在播放;false=没有播放
     */
    public boolean isPlaying(String messageId) {
        // True only when this instance's bound message has the given uuid and the shared state is
        // not idle; since the state is shared, it reflects whichever sound is playing.
        return message != null && message.uuid != null && message.uuid.equals(messageId) && playState != STATE_IDLE;
    }

    /**
     * 绑定界面元素，要播放的数据
     *
     * @param imageView 加载动画的imageView
     * @param view      用于未读标志图标的隐藏
     * @param message   需要播放数据
     */
    public void bindViews(ImageView imageView, View view, ImMessage message) {
        this.view = view;
        this.imageView = imageView;
        this.message = message;
    }

    /**
     * 播放语音
     */
    public void togglePlayback() {
        // Same message while playing: stop, cancel the download, go idle and refresh the list
        // without restarting.
        if (playState == STATE_PLAYING && TextUtils.equals(lastMessageId, message.uuid)) {
            player.stop();
            cancelDownload();
            setPlayState(STATE_IDLE);
            adapter.notifyDataSetChanged();
        } else {
            // Otherwise stop the current sound if one is playing, or just cancel a pending
            // download, then start the bound message.
            if (playState == STATE_PLAYING) {
                player.stop();
                cancelDownload();
                setPlayState(STATE_IDLE);
                adapter.notifyDataSetChanged();
            } else {
                cancelDownload();
            }
            playMessage(message);
            lastMessageId = message.uuid;
        }
    }

    /**
     * 创建监听器
     */
    private void createListener() {
        // The runnables read this instance's message, view and imageView when they run, so a later
        // bindViews changes which row they update.
        listener = new PlayListener() {

            @Override
            public void onStart() {
                AndroidUtils.runOnUiThread(activity, new Runnable() {
                    @Override
                    public void run() {
                        setPlayState(STATE_PLAYING);
                        // Stores true under the message uuid in Hawk each time playback starts.
                        Hawk.put(message.uuid, true);
                        // Messages with direction 8 hide the extra view and use chat_from_anim;
                        // all others use chat_to_anim.
                        if (message.direction == 8) {
                            view.setVisibility(View.GONE);
                            imageView.setImageResource(R.drawable.chat_from_anim);
                        } else {
                            imageView.setImageResource(R.drawable.chat_to_anim);
                        }
                        // The cast requires the drawable just set to be an AnimationDrawable.
                        AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
                        anim.start();
                    }
                });
            }

            @Override
            public void onStop() {
                AndroidUtils.runOnUiThread(activity, new Runnable() {
                    @Override
                    public void run() {
                        // Going idle here is what lets the next togglePlayback start playback
                        // instead of stopping it.
                        setPlayState(STATE_IDLE);
                        if (message.direction == 8) {
                            imageView.setImageResource(R.drawable.icon_sound_3);
                        } else {
                            imageView.setImageResource(R.drawable.icon_sound2_3);
                        }
                    }
                });
            }
        };
    }

    /**
     * 播放ImMessage对象，本地文件不存在时先下载
     *
     * @param message 需要播放的消息
     */
    private void playMessage(final ImMessage message) {
        // A download is needed when voicePath is empty or no file exists there; the file is saved
        // to voicePath so a later play finds it locally.
        if (TextUtils.isEmpty(message.voicePath) || !FileUtils.isFileExists(message.voicePath)) {
            RequestParams params = new RequestParams(message.voiceUrl);
            params.setAutoResume(false);
            params.setSaveFilePath(message.voicePath);
            // Connect timeout uses the library default.
            downloadStartTime = System.currentTimeMillis();
            Log.d("downloadSound", "开始下载语音...");
            // The returned handle is stored statically so cancelDownload and stop can abort it;
            // only onSuccess starts playback, while errors and cancellation leave the state
            // unchanged.
            setDownloadTask(x.http().get(params, new Callback.CommonCallback<File>() {

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }


                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(File result) {
                    handleDownloadedFile(result);
                }

                public void handleDownloadedFile(File result) {
                    Log.d("downloadSound", "下载语音完成...用时" + (System.currentTimeMillis() - downloadStartTime) + "毫秒");
                    // Playback starts only after the file is saved, creating or reusing the shared
                    // player as the local-file branch does.
                    if (player == null)
                        setPlayer(new SpeexPlayer(result.getPath()));
                    else
                        player.setSource(result.getPath());
                    // Setting the listener on every play points the shared player's events at this
                    // instance's views.
                    player.setListener(listener);
                    player.start();
                }
            }));

        } else {
            if (player == null)
                setPlayer(new SpeexPlayer(message.voicePath));
            else
                player.setSource(message.voicePath);
            player.setListener(listener);
            player.start();

        }
    }
}

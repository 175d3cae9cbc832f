/*
 * Drives one follow-up record row in a customer profile list: it exposes the record's title,
 * content and call length to data binding, and it plays the call recording. setMediaManager must
 * run first. It stores the context that setFollowRecordList and the listener use to format text,
 * registers the row on EventBus, and wires a MediaManager listener that counts down seconds on a
 * CountDownTimer. A tap on play either fetches the recording URL by call uuid or starts the cached
 * URL. Before starting, the row posts RecordAudio, so every registered row, this one included,
 * stops its own playback and cancels its own request.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.MediaManager;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EsfCustomerProfileFollowVM extends BaseObservable {

    /**
     * uuid is the call id sent with the audio request. tag keys the request in flight so it can be
     * cancelled. time is the label built from minutes and seconds through
     * R.string.record_audio_time. audioUrl is the fetched recording URL, cached so later taps skip
     * the request.
     */
    String uuid, tag, time, audioUrl;
    /**
     * show is whether the record has a call to play; play and pause drive the playing and paused
     * states of the controls.
     */
    boolean show, pause, play;
    Context context;
    /**
     * timeCount holds the record's call length in seconds; mDuration is the player's length in
     * milliseconds, read when playback starts.
     */
    long timeCount, mDuration;
    /**
     * Both are whole seconds: max is mDuration / 1000, and progress advances once per timer tick.
     */
    int progress, max;
    MediaManager mediaManager;
    private CustomerFollowRecordVo mFollowRecordVo;

    /**
     * Call once per instance, before anything else. EventBus rejects a second register of the same
     * subscriber, and without this call context and mediaManager stay null.
     */
    public void setMediaManager(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
        mediaManager = new MediaManager(context);
        mediaManager.setListener(new MediaManager.MediaListener() {
            // These counters belong to the listener and are separate from the outer fields:
            // progress counts ticks played and timeNum counts seconds left.
            private CountDownTimer timer;
            private int progress = 0;
            private int timeNum = 0;

            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadComplete(boolean isFinish) {

            }

            @Override
            public void onPlay(int time) {

            }

            @Override
            public void onPlayStart(int duration) {
                mDuration = mediaManager.getDuration();
                // The integer division runs first: 65400 ms gives 65, so max is 65 and the label
                // is built from 65 / 60 = 1 and 65 % 60 = 5.
                setMax(Math.round(mDuration / 1000));
                // Only a positive duration starts the countdown; otherwise max is still set, but
                // the label, the play flag and the timer keep their old values.
                if (duration > 0) {
                    timeNum = Math.round(mDuration / 1000);
                    setTime(context.getResources().getString(R.string.record_audio_time, timeNum / 60, timeNum % 60));
                    setPlay(true);
                    setPause(false);
                    // Cancels a timer left from an earlier start so two countdowns never tick
                    // together.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new CountDownTimer(mDuration, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            timeNum--;
                            // Post-increment, so the first tick reports 0, the second 1, and so
                            // on.
                            setProgress(progress++);
                            setTime(context.getResources().getString(R.string.record_audio_time, timeNum / 60, timeNum % 60));
                            // When the seconds run out, the row returns to the idle state showing
                            // the full length, without waiting for onPlayComplete.
                            if (timeNum <= 0) {
                                setProgress(0);
                                setPlay(false);
                                setTime(context.getResources().getString(R.string.record_audio_time, Math.round(mDuration / 1000)/60, Math.round(mDuration / 1000)%60));
                                if (timer != null) {
                                    timer.cancel();
                                }
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();
                }
            }

            @Override
            public void onPlayPause() {
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void onResume() {
                if (timer != null) {
                    // start() runs a fresh countdown of the full mDuration, while timeNum and
                    // progress keep their paused values; the tick that brings timeNum to zero
                    // cancels it.
                    timer.start();
                }
            }

            @Override
            public void onPlayComplete() {
                if (timer != null) {
                    timer.cancel();
                }
                // Resets both listener counters so the next onPlayStart counts from zero, and
                // restores the label to the full length.
                progress = 0;
                timeNum = 0;
                setProgress(0);
                setPlay(false);
                setTime(context.getResources().getString(R.string.record_audio_time, Math.round(mDuration / 1000) / 60, Math.round(mDuration / 1000) % 60));
            }

            @Override
            public void onPlayStop(int duration) {
                if (timer != null) {
                    timer.cancel();
                }
                // Same reset as onPlayComplete, for playback stopped early, for example by a
                // RecordAudio post from another row.
                progress = 0;
                timeNum = 0;
                setProgress(0);
                setPlay(false);
                setTime(context.getResources().getString(R.string.record_audio_time,  Math.round(mDuration / 1000)/60,  Math.round(mDuration / 1000)%60));
            }
        });
    }

    /**
     * Every RecordAudio post, including this row's own post in onPlay, stops this playback and
     * cancels this row's pending audio request. This keeps only one recording playing at a time.
     * The screen posts it from onStop too; when the screen is going away, the row leaves the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(RecordViewModel.RecordAudio event) {
        if (mediaManager != null) {
            if (mediaManager.isPlaying()) {
                mediaManager.stopPlay();
            }
        }
        if(!TextUtils.isEmpty(tag)){
            RestfulNetworkManager.getInstance().cancelAll(tag);
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isChangingConfigurations())) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Bindable
    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
        notifyPropertyChanged(BR.play);
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public long getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(long timeCount) {
        this.timeCount = timeCount;
        notifyPropertyChanged(BR.timeCount);
    }

    @Bindable
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
        notifyPropertyChanged(BR.show);
    }

    @Bindable
    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        notifyPropertyChanged(BR.max);
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(BR.progress);
    }

    @Bindable
    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
        notifyPropertyChanged(BR.pause);
    }

    /**
     * Without a cached URL the tap only starts the fetch, and playback begins in its response
     * handler. The click arrives on the main thread and the subscriber uses ThreadMode.MAIN, so
     * the post reaches every row, this one included, before the next line runs.
     */
    public void onPlay(View v){
        if (TextUtils.isEmpty(audioUrl)) {
            getAudio();
        } else if(mediaManager!=null) {
            EventBus.getDefault().post(new RecordViewModel.RecordAudio());
            if (mediaManager.isPlaying()) {
                mediaManager.stopPlay();
            }
            mediaManager.startPlay(audioUrl);
        }
    }

    /**
     * Resumes only a player that is not playing; a player already playing is left alone and the
     * pause flag keeps its value.
     */
    public void onContinue(View v) {
        if (mediaManager != null && !mediaManager.isPlaying()) {
            mediaManager.play();
            setPause(false);
        }
    }

    public void onPause(View v) {
        if (mediaManager != null) {
            mediaManager.pause();
            setPause(true);
        }
    }

    /**
     * Cancels any earlier request under the old tag and keeps only the new tag for later cancels.
     * The request uses the uuid set by setFollowRecordList.
     */
    private void getAudio() {
        if(!TextUtils.isEmpty(tag)){
            RestfulNetworkManager.getInstance().cancelAll(tag);
        }
        tag = RestfulNetworkManager.getInstance().getRecordAudio(new UIDataListener<String>() {
            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onFinished(boolean success) {

            }

            @Override
            public void onResponse(String response, String code, String msg) {
                // An empty response means no recording is ready yet, so a fixed message asking the
                // user to try later is shown instead.
                if (!TextUtils.isEmpty(response)) {
                    audioUrl = response;
                    if (mediaManager != null) {
                        if (!TextUtils.isEmpty(audioUrl)) {
                            // Same order as onPlay: notify the other rows, stop, then start.
                            EventBus.getDefault().post(new RecordViewModel.RecordAudio());
                            if (mediaManager.isPlaying()) {
                                mediaManager.stopPlay();
                            }
                            mediaManager.startPlay(audioUrl);
                        }
                    }
                } else {
                    Toast toast = Toast.makeText(context, "录音会在呼叫后半小时生成，请稍后再试", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }
            }

            @Override
            public boolean onFail(String data, String code, String msg) {
                // Shows the server's message as given.
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                return false;
            }
        }, uuid);

    }

    /**
     * Needs the context from setMediaManager to build the label. The play control shows only when
     * the record has a call uuid. A 125-second call gives the label arguments 125 / 60 = 2 and 125
     * % 60 = 5, and timeCount 125.
     */
    public void setFollowRecordList(CustomerFollowRecordVo vo) {
        mFollowRecordVo = vo;
        uuid = mFollowRecordVo.getCallUuid();
        if(TextUtils.isEmpty(uuid)){
            setShow(false);
        }else {
            setShow(true);
        }
        setTime(context.getResources().getString(R.string.record_audio_time, vo.getCallDuration() / 60, vo.getCallDuration()%60));
        setTimeCount(vo.getCallDuration());
        notifyPropertyChanged(BR.customerFollowRecordVM);
    }

    @Bindable
    public String getTitle() {
        // A null operator type or name is replaced by an empty string on the record itself, so the
        // result is always the time, a space, the type, a space and the name. With no record it is
        // empty.
        if (mFollowRecordVo != null) {
            if (mFollowRecordVo.getOperatorType() == null) {
                mFollowRecordVo.setOperatorType("");
            }
            if (mFollowRecordVo.getOperatorName() == null) {
                mFollowRecordVo.setOperatorName("");
            }
            String time = SimpleDateUtil.convert2String(mFollowRecordVo.getCreateTime(), "");
            String operator = mFollowRecordVo.getOperatorType() + " " + mFollowRecordVo.getOperatorName();
            return time + " " + operator;
        }
        return "";
    }

    @Bindable
    public String getContent() {
        if (mFollowRecordVo != null) {
            return mFollowRecordVo.getContent();
        }
        return "";
    }

    /**
     * Exposes the bound record itself.
     */
    @Bindable
    public Object getTag() {
        return mFollowRecordVo;
    }
}

/*
 * Represents one record row (follow-up, viewing, price change or rent log) with a title, content
 * and row position. For follow-ups that have a call id, it also plays the call recording.
 * setMediaManager must run first. It stores the context used for resources and toasts, registers
 * on EventBus, and attaches a listener that drives play, pause, progress, max and the time text
 * from a one-second CountDownTimer. Playing fetches the audio URL once by uuid through
 * RestfulNetworkManager, then posts RecordAudio so other registered records stop first.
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
import com.prinonia.agent.xf.entity.pojo.house.EsfHousePriceChangeHistoryVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseFollowRecordVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseLookRecordsVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseEditLogVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseFollowLogVo;
import com.prinonia.mobile.esfagent.utils.MediaManager;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordViewModel extends BaseObservable {
    String title;
    String content;
    String time;
    String tag;
    /**
     * Call id from a follow-up record. getAudio sends it to fetch the recording URL, and an empty
     * one sets show to false.
     */
    String uuid;
    String url;
    /**
     * Set by the first successful getAudio response and reused afterwards, so later taps play
     * without another request.
     */
    String audioUrl;
    /**
     * Recording length in milliseconds from mediaManager.getDuration(). Dividing by 1000 gives
     * seconds for max and the time text.
     */
    long mDuration;
    int max;
    boolean show;
    boolean play, pause;
    int progress;
    /**
     * Call duration in seconds, copied from the follow-up record. The time string shown is
     * formatted separately from the same value.
     */
    long timeCount;
    /**
     * convertPositionType can also return 4, for a list of only one row.
     */
    int positionType = 0;/** 1为头，0为中，2为尾*/
    /**
     * Null until setMediaManager runs. The follow-up parseFromEntity and the toasts in getAudio
     * dereference it.
     */
    Context context;
    MediaManager mediaManager;

    public RecordViewModel parseZfTestEntity(int index) {
        setTitle("06月08日 12:28  广中西路店 煤老板");
        setContent("房东不想租给韩国人");
        setPositionType(index);
        return this;
    }

    public RecordViewModel parseZfFollowEntity(ZfHouseFollowLogVo vo, int index) {
        if (null == vo) return this;
        setTitle(SimpleDateUtil.convert2String(vo.getCreateTime(), "MM-dd HH:mm") + "  " + vo.getStoreName() + "  "  + vo.getOperatorName());
        setContent(vo.getDescription());
        setPositionType(index);
        return this;
    }

    public RecordViewModel parseZfEditEntity(ZfHouseEditLogVo vo, int index) {
        if (null == vo) return this;
        setTitle(SimpleDateUtil.convert2String(vo.getCreateTime(), "MM-dd HH:mm") + "  " + vo.getStoreName() + "  "  + vo.getOperatorName());
        setContent(vo.getDescription());
        setPositionType(index);
        return this;
    }

    public void setMediaManager(Context context) {
        this.context = context;
        // Registering here lets this record receive every RecordAudio post, including its own.
        // onActionEvent removes it again once its activity is going away.
        EventBus.getDefault().register(this);
        mediaManager = new MediaManager(context);
        mediaManager.setListener(new MediaManager.MediaListener() {

            // The timer, tick counter and seconds remaining belong to this listener, separate from
            // the view model's progress field. All the callbacks below share them.
            private CountDownTimer timer;
            private int progress = 0;
            private int timeNum = 0;

            @Override
            public void onPlay(int duration) {

            }

            // Cancels the timer without discarding it, so onResume can start it again. timeNum and
            // the listener's progress keep their values.
            @Override
            public void onPlayPause() {
                if(null != timer){
                    timer.cancel();
                }
            }

            // CountDownTimer.start begins a new full-length countdown on the same object. The tick
            // handler keeps decrementing from the current timeNum.
            @Override
            public void onResume() {
                if (null != timer) {
                    timer.start();
                }
            }

            // The int parameter shadows the field and only gates the timer. max and the time text
            // use mediaManager.getDuration(). For 65400 ms, 65400 / 1000 gives 65 seconds, so max
            // is 65 and the time string gets 1 and 5.
            @Override
            public void onPlayStart(int mDuration) {
                RecordViewModel.this.mDuration = mediaManager.getDuration();
                RecordViewModel.this.setMax(Math.round(RecordViewModel.this.mDuration / 1000));
                if (mDuration > 0) {
                    timeNum = Math.round(RecordViewModel.this.mDuration / 1000);
                    RecordViewModel.this.setTime(context.getResources()
                            .getString(R.string.record_audio_time, timeNum / 60, timeNum % 60));
                    RecordViewModel.this.setPlay(true);
                    RecordViewModel.this.setPause(false);
                    // Cancels a timer left from an earlier start, so two timers never tick into
                    // the same counters.
                    if(null != timer) {
                        timer.cancel();
                    }
                    timer = new CountDownTimer(RecordViewModel.this.mDuration, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            timeNum--;
                            RecordViewModel.this.setProgress(progress++);
                            RecordViewModel.this.setTime(context.getResources()
                                    .getString(R.string.record_audio_time, timeNum / 60, timeNum % 60));
                            if (timeNum <= 0) {
                                RecordViewModel.this.setProgress(0);
                                RecordViewModel.this.setPlay(false);
                                RecordViewModel.this.setTime(context.getResources()
                                        .getString(R.string.record_audio_time, Math.round(RecordViewModel.this.mDuration / 1000) / 60,
                                                Math.round(RecordViewModel.this.mDuration / 1000) % 60));
                                if (null != timer) {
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
            public void onPlayComplete() {
                if(null != timer){
                    timer.cancel();
                }
                progress = 0;
                timeNum = 0;
                RecordViewModel.this.setProgress(0);
                RecordViewModel.this.setPlay(false);
                RecordViewModel.this.setTime(context.getResources()
                        .getString(R.string.record_audio_time, Math.round(RecordViewModel.this.mDuration / 1000) / 60,
                                Math.round(RecordViewModel.this.mDuration / 1000) % 60));
            }

            @Override
            public void onPlayStop(int mDuration) {
                if(null != timer){
                    timer.cancel();
                }
                progress = 0;
                timeNum = 0;
                RecordViewModel.this.setProgress(0);
                RecordViewModel.this.setPlay(false);
                RecordViewModel.this.setTime(context.getResources()
                        .getString(R.string.record_audio_time, Math.round(RecordViewModel.this.mDuration / 1000) / 60,
                                Math.round(RecordViewModel.this.mDuration / 1000) % 60));
            }

            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadComplete(boolean success) {

            }
        });
    }

    /**
     * Posted by onPlay and by getAudio before playback. Every registered record, including the
     * sender, stops its own playback and cancels its pending audio request, so only one record
     * plays at a time. The screen posts it from onStop too; when the screen is going away, the
     * record leaves the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(RecordAudio record) {
        if (null != mediaManager && mediaManager.isPlaying()) {
            mediaManager.stopPlay();
        }
        if (!TextUtils.isEmpty(tag) ) {
            RestfulNetworkManager.getInstance().cancelAll(tag);
        }
        // A rotation counts as going away too, so the record unregisters then as well. A record
        // whose context is not an Activity stays registered.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isChangingConfigurations())) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Carries no data; its type alone is the signal to stop.
     */
    public static class RecordAudio {}

    @Bindable
    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
        notifyPropertyChanged(BR.positionType);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    /**
     * A null or empty org or user name is replaced with an empty string on the passed record
     * itself, so the title never contains the text null. getUserBaseInfoDTO must be non-null, and
     * context must already be set. A call duration of 125 s gives the time string 2 and 5.
     */
    public RecordViewModel parseFromEntity(HouseFollowRecordVo vo, int position) {

        if (TextUtils.isEmpty(vo.getUserBaseInfoDTO().getOrgName())) {
            vo.getUserBaseInfoDTO().setOrgName("");
        }
        if (TextUtils.isEmpty(vo.getUserBaseInfoDTO().getName())) {
            vo.getUserBaseInfoDTO().setName("");
        }
        setTitle(SimpleDateUtil.convert2String(vo.getCreateTime(), "MM-dd HH:mm") + " " + vo.getUserBaseInfoDTO()
                .getOrgName() + " " + vo.getUserBaseInfoDTO().getName());
        uuid = vo.getCallUuid();
        if (TextUtils.isEmpty(uuid)) {
            setShow(false);
        } else {
            setShow(true);
        }
        setTime(context.getResources()
                .getString(R.string.record_audio_time, (long) (vo.getCallDuration() / 60), (long) (vo.getCallDuration() % 60)));
        setTimeCount(vo.getCallDuration());
        setContent(vo.getContent());
        setPositionType(position);
        return this;
    }

    /**
     * Viewing record: the title is only the guide time, and org and name go into content instead.
     */
    public RecordViewModel parseFromEntity(HouseLookRecordsVo vo, int position) {

        if (TextUtils.isEmpty(vo.getUserBaseInfoDTO().getOrgName())) {
            vo.getUserBaseInfoDTO().setOrgName("");
        }
        if (TextUtils.isEmpty(vo.getUserBaseInfoDTO().getName())) {
            vo.getUserBaseInfoDTO().setName("");
        }
        setTitle(SimpleDateUtil.convert2String(vo.getGuideTime(), "MM-dd HH:mm"));
        setContent(vo.getUserBaseInfoDTO().getOrgName() +" " + vo.getUserBaseInfoDTO().getName());
        setPositionType(position);
        return this;
    }

    /**
     * Price change: the title has the same layout as a follow-up, the change description becomes
     * content, and no audio fields are set.
     */
    public RecordViewModel parseFromEntity(EsfHousePriceChangeHistoryVo vo, int position) {

        if (TextUtils.isEmpty(vo.getUserBaseInfoDTO().getOrgName())) {
            vo.getUserBaseInfoDTO().setOrgName("");
        }
        if (TextUtils.isEmpty(vo.getUserBaseInfoDTO().getName())) {
            vo.getUserBaseInfoDTO().setName("");
        }
        setTitle(SimpleDateUtil.convert2String(vo.getOperatingTime(), "MM-dd HH:mm") + " " + vo.getUserBaseInfoDTO()
                .getOrgName() + " " + vo.getUserBaseInfoDTO().getName());
        setContent(vo.getPriceChangeDes());
        setPositionType(position);
        return this;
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
     * Without a cached URL, this only sends the request, and playback starts in the response. With
     * a URL, RecordAudio is posted before startPlay. When posted from the main thread, MAIN
     * subscribers run before post returns, so the stop it triggers here and in other records comes
     * before the new playback. Nothing plays if setMediaManager never ran.
     */
    public void onPlay(View view) {
        if (TextUtils.isEmpty(audioUrl)) {
            getAudio();
        } else {
            if (null != mediaManager) {
                EventBus.getDefault()
                        .post(new RecordAudio());
                if (mediaManager.isPlaying()) {
                    mediaManager.stopPlay();
                }
                mediaManager.startPlay(audioUrl);
            }

        }
    }

    /**
     * Resumes only when not already playing, and clears pause so the bound controls switch back.
     */
    public void onContinue(View view) {
        if (null != mediaManager && !mediaManager.isPlaying()) {
            mediaManager.play();
            setPause(false);
        }
    }

    public void onPause(View view) {
        if (null != mediaManager) {
            mediaManager.pause();
            setPause(true);
        }
    }

    /**
     * Cancels the earlier request under the old tag before storing the new request's tag, so
     * repeated taps do not pile up requests from this record.
     */
    private void getAudio() {
        if (!TextUtils.isEmpty(tag)) {
            RestfulNetworkManager.getInstance().cancelAll(tag);
        }
        tag = RestfulNetworkManager.getInstance()
                .getRecordAudio(new UIDataListener<String>() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onFinished(boolean success) {

                    }

                    // Shows the server's message as a short toast.
                    @Override
                    public boolean onFail(String data, String code, String msg) {
                        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
if (toast instanceof Toast) {
    VdsAgent.showToast(toast);
} else {
    toast.show();
}
                        return false;
                    }

                    @Override
                    public void onResponse(String data, String code, String message) {
                        // A non-empty URL is cached and played with the same stop-others sequence
                        // as onPlay. An empty one shows a try-again-later toast instead.
                        if (!TextUtils.isEmpty(data)) {
                            audioUrl = data;
                            if (null != mediaManager && !TextUtils.isEmpty(audioUrl)) {
                                EventBus.getDefault()
                                        .post(new RecordAudio());
                                if (mediaManager.isPlaying()) {
                                    mediaManager.stopPlay();
                                }
                                mediaManager.startPlay(audioUrl);
                            }
                        } else {
                            Toast toast = Toast.makeText(context, "录音会在呼叫后半小时生成，请稍后再试", Toast.LENGTH_SHORT);
if (toast instanceof Toast) {
    VdsAgent.showToast(toast);
} else {
    toast.show();
}
                        }
                    }

                    // Network errors show nothing to the user.
                    @Override
                    public boolean onError(VolleyError exception) {
                        return false;
                    }
                }, uuid);
    }

    /**
     * Maps an index in a list of total rows to a row type. A total of 1 gives 4 whatever the
     * index. Otherwise index 0 gives 1, index total-1 gives 2, and any other index gives 0. For
     * total 3, indices 0, 1 and 2 give 1, 0 and 2.
     */
    public static int convertPositionType(int index, int total) {
        int poslitionType = 0;
        if(total == 1) {
            poslitionType = 4;
        } else if (index == 0) {
            poslitionType = 1;
        } else if (index == total - 1) {
            poslitionType = 2;
        }
        return poslitionType;
    }

}

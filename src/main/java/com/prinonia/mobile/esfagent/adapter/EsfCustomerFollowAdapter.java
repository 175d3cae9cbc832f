/*
 * Lists customer follow-up records, each with a call recording, and plays them through one shared
 * MediaManager. Tapping play asks the row's holder for its audio. The ResponseCallback's onSuccess
 * then stops any current playback, resets the previous row, stores the new row in
 * houseFollowHolder and starts playback. The MediaManager listener drives that stored row's
 * progress bar, time label and buttons, and caches the state in mediaStatus, currentP and
 * lastTime. When a row is rebound while houseFollowHolder is set and currentId equals its
 * position, the new holder takes over and is restored from that cache; other rows show their
 * stored call duration.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.holder.EsfCustomerFollowHolder;
import com.prinonia.mobile.esfagent.utils.MediaManager;
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户跟进的播放录音的列表适配器
 */
public class EsfCustomerFollowAdapter extends RefreshLayout.RefreshRecyclerAdapter2<CustomerFollowRecordVo> {

    /**
     * Remaining playback time in milliseconds, updated by onPlay and shown again when the current
     * row is rebound.
     */
    public volatile int lastTime;
    private static final int ON_STOP = 0;
    private static final int ON_PLAY = 1;
    private static final int ON_PAUSE = 2;
    /**
     * Holds ON_STOP, ON_PLAY or ON_PAUSE as last reported by the listener, and starts at 0, which
     * is ON_STOP.
     */
    public int mediaStatus;
    public MediaManager mediaManager;
    /**
     * Set to the audio id in onSuccess, -1 until then, and compared with row positions in
     * onBindViewHolder.
     */
    public long currentId = -1;
    /**
     * Row whose views the listener updates. The callbacks use it without a null check, so it is
     * assigned before each startPlay and play call.
     */
    public EsfCustomerFollowHolder houseFollowHolder;
    public MediaManager.MediaListener mediaListener;
    /**
     * Last progress value reported by onPlay, put back into the progress bar on rebind.
     */
    int currentP;
    private Activity mActivity;

    public EsfCustomerFollowAdapter(RefreshLayout refreshLayout, Activity activity) {
        super(refreshLayout);
        mActivity = activity;
        mediaManager = new MediaManager(activity);
        mediaListener = new MediaManager.MediaListener() {
            @Override
            public void onPlayStart(int totalDuration) {
                houseFollowHolder.dpAuto.setMax(totalDuration);
                houseFollowHolder.switchStatus(true,false);
                houseFollowHolder.tvAutoTime.setVisibility(totalDuration > 0 ? View.VISIBLE : View.GONE);
                // Durations here are in milliseconds: 125000 becomes 125 seconds, passed to
                // record_audio_time as 2 minutes and 5 seconds.
                houseFollowHolder.tvAutoTime.setText(mActivity.getResources()
                        .getString(R.string.record_audio_time,
                                Math.round(totalDuration/1000)/60, Math.round(totalDuration/1000)%60));
                mediaStatus = ON_PLAY;
            }

            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloadComplete(boolean success) {
            }

            @Override
            public void onPlay(int duration) {
                currentP = duration;
                houseFollowHolder.dpAuto.setProgress(duration);
                // Shows time left rather than time elapsed. With a 60000 ms recording at 15000 ms,
                // lastTime is 45000, shown as 0 minutes 45 seconds.
                lastTime = mediaManager.getDuration() - duration;
                houseFollowHolder.tvAutoTime.setText(mActivity.getResources()
                        .getString(R.string.record_audio_time,
                                Math.round(lastTime/1000)/60, Math.round(lastTime/1000)%60));
                mediaStatus = ON_PLAY;
            }

            @Override
            public void onPlayPause() {
                mediaStatus = ON_PAUSE;
            }

            @Override
            public void onPlayStop(int duration) {
                mediaStatus = ON_STOP;
                // After a stop, the label goes back to the full recording length.
                houseFollowHolder.tvAutoTime.setText(mActivity.getResources()
                        .getString(R.string.record_audio_time,
                                Math.round(mediaManager.getDuration()/1000)/60, Math.round(mediaManager.getDuration()/1000)%60));
                houseFollowHolder.switchStatus(false,true);
            }

            @Override
            public void onPlayComplete() {
                houseFollowHolder.switchStatus(false,true);
                houseFollowHolder.tvAutoTime.setText(mActivity.getResources()
                        .getString(R.string.record_audio_time,
                                Math.round(mediaManager.getDuration()/1000)/60, Math.round(mediaManager.getDuration()/1000)%60));
                // Clearing the row makes later binds show each row's stored call duration instead
                // of restoring playback state.
                houseFollowHolder = null;
                mediaStatus = ON_STOP;
            }

            @Override
            public void onResume() {
                mediaStatus = ON_PLAY;
            }
        };
        mediaManager.setListener(mediaListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... objArgs) {
        View itemView = View.inflate(mRefreshLayout.getContext(), R.layout.esf_item_house_onsale_history, null);
        return new EsfCustomerFollowHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, Object... objArgs) {
        if (viewHolder instanceof EsfCustomerFollowHolder) {
            final EsfCustomerFollowHolder holder = (EsfCustomerFollowHolder) viewHolder;
            // The row was inflated without a parent, so it gets full-width, content-height
            // parameters on every bind.
            StaggeredGridLayoutManager.LayoutParams mLayoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.itemView.setLayoutParams(mLayoutParams);
            holder.itemView.setTag(R.raw.tag_0, getItem(position));
            holder.update(getItem(position), position);
            holder.setIsFirst(position == 0);
            // getRealCount() - 1 marks the last data row.
            holder.setIsLast(position == (getRealCount() - 1));
            if (houseFollowHolder != null) {
                if (currentId == position) {
                    houseFollowHolder = holder;
                    houseFollowHolder.dpAuto.setMax(mediaManager.getDuration());
                    houseFollowHolder.dpAuto.setProgress(currentP);
                    houseFollowHolder.tvAutoTime.setVisibility(mediaManager.getDuration() > 0 ? View.VISIBLE : View.GONE);
                    // The cached states map to the same switchStatus arguments used elsewhere:
                    // stopped as in onPlayStop, playing as in onPlayStart, paused as in the pause
                    // button handler.
                    switch (mediaStatus) {
                        case ON_STOP:
                            houseFollowHolder.switchStatus(false,true);
                            break;
                        case ON_PLAY:
                            houseFollowHolder.tvAutoTime.setText(mActivity.getResources()
                                    .getString(R.string.record_audio_time,
                                            Math.round(lastTime/1000)/60, Math.round(lastTime/1000)%60));
                            holder.switchStatus(true,false);
                            break;
                        case ON_PAUSE:
                            houseFollowHolder.tvAutoTime.setText(mActivity.getResources()
                                    .getString(R.string.record_audio_time,
                                            Math.round(lastTime/1000)/60, Math.round(lastTime/1000)%60));
                            holder.switchStatus(true,true);
                            break;
                        default:
                            holder.switchStatus(false,true);
                            break;
                    }
                } else {
                    // The stored call duration is split as seconds directly, without the division
                    // by 1000 used for player durations: 95 shows as 1 minute 35 seconds.
                    holder.tvAutoTime.setText(mActivity.getResources()
                            .getString(R.string.record_audio_time, getItem(position).getCallDuration() / 60L, getItem(position).getCallDuration() % 60L));
                    holder.switchStatus(false,true);
                }

            } else {
                holder.tvAutoTime.setText(mActivity.getResources()
                        .getString(R.string.record_audio_time, getItem(position).getCallDuration() / 60L, getItem(position).getCallDuration() % 60L));
                holder.switchStatus(false,true);
            }
            // Set on every bind, so the callback captures the holder now showing this position.
            holder.setOnResponseCallback(new EsfCustomerFollowHolder.ResponseCallback() {
                @Override
                public void onSuccess(long audioId, String audioUrl) {
                    // Stopping first keeps to one recording playing at a time.
                    if (mediaManager.isPlaying()) {
                        mediaManager.stopPlay();
                    }
                    if (houseFollowHolder != null) {
                        // Resets the buttons of the row that was playing before it is replaced.
                        houseFollowHolder.switchStatus(false,true);
                    }
                    houseFollowHolder = null;
                    houseFollowHolder = holder;
                    // 该位置的音频已获得
                    currentId = audioId;
                    mediaManager.startPlay(audioUrl);
                }
            });
            holder.ivAutoPause.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Pauses whatever MediaManager is playing; mediaStatus changes only when the
                    // listener reports onPlayPause.
                    mediaManager.pause();
                    holder.switchStatus(true,true);
                }
            });
            holder.ivAutoContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The listener updates houseFollowHolder, so this row is made current before
                    // playback resumes.
                    houseFollowHolder = holder;
                    mediaManager.play();
                    holder.switchStatus(true,false);
                }
            });

            holder.ivAutoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Playback does not start here but in the ResponseCallback's onSuccess set
                    // above.
                    holder.getAudio();
                }
            });
        }
    }


    /**
     * Runs on the main thread for each RecordAudio event posted to an EventBus this adapter is
     * registered with, and stops a recording only if one is playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(RecordViewModel.RecordAudio recordAudio) {
        if (mediaManager != null && mediaManager.isPlaying()) {
            mediaManager.stopPlay();
        }
    }

    @Override
    public int getItemViewType(int position, Object... objArgs) {
        return 0;
    }



}

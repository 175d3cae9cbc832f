/*
 * Shows a house's follow-up records in a RefreshLayout list and plays each record's audio through
 * one shared MediaManager. Only one row drives playback at a time. houseFollowHolder points at
 * that row and currentId remembers which item it is. mediaStatus, currentP and lastTime mirror the
 * player, so a recycled row can redraw the right controls and remaining time when it is bound
 * again. A row's play button asks its holder for the audio, and the response callback set here
 * stops any current track and starts the new one. The MediaListener callbacks then drive that
 * row's progress bar, time label and status.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.entity.pojo.house.HouseFollowRecordVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.holder.EsfHouseFollowHolder;
import com.prinonia.mobile.esfagent.utils.MediaManager;
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EsfHouseFollowAdapter extends RefreshLayout.RefreshRecyclerAdapter2<HouseFollowRecordVo> {
    /**
     * Playback states kept in mediaStatus; onBindViewHolder maps them to switchStatus pairs:
     * stopped (false, true), playing (true, false), paused (true, true).
     */
    private static final int ON_STOP = 0;
    private static final int ON_PLAY = 1;
    private static final int ON_PAUSE = 2;

    private Activity mActivity;
    public MediaManager mediaManager;
    public EsfHouseFollowHolder houseFollowHolder;
    /**
     * Starts at -1 so no row matches before anything has played; onSuccess sets it to the id the
     * holder reports, and onBindViewHolder compares it with the bound position.
     */
    public long currentId = -1;
    public int mediaStatus;
    /**
     * Remaining play time in milliseconds, written by onPlay and read when a row is rebound;
     * volatile so a read sees the latest write from another thread.
     */
    public volatile int lastTime;

    /**
     * Last playback position in milliseconds reported by onPlay, reused to restore the progress
     * bar on rebind.
     */
    int currentP;

    public MediaManager.MediaListener mediaListener;

    public EsfHouseFollowAdapter(RefreshLayout layout, Activity activity) {
        super(layout);
        mActivity = activity;
        mediaManager = new MediaManager(mActivity);

        // Every playback callback except pause and resume writes to houseFollowHolder, so it must
        // already point at the row that started playback.
        mediaListener = new MediaManager.MediaListener() {
            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadComplete(boolean success) {
            }

            @Override
            public void onPlayComplete() {
                // Completion resets the controls to the stopped pair and shows the full length
                // again. For a 125400 ms track, integer division gives 125 s, shown as 2 minutes
                // and 5 seconds.
                houseFollowHolder.switchStatus(false, true);
                houseFollowHolder.tvAutoTime.setText(activity.getResources().getString(R.string.record_audio_time, Math.round(mediaManager.getDuration() / 1000) / 60, Math.round(mediaManager.getDuration() / 1000) % 60));
                // With the holder cleared, later binds draw every row from its own call duration.
                houseFollowHolder = null;
                mediaStatus = ON_STOP;
            }

            @Override
            public void onPlayStart(int duration) {
                // The bar's maximum is the track length in milliseconds, the same unit as the
                // positions onPlay passes in.
                houseFollowHolder.dpAuto.setMax(duration);
                houseFollowHolder.switchStatus(true, false);
                // A zero or negative duration hides the time label.
                houseFollowHolder.tvAutoTime.setVisibility(duration > 0 ? View.VISIBLE : View.GONE);
                houseFollowHolder.tvAutoTime.setText(activity.getResources().getString(R.string.record_audio_time, Math.round(duration / 1000) / 60, Math.round(duration / 1000) % 60));
                mediaStatus = ON_PLAY;
            }

            @Override
            public void onPlay(int current) {
                currentP = current;
                houseFollowHolder.dpAuto.setProgress(current);
                // Counts down: a 60000 ms track at position 15000 gives lastTime 45000, shown as 0
                // minutes 45 seconds.
                lastTime = mediaManager.getDuration() - currentP;
                houseFollowHolder.tvAutoTime.setText(activity.getResources().getString(R.string.record_audio_time, Math.round(lastTime / 1000) / 60, Math.round(lastTime / 1000) % 60));
                mediaStatus = ON_PLAY;
            }

            @Override
            public void onPlayStop(int duration) {
                // Unlike completion, a stop keeps houseFollowHolder set, so rebinding that row
                // still draws it stopped from mediaStatus.
                mediaStatus = ON_STOP;
                houseFollowHolder.tvAutoTime.setText(activity.getResources().getString(R.string.record_audio_time, Math.round(mediaManager.getDuration() / 1000) / 60, Math.round(mediaManager.getDuration() / 1000) % 60));
                houseFollowHolder.switchStatus(false, true);
            }

            @Override
            public void onPlayPause() {
                // Only the status changes here; the pause button's handler switches the views
                // itself.
                mediaStatus = ON_PAUSE;
            }

            @Override
            public void onResume() {
                // Only the status changes; the continue button's handler switches the views.
                mediaStatus = ON_PLAY;
            }
        };
        mediaManager.setListener(mediaListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... args) {
        // Inflated with no parent, so the XML root's layout params are dropped; onBindViewHolder
        // sets them explicitly.
        View view = View.inflate(mRefreshLayout.getContext(), R.layout.esf_item_house_onsale_history, null);
        return new EsfHouseFollowHolder(view);
    }

    @Override
    public int getItemViewType(int position, Object... args) {
        // Every row uses one view type, so holders of this single class are recycled across all
        // rows.
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position, Object... args) {
        if (viewHolder instanceof EsfHouseFollowHolder) {
            final EsfHouseFollowHolder onsaleHistoryHolder = (EsfHouseFollowHolder) viewHolder;
            // Full-width, content-height params, as a StaggeredGridLayoutManager expects.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.itemView.setLayoutParams(layoutParams);
            // Stores the row's record on its root view under the R.raw.tag_0 key, so code that
            // holds only the view can read the record.
            viewHolder.itemView.setTag(R.raw.tag_0, getItem(position));
            onsaleHistoryHolder.update(getItem(position), position);

            // The first and last flags come from getRealCount: with three records, position 0 is
            // first and 2 is last, and a single record is both.
            onsaleHistoryHolder.setIsFirst(position == 0);
            onsaleHistoryHolder.setIsLast(position == (getRealCount() - 1));
            // While a track is loaded, the row whose position equals currentId is taken up as the
            // playing holder, so later callbacks update the holder that now shows that row.
            if (houseFollowHolder != null) {
                if (currentId == position) {
                    houseFollowHolder = onsaleHistoryHolder;
                    houseFollowHolder.dpAuto.setMax(mediaManager.getDuration());
                    houseFollowHolder.dpAuto.setProgress(currentP);
                    houseFollowHolder.tvAutoTime.setVisibility(mediaManager.getDuration() > 0 ? View.VISIBLE : View.GONE);
                    switch (mediaStatus) {
                        case ON_STOP:
                            onsaleHistoryHolder.switchStatus(false, true);
                            break;
                        case ON_PLAY:
                            // Playing and paused rows show the remaining time from lastTime rather
                            // than the full length.
                            houseFollowHolder.tvAutoTime.setText(mActivity.getResources().getString(R.string.record_audio_time, Math.round(lastTime / 1000) / 60, Math.round(lastTime / 1000) % 60));
                            onsaleHistoryHolder.switchStatus(true, false);
                            break;
                        case ON_PAUSE:
                            houseFollowHolder.tvAutoTime.setText(mActivity.getResources().getString(R.string.record_audio_time, Math.round(lastTime / 1000) / 60, Math.round(lastTime / 1000) % 60));
                            onsaleHistoryHolder.switchStatus(true, true);
                            break;
                        default:
                            onsaleHistoryHolder.switchStatus(false, true);
                            break;
                    }
                } else {
                    // Other rows show the stored call duration as whole seconds, with no division
                    // by 1000: 95 gives 1 minute 35 seconds.
                    onsaleHistoryHolder.tvAutoTime.setText(mActivity.getResources().getString(R.string.record_audio_time, getItem(position).getCallDuration() / 60, getItem(position).getCallDuration() % 60));
                    onsaleHistoryHolder.switchStatus(false, true);
                }
            } else {
                onsaleHistoryHolder.tvAutoTime.setText(mActivity.getResources().getString(R.string.record_audio_time, getItem(position).getCallDuration() / 60, getItem(position).getCallDuration() % 60));
                onsaleHistoryHolder.switchStatus(false, true);
            }

            // Playback starts here. Any running track is stopped and the previous row is reset to
            // the stopped pair before this row becomes the holder and its url is played.
            onsaleHistoryHolder.setOnResponseCallback(new EsfHouseFollowHolder.ResponseCallback() {
                @Override
                public void onSuccess(long id, String audioUrl) {
                    if (mediaManager.isPlaying()) {
                        mediaManager.stopPlay();
                    }
                    if (null != houseFollowHolder) {
                        houseFollowHolder.switchStatus(false, true);
                    }
                    houseFollowHolder = null;
                    houseFollowHolder = onsaleHistoryHolder;
                    currentId = id;

                    mediaManager.startPlay(audioUrl);
                }
            });

            // Pausing changes only the player and this row's controls; mediaStatus becomes
            // ON_PAUSE through onPlayPause.
            onsaleHistoryHolder.ivAutoPause.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    mediaManager.pause();
                    onsaleHistoryHolder.switchStatus(true, true);
                }
            });
            onsaleHistoryHolder.ivAutoContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The holder is pointed at this row first, so the onPlay callbacks after
                    // resuming draw into it.
                    houseFollowHolder = onsaleHistoryHolder;
                    mediaManager.play();
                    onsaleHistoryHolder.switchStatus(true, false);
                }
            });

            onsaleHistoryHolder.ivAutoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Nothing plays from this click alone; this adapter starts a track only in the
                    // onSuccess callback set above.
                    onsaleHistoryHolder.getAudio();
                }
            });

        }

    }


    /**
     * Runs on the main thread for each RecordAudio event and stops any track that is playing;
     * mediaManager is checked for null first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(RecordViewModel.RecordAudio audio) {
        if (mediaManager != null && mediaManager.isPlaying()) {
            mediaManager.stopPlay();
        }
    }

}

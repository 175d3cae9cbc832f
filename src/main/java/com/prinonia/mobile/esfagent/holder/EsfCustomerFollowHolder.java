/*
 * Binds one customer follow-up record into a timeline row and fetches that record's call recording
 * on demand. update fills the row and shows the audio block only when the record has a call uuid.
 * getAudio then requests the recording for that uuid and keeps the request tag. A non-empty reply
 * is posted on EventBus as RecordAudio and handed, with the row position, to the ResponseCallback.
 * switchStatus reflects playback state, and setIsFirst and setIsLast shape the timeline
 * connectors.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.SimpleDateUtil;
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.growingio.android.sdk.agent.VdsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EsfCustomerFollowHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivDot;

    private LinearLayout llAuto;
    public DonutProgress dpAuto;
    public ImageView ivAutoContinue;
    public ImageView ivAutoPlay;
    public TextView tvAutoTime;
    public ImageView ivAutoPause;

    private Context mContext;

    public EsfCustomerFollowHolder(View itemView) {
        super(itemView);
        // Registering while the row is attached lets onActionEvent cancel this holder's own audio
        // request when another holder's request succeeds.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.getDefault().register(EsfCustomerFollowHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unregistering on detach means rows scrolled off screen stop receiving
                // RecordAudio and the bus drops its reference to them.
                EventBus.getDefault().unregister(EsfCustomerFollowHolder.this);
            }
        });

        mContext = itemView.getContext();

        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        ivDot = (ImageView) itemView.findViewById(R.id.esf_follow_record_dot);

        llAuto = (LinearLayout) itemView.findViewById(R.id.ll_auto);
        dpAuto = (DonutProgress) itemView.findViewById(R.id.dp_auto);
        ivAutoContinue = (ImageView) itemView.findViewById(R.id.iv_auto_continue);
        ivAutoPlay = (ImageView) itemView.findViewById(R.id.iv_auto_play);
        tvAutoTime = (TextView) itemView.findViewById(R.id.tv_auto_time);
        ivAutoPause = (ImageView) itemView.findViewById(R.id.iv_auto_pause);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(RecordViewModel.RecordAudio action) {
        // tag stays null until getAudio has run once, so a fresh row has nothing to cancel; an
        // attached holder that posted the event also receives it and cancels under its own tag.
        if (!TextUtils.isEmpty(tag)) {
            RestfulNetworkManager.getInstance().cancelAll(tag);
        }
    }

    /**
     * With no recording only the play icon shows; once one exists the donut progress shows, with
     * the continue icon when paused and the pause icon otherwise, so exactly one of play, continue
     * and pause is visible.
     */
    public void switchStatus(boolean hasRecord, boolean pause) {
        if (hasRecord) {
            ivAutoPlay.setVisibility(View.GONE);
            dpAuto.setVisibility(View.VISIBLE);
            if (pause) {
                ivAutoContinue.setVisibility(View.VISIBLE);
                ivAutoPause.setVisibility(View.GONE);
            } else {
                ivAutoContinue.setVisibility(View.GONE);
                ivAutoPause.setVisibility(View.VISIBLE);
            }
        } else {
            ivAutoPlay.setVisibility(View.VISIBLE);
            dpAuto.setVisibility(View.GONE);
            ivAutoContinue.setVisibility(View.GONE);
            ivAutoPause.setVisibility(View.GONE);
        }
    }

    public void getAudio() {
        // Cancelling the previous request first leaves at most one outstanding recording request
        // per holder.
        if (!TextUtils.isEmpty(tag)) {
            RestfulNetworkManager.getInstance().cancelAll(tag);
        }
        // The returned tag is what cancelAll needs later; uuid comes from the last update call, so
        // update must run before getAudio.
        tag = RestfulNetworkManager.getInstance().getRecordAudio(new UIDataListener<String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onFinished(boolean success) {

            }

            @Override
            public boolean onFail(String data, String code, String msg) {
                // A failed request shows the server's message as a short toast.
                Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onResponse(String data, String code, String msg) {
                // Empty data means no recording exists yet, so the else branch tells the user it
                // is generated half an hour after the call.
                if (!TextUtils.isEmpty(data)) {
                    // Posting before the callback lets other attached holders cancel their pending
                    // requests before the callback runs.
                    EventBus.getDefault().post(new RecordViewModel.RecordAudio());
                    if (callback != null) {
                        callback.onSuccess(position, data);
                    }
                } else {
                    Toast toast = Toast.makeText(mContext, "录音会在呼叫后半小时生成，请稍后再试", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                }
            }
        }, uuid);
    }

    public void update(CustomerFollowRecordVo vo, long i) {
        position = i;
        // The title joins the formatted create time, operator type and operator name with single
        // spaces.
        String title = SimpleDateUtil.convert2String(vo.getCreateTime(), "") + " " + vo.getOperatorType()
                + " " + vo.getOperatorName();
        tvTitle.setText(title);
        tvContent.setText(vo.getContent());

        uuid = vo.getCallUuid();
        // Records without a call uuid hide the whole audio block, since there is no recording to
        // request.
        if (TextUtils.isEmpty(uuid)) {
            llAuto.setVisibility(View.GONE);
        } else {
            llAuto.setVisibility(View.VISIBLE);
        }

        if (vo.getCallDuration() > 0) {
            tvAutoTime.setVisibility(View.VISIBLE);
        } else {
            tvAutoTime.setVisibility(View.GONE);
        }
        // Duration is split with / 60 and % 60 into the two format arguments, so 125 gives 2 and
        // 5; the text is set even when the view is hidden.
        tvAutoTime.setText(mContext.getResources().getString(R.string.record_audio_time, vo.getCallDuration() / 60,
                vo.getCallDuration() % 60));
    }

    /**
     * The first row gets the big gray dot with a red image and hides the connector above it; other
     * rows get the plain gray dot and show that connector. Nothing happens without a dot view.
     */
    public void setIsFirst(boolean isFirst) {

        if (ivDot != null) {
            if (isFirst) {
                ivDot.setBackgroundDrawable(mContext.getResources().getDrawable(
                        R.drawable.esf_customer_follow_record_dot_gray_big));
                ivDot.setImageResource(R.drawable.esf_customer_follow_record_dot_red);
                itemView.findViewById(R.id.esf_follow_record_dot_before).setVisibility(View.GONE);
            } else {
                ivDot.setBackgroundDrawable(mContext.getResources().getDrawable(
                        R.drawable.esf_customer_follow_record_dot_gray));
                ivDot.setImageDrawable(null);
                itemView.findViewById(R.id.esf_follow_record_dot_before).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the connector below the dot on the last row so the timeline ends there.
     */
    public void setIsLast(boolean isLast) {
        if (isLast) {
            itemView.findViewById(R.id.esf_follow_record_dot_after).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.esf_follow_record_dot_after).setVisibility(View.VISIBLE);
        }
    }

    long position;
    String uuid;
    /**
     * Request tag from getRecordAudio; null until the first getAudio call.
     */
    String tag;
    ResponseCallback callback;

    public void setOnResponseCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    public interface ResponseCallback {
        void onSuccess(long position, String audioUrl);
    }
}

/*
 * Binds one follow-up record row for a house and manages fetching the call recording linked to it.
 * `update` fills a title made of the creation time, operator type and name, fills the record's
 * text, and shows the audio row only when the record carries a call id. The holder registers with
 * EventBus while its row is attached and unregisters on detach. `getAudio` requests the recording
 * for the stored id. On a non-empty result it posts a RecordAudio event, which makes each attached
 * holder cancel its own pending request, and then hands the row position and result to the
 * ResponseCallback. `switchStatus` only toggles which play, continue and pause icons show; the
 * caller decides when.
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
import com.prinonia.agent.xf.entity.pojo.house.HouseFollowRecordVo;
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

public class EsfHouseFollowHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private TextView tvTitle;
    private TextView tvContent;
    private LinearLayout llAuto;
    public DonutProgress dpAuto;
    public ImageView ivAutoContinue;
    public ImageView ivAutoPlay;
    public TextView tvAutoTime;
    public ImageView ivAutoPause;
    private ImageView ivDot;

    /**
     * Call id from the last `update`. `getAudio` sends it, and an empty value hides the audio row,
     * so `update` must run before `getAudio`.
     */
    String uuid;
    /**
     * Position given to `update`, returned unchanged through `ResponseCallback.onSuccess` so the
     * caller knows which row answered.
     */
    long position;
    ResponseCallback callback;
    /**
     * Request tag returned by `getRecordAudio`. `cancelAll` uses it to drop this holder's pending
     * request; it stays null until the first `getAudio`.
     */
    String tag;

    public EsfHouseFollowHolder(View itemView) {
        super(itemView);
        // Registering while the row is attached means every attached holder receives RecordAudio
        // events, whichever holder posted them.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.getDefault().register(EsfHouseFollowHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(EsfHouseFollowHolder.this);
            }
        });
        mContext = itemView.getContext();
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        llAuto = (LinearLayout) itemView.findViewById(R.id.ll_auto);
        dpAuto = (DonutProgress) itemView.findViewById(R.id.dp_auto);
        ivAutoContinue = (ImageView) itemView.findViewById(R.id.iv_auto_continue);
        ivAutoPlay = (ImageView) itemView.findViewById(R.id.iv_auto_play);
        tvAutoTime = (TextView) itemView.findViewById(R.id.tv_auto_time);
        ivAutoPause = (ImageView) itemView.findViewById(R.id.iv_auto_pause);
        ivDot = (ImageView) itemView.findViewById(R.id.esf_follow_record_dot);
    }

    /**
     * Recycled holders get every view reset here, because each branch below sets visibility
     * explicitly rather than only in one case.
     */
    public void update(HouseFollowRecordVo vo, long position) {
        this.position = position;
        StringBuilder titleBuilder = new StringBuilder();
        // The title starts with the time and one space. With a null operator type and a non-null
        // name it becomes time, two spaces, then the name, since the name is always prefixed with
        // a space.
        titleBuilder.append(SimpleDateUtil.convert2String(vo.getCreateTime(), "")).append(" ");
        StringBuilder operatorBuilder = new StringBuilder();
        if (vo.getOperatorType() != null) {
            operatorBuilder.append(vo.getOperatorType());
        }
        if (vo.getName() != null) {
            operatorBuilder.append(" ").append(vo.getName());
        }
        titleBuilder.append(operatorBuilder.toString());
        tvTitle.setText(titleBuilder.toString());
        tvContent.setText(vo.getContent());
        uuid = vo.getCallUuid();

        if (TextUtils.isEmpty(uuid)) {
            llAuto.setVisibility(View.GONE);
        } else {
            llAuto.setVisibility(View.VISIBLE);
        }

        // The duration is split into whole minutes and remaining seconds for the format string.
        // For example, 125 passes 2 and 5, while 0 or less hides the label but still sets its
        // text.
        tvAutoTime.setVisibility(vo.getCallDuration() > 0 ? View.VISIBLE : View.GONE);
        tvAutoTime.setText(mContext.getResources().getString(R.string.record_audio_time, vo.getCallDuration() / 60, vo.getCallDuration() % 60));
    }

    /**
     * Only the connector above the dot is toggled. The `ivDot` check only guards against a layout
     * without the dot view.
     */
    public void setIsFirst(boolean first) {
        if (ivDot != null) {
            if (first) {
                itemView.findViewById(R.id.esf_follow_record_dot_before).setVisibility(View.GONE);
            } else {
                itemView.findViewById(R.id.esf_follow_record_dot_before).setVisibility(View.VISIBLE);
            }
        }
    }

    public void setIsLast(boolean last) {
        if (last) {
            itemView.findViewById(R.id.esf_follow_record_dot_after).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.esf_follow_record_dot_after).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread for every RecordAudio post, including this holder's own. It cancels
     * whatever request this holder still has under its tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(RecordViewModel.RecordAudio recordAudio) {
        if (!TextUtils.isEmpty(tag)) {
            RestfulNetworkManager.getInstance().cancelAll(tag);
        }
    }

    /**
     * Both branches set all four views, so any previous state is overwritten. When playing, the
     * progress ring is shown, and `hasProgressBar` picks the continue icon (true) or the pause
     * icon (false).
     */
    public void switchStatus(boolean isPlaying, boolean hasProgressBar) {

        if (isPlaying) {
            ivAutoPlay.setVisibility(View.GONE);
            dpAuto.setVisibility(View.VISIBLE);

            if (hasProgressBar) {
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
        // A repeated tap cancels the earlier request before the tag is replaced. Without this, an
        // older response could still reach the callback.
        if (!TextUtils.isEmpty(tag)) {
            RestfulNetworkManager.getInstance().cancelAll(tag);
        }
        tag = RestfulNetworkManager.getInstance().getRecordAudio(new UIDataListener<String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(String audio, String code, String msg) {
                if (!TextUtils.isEmpty(audio)) {
                    // The event is posted before the callback, so other attached rows cancel their
                    // pending fetches before the caller starts using this result.
                    EventBus.getDefault().post(new RecordViewModel.RecordAudio());

                    if (callback != null) {
                        callback.onSuccess(position, audio);
                    }
                } else {
                    // An empty but successful answer means there is no recording yet. The user is
                    // told to try later, and the callback is not invoked.
                    Toast toast = Toast.makeText(mContext, "录音会在呼叫后半小时生成，请稍后再试", Toast.LENGTH_SHORT);
                    // `makeText` returns a `Toast`, so this check is always true and the toast is
                    // always shown through `VdsAgent.showToast`.
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                }
            }

            @Override
            public boolean onFail(String data, String code, String msg) {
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
            public void onFinished(boolean success) {

            }
        }, uuid);
    }

    /**
     * Only one callback is held. Setting a new one replaces the old one, and null makes successful
     * results go only to the event.
     */
    public void setOnResponseCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    public interface ResponseCallback {
        void onSuccess(long position, String response);
    }
}

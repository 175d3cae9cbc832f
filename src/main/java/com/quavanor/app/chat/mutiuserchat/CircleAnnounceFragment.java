/*
 * Shows a paged list of group announcements inside ACT_AnnounceList, reading that activity's
 * groupId and circleType by casting getActivity(). fetchPage sends a NetJson GET with pageNo and
 * pageSize, then polls every 100 ms until the showLoading callback sets loadFinished, and returns
 * whatever onBody parsed, or null. Since fetchPage blocks until a callback flips the flag, it
 * returns only when callbacks run on a thread other than the caller's. Rows are recycled through
 * ViewHolder; a click logs an event chosen by circle type and opens either the native detail
 * screen or a web page.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CircleAnnounceListEntity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class CircleAnnounceFragment extends BaseListFragment<CircleAnnounceListEntity> {

    private final static String TAG = CircleAnnounceFragment.class.getSimpleName();

    /**
     * Reset to null per fetch and filled by onBody, so a failed request returns null.
     */
    private List<CircleAnnounceListEntity> announceList;

    /**
     * Volatile so the write made in the callback is seen by the polling loop.
     */
    private volatile boolean loadFinished;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list3;
    }

    protected int getItemLayoutId() {
        return R.layout.item_circle_announce;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = getInflater().inflate(getItemLayoutId(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CircleAnnounceListEntity item = getItem(position);
        // For a null item the recycled row keeps its previous texts.
        if (item != null) {
            bindViewHolder(holder, item, position);
        }

        // Replaced on every bind, so the listener always captures this position's item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Circle types 1 to 4 each log a different event; any other type logs nothing but
                // still opens the detail.
                if (getAnnounceType() == 1) {
                    EventLog.trackEvent(getContext(), "金银牌俱乐部_圈子公告_公告详情");
                } else if (getAnnounceType() == 2) {
                    EventLog.trackEvent(getContext(), "金牌大讲堂_圈子公告_公告详情");
                } else if (getAnnounceType() == 3) {
                    EventLog.trackEvent(getContext(), "城市圈子_圈子公告_公告详情");
                } else if (getAnnounceType() == 4) {
                    EventLog.trackEvent(getContext(), "项目圈子_圈子公告_公告详情");
                }

                // A url that is blank after trimming opens the native detail with the announcement
                // and group ids; otherwise the url is shown in a web view.
                if (TextUtils.isEmpty(item.url.trim())) {
                    ACT_AnnounceDetail.start(getActivity(), item.announceId, getGroupId());
                } else {
                    WebViewActivity.start(getActivity(), item.url, "公告详情", true);
                }
            }
        });

        return convertView;
    }

    protected void bindViewHolder(ViewHolder holder, CircleAnnounceListEntity item, final int position) {
        holder.titleView.setText(item.subject);
        holder.contentView.setText(item.content);
        holder.timeView.setText(item.time);
        if (item.top) {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_zhiding), null, null, null);
        } else {
            // Clearing is needed because a recycled row may still carry the pin icon from a top
            // item.
            holder.titleView.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // Rows set their own click listeners in createItemView, so the list itself is made
        // non-clickable.
        listView.setClickable(false);
    }

    @Override
    protected void openRegister() {
        // Offline, the failure state is shown and the parent's logic is not run.
        if (isNetworkConnected()) {
            super.openRegister();
        } else {
            showLoadFailedState();
        }
    }

    private String getGroupId() {
        // Requires the host activity to be ACT_AnnounceList, or the cast throws.
        return ((ACT_AnnounceList) getActivity()).groupId;
    }

    private int getAnnounceType() {
        return ((ACT_AnnounceList) getActivity()).circleType;
    }

    @Override
    public List<CircleAnnounceListEntity> fetchPage(int pageNo) {
        loadFinished = false;
        announceList = null;
        // Example: cache key id 12 and group id g7 give "/agents/12/groups/g7/announces".
        String url = "/agents/" + getCacheKeyId() + "/groups/" + getGroupId() + "/announces";
        JSONObject data = new JSONObject();
        try {
            data.put("pageNo", pageNo);
            data.put("pageSize", getPageSize());
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get(url, data.toString(), new I_OnAttachJson() {

            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String json) {
                showContentState();
                announceList = new Gson().fromJson(json, new TypeToken<List<CircleAnnounceListEntity>>() {
                }.getType());
            }

            @Override
            public boolean handleError(int errorCode, String error) {
                // On error announceList stays null, so fetchPage returns null.
                showLoadFailedState();
                return false;
            }

            @Override
            public void showLoading(boolean isShow) {
                // Any call, whatever isShow is, ends the wait in fetchPage.
                loadFinished = true;
            }
        });

        // 阻塞等待请求结束
        while (!loadFinished) {
            SystemClock.sleep(100);
        }

        return announceList;
    }

    class ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView contentView;

        public ViewHolder(View view) {
            this.titleView = (TextView) view.findViewById(R.id.tv_subject);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
        }
    }

}

/*
 * Loads one customer's follow-up records page by page and draws them as a vertical timeline.
 * fetchPage blocks the calling thread. It sends a page request on a path built from the cache key
 * id, the URL-encoded customer id and the host activity's saasCustId, then polls requestDone every
 * 200 ms. Once the callback's showLoading sets that flag, it returns the list that onBody parsed.
 * onBody also tells the hosting Act_followRecord whether to show its empty marker. createItemView
 * styles the first, last and only rows differently so that the connecting lines join up, and
 * bindLevel turns the level string into a single-letter label.
 */
package com.quavanor.app.fragment.customer;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.activity.customer.Act_followRecord;
import com.prinonia.agent.xf.entity.pojo.customer.FollowRecord;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * 跟进记录界面
 */
public class FollowRecordFragment extends BaseListFragment<FollowRecord> {

    private static final String TAG                  = FollowRecordFragment.class.getSimpleName();
    private              String custId;
    /**
     * Written on the callback thread and read by the polling loop in fetchPage; volatile so the
     * loop sees the change. It starts true and is cleared at the beginning of each fetch.
     */
    private volatile     boolean           requestDone = true;
    /**
     * Cleared at the start of each fetch and set in onBody, so a failed request returns null.
     */
    private              List<FollowRecord> records;
    /**
     * Filled lazily by the first createItemView call and reused for every later row's colours.
     */
    private              Resources         resources;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected List fetchPage(int pageNo) {
        // Must be cleared before the request is sent; if it were left true, the loop below would
        // return at its first check without waiting for the response.
        requestDone = false;
        records = null;
        JSONObject page = new JSONObject();
        try {
            // Sends 20 records per page, with pageNo coming from the caller. If a put fails, the
            // error is logged and the request still goes out with whatever was already put.
            page.put("pageSize", 20);
            page.put("pageNo", pageNo);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            Log.e("NetJson：", "FollowRecordFragment:[跟进记录]接口数据打包错误");
        }
        // A null customer id becomes an empty path segment, so setCustId should be called before
        // the first fetch.
        final String custId2 = toPathParam(getCustId());
        // Requires the host activity to be an Act_followRecord, because of the cast. For example,
        // cache key id 7, customer id abc and saasCustId 9 give "/agents/7/custs/abc/follow/9".
        String path = "/agents/" + getCacheKeyId() + "/custs/" + custId2 + "/follow/" + ((Act_followRecord) getActivity()).saasCustId;
        NetJson.getInstance(getActivity()).get(path, page.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String json) {
                // The TypeToken keeps the generic element type so that Gson builds FollowRecord
                // objects rather than plain maps.
                Type type = new TypeToken<List<FollowRecord>>() {}.getType();
                // Assigned before the activity check, so the waiting fetchPage still returns the
                // parsed list even when the UI update below is skipped.
                records = new Gson().fromJson(json, type);
                // If the fragment has lost its activity, restartApp is called and the empty-marker
                // update is skipped.
                if (getActivity() == null) {
                    restartApp();
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() instanceof Act_followRecord) {
                            Act_followRecord activity = (Act_followRecord) getActivity();
                            // Both a null parse result and an empty list show the host's empty
                            // marker; any record hides it.
                            if (records == null || records.size() == 0) {
                                activity.setFollowEmptyVisible(true);
                            } else {
                                activity.setFollowEmptyVisible(false);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean handleError(int errorcode, final String errormsg) {
                // The error text is posted to the UI thread because Toast has to be shown from
                // there.
                AndroidUtils.runOnUiThread(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), errormsg, Toast.LENGTH_SHORT).show();
                    }
                });
                return true;
            }

            @Override
            public void showLoading(boolean flag) {
                // Any call, whatever the flag, ends the wait in fetchPage; this is the only place
                // requestDone becomes true, so the loop has no timeout of its own.
                requestDone = true;
            }
        }, true);

        // Block the loader thread until the request callback has finished
        while (true) {
            // The result is returned at the first 200 ms check after the flag is set, so it can
            // lag the callback by up to that long.
            SystemClock.sleep(200);
            if (requestDone) {
                return records;
            }
        }
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new row is inflated and its ViewHolder stored in the tag, while a
        // reused row takes its holder back from the tag.
        FollowRecord item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_follow_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (resources == null) {
            resources = getActivity().getResources();
        }
        // Each branch sets every line and spacer view again because recycled rows carry the
        // previous position's state. With three items, row 0 shows lineTop and line, row 1 shows
        // only line, and row 2 shows only lineBottom and the bottom spacer.
        if (position == 0) {
            holder.line.setVisibility(View.VISIBLE);
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.GONE);
            // Only the first row uses the darker font colour and the cyan icon; all later rows use
            // font_color_black2 and the light icon.
            holder.typeText.setTextColor(resources.getColor(R.color.font_color_black));
            holder.timeText.setTextColor(resources.getColor(R.color.font_color_black));
            holder.levelText.setTextColor(resources.getColor(R.color.font_color_black));
            holder.remarkText.setTextColor(resources.getColor(R.color.font_color_black));
            holder.emptyTop.setVisibility(View.VISIBLE);
            holder.emptyBottom.setVisibility(View.INVISIBLE);
            holder.recordIcon.setImageResource(R.drawable.icon_daikan_lv_cyan);
        } else {
            holder.lineTop.setVisibility(View.GONE);
            holder.typeText.setTextColor(resources.getColor(R.color.font_color_black2));
            holder.timeText.setTextColor(resources.getColor(R.color.font_color_black2));
            holder.levelText.setTextColor(resources.getColor(R.color.font_color_black2));
            holder.remarkText.setTextColor(resources.getColor(R.color.font_color_black2));
            holder.emptyTop.setVisibility(View.INVISIBLE);
            if (position == getItemCount() - 1) {
                holder.emptyBottom.setVisibility(View.VISIBLE);
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.emptyBottom.setVisibility(View.INVISIBLE);
                holder.lineBottom.setVisibility(View.GONE);
                holder.line.setVisibility(View.VISIBLE);
            }
            holder.recordIcon.setImageResource(R.drawable.icon_daikan_lv_light);
        }
        // A single row is both first and last, so this override shows both spacers and both end
        // lines and hides the middle line.
        if (getItemCount() == 1){
            holder.emptyTop.setVisibility(View.VISIBLE);
            holder.emptyBottom.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.VISIBLE);
        }
        holder.typeText.setText(item.getType());
        holder.timeText.setText(item.getDate() + " " + item.getTime());
        bindLevel(holder, item.getLevel());
        holder.remarkText.setText("备注：" + item.getRemark());
        return convertView;
    }

    /**
     * 跟进记录level等级显示控制
     */
    private void bindLevel(ViewHolder holder, String level) {
        // Letters are tested in the order A to E against the upper-cased level, and the first
        // match wins. "b+" gives "等级：B", while "BA" gives "等级：A" because A is tested first. If no
        // letter matches, the label is left unchanged, which on a recycled row keeps the previous
        // row's text.
        if (level.toUpperCase().contains("A")) {
            holder.levelText.setText("等级：A");
        } else if (level.toUpperCase().contains("B")) {
            holder.levelText.setText("等级：B");
        } else if (level.toUpperCase().contains("C")) {
            holder.levelText.setText("等级：C");
        } else if (level.toUpperCase().contains("D")) {
            holder.levelText.setText("等级：D");
        } else if (level.toUpperCase().contains("E")) {
            holder.levelText.setText("等级：E");
        }
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /** The customer id as one URL path segment (percent-encoded, e.g. a masked 138****1234). */
    private static String toPathParam(String value) {
        // URLEncoder leaves letters, digits, '.', '-', '*' and '_' as they are and turns a space
        // into '+'. For example, "138****1234" passes through unchanged.
        try {
            return java.net.URLEncoder.encode(value == null ? "" : value, "utf-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so in practice this branch does
            // not run; if it did, the raw value would be returned.
            return value;
        }
    }

    /**
     * Holds each row's child views, looked up once when the row is inflated, so that later binds
     * skip findViewById.
     */
    class ViewHolder {

        public View     line;
        public View     emptyBottom;
        public View     lineTop;
        public View     lineBottom;
        public View     emptyTop;
        public TextView typeText, levelText;
        public TextView remarkText;
        public TextView timeText;
        public ImageView recordIcon;

        public ViewHolder(View convertView) {
            emptyTop = convertView.findViewById(R.id.v_follow_empty_1);
            recordIcon = (ImageView) convertView.findViewById(R.id.iv_follow_record);
            emptyBottom = convertView.findViewById(R.id.v_follow_empty_2);
            typeText = (TextView) convertView.findViewById(R.id.tv_follow_type);
            timeText = (TextView) convertView.findViewById(R.id.tv_follow_time);
            levelText = (TextView) convertView.findViewById(R.id.tv_follow_level);
            remarkText = (TextView) convertView.findViewById(R.id.tv_follow_descripe);
            lineTop = convertView.findViewById(R.id.v_follow_record_line_top);
            lineBottom = convertView.findViewById(R.id.v_follow_record_line_bottom);
            line = convertView.findViewById(R.id.v_follow_record_line);
        }
    }
}

/*
 * Shows a customer's follow-up records as a vertical timeline list, loaded page by page through
 * ReportPresenter. toLoadData starts the presenter query and then blocks, polling a volatile flag,
 * until queryCustsFollowsult stores the returned list and sets that flag. The two methods hand off
 * through the shared frs and isLoadFinis fields. The callback also tells the host Act_followRecord
 * whether to show its empty view. getItemView styles each row by its position, so the first,
 * middle and last rows draw the timeline's connecting lines differently.
 */
package com.prinonia.agent.xf.ui.record.fragment;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FollowRecord;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.logic.record.IReportContract;
import com.prinonia.agent.xf.logic.record.ReportModel;
import com.prinonia.agent.xf.logic.record.ReportPresenter;
import com.prinonia.agent.xf.ui.base.fragment.BaseListFragment;
import com.prinonia.agent.xf.ui.record.Act_followRecord;

import java.util.List;

public class FollowRecordFragment extends BaseListFragment<ReportPresenter, ReportModel, FollowRecord> implements IReportContract.View {
    private static final String TAG = "FollowRecordFragment";

    private List<FollowRecord> frs; // 客户跟进记录回调
    /**
     * Starts true; toLoadData clears it before each query and queryCustsFollowsult sets it again.
     * Because it is volatile, setting it after frs is stored also makes that list visible to the
     * polling thread.
     */
    private volatile boolean isLoadFinis = true;
    /**
     * Set from outside through setCustomerMobile, and read by toLoadData for every page it
     * requests.
     */
    private String customerMobile;
    /**
     * Fetched lazily in getItemView and reused for every row's color lookups.
     */
    private Resources mResource;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected List toLoadData(int page) {
        // Cleared first so a flag still true from the previous page cannot end the wait below
        // before this page's result arrives.
        isLoadFinis = false;
        String mobileWithoutHint = getMobileWithoutHint(getCustomerMobile());
        // Requests a page of 20 records. The host must be Act_followRecord, since its saasCustId
        // is read through a cast.
        mPresenter.queryCustsFollow(mobileWithoutHint, ((Act_followRecord) getActivity()).saasCustId, page, 20);
        // Polls every 200 ms on the calling thread, and leaves the loop only after
        // queryCustsFollowsult has set the flag.
        while (true) {
            SystemClock.sleep(200);
            if (isLoadFinis) {
                break;
            }
        }
        // Returns whatever list the callback stored, which may be null or empty.
        return frs;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        final FollowRecord item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_follow_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mResource == null) {
            mResource = getActivity().getResources();
        }
        // Timeline styling, shown on a three-row list. Row 0 shows the top and middle lines with
        // the cyan icon and the darker font. Row 1 shows only the middle line. Row 2 shows the
        // bottom line and the second spacer. Rows 1 and 2 use the light icon and the
        // font_color_black2 color.
        if (position == 0) {
            holder.v_follow_record_line.setVisibility(View.VISIBLE);
            holder.v_follow_record_line_top.setVisibility(View.VISIBLE);
            holder.v_follow_record_line_bottom.setVisibility(View.GONE);
            holder.tv_follow_type.setTextColor(mResource.getColor(R.color.font_color_black));
            holder.tv_follow_time.setTextColor(mResource.getColor(R.color.font_color_black));
            holder.tv_follow_level.setTextColor(mResource.getColor(R.color.font_color_black));
            holder.tv_follow_descripe.setTextColor(mResource.getColor(R.color.font_color_black));
            holder.v_follow_empty_1.setVisibility(View.VISIBLE);
            holder.v_follow_empty_2.setVisibility(View.INVISIBLE);
            holder.iv_follow_record.setImageResource(R.drawable.icon_daikan_lv_cyan);
        } else {
            holder.v_follow_record_line_top.setVisibility(View.GONE);
            holder.tv_follow_type.setTextColor(mResource.getColor(R.color.font_color_black2));
            holder.tv_follow_time.setTextColor(mResource.getColor(R.color.font_color_black2));
            holder.tv_follow_level.setTextColor(mResource.getColor(R.color.font_color_black2));
            holder.tv_follow_descripe.setTextColor(mResource.getColor(R.color.font_color_black2));
            holder.v_follow_empty_1.setVisibility(View.INVISIBLE);
            if (position == getCount() - 1) {
                holder.v_follow_empty_2.setVisibility(View.VISIBLE);
                holder.v_follow_record_line_bottom.setVisibility(View.VISIBLE);
                holder.v_follow_record_line.setVisibility(View.GONE);
            } else {
                holder.v_follow_empty_2.setVisibility(View.INVISIBLE);
                holder.v_follow_record_line_bottom.setVisibility(View.GONE);
                holder.v_follow_record_line.setVisibility(View.VISIBLE);
            }
            holder.iv_follow_record.setImageResource(R.drawable.icon_daikan_lv_light);
        }
        // A single row is both first and last, so this block overrides the row-0 settings above.
        // Both spacers and both end lines show, and the middle line is hidden.
        if (getCount() == 1) {
            holder.v_follow_empty_1.setVisibility(View.VISIBLE);
            holder.v_follow_empty_2.setVisibility(View.VISIBLE);
            holder.v_follow_record_line.setVisibility(View.GONE);
            holder.v_follow_record_line_top.setVisibility(View.VISIBLE);
            holder.v_follow_record_line_bottom.setVisibility(View.VISIBLE);
        }
        holder.tv_follow_type.setText(item.getType());
        // Date and time are joined with a single space.
        holder.tv_follow_time.setText(item.getDate() + " " + item.getTime());
        customerLevel(holder, item.getLevel());
        holder.tv_follow_descripe.setText("备注：" + item.getRemark());
        return convertView;
    }

    /**
     * Holds each row's child views. getItemView stores it as the view's tag, so a recycled
     * convertView reuses these references instead of looking them up again.
     */
    class ViewHolder {
        public View v_follow_empty_1;
        public ImageView iv_follow_record;
        public View v_follow_empty_2;
        public TextView tv_follow_type;
        public TextView tv_follow_time;
        public TextView tv_follow_level;
        public TextView tv_follow_descripe;
        public View v_follow_record_line_top;
        public View v_follow_record_line_bottom;
        public View v_follow_record_line;

        public ViewHolder(View convertView) {
            v_follow_empty_1 = convertView.findViewById(R.id.v_follow_empty_1);
            iv_follow_record = (ImageView) convertView.findViewById(R.id.iv_follow_record);
            v_follow_empty_2 = convertView.findViewById(R.id.v_follow_empty_2);
            tv_follow_type = (TextView) convertView.findViewById(R.id.tv_follow_type);
            tv_follow_time = (TextView) convertView.findViewById(R.id.tv_follow_time);
            tv_follow_level = (TextView) convertView.findViewById(R.id.tv_follow_level);
            tv_follow_descripe = (TextView) convertView.findViewById(R.id.tv_follow_descripe);
            v_follow_record_line_top = convertView.findViewById(R.id.v_follow_record_line_top);
            v_follow_record_line_bottom = convertView.findViewById(R.id.v_follow_record_line_bottom);
            v_follow_record_line = convertView.findViewById(R.id.v_follow_record_line);
        }
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    /**
     * Checks the letters A to E in that order on the upper-cased level and shows the first one
     * found. For example, "b" shows B and "ab" becomes "AB", which shows A. When no letter
     * matches, the text view keeps whatever it already held.
     */
    private void customerLevel(ViewHolder holder, String customerlevel) {
        if (customerlevel.toUpperCase().contains("A")) {
            holder.tv_follow_level.setText("等级：A");
        } else if (customerlevel.toUpperCase().contains("B")) {
            holder.tv_follow_level.setText("等级：B");
        } else if (customerlevel.toUpperCase().contains("C")) {
            holder.tv_follow_level.setText("等级：C");
        } else if (customerlevel.toUpperCase().contains("D")) {
            holder.tv_follow_level.setText("等级：D");
        } else if (customerlevel.toUpperCase().contains("E")) {
            holder.tv_follow_level.setText("等级：E");
        }
    }

    /**
     * The remaining contract callbacks have empty bodies; this fragment acts only on the follow-up
     * query result.
     */
    @Override
    public void loadSuccess(List<CustomerInfoEntity> list) {

    }

    @Override
    public void queryCustsFollowsult(List<FollowRecord> frs) {
        // The list is stored before isLoadFinis is set at the end, so the waiting toLoadData
        // returns this list.
        this.frs = frs;
        // The empty-view update is posted to the UI thread. isLoadFinis is set right after
        // posting, not after the update has run.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof Act_followRecord) {
                    Act_followRecord activity = (Act_followRecord) FollowRecordFragment.this.getActivity();
                    // A null page and an empty page both switch the host to its empty view.
                    if(FollowRecordFragment.this.frs == null || FollowRecordFragment.this.frs.size() == 0){
                        activity.updateViewEmpty(true);
                    }else {
                        activity.updateViewEmpty(false);
                    }
                }
            }
        });
        isLoadFinis = true;
    }

    @Override
    public void queryRecordDetail(CustomerInfoEntity entity) {

    }

    @Override
    public void addSelfCustResult(CrossCityProjectEntity success) {

    }

    @Override
    public void resendMessageSuc(String message) {

    }
}

/*
 * Lists hot projects for the agent's city and opens a project's detail when its row is tapped. The
 * first five rows get a numbered TOP badge. fetchPage sends one request with the agent id, city
 * and paging, then sleeps in 200 ms steps until onFinish sets dataLoaded. It then returns the list
 * onBody parsed. initListView sets up pull-to-refresh with an optional empty view and clears the
 * load-more listener.
 */
package com.quavanor.app.fragment.house;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.ActivityHouse;
import com.quavanor.app.bean.HotHouseList;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * 热门楼盘列表
 *
 */
public class HotPropjectListFragment extends BaseListFragment<ActivityHouse> {
    private static final String TAG = HotPropjectListFragment.class.getSimpleName();
    /**
     * List parsed by the last request, or null when the body parsed to null or no body arrived.
     */
    private List<ActivityHouse> houses;
    /**
     * Cleared in onStart and set in onFinish; volatile so the polling loop in fetchPage sees the
     * callback's writes.
     */
    private volatile boolean dataLoaded;


    @Override
    protected void initListView() {
        // Sets the base class's list field from the layout and gives the pull header its three
        // labels and text colour.
        listView = (PullToRefreshEndlessListView) findView(R.id.ptrListView);
        listView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", AndroidUtils.getColor((Context) getActivity(), R.color.head_button_text));

        // The empty view is attached only when the base flag asks for it; its text comes from
        // bindLoginButtons.
        if (showEmptyView) {
            View v = findView(R.id.noData);
            TextView textView = (TextView) findView(R.id.noData_text);
            if (textView != null)
                textView.setText(bindLoginButtons());
            listView.getRefreshableView().setEmptyView(v);
        }
        // No load-more listener and blank footer labels.
        listView.setOnLoadListener(null);
        listView.setLabels("","", "");
    }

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
        JSONObject params = new JSONObject();
        try {
            // Page size is fixed at 20 here rather than taken from getPageSize.
            params.put("pageSize", 20);
            params.put("pageNo", pageNo);
            params.put("agentId", getCacheKeyId());
            params.put("cityId", getCityId());
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            // A packing error is only logged; the request still goes out with the keys added
            // before the failure.
            Log.e(NetJson.class.getSimpleName() + "：", "HotPropjectListFragment:接口数据打包错误");
        }
        // Cleared so a list from an earlier call is not returned if this request yields no body.
        houses = null;
        NetJson.getInstance(getContext()).get("/agents/activity/projects/hot", params.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {
                dataLoaded = false;
            }

            @Override
            public void onBody(String response) {
                Gson gson = new Gson();
                HotHouseList houseList = gson.fromJson(response, HotHouseList.class);
                // A null parse result leaves houses null, which fetchPage then returns.
                if (houseList!=null) {
                    houses = houseList.getHouseList();
                } else houses = null;
            }

            @Override
            public boolean handleError(int code, String msg) {
                return false;
            }

            @Override
            public void onFinish(boolean status) {
                dataLoaded = true;
            }
        }, true);

        // block the loader thread until the request has finished
        do {
            // Sleeps 200 ms before the first check, then repeats until onFinish has run.
            SystemClock.sleep(200);
        } while (!dataLoaded);
        return houses;
    }

    @Override
    public Integer getCityId() {
        // MAX_VALUE and 0 map to 0. Other values pass through.
        int oldCityId = (int) UserSpManager.getInstance(getActivity()).getSavedCityId();
        Integer cityId = null;
        if (oldCityId == Integer.MAX_VALUE || oldCityId == 0) {
            cityId = Integer.valueOf(0);
        } else {
            cityId = Integer.valueOf(oldCityId);
        }
        return cityId;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        final ActivityHouse item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.floor_item2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide shows the placeholder until the image loads, and binds to the recycled image view.
        Glide.with(getActivity()).load(item.getHouseImage()).placeholder(R.drawable.home_bg_pic).into(holder.imageView);
        // An empty or null average price shows a pending-price text; otherwise the price gets a
        // per-square-metre unit, e.g. "25000" gives "25000元/平米".
        if (TextUtils.isEmpty(item.getAvgPrice())) {
            holder.priceView.setText("售价待定");
        } else {
            holder.priceView.setText(item.getAvgPrice() + "元/平米");
        }
        // Positions 0 to 4 get a badge numbered position + 1, e.g. position 2 shows "TOP3". Other
        // rows hide it, so a recycled row drops an old badge.
        if (position < 5) {
            holder.hotTipView.setVisibility(View.VISIBLE);
            holder.hotTipView.setBackgroundResource(R.drawable.icon_top_tip);
            holder.hotTipView.setText("TOP" + (position + 1));
        } else {
            holder.hotTipView.setVisibility(View.GONE);
        }
        // The new and extension tips are always hidden in this list.
        holder.newTipView.setVisibility(View.GONE);
        holder.extensionTipView.setVisibility(View.GONE);
        holder.nameView.setText(item.getHouseName());
        holder.addressView.setText(item.getAddress());

        // A count of zero or less shows the no-plan text. Otherwise commission "3%" with count 2
        // shows "3%(2个方案)".
        if (item.getCommissionCount() <= 0) {
            holder.awardInfoView.setText("暂无佣金方案");
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer.append(item.getCommission()).append("("+item.getCommissionCount()+"个方案)");
            holder.awardInfoView.setText(buffer.toString());
        }

        // The advance-commission label shows only when the flag is exactly 1.
        if (item.getIsSupportAdvanceCommission() == 1) {
            holder.commissionView.setVisibility(View.VISIBLE);
        } else {
            holder.commissionView.setVisibility(View.GONE);
        }

        // Set on each bind so a recycled row opens the project it now shows; any exception from
        // tracking or starting the detail is logged.
        convertView.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                try {
                    if (item != null) {
                        EventLog.trackEvent(HotPropjectListFragment.this.getActivity(), "首页_热销盘_楼盘详情");
                        Act_property.startDetail(HotPropjectListFragment.this.getActivity(), item.getProjectId());
                    }
                } catch (Exception e) {
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views once per inflated row.
     */
    class ViewHolder {
        public FrameLayout imageContainer;
        public ImageView imageView;
        public TextView hotTipView;
        public TextView newTipView;
        public TextView extensionTipView;
        public TextView priceView;
        public TextView nameView;
        public TextView addressView;
        public TextView awardInfoView;
        public TextView commissionView;
        public TextView rewardView;

        public ViewHolder(View convertView) {
            imageContainer = (FrameLayout) convertView.findViewById(R.id.fl_project_image);
            imageView = (ImageView) convertView.findViewById(R.id.iv_project_image);
            hotTipView = (TextView) convertView.findViewById(R.id.tv_project_tip_hot);
            newTipView = (TextView) convertView.findViewById(R.id.tv_project_tip_new);
            extensionTipView = (TextView) convertView.findViewById(R.id.tv_project_tip_extension);
            priceView = (TextView) convertView.findViewById(R.id.tv_project_price_unit);
            nameView = (TextView) convertView.findViewById(R.id.tv_project_name);
            addressView = (TextView) convertView.findViewById(R.id.tv_project_address);
            awardInfoView = (TextView) convertView.findViewById(R.id.tv_project_award_info);
            commissionView = (TextView) convertView.findViewById(R.id.tv_project_commission);
            rewardView = (TextView) convertView.findViewById(R.id.tv_project_reward);
        }
    }

}

/*
 * Lists projects in rows like the hot list, but with only paging parameters and the name line
 * showing the district. The response is parsed as a bare JSON array. fetchPage sends the request
 * and sleeps in 200 ms steps until onFinish sets dataLoaded, then returns the parsed list. Rows
 * have no ranking badge and no click handler, and the list setup is the base class's.
 */
package com.quavanor.app.fragment.house;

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
import com.quavanor.app.bean.ActivityHouse;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class NewPropjectListFragment extends BaseListFragment<ActivityHouse> {
    private static final String TAG = NewPropjectListFragment.class.getSimpleName();
    /**
     * List parsed by the last request; null until onBody parses a body.
     */
    private List<ActivityHouse> houses;
    /**
     * Cleared in onStart and set in onFinish; volatile so the polling loop sees the callback's
     * writes.
     */
    private volatile boolean dataLoaded;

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
        // Only paging is sent, with a fixed page size of 20.
        JSONObject params = new JSONObject();
        try {
            params.put("pageSize", 20);
            params.put("pageNo", pageNo);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            Log.e(NetJson.class.getSimpleName() + "：", "NewPropjectListFragment:接口数据打包错误");
        }
        // Cleared so a list from an earlier call is not returned when no body arrives.
        houses = null;
        NetJson.getInstance(getContext()).get("/agents/activity/projects/hot", params.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {
                dataLoaded = false;
            }

            @Override
            public void onBody(String response) {
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the element type, so Gson builds a List of
                // ActivityHouse from a top-level JSON array.
                houses = gson.fromJson(response, new TypeToken<List<ActivityHouse>>() {
                }.getType());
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
            // Sleeps 200 ms before each check and returns only after onFinish has run.
            SystemClock.sleep(200);
        } while (!dataLoaded);
        return houses;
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
        // Glide shows the placeholder until the project image loads.
        Glide.with(getActivity()).load(item.getHouseImage()).placeholder(R.drawable.home_bg_pic).into(holder.imageView);
        // An empty or null price shows the pending-price text; otherwise the unit is appended.
        if (TextUtils.isEmpty(item.getAvgPrice())) {
            holder.priceView.setText("售价待定");
        } else {
            holder.priceView.setText(item.getAvgPrice() + "元/平米");
        }
        // The name line shows the district, not the project name.
        holder.nameView.setText(item.getDistrict());
        holder.addressView.setText(item.getAddress());
        StringBuffer stringBuffer = new StringBuffer();
        // Visibility is set on both branches so a recycled row does not keep an earlier row's
        // commission line. With count 2 and commission "3%" the text is "3%(2个方案)".
        if (item.getCommissionCount() <= 0) {
            holder.awardInfoView.setVisibility(View.GONE);
        } else {
            holder.awardInfoView.setVisibility(View.VISIBLE);
            stringBuffer.append(item.getCommission()).append("("+item.getCommissionCount()+"个方案)");
            holder.awardInfoView.setText(stringBuffer);
        }

        // The advance-commission label shows only when the flag equals 1.
        if (item.getIsSupportAdvanceCommission() == 1) {
            holder.commissionView.setVisibility(View.VISIBLE);
        } else {
            holder.commissionView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's views once per inflated row; the same row layout as the hot list is used.
     */
    class ViewHolder {
        public FrameLayout imageContainer;
        public ImageView imageView;
        public TextView newTipView;
        public TextView priceView;
        public TextView nameView;
        public TextView addressView;
        public TextView awardInfoView;
        public TextView commissionView;
        public TextView rewardView;

        public ViewHolder(View convertView) {
            imageContainer = (FrameLayout) convertView.findViewById(R.id.fl_project_image);
            imageView = (ImageView) convertView.findViewById(R.id.iv_project_image);
            newTipView = (TextView) convertView.findViewById(R.id.tv_project_tip_new);
            priceView = (TextView) convertView.findViewById(R.id.tv_project_price_unit);
            nameView = (TextView) convertView.findViewById(R.id.tv_project_name);
            addressView = (TextView) convertView.findViewById(R.id.tv_project_address);
            awardInfoView = (TextView) convertView.findViewById(R.id.tv_project_award_info);
            commissionView = (TextView) convertView.findViewById(R.id.tv_project_commission);
            rewardView = (TextView) convertView.findViewById(R.id.tv_project_reward);
        }
    }

}

/*
 * Shows the agent's projects for the chosen city as a paged list and lets the user pick one.
 * Tapping a row sets it as the calling activity's result under "mHouse" and closes the activity.
 * fetchPage builds the query from the city, location and page number, then sends the request
 * through NetJson. It then polls until the onFinish callback sets requestDone, and returns
 * houseList. That list and flag are written by the callbacks and read by the polling loop.
 */
package com.quavanor.app.fragment.dynamic;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.bean.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DynamicReleaseHouseFragment extends BaseListFragment<HouseListView> {
    /**
     * Tag for the debug logs written when building request parameters fails.
     */
    private static final String TAG = DynamicReleaseHouseFragment.class.getSimpleName();
    /**
     * Page from the last fetchPage: null while a request is pending or if no body arrived, an
     * empty list when the body had no projects, otherwise the server's list.
     */
    protected List<HouseListView> houseList;
    /**
     * Found and hidden in applyStatusBarPadding, and shown by onBody when the first page is empty,
     * so applyStatusBarPadding must run before any fetch completes.
     */
    FrameLayout loadFailedView;
    /**
     * Cleared at the start of fetchPage and set in onFinish; volatile so the polling loop sees the
     * write made by the callback.
     */
    private volatile boolean requestDone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_house;
    }

    protected int getItemLayoutId() {
        return R.layout.agent_app_pub_choose_proj_item;
    }

    @Override
    protected void initListView() {
        super.initListView();
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when no recycled one is given; its holder is stored in the
        // tag so later binds skip the view lookup.
        final ViewHolder h;
        if (convertView == null) {
            convertView = getInflater().inflate(getItemLayoutId(), null);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }

        final HouseListView house = getItem(position);
        if (house != null) {
            bindHolder(h, house, position);

            // The listener is set on every bind, so a recycled row returns the house it shows now,
            // not the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击当前选中楼盘，关闭当前页面并将参数传递
                    getActivity().setResult(FragmentActivity.RESULT_OK, new Intent().putExtra("mHouse", house));
                    getActivity().finish();
                }
            });
        }
        return convertView;
    }

    protected void bindHolder(ViewHolder h, HouseListView house, int position) {
        // A null or empty name clears the text, so a recycled row does not keep an old name.
        if (house.getProjectName() != null && !house.getProjectName().equals("")) {
            h.nameView.setText(house.getProjectName());
        } else {
            h.nameView.setText("");
        }
    }

    @Override
    protected void showLoadFailedState() {
        super.showLoadFailedState();
    }

    class ViewHolder {
        TextView nameView;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tvName);

        }
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // Looked up each time this runs and always hidden here; only an empty first page shows it
        // again.
        loadFailedView = (FrameLayout) findView(R.id.loadFailed_x);
        loadFailedView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onRefresh(refreshView);
    }

    @Override
    public void initData() {
        super.initData();
        // Only when an earlier fetch left a non-empty list: show content, rebuild the adapter and
        // start a refresh.
        if (houseList != null && houseList.size() != 0) {
            showContentState();
            createAdapter();
            showRefreshing();
        }
    }

    @Override
    protected void openRegister() {
        // When offline this shows the load-failed state instead of continuing to the base
        // registration.
        if (isNetworkConnected())
            super.openRegister();
        else showLoadFailedState();
    }

    public String getCityName() {
        // Tries the selected city, then the current city, then the located city, then a fixed
        // default. isEmpty treats null and "" alike, so an empty selected name with current name
        // "X" gives "X".
        String cityName = UserSpManager.getInstance(getActivity()).getSelectedCityName();
        if (TextUtils.isEmpty(cityName)) {//城市选择
            cityName = UserSpManager.getInstance(getActivity()).getCurrentCityName();
            if (TextUtils.isEmpty(cityName)) {//所在城市
                cityName = getLocateSpManager().getLocatedCityName();
                if (TextUtils.isEmpty(cityName))//定位城市
                    cityName = "上海";
            }
        }
        return cityName;
    }

    @Override
    public Integer getCityId() {
        // MAX_VALUE and 0 map to 0. Any other value is used as is, e.g. 310 gives 310.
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
    protected List<HouseListView> fetchPage(int page) {
        // Both are reset first so the loop below does not return at once on the flag or list left
        // by the previous call.
        requestDone = false;
        houseList = null;
        String url = "/agents/" + getCacheKeyId() + "/projects";
        JSONObject params = new JSONObject();
        JSONObject pageParams = new JSONObject();
        try {
            //按城市列表
            params.put("cityId", getCityId());
            // The name is URL-encoded as UTF-8 before it goes into the JSON. If any put throws,
            // the later keys are skipped and the request still goes out with the keys set so far.
            params.put("cityName", URLEncoder.encode(getCityName(), "utf-8"));
            params.put("lat", getLocateSpManager().getLatitude());
            params.put("lng", getLocateSpManager().getLongitude());
            // Paging is nested, e.g. page 2 gives "page":{"pageNo":2,"pageSize":15}.
            pageParams.put("pageNo", page);
            pageParams.put("pageSize", getPageSize());
            params.put("page", pageParams);
            params.put("projectType", 0);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        NetJson.getInstance(getContext()).get(url, params.toString(), new I_OnAttachJson() {

            @Override
            public void onStart() {
                DynamicReleaseHouseFragment.this.showLoading("加载中");
            }

            @Override
            public void onBody(String response) {
                // Content state is shown before parsing, so an empty result still leaves the list
                // area visible alongside the load-failed view.
                showContentState();
                Gson gson = new Gson();
                HouseListPageResult result = gson.fromJson(response, HouseListPageResult.class);
                // A null or empty project list empties houseList, and shows the load-failed view
                // only for the first page (a later page's rows stay).
                if (result != null && result.projects != null && result.projects.size() > 0) {
                    houseList = result.projects;
                } else {
                    houseList = new ArrayList<HouseListView>();
                    if (page == 0)
                        loadFailedView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean handleError(int code, String msg) {
                return false;
            }

            @Override
            public void onFinish(boolean status) {
                // The loop returns houseList as it stands once this flag is set, so a request that
                // ends without onBody returns null.
                dismissLoading();
                requestDone = true;
            }
        });
        // block the loader thread until the request has finished
        while (!requestDone) {
            // Checks every 100 ms and returns only after onFinish has run.
            SystemClock.sleep(100);
        }
        return houseList;
    }

    @Override
    protected int getPageSize() {
        // Also sent to the server as pageSize in fetchPage.
        return 15;
    }

}

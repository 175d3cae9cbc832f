/*
 * Shows every project for a city as a multi-select list, capped at five choices. The chosen
 * projects are written straight into a shared list, which is the static request's spes in either
 * ACT_EditCustomerNew or ACT_OnlineRecommendCustomer, depending on
 * ACT_RCSelectProject.isEditCustomer(). fetchPage builds city, location and page parameters,
 * requests the agent's projects, and blocks, polling every 100 ms until showLoading marks the
 * request done. Its callbacks switch between the content layout and the failure layout. A tap on a
 * row or on its checkbox toggles item.isCheck and adds the item to or removes it from that shared
 * list. onRefresh runs loadFirstPage in a background task with data loading disabled in the
 * meantime.
 */
package com.quavanor.app.fragment.customer;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.activity.customer.ACT_EditCustomerNew;
import com.quavanor.app.activity.customer.ACT_OnlineRecommendCustomer;
import com.quavanor.app.activity.customer.ACT_RCSelectProject;
import com.quavanor.app.bean.SmallHouseListPageResult;
import com.quavanor.app.bean.SmallHousePageListEntity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class RCSelectProjectFragmentWithCore extends BaseListFragment<SmallHousePageListEntity> implements
        View.OnClickListener {

    private static final String TAG25 = RCSelectProjectFragmentWithCore.class.getSimpleName();
    /**
     * Set by the network callback thread and read by the polling loop in fetchPage; volatile so
     * the loop sees the update.
     */
    private volatile boolean requestDone;
    private LinearLayout contentLayout;
    private FrameLayout failedLayout;

    /**
     * Points at the same list object as the chosen request's spes, so every add or remove here
     * changes the request directly.
     */
    public List<SmallHousePageListEntity> selectedProjects;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_floor_select;
    }

    protected int getItemLayoutId() {
        return R.layout.floor_item_select_project;
    }

    public void reloadData() {
        refreshSilently();
    }

    @Override
    public void applyStatusBarPadding(){
        super.applyStatusBarPadding();
        // Must run before any row is bound, because bindItem and the click handlers iterate and
        // change this list.
        if (ACT_RCSelectProject.isEditCustomer()){
            selectedProjects = ACT_EditCustomerNew.currentRequest.spes;
        }else{
            selectedProjects = ACT_OnlineRecommendCustomer.recommendRequest.spes;
        }

        // Pull-to-refresh is turned off here; loads are started through onRefresh or reloadData.
        listView.setPullToRefreshEnabled(false);
        saveButton = (Button) findView(R.id.btnSave);
        saveButton.setOnClickListener(this);
        failedLayout = (FrameLayout) findView(R.id.loadFailed_x);
        contentLayout = (LinearLayout) findView(R.id.ll_save);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the item layout's root layout parameters come from the
            // list rather than the XML.
            convertView = getInflater().inflate(getItemLayoutId(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SmallHousePageListEntity item = getItem(position);
        if (item != null) {
            bindItem(holder, item);

            // A new listener is set on every bind, replacing the one from the row's previous
            // position, so the click always acts on the item bound now.
            convertView.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    // In this branch isCheck is true, so flipping it sets it to false after the
                    // item has left the selection list.
                    if (item.isCheck) {
                        holder.checkBox.setImageResource(R.drawable.icon_multiselect_normal_fdd);
                        selectedProjects.remove(item);
                        item.isCheck = item.isCheck ? false : true;
                    }else {
                           // The cap is checked only when adding: with five projects already
                           // chosen, a sixth tap shows the toast and changes nothing.
                           if (selectedProjects.size() == 5){
                            Toast.makeText(getContext(), "最多选择5个楼盘报备", Toast.LENGTH_SHORT).show();
                        }else{
                               holder.checkBox.setImageResource(R.drawable.icon_multiselect_press_fdd);
                               selectedProjects.add(item);
                               item.isCheck = item.isCheck ? false : true;
                           }
                    }
                }
            });
        }
        return convertView;
    }

    protected void bindItem(final ViewHolder holder, final SmallHousePageListEntity item) {
        // Marks the item checked if any selected project has the same projectId, so rows that are
        // loaded again keep their tick. This loop only sets isCheck to true; an item that is not
        // in the list keeps whatever value it had before.
        for (SmallHousePageListEntity project : selectedProjects) {
            if (project.projectId == item.projectId) {
                item.isCheck = true;
                break;
            }
        }
        holder.nameText.setText(item.projectName);
        // Joins the region and the distance; for example, region "East" and distance "3.2" give
        // "East    3.2km". If both are empty, the text is made INVISIBLE, which keeps the row's
        // height.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(item.regionsName)) {
            buffer.append(item.regionsName);
            buffer.append("    ");
        }
        if (!TextUtils.isEmpty(item.distance)) {
            buffer.append(item.distance);
            buffer.append("km");
        }

        if (buffer.length() > 0) {
            holder.descText.setVisibility(View.VISIBLE);
            holder.descText.setText(buffer.toString());
        } else {
            holder.descText.setVisibility(View.INVISIBLE);
        }

        if (item.isCheck){
            holder.checkBox.setImageResource(R.drawable.icon_multiselect_press_fdd);
        }else{
            holder.checkBox.setImageResource(R.drawable.icon_multiselect_normal_fdd);
        }

        // Uses the same toggle and five-item cap as the row click, so tapping the icon or the row
        // gives the same result.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isCheck) {
                    holder.checkBox.setImageResource(R.drawable.icon_multiselect_normal_fdd);
                    selectedProjects.remove(item);
                    item.isCheck = item.isCheck ? false : true;
                }else {
                    if (selectedProjects.size() == 5){
                        Toast.makeText(getContext(), "最多选择5个楼盘报备", Toast.LENGTH_SHORT).show();
                    }else{
                        holder.checkBox.setImageResource(R.drawable.icon_multiselect_press_fdd);
                        selectedProjects.add(item);
                        item.isCheck = item.isCheck ? false : true;
                    }
                }
            }
        });
    }

    @Override
    public Integer getCityId() {
        // Never returns null; both a stored Integer.MAX_VALUE and a stored 0 come back as 0.
        Integer cityId = null;
        int cityIdFromSp = (int) UserSpManager.getInstance(getActivity()).getSelectedCityId();
        // Integer.MAX_VALUE in preferences maps to city 0, and so does a stored 0.
        if (cityIdFromSp == Integer.MAX_VALUE || cityIdFromSp == 0) {
            cityId = 0;
        } else {
            cityId = cityIdFromSp;
        }
        return cityId;
    }

    @Override
    protected int getPageSize() {
        // Asks for all projects in a single request, which makes the size check in
        // onLoadMoreFinished true for any list that can actually be received.
        return Integer.MAX_VALUE;
    }

    /**
     * A one-element array. It is reset to false at each fetch, and onLoadMoreFinished takes its
     * no-more-data branch only while it is true.
     */
    boolean[] reloadFlag = new boolean[1];

    /**
     * Filled by onBody only when the response has a projects list, and returned by fetchPage once
     * the wait ends.
     */
    protected List<SmallHousePageListEntity> projects;

    @Override
    public List<SmallHousePageListEntity> fetchPage(int pageNo) {
        // Returns null without sending any request when no user is logged in.
        if (!isLoggedIn())
            return null;

        // All three values are reset before sending, so a request that ends without a usable body
        // makes fetchPage return null.
        requestDone = false;
        reloadFlag[0] = false;
        projects = null;

        String path = "/agents/" + getCacheKeyId() + "/projects";

        // Requires the host activity to be an ACT_RCSelectProject. A city id of 0 from the
        // activity falls back to the stored city, which can itself be 0.
        int cityId = ((ACT_RCSelectProject) getActivity()).cityId;
        if (cityId == 0) {
            cityId = getCityId();
        }
        if (cityId == 0) {
            cityId = getCityId();
        }
        JSONObject params = new JSONObject();
        JSONObject page = new JSONObject();
        try {
            params.put("cityId", cityId);
            String currentCity = getCurrentCity();
            // Any exception here skips the puts that follow; for example, if encoding the city
            // name throws, lat, lng and page are never added.
            params.put("cityName", URLEncoder.encode(currentCity, "utf-8"));

            params.put("lat", getLocateSpManager().getLatitude());
            params.put("lng", getLocateSpManager().getLongitude());
            page.put("pageNo", pageNo);
            page.put("pageSize", getPageSize());
            // The page number and page size travel nested under "page", not at the top level of
            // the parameters.
            params.put("page", page);
        } catch (Exception e) {
            LogUtils.d(TAG25, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get(path, params.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {
                // Each new request first hides any failure layout from an earlier attempt.
                AndroidUtils.runOnUiThread(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        failedLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onBody(String json) {
                // projects is set only when both the parsed result and its projects list are
                // non-null; otherwise it stays null from the reset in fetchPage.
                SmallHouseListPageResult result = new Gson().fromJson(json, SmallHouseListPageResult.class);
                if (result != null && result.projects != null) {
                    projects = result.projects;
                    AndroidUtils.runOnUiThread(getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            failedLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
                // A null or empty project list swaps in the failure layout and hides the content
                // with the save button.
                if (projects == null || (projects != null && projects.size() <= 0)) {
                    AndroidUtils.runOnUiThread(getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            failedLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public boolean handleError(int errorcode, final String errormsg) {
                return false;
            }

            @Override
            public void showLoading(boolean flag) {
                // Any call, whatever the flag, ends the wait in fetchPage; this is the only place
                // that sets requestDone, so the loop has no timeout.
                requestDone = true;
            }
        }, true);
        // Block the loader thread until the request callback has finished
        while (true) {
            // Polls every 100 ms, so the result is returned up to 100 ms after the callback sets
            // the flag.
            SystemClock.sleep(100);
            if (requestDone) {
                return projects;
            }
        }
    }

    @Override
    protected void onLoadMoreFinished() {
        try {
            // An empty list on a page after the first ends paging. For example, 12 items on page 0
            // with reloadFlag false advance pageIndex to 1 and call finishLoadMore. showItems runs
            // even if this block throws, because the exception is only logged.
            int size = items.size();
            if (size == 0 && pageIndex != 0) {
                setNoMoreData();
            } else {
                if (size < getPageSize() && reloadFlag[0]) {
                    reloadFlag[0] = false;
                    pageIndex++;
                    setNoMoreData();
                } else {
                    pageIndex++;
                    finishLoadMore();
                }
            }
        } catch (Exception e) {
            LogUtils.d(TAG25, Log.getStackTraceString(e));
        }
        showItems(items);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without a network connection, the refresh spinner is stopped and nothing is loaded.
        if (!checkNetwork()) {
            stopRefreshAsync();
            return;
        }

        // isDataEnabled acts as a guard: onPreExecute clears it and onFinished sets it again, so a
        // second refresh during a running load is dropped.
        if (!isDataEnabled()) {
            stopRefreshAsync();
            return;
        }
        
        runOnUiThread2(new Runnable() {

            @Override
            public void run() {

                executeLoadTask(new BaseAsyncTaskShowException(getActivity()) {

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        setDataEnabled(false);
                    }

                    @Override
                    protected boolean doInBackground() throws Exception {
                        loadFirstPage();
                        return true;
                    }

                    @Override
                    protected void onFinished() {
                        // Loading is re-enabled and the spinner stopped before the base finish
                        // runs.
                        setDataEnabled(true);
                        stopRefreshAsync();
                        super.onFinished();
                    }

                    @Override
                    protected void onSuccess() {
                        onRefreshFinished();
                    }
                });
            }
            
        });
    }

    /**
     * Looked up and given this fragment as its click listener in applyStatusBarPadding.
     */
    private Button saveButton;

    /**
     * Caches the tick icon, name and description views of one row so binds skip the lookups.
     */
    class ViewHolder {

        TextView nameText;
        TextView descText;
        ImageView checkBox;

        public ViewHolder(View root) {
            checkBox = (ImageView) root.findViewById(R.id.rb_select);
            nameText = (TextView) root.findViewById(R.id.item_project_name);
            descText = (TextView) root.findViewById(R.id.tv_dec);
        }
    }

    @Override
    public void onClick(View v) {
        // Saving only closes the screen, because each selection was already written into the
        // shared request list when it was tapped.
        if (v.getId() == R.id.btnSave) {
            getActivity().finish();
        }
    }
}

/*
 * Shows a paged, searchable list of projects from the /agents/projects/list endpoint and lets the
 * user tick up to five of them, then returns the ticks to the host activity as a result. The base
 * list class calls fetchPage for each page. fetchProjects builds a JSON query from the city,
 * location, page and search keyword, starts the request, and polls until the request callback sets
 * the loading flag; it then hands back whatever houseList holds. Ticks from the row, from its
 * select icon and from the tip dialog all go through updateSelectedProjects, which edits the
 * selectedProjects list taken from the activity in onResume. The save button sends that list back
 * with RESULT_OK and closes the activity.
 */
package com.quavanor.app.fragment.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.activity.customer.ACT_CustomerReportSelectBuilding;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.bean.SelectProjectEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.fragment.dialog.ShowTipDialogFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类 名: 楼盘列表
 *
 */
public class CustomerRepoetSelectBuildingFragmentCore
        extends BaseListFragment<HouseListView>
        implements View.OnClickListener{

    /**
     * Tag for the debug logs written when building the query or reading the loaded page size
     * fails.
     */
    private static final String TAG23 = CustomerRepoetSelectBuildingFragmentCore.class.getSimpleName();

    private Button saveButton;

    private FrameLayout loadFailedLayout;
    private TextView loadFailedTip;

    private LinearLayout saveLayout;

    private ImageView searchIcon;
    private EditText searchEdit;

    /**
     * Result of the latest request. fetchProjects sets it to null before sending, the onBody
     * callback fills it, and fetchProjects returns it once polling ends.
     */
    protected List<HouseListView> houseList;

    /**
     * Ticked projects. onResume points this at the host activity's own list, so ticks made here
     * are visible to the activity, and the save button sends it back. The click handlers cap it at
     * five.
     */
    private List<SelectProjectEntity> selectedProjects;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_floor_select;
    }

    protected int getItemLayoutId() {
        return R.layout.floor_item2_select;
    }

    /**
     * Reloads through the base class's refreshSilently and does nothing else.
     */
    public void refresh4() {
        refreshSilently();

    }

    /**
     * Besides applying the base padding, binds the save button, the empty/failed panel and the
     * search views, which later methods use without null checks.
     */
    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();

        listView.setPullToRefreshEnabled(true);

        saveButton = (Button) findView(R.id.btnSave);
        saveButton.setOnClickListener(this);

        loadFailedLayout = (FrameLayout) findView(R.id.loadFailed_x);
        loadFailedTip = (TextView) findView(R.id.tv_load_failed_tip);

        saveLayout = (LinearLayout) findView(R.id.ll_save);

        initSearchViews();
    }

    /**
     * Focus switches the search box between a centred "搜索" hint with an icon and a left-aligned
     * input hint. Losing focus also clears the text.
     */
    private void initSearchViews(){
        searchEdit = (EditText) findView(R.id.et_search);
        searchIcon = (ImageView) findView(R.id.iv_search_icon);

        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchIcon.setVisibility(View.GONE);
                    searchEdit.setGravity(Gravity.NO_GRAVITY);
                    searchEdit.setHint("请输入楼盘名称");
                } else {
                    searchIcon.setVisibility(View.VISIBLE);
                    searchEdit.setGravity(Gravity.CENTER);
                    searchEdit.setHint("搜索");
                    // Clearing the text fires the text watcher, so leaving the box reloads the
                    // unfiltered list from page 0.
                    searchEdit.setText("");
                }
            }
        });


        initSearchWatcher();
    }

    private void initSearchWatcher(){
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including each keystroke, restarts at page 0 and triggers a full
                // refresh, which calls fetchPage with the current text.
                pageIndex = 0;
                onRefresh(listView);
            }
        });
    }

    /**
     * Shows "暂无匹配楼盘" and hides the save bar when size is 0 or less; otherwise it does the reverse.
     * Only the empty case is posted to the UI thread; the other branch touches the views on the
     * calling thread.
     */
    private void updateEmptyState(final int size){
        if (size <= 0) {
            AndroidUtils.runOnUiThread(getActivity(), new Runnable() {
                @Override
                public void run() {
                    loadFailedLayout.setVisibility(View.VISIBLE);
                    loadFailedTip.setText("暂无匹配楼盘");
                    saveLayout.setVisibility(View.GONE);
                }
            });
        } else {
            loadFailedLayout.setVisibility(View.GONE);
            saveLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initData(){
        super.initData();

        // The button reads "报备" when the activity's isBaobei is set, otherwise "保存".
        if (((ACT_CustomerReportSelectBuilding)getActivity()).isBaobei){
            saveButton.setText("报备");
        }else{
            saveButton.setText("保存");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picked up on every resume, so this fragment shares the activity's list object instead of
        // keeping a copy.
        selectedProjects = ((ACT_CustomerReportSelectBuilding) getActivity()).selectedProjects;
    }

    /**
     * Recycles rows through the holder stored in the view tag. A tap anywhere on the row runs the
     * same tick logic as the select icon in bindItem.
     */
    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(getItemLayoutId(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HouseListView item = getItem(position);
        if (item != null) {
            bindItem(holder, item);
            final ViewHolder finalHolder = holder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isCheck) {
                        //取消勾选，从已选列表中移除
                        finalHolder.selectIcon.setImageResource(R.drawable.icon_multiselect_normal_fdd);
                        item.isCheck = !item.isCheck;
                        updateSelectedProjects(item);
                    } else {
                        //勾选操作：最多可以选择5个楼盘
                        if (selectedProjects.size() == 5) {
                            Toast.makeText(getContext(), "最多选择5个楼盘报备", Toast.LENGTH_SHORT).show();

                        } else {
                            EventLog.onEvent(getActivity(),"选择楼盘_勾选");
                            finalHolder.selectIcon.setImageResource(R.drawable.icon_multiselect_press_fdd);
                            item.isCheck = !item.isCheck;
                            updateSelectedProjects(item);
                        }

                        // Runs whether or not the tick went through. When the activity's
                        // hideRecordSupport is 1 and the project has fullNumberReport 0, the tip
                        // dialog appears, and its button unticks the item again.
                        if(((ACT_CustomerReportSelectBuilding)getActivity()).hideRecordSupport == 1 && item.fullNumberReport == 0){
                            showRecordTip(item,finalHolder.selectIcon);
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * The dialog names the project. Its button clears the icon and isCheck and removes the project
     * from selectedProjects, which does nothing if the project was never added. Touching outside
     * only closes the dialog and keeps the tick.
     */
    private void showRecordTip(final HouseListView item, final ImageView icon) {
        ShowTipDialogFragment showTipDialogFragment = new ShowTipDialogFragment.Builder(getActivity())
                .setMessage(getResources().getString(R.string.alert_hint_record_tip,item.projectName))
                .setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消勾选，从已选列表中移除
                        icon.setImageResource(R.drawable.icon_multiselect_normal_fdd);
                        item.isCheck = false;
                        updateSelectedProjects(item);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .create();
        showTipDialogFragment.showDialog(getChildFragmentManager(), "dialog_unsupport_hint_record");
    }

    /**
     * Restores isCheck from selectedProjects by projectId before drawing, so a project picked
     * earlier shows as ticked when it scrolls back or reloads. A match only sets the flag and
     * never clears it.
     */
    protected void bindItem(final ViewHolder holder, final HouseListView item) {
        for(SelectProjectEntity entity : selectedProjects){
            if(entity.projectId == item.projectId){
                item.isCheck = true;
                break;
            }
        }
        holder.nameView.setText(item.projectName);
        if (!TextUtils.isEmpty(item.distance)) {
            holder.locationView.setVisibility(View.GONE);
            holder.locationView.setText(item.distance + "km");
        } else {
            holder.locationView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.commission)) {
            holder.awardView.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(R.drawable.home_icon_yong), null, null, null);

            // Strips spaces and appends "/套". For example, commission "1 000" with three schemes
            // gives "1000/套(3个方案)", and with one scheme just "1000/套".
            StringBuffer sb = new StringBuffer();
            sb.append(item.commission.replace(" ", "") + "/套");
            if (item.getCommissionCnt() > 1 ) {
                sb.append("(" + item.getCommissionCnt() + "个方案)");
            }
            holder.awardView.setText(sb);
        } else {
            holder.awardView.setText("暂无佣金方案");
        }

        // The hint appears only for projects with fullNumberReport 1.
        if (item.fullNumberReport == 1) {
            holder.supportHint.setVisibility(View.VISIBLE);
        } else {
            holder.supportHint.setVisibility(View.GONE);
        }
        holder.selectIcon.setVisibility(View.VISIBLE);
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (item.isCheck) {
                    //取消勾选，从已选列表中移除
                    holder.selectIcon.setImageResource(R.drawable.icon_multiselect_normal_fdd);
                    item.isCheck = !item.isCheck;
                    updateSelectedProjects(item);
                } else {
                    //勾选操作：最多可以选择5个楼盘
                    if (selectedProjects.size() == 5) {
                        Toast.makeText(getContext(), "最多选择5个楼盘报备", Toast.LENGTH_SHORT).show();

                    } else {
                        EventLog.onEvent(getActivity(),"选择楼盘_勾选");
                        holder.selectIcon.setImageResource(R.drawable.icon_multiselect_press_fdd);
                        item.isCheck = !item.isCheck;
                        updateSelectedProjects(item);
                    }

                    if(((ACT_CustomerReportSelectBuilding)getActivity()).hideRecordSupport == 1 && item.fullNumberReport == 0){
                        showRecordTip(item,holder.selectIcon);
                    }
                }
            }
        });


        // The icon is set from isCheck on every bind because a recycled view may still show the
        // previous row's state.
        if (item.isCheck) {
            holder.selectIcon.setImageResource(R.drawable.icon_multiselect_press_fdd);
        } else {
            holder.selectIcon.setImageResource(R.drawable.icon_multiselect_normal_fdd);
        }
    }

    @Override
    public Integer getCityId() {
        Integer cityId = null;
        int spCityId = (int) UserSpManager.getInstance(getActivity()).getSelectedCityId();

        // A stored Integer.MAX_VALUE is sent as city 0, and so is a stored 0.
        if (spCityId == Integer.MAX_VALUE || spCityId == 0) {
            cityId = 0;
        } else {
            // Any other stored id is returned unchanged, after the cast to int above.
            cityId = spCityId;
        }

        return cityId;
    }

    @Override
    public List<HouseListView> fetchPage(int pageNo) {
        // The search text is read on each page request, so paging keeps the same filter.
        return fetchProjects(pageNo, searchEdit.getText().toString());
    }

    /**
     * Set by the request's showLoading callback and polled by fetchProjects. It is volatile so
     * that a write from another thread is seen by the loop.
     */
    private volatile boolean loading;

    /**
     * Returns null when offline. Otherwise it blocks its thread in 100 ms steps until the callback
     * flag is set, then returns houseList.
     */
    private List<HouseListView> fetchProjects(final int pageNo,
                                              String keyword) {
        List<HouseListView> items = null;

        if (!isNetworkConnected()) {
            return null;
        }
        EventLog.onEvent(getActivity(), "首页_刷新");


        // Both are reset before the request, so the loop waits for this request's callback and
        // does not return an earlier page.
        loading = false;
        houseList = null;
        int cityId =((ACT_CustomerReportSelectBuilding)getActivity()).cityId;
        String cityName =  ((ACT_CustomerReportSelectBuilding)getActivity()).cityName;
        // An activity city id of 0 falls back to the stored city from getCityId, which can itself
        // be 0.
        if(cityId == 0) {
            cityId =  getCityId();
        }

        JSONObject object = new JSONObject();
        JSONObject page = new JSONObject();
        try {
            object.put("cityId", cityId);
            object.put("cityName", cityName);
            object.put("lat", this.getLocateSpManager().getLatitude());
            object.put("lng", this.getLocateSpManager().getLongitude());

            page.put("pageNo", pageNo);
            page.put("pageSize", getPageSize());
            object.put("page",page);
            // The keyword and searchType 1 are sent only for non-empty text, with the keyword
            // URL-encoded as UTF-8 inside the JSON.
            if (!TextUtils.isEmpty(keyword)) {
                object.put("keyWord", URLEncoder.encode(keyword, "utf-8"));
                object.put("searchType", 1);
            }
        } catch (Exception e) {
            // A failure here is only logged, and the request still goes out with the fields added
            // so far.
            LogUtils.d(TAG23, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get("/agents/projects/list",
                object.toString(), new I_OnAttachJson() {

                    @Override
                    public void onStart() {
                        AndroidUtils.runOnUiThread(getActivity(), new Runnable() {
                            @Override
                            public void run() {
                                loadFailedLayout.setVisibility(View.GONE);
                                saveLayout.setVisibility(View.VISIBLE);

                            }
                        });


                    }

                    @Override
                    public void onBody(String body) {
                        // houseList is cleared before each request, so a response without
                        // projects leaves an empty list, and that list is what gets returned.
                        HouseListPageResult result = new Gson().fromJson(body, HouseListPageResult.class);
                        if (result != null && result.projects != null) {
                            houseList = result.projects;
                        }

                        if (houseList == null) {
                            houseList = new ArrayList<HouseListView>();
                        }

                        // The empty and result panels are switched only for the first page; an
                        // empty later page just ends paging in onLoadMoreFinished.
                        if (pageNo == 0) {
                            if (houseList != null && houseList.size() <= 0) {
                                AndroidUtils.runOnUiThread(getActivity(), new Runnable() {
                                    @Override
                                    public void run() {
                                        loadFailedLayout.setVisibility(View.VISIBLE);
                                        loadFailedTip.setText("该城市暂无楼盘");
                                        saveLayout.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                AndroidUtils.runOnUiThread(getActivity(), new Runnable() {
                                    @Override
                                    public void run() {
                                        loadFailedLayout.setVisibility(View.GONE);
                                        saveLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void showLoading(boolean isShow) {
                        // Any showLoading call, with either argument, ends the wait in
                        // fetchProjects.
                        loading = true;
                    }

                    @Override
                    public boolean handleError(int flag, String msg) {
                        return false;
                    }

                }, true);

        // 等待请求回调结束
        do {
            SystemClock.sleep(100);
        } while (!loading);

        // If the flag was set before any body arrived, houseList is still null and null is
        // returned, the same as when offline.
        if (houseList != null) {
            items = houseList;
        }

        return items;
    }

    /**
     * items is the last page from the base class. With a page size of 10, 0 items ends paging
     * without moving pageIndex, 7 items advances pageIndex and ends paging, and 10 items advances
     * and allows another load. A null page only stops the loading indicator and shows nothing.
     */
    @Override
    protected void onLoadMoreFinished() {
        if (items == null) {
            finishLoadMore();
            return;
        }
        int size = 0;
        try {
            size = items.size();
            if (size == 0) {
                setNoMoreData();
            } else if (size < getPageSize()) {
                pageIndex += 1;
                setNoMoreData();
            } else {
                pageIndex += 1;
                finishLoadMore();
            }
        } catch (Exception e) {
            LogUtils.d(TAG23, Log.getStackTraceString(e));
        }

        showItems(items);
    }

    @Override
    public void updateAdapter() {
        super.updateAdapter();

        // After a keyword search, the first page's size decides between the "暂无匹配楼盘" panel and the
        // save bar. Without a keyword, onBody's first-page handling applies instead.
        if (pageIndex == 0) {
            String keyword = searchEdit.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                updateEmptyState(adapter.getListData().size());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // Saving needs at least one project. The list goes out as the Serializable extra
                // "selectProjectEntities" with RESULT_OK, and then the activity finishes.
                if(selectedProjects.size()<=0){
                    Toast.makeText(getContext(), "请先选择楼盘", Toast.LENGTH_SHORT).show();
                }else{
                    FddEvent.onEvent("选择楼盘_确定");
                    EventLog.onEvent(getActivity(),"选择楼盘_确定");
                    Intent intentToStartCommission = new Intent();
                    intentToStartCommission.putExtra("selectProjectEntities", (Serializable) selectedProjects);
                    getActivity().setResult(Activity.RESULT_OK,intentToStartCommission);
                    getActivity().finish();
                }
            default:
                break;
        }
    }


    /**
     * Builds a fresh entity each time, so contains and remove depend on SelectProjectEntity's
     * equals. Adding skips duplicates, and removing an absent entity does nothing. A null list is
     * replaced by a new one held only by this fragment.
     */
    private void updateSelectedProjects(HouseListView item){
        if(selectedProjects == null){
            selectedProjects = new ArrayList<>();
        }
        SelectProjectEntity entity = new SelectProjectEntity();
        entity.projectId = item.projectId;
        entity.projectName = item.projectName;
        entity.fullNumberReport = item.fullNumberReport;
        if (item.isCheck) {
            if(!selectedProjects.contains(entity)){
                selectedProjects.add(entity);
            }
        } else {
            if(selectedProjects.contains(entity)){
                selectedProjects.remove(entity);
            }
        }
    }

    /**
     * Holds the row's views, which are looked up once when the row is inflated.
     */
    class ViewHolder {
        TextView nameView;
        TextView locationView;
        TextView matchPercent;//匹配度
        TextView priceUnitView;

        TextView awardView;
        RelativeLayout awardLayout;

        ImageView selectIcon;
        TextView supportHint;

        public ViewHolder(View view) {
            selectIcon = (ImageView) view.findViewById(R.id.rb_select);
            matchPercent = (TextView) view.findViewById(R.id.c_match_percent);
            supportHint = (TextView) view.findViewById(R.id.tv_support_hint);

            nameView = (TextView) view.findViewById(R.id.item_project_name);
            locationView = (TextView) view
                    .findViewById(R.id.item_project_location);
            awardView = (TextView) view
                    .findViewById(R.id.item_project_award_info);
            priceUnitView = (TextView) view
                    .findViewById(R.id.item_project_price_unit);
            awardLayout = (RelativeLayout) view.findViewById(R.id.rl_award);
        }
    }

}

/*
 * Lists buildings (projects) for a customer report screen, paged and searchable, and lets the user
 * pick one or, when the host activity's isFromEsf flag is set, up to five. The base list fragment
 * calls toLoadData for each page. getSelectProperty then asks the presenter for a search page and
 * polls until the searchResult callback stores the page in mHousePageListEntitys and sets
 * isProjectListLoadFinish. The selection lives in spes, the host activity's list read in onResume,
 * and row taps, the checkbox icon and the tip dialog all change it through
 * addOrRemoveSelectProperty. In single-pick mode that method returns the choice to the caller at
 * once; in multi-pick mode the Save button hands it on.
 */
package com.prinonia.agent.xf.ui.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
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

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.logic.house.HouseSeachModel;
import com.prinonia.agent.xf.logic.house.HouseSeachPresenter;
import com.prinonia.agent.xf.logic.house.IHouseSeachContract;
import com.prinonia.agent.xf.ui.base.fragment.BaseListFragment;
import com.prinonia.agent.xf.ui.customer.ACT_CustomerReportSelectBuilding;
import com.prinonia.agent.xf.ui.widget.dialog.ShowTipDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Generic over the presenter and model so a subclass can bind concrete types; rows are
 * HouseListView items, and the fragment serves both as the search contract's view and as the Save
 * button's click handler.
 */
public class CustomerRepoetSelectBuildingFragmentCore<P extends HouseSeachPresenter,M extends HouseSeachModel> extends BaseListFragment<P, M, HouseListView> implements IHouseSeachContract.View, View.OnClickListener {
    private static final String TAG = CustomerRepoetSelectBuildingFragmentCore.class.getSimpleName();

    /**
     * Page most recently delivered by searchResult; getSelectProperty returns it once the load
     * flag turns true.
     */
    protected List<HouseListView> mHousePageListEntitys;
    private FrameLayout loadFailed_x;
    private TextView tv_load_failed_tip;
    /**
     * Reset to false before each request and set true at the end of searchResult; volatile so the
     * polling loader sees the write made by the callback.
     */
    private volatile boolean isProjectListLoadFinish;
    private EditText et_search;
    private ImageView iv_search_icon;
    private LinearLayout ll_save;
    /**
     * Both flags are copied from the host activity in initViews; isFromEsf switches between
     * multi-pick with a Save bar and single-pick that finishes on the first tap.
     */
    boolean isBaobei;
    boolean isFromEsf;

    public int getLayoutId() {
        return R.layout.fragment_list_floor_select;
    }

    protected int getItemViewRes() {
        return R.layout.floor_item2_select;
    }

    private Button btnSave;

    public void freshData(){
        toRefreshListViewSlient();
    }

    @Override
    public void initViews() {
        super.initViews();
        ptrListView.setPullToRefreshEnabled(true);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        loadFailed_x = (FrameLayout) findViewById(R.id.loadFailed_x);
        tv_load_failed_tip = (TextView) findViewById(R.id.tv_load_failed_tip);
        ll_save = (LinearLayout) findViewById(R.id.ll_save);
        // The host is cast to ACT_CustomerReportSelectBuilding here and in many other places, so
        // any other host activity would throw a ClassCastException.
        isBaobei = ((ACT_CustomerReportSelectBuilding)getActivity()).isbaobei;
        isFromEsf = ((ACT_CustomerReportSelectBuilding)getActivity()).isFromEsf;
        if(isFromEsf){
            ll_save.setVisibility(View.VISIBLE);
        }
        initSearch();
    }

    private void initSearch() {
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search_icon = (ImageView) findViewById(R.id.iv_search_icon);
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus expands the box for typing; losing focus restores the centered placeholder
                // and clears the text, which fires the watcher below and reloads the unfiltered
                // list.
                if(hasFocus){
                    iv_search_icon.setVisibility(View.GONE);
                    et_search.setGravity(Gravity.NO_GRAVITY);
                    et_search.setHint("请输入楼盘名称");
                }else{
                    iv_search_icon.setVisibility(View.VISIBLE);
                    et_search.setGravity(Gravity.CENTER);
                    et_search.setHint("搜索");
                    et_search.setText("");
                }
            }
        });
        initEditTextWatcher();
    }

    private void initEditTextWatcher() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts from the first page, and toLoadData reads the box text at
                // load time, so typing two characters calls onRefresh twice.
                pageIndex = 0;
                onRefresh(ptrListView);
            }
        });
    }

    /**
     * Meant for a search on the first page: a size of 0 shows the no-match tip and hides the Save
     * bar, while any other size hides the tip and restores the bar in multi-pick mode.
     */
    private void showSearchEmptyView(int listSize){
        if(listSize<=0){
            AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                @Override
                public void run() {
                    loadFailed_x.setVisibility(View.VISIBLE);
                    tv_load_failed_tip.setText("暂无匹配楼盘");
                    ll_save.setVisibility(View.GONE);
                }
            });
        }else{
            loadFailed_x.setVisibility(View.GONE);
            if(isFromEsf){
                ll_save.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void afterViews() {
        super.afterViews();
        if(((ACT_CustomerReportSelectBuilding)getActivity()).isbaobei){
            btnSave.setText("报备");
        }else{
            btnSave.setText("保存");
        }

    }
    private List<SelectProjectEntity> spes;
    @Override
    public void onResume() {
        super.onResume();
        // When the activity's list is not null, spes is that same list object, so picks made here
        // are seen by the activity; it is re-read on every resume.
        spes = ((ACT_CustomerReportSelectBuilding)getActivity()).spes;
    }

    @Override
    public View getItemView(int i, View convertView, ViewGroup parent) {
        // Holder reuse: a row is inflated and tagged with a new ViewHolder only when convertView
        // is null, otherwise the existing tag is reused.
        CustomerRepoetSelectBuildingFragmentCore<P, M>.ViewHolder holder;
        if(convertView == null) {
            convertView = this.getLayoutInflater().inflate(this.getItemViewRes(), (ViewGroup)null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Rows are bound only when getItem returns non-null; a null item leaves the recycled view
        // as it was, listener included.
        final HouseListView item = this.getItem(i);
        if(item != null) {
            this.toUpdateViewItem(holder, item);
            final ViewHolder finalHolder=holder;
            // The whole row toggles the item: a checked item is unchecked and removed, and an
            // unchecked one is added unless five are already selected, in which case a toast is
            // shown and nothing changes.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.isCheck){
                        finalHolder.rb_select.setImageResource(R.drawable.icon_multiselect_normal_fdd);//选择框
                        item.isCheck=!item.isCheck;
                        addOrRemoveSelectProperty(item);
                    }else{
                        if(spes.size() == 5){
                            Toast.makeText(getContext(),"最多选择5个楼盘报备",Toast.LENGTH_SHORT).show();
                        }else{
                            EventLog.onEvent(getActivity(), "选择楼盘_勾选");
                            finalHolder.rb_select.setImageResource(R.drawable.icon_multiselect_press_fdd);
                            item.isCheck=!item.isCheck;
                            addOrRemoveSelectProperty(item);
                        }
                        // When the item was just checked, isCustSupportHideRecord is 1 and the
                        // building's fullNumberReport is 0, a tip dialog appears. Its button
                        // toggles the item again, undoing the selection just made.
                        if (item.isCheck && ((ACT_CustomerReportSelectBuilding)getActivity()).isCustSupportHideRecord == 1
                                && item.fullNumberReport == 0) {
                            showUnSupportHintRecordDialog(item, finalHolder.rb_select);
                        }
                    }
                }
            });

        }

        return convertView;
    }

    /**
     * The checkBox passed in is the row's icon, so the dialog's button can reset that row's image
     * along with the selection state.
     */
    private void showUnSupportHintRecordDialog(HouseListView houseItem, final ImageView checkBox) {
        BaseDialogFragment dialogFragment = new ShowTipDialogFragment.Builder(getActivity())
                .setContent(getResources().getString(R.string.alert_hint_record_tip, houseItem.projectName))
                .setBtnOnClickListener("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setImageResource(R.drawable.icon_multiselect_normal_fdd);//选择框
                        houseItem.isCheck=!houseItem.isCheck;
                        addOrRemoveSelectProperty(houseItem);
                    }
                })
                .setCancelable(true)
                .create();
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        FragmentManager fm = getChildFragmentManager();
        dialogFragment.show(fm, "dialog_unsupport_hint_record");
    }

    protected void toUpdateViewItem(final CustomerRepoetSelectBuildingFragmentCore<P, M>.ViewHolder holder, final HouseListView item) {
        // Marks the item checked when its projectId appears in the selection, so a row shows picks
        // made earlier; this loop only ever sets the flag and never clears it.
        for (SelectProjectEntity se :spes){
            if(se.projectId == item.projectId){//判断是否已经选择
                item.isCheck = true;
                break;
            }
        }
        holder.item_project_name.setText(item.projectName);
        if (!TextUtils.isEmpty(item.distance)) {
            holder.item_project_location.setVisibility(View.GONE);
            holder.item_project_location.setText(item.distance + "km");
        } else {
            holder.item_project_location.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.commission)){
            holder.item_project_award_info.setCompoundDrawablesWithIntrinsicBounds(this.getResources().getDrawable(R.drawable.home_icon_yong),null,null,null);
            // Spaces are stripped before the per-unit suffix is added; for example, commission "1
            // 000" with getCommissionCnt() of 3 becomes "1000/套(3个方案)".
            StringBuffer sb = new StringBuffer();
            sb.append(item.commission.replace(" ","") +"/套");
            if(item.getCommissionCnt() > 1){
                sb.append("(" + item.getCommissionCnt() + "个方案)");
            }
            holder.item_project_award_info.setText(sb);
        }else{
            holder.item_project_award_info.setText("请联系项目客户经理");
        }
        // Distances above 200 are capped in the label: "350.5" shows ">200km" while "12.3" shows
        // "12.3km"; the string must parse as a float.
        if (!TextUtils.isEmpty(item.getDistance())) {
            holder.item_project_distance.setVisibility(View.VISIBLE);
            if (Float.parseFloat(item.getDistance()) > 200) {
                holder.item_project_distance.setText(">200km");
            } else {
                holder.item_project_distance.setText(item.getDistance() + "km");
            }
        } else {
            holder.item_project_distance.setVisibility(View.GONE);
        }
        if (item.hideNumberReferral == 1) {
            holder.tv_support_hint.setVisibility(View.VISIBLE);
        } else {
            holder.tv_support_hint.setVisibility(View.GONE);
        }

        // Multi-pick mode gets its own checkbox listener with the same rules as the row listener,
        // and the icon is synced to item.isCheck because the row view may be recycled from another
        // item.
        if(isFromEsf){
            holder.rb_select.setVisibility(View.VISIBLE);
            holder.rb_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.isCheck){
                        holder.rb_select.setImageResource(R.drawable.icon_multiselect_normal_fdd);
                        item.isCheck=!item.isCheck;
                        addOrRemoveSelectProperty(item);
                    }else{
                        if(spes.size() == 5){
                            Toast.makeText(getContext(),"最多选择5个楼盘报备",Toast.LENGTH_SHORT).show();
                        }else{
                            EventLog.onEvent(getActivity(), "选择楼盘_勾选");
                            holder.rb_select.setImageResource(R.drawable.icon_multiselect_press_fdd);
                            item.isCheck=!item.isCheck;
                            addOrRemoveSelectProperty(item);
                        }
                        if (item.isCheck && ((ACT_CustomerReportSelectBuilding)getActivity()).isCustSupportHideRecord == 1
                                && item.fullNumberReport == 0) {
                            showUnSupportHintRecordDialog(item, holder.rb_select);
                        }
                    }
                }
            });
            if(item.isCheck){
                holder.rb_select.setImageResource(R.drawable.icon_multiselect_press_fdd);
            }else{
                holder.rb_select.setImageResource(R.drawable.icon_multiselect_normal_fdd);
            }

        }else{
            // Single-pick mode hides the checkbox; a tap on the item area calls
            // addOrRemoveSelectProperty, which in this mode finishes the activity with the item as
            // the result.
            holder.rb_select.setVisibility(View.GONE);
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addOrRemoveSelectProperty(item);
                    holder.rb_select.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    @Override
    public Integer getCityId() {
        // Integer.MAX_VALUE from the stored global id counts as no city and yields 0. A stored 0
        // falls back to the logged-in user's city, so 0 with a user city of 121 returns 121. A
        // failure there returns null, which getSelectProperty turns into 0.
        int cityId = (int) UserSpManager.getInstance(getActivity()).getGlobalCityId();
        int defaultCityId = Integer.MAX_VALUE;
        if (cityId != defaultCityId) {
            if (cityId == 0) {
                try {
                    if (this.isLogined()) {
                        cityId = getUserCityId().intValue();
                    } else {
                        cityId = 0;
                    }
                } catch (Exception e) {
                    cityId = 0;
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                    return null;
                }
            }
        } else {
            cityId = 0;
        }

        return cityId;
    }

    @Override
    public List<HouseListView> toLoadData(int page) {
        // Called for each page by the base list; the current search box text is passed through as
        // the filter.
        String search_etText = et_search.getText().toString();
        return getSelectProperty(page,search_etText);
    }

    // Runs off the UI thread and blocks until searchResult() delivers the page
    private List<HouseListView> getSelectProperty(int pageindex, String search_etText) {
        // When not logged in, returns null before any request or wait.
        if(!isLogined()){
            return null;
        }

        EventLog.onEvent(getActivity(), "首页_刷新");
        // Cleared before the request so the loop below cannot return on the previous page's flag.
        isProjectListLoadFinish = false;
        AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
            @Override
            public void run() {
                loadFailed_x.setVisibility(View.GONE);
                if(isFromEsf){
                    ll_save.setVisibility(View.VISIBLE);
                }
            }
        });
        // The activity's chosen city takes priority; only a 0 there falls back to getCityId, whose
        // null result becomes 0.
        int cityId = ((ACT_CustomerReportSelectBuilding)getActivity()).currentCityId;
        String cityName = ((ACT_CustomerReportSelectBuilding)getActivity()).currentCityName;
        if (cityId == 0) {
            Integer fallbackCityId = getCityId();
            cityId = fallbackCityId != null ? fallbackCityId : 0;
        }
        ((HouseSeachPresenter) this.mPresenter).setCityId(cityId);
        ((HouseSeachPresenter) this.mPresenter).setCityName(cityName);
        ((HouseSeachPresenter) this.mPresenter).getSearchProjects(pageindex, this.getPageSize(), search_etText, 1);
        // Polls every 100 ms; only searchResult sets the flag, so the presenter's callback must
        // reach it for this loop to end.
        do {
            SystemClock.sleep(100);
        } while (!isProjectListLoadFinish);

        return mHousePageListEntitys;
    }

    @Override
    protected void onSuccessLoadMore() {
        // Accepts the result only when it answers the request for the next page; otherwise the
        // request is dropped and the list leaves its loading state. With a page size of 20, 12
        // items advance pageIndex and mark the list complete, 20 advance it and allow more, and 0
        // marks it complete without advancing.
        if (isRequesting && requestIndex == pageIndex + 1) {
            try {
                int size = listDataLoad.size();
                if (size == 0) {
                    onLoadCompletedAllListView();
                } else if (size < getPageSize()) {
                    pageIndex ++ ;
                    onLoadCompletedAllListView();
                } else {
                    pageIndex ++ ;
                    onLoadCompletedListView();
                }
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
            toUpdateListViewMore(listDataLoad);
        } else {
            isRequesting = false;
            onLoadCompletedListView();
        }
    }

    @Override
    public void setAdapterToListView() {
        super.setAdapterToListView();
        // Only a first-page search result chooses between the no-match tip and the list; an empty
        // unfiltered result is handled in searchResult instead.
        if(pageIndex == 0 && !TextUtils.isEmpty(et_search.getText().toString())){
            showSearchEmptyView(listAdapter.getListData().size());
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnSave){
            // Save needs at least one pick. Multi-pick mode passes spes to EsfHouseImpi's
            // customerRepoetResult; otherwise the list goes back to the caller as the
            // selectProjectEntities extra with RESULT_OK.
            if(spes.size() <= 0 ){
                Toast.makeText(getContext(),"请先选择楼盘",Toast.LENGTH_SHORT).show();
                return;
            }
            if(((ACT_CustomerReportSelectBuilding)getActivity()).isFromEsf){//来自二手房选择楼盘
                EsfHouseImpi.getInstance().getIEsfHouseAPI().customerRepoetResult(getActivity(),spes);
            }else{
                FddEvent.onEvent("选择楼盘_确定");
                EventLog.onEvent(getActivity(), "选择楼盘_确定");
                Intent intent = new Intent();
                intent.putExtra("selectProjectEntities",(Serializable)spes);
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }

        }
    }



    /**
     * Builds a fresh SelectProjectEntity from the item, copying hideNumberReferral into
     * fullNumberReport. In multi-pick mode, contains and remove match existing entries through
     * SelectProjectEntity's equals, so a repeated add is skipped.
     */
    private void addOrRemoveSelectProperty(HouseListView item) {
        // A null selection is replaced by a new list that is not shared with the activity.
        if (spes == null) {
            spes = new ArrayList<>();
        }
        SelectProjectEntity entity = new SelectProjectEntity();
        entity.projectId=item.projectId;
        entity.projectName= item.projectName;
        entity.fullNumberReport = item.hideNumberReferral;
        entity.hideNumberGuide = item.hideNumberGuide;
        entity.guideReportRule = item.guideReportRule;
        entity.guideReportRuleTitle = item.guideReportRuleTitle;
        entity.needApplyGuideTime = item.needApplyGuideTime;
        if(isFromEsf){//来自二手房选择楼盘
            if(item.isCheck){
                if(!spes.contains(entity)){
                    spes.add(entity);
                }
            }else{
                if(spes.contains(entity)){
                    spes.remove(entity);
                }
            }
        }else{
            // Single-pick mode keeps exactly one entity and ends the screen right away, whatever
            // the item's check state.
            spes.clear();
            spes.add(entity);
            FddEvent.onEvent("选择楼盘_确定");
            EventLog.onEvent(getActivity(), "选择楼盘_确定");
            Intent intent = new Intent();
            intent.putExtra("selectProjectEntities",(Serializable)spes);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }
    }

    @Override
    public void fetchRecentRecordHousesResult(boolean recordable, List<HouseListView> recentList) {

    }

    @Override
    public void searchResult(HouseListPageResult data) {
        // A null response or a null project list leaves an empty list, so getSelectProperty never
        // returns null after a request.
        if(data!= null&&data.projects!=null){
            mHousePageListEntitys= data.projects;
        } else {
            mHousePageListEntitys = null;
        }
        if (mHousePageListEntitys == null) {
            mHousePageListEntitys = new ArrayList<>();
        }
            // An empty first page means nothing was found for the city, so the tip is shown and
            // Save hidden; a non-empty first page clears any earlier tip. Later pages leave these
            // views alone.
            if(pageIndex == 0 && mHousePageListEntitys !=null && mHousePageListEntitys.size() <=0){
                AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        loadFailed_x.setVisibility(View.VISIBLE);
                        tv_load_failed_tip.setText("该城市暂无楼盘");
                        ll_save.setVisibility(View.GONE);
                    }
                });

            }else if(pageIndex == 0){
                AndroidUtils.runOnUiThreadSafety(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        loadFailed_x.setVisibility(View.GONE);
                        if(isFromEsf){
                            ll_save.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        // Set last so the waiting loader returns only after mHousePageListEntitys has been stored.
        isProjectListLoadFinish = true;
    }
    /**
     * Caches each row's child views so recycled rows skip the id lookups; item_project_distance is
     * bound to tv_project_distance.
     */
    class ViewHolder {
        public ImageView rb_select;
        public TextView c_match_percent;
        public TextView tv_support_hint;
        public TextView item_project_name;
        public TextView item_project_location;
        public TextView item_project_award_info;
        public RelativeLayout rl_award;
        public RelativeLayout rl_item;
        public TextView item_project_distance;

        public ViewHolder(View convertView) {
            rb_select = (ImageView) convertView.findViewById(R.id.rb_select);
            c_match_percent = (TextView) convertView.findViewById(R.id.c_match_percent);
            tv_support_hint = (TextView) convertView.findViewById(R.id.tv_support_hint);
            item_project_name = (TextView) convertView.findViewById(R.id.item_project_name);
            item_project_location = (TextView) convertView.findViewById(R.id.item_project_location);
            item_project_award_info = (TextView) convertView.findViewById(R.id.item_project_award_info);
            rl_award = (RelativeLayout) convertView.findViewById(R.id.rl_award);
            item_project_distance = (TextView) convertView.findViewById(R.id.tv_project_distance);
            rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
        }
    }
}

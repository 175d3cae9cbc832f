/*
 * Shows a paged list of customers suggested for one project, loaded ten at a time through the
 * presenter with the house id and list type read from the host activity. Type 1 adds a project
 * header and, when a page comes back short, a footer counting ignored customers that opens the
 * same screen as type 2; type 2 uses the standard empty view instead. loadSuccess stores the
 * ignored count, the house and the last-page flag, feeds the adapter, then refreshes the header.
 * The public row actions store the row position in ignoreIndex, which commitSuccess and the record
 * success callback later use to change that row, so only one row action can be pending at a time.
 * Setting isNeedRefresh makes the next onResume reload from the first page.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.HouseVo;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerEntity;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerFullEntity;
import com.prinonia.agent.xf.hintrecord.HintRecordLogicManage;
import com.prinonia.agent.xf.hintrecord.RecordOrGuideResponseListener;
import com.prinonia.agent.xf.logic.PutView;
import com.prinonia.agent.xf.logic.house.ISuperCustomerContract;
import com.prinonia.agent.xf.logic.house.SuperCustomerModel;
import com.prinonia.agent.xf.logic.house.SuperCustomerPresenter;
import com.prinonia.agent.xf.ui.base.adpter.FddBaseAdapter;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseListFragment;
import com.prinonia.agent.xf.ui.house.SuperCustomerRecommendListActivity;
import com.prinonia.agent.xf.ui.house.adapter.SuperCustomerAdapter;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.SuperImportIgnoreCustomerDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.WheelSelectDateDialog;
import com.quavanor.app.lv.PullToRefreshBase;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuperCustomerRecommendListFragment extends FddBaseListFragment<SuperCustomerPresenter,
        SuperCustomerModel, FddBaseAdapter, Serializable> implements View.OnClickListener, ISuperCustomerContract
        .View,PutView<ApplicationFormEntity> {

    /**
     * Replaces contentView when the first type-1 page has no customers and nothing is ignored; the
     * loading, failed and type-1 content states hide it again.
     */
    @BindView(R.id.small_noData)
    protected View small_emptyView;

    @BindView(R.id.small_noData_text)
    protected TextView small_noData_text;

    /**
     * Gets its click listener only in toShowPageNoData, so it reacts only after the no-data state
     * has been shown, and then routes to toBaobei.
     */
    @BindView(R.id.tv_baobei)
    protected TextView tv_baobei;

    SuperCustomerAdapter superCustomerAdapter;
    HouseListView houseListView;
    /**
     * Built once in beforeInitView with the child fragment manager; call and performRecord each
     * create a manager from it, and setters applied in performRecord stay on the builder for later
     * calls.
     */
    private HintRecordLogicManage.Builder hintBuilder;
    /**
     * Two alternative footers for the ignored-customer link; showFooterView adds at most one of
     * them, and onRefresh removes both.
     */
    View footerview;
    View footerview_large;
    View headerView;

    /**
     * Points into whichever footer showFooterView last filled.
     */
    TextView tv_click_to_ignore;

    LinearLayout ll_header;
    LinearLayout ll_list_header;

    ImageView iv_project_image;
    ImageView tv_project_tip_new;
    ImageView tv_project_tip_extension;
    ImageView tv_project_tip_recommend;
    TextView tv_project_price_unit;
    TextView tv_project_name ;
    TextView tv_project_address ;
    TextView tv_project_distance ;
    TextView tv_project_award_info ;
    TextView tv_area;

    /**
     * Taken from each server response; commitSuccess also bumps it locally on the last page. The
     * footer is shown only while it is above zero.
     */
    int ignoreCustCnt = 0;
    /**
     * Single slot shared by the ignore and record flows, so starting a second action before the
     * first finishes makes both results apply to the newer position.
     */
    int ignoreIndex = 0;

    boolean isLastPage = false;

    /**
     * Cleared by onRefresh; set outside this class to request a reload on the next resume.
     */
    public boolean isNeedRefresh = false;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_super_customer_list_layout;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();

        // The host must be a SuperCustomerRecommendListActivity, otherwise the cast in
        // getMyBindActivity throws; the house id must reach the presenter before the first toLoad.
        mPresenter.houseId = getMyBindActivity().houseId;
        hintBuilder = new HintRecordLogicManage.Builder(getActivity())
                .setFragmentManager(getChildFragmentManager());
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();

        // Inflated without a parent so they can be attached to and detached from the list as
        // footers later.
        footerview = View.inflate(getActivity(), R.layout.item_super_customer_ignore_layout, null);
        footerview_large = View.inflate(getActivity(), R.layout.item_super_customer_ignore_large_layout, null);

        headerView = View.inflate(getActivity(), R.layout.super_customer_header_layout, null);

        superCustomerAdapter = new SuperCustomerAdapter(getActivity());

        // The header is attached only for type 1, but its child views are still looked up below,
        // so updateHeader can always touch them without null checks.
        if(getMyBindActivity().type == 1){
            ptrListView.getRefreshableView().addHeaderView(headerView);
        }

        superCustomerAdapter.setType(getMyBindActivity().type);
        ptrListView.setPullToRefreshEnabled(true);

        iv_project_image = (ImageView) headerView.findViewById(R.id.iv_project_image);
        tv_project_tip_new = (ImageView) headerView.findViewById(R.id.tv_project_tip_new);
        tv_project_tip_extension = (ImageView) headerView.findViewById(R.id.tv_project_tip_extension);
        tv_project_tip_recommend = (ImageView) headerView.findViewById(R.id.tv_project_tip_recommend);
        tv_project_price_unit = (TextView) headerView.findViewById(R.id.tv_project_price_unit);
        tv_project_name = (TextView) headerView.findViewById(R.id.tv_project_name);
        tv_project_address = (TextView) headerView.findViewById(R.id.tv_project_address);
        tv_project_distance = (TextView) headerView.findViewById(R.id.tv_project_distance);
        tv_project_award_info = (TextView) headerView.findViewById(R.id.tv_project_award_info);
        tv_area = (TextView) headerView.findViewById(R.id.tv_area);
        ll_list_header = (LinearLayout) headerView.findViewById(R.id.ll_list_header);
        ll_header = (LinearLayout) headerView.findViewById(R.id.ll_header);

    }

    @Override
    protected void initViewEvent() {
        ptrListView.setOnLoadListener(this);
        ptrListView.setOnRefreshListener(this);
        ptrListView.setRefreshLabel("下拉刷新", "释放刷新", "正在刷新", AndroidUtils.getColor(getActivity(), R.color
                .head_button_text));

        // For type 2 the base empty view gets the text from getEmptyText and is handed to the
        // ListView; type 1 relies on small_emptyView instead.
        if (getMyBindActivity().type == 2 && isHasEmptyView) {
            TextView textView = (TextView) emptyView.findViewById(R.id.noData_text);
            if (textView != null) {
                textView.setText(getEmptyText());
            }
            ptrListView.getRefreshableView().setEmptyView(emptyView);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // Reloads on return to the screen only when requested, which avoids a fetch on every
        // resume.
        if(isNeedRefresh) {
            onRefresh(ptrListView);
        }
    }

    @Override
    protected FddBaseAdapter constructListAdapter() {
        return superCustomerAdapter;
    }

    @Override
    protected void toLoad(int pageIndex) {
        // The page index comes from the base list fragment; the type picks which customer list the
        // presenter fetches.
        mPresenter.getSuperCustomer(pageIndex,getMyBindActivity().type);
    }
    protected SuperCustomerRecommendListActivity getMyBindActivity() {
        return (SuperCustomerRecommendListActivity) getActivity();
    }
    /**
     * Fills the type-1 header from the project record; for any other type it only hides the header
     * rows.
     */
    protected void updateHeader(HouseListView houseEntity) {
        if(getMyBindActivity().type == 1){
            Glide.with(getActivity())
                    .load(houseEntity.getPhoto())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.home_bg_pic)
                    .into(iv_project_image);

            // With no price only placeholder text is shown; the visibility is set just in the
            // priced branch.
            if (TextUtils.isEmpty(houseEntity.getPrice())) {
                tv_project_price_unit.setText("售价待定");
                tv_project_price_unit.setTextSize(14);
            } else {
                tv_project_price_unit.setVisibility(View.VISIBLE);
                tv_project_price_unit.setTextSize(14);
                tv_project_price_unit.setText(houseEntity.getPrice() + "元/m²");
            }

            // Names over 12 characters keep their first 11 plus an ellipsis, so a 15-character
            // name shows as 11 characters and "..."; a 12-character name is shown whole.
            if(houseEntity.getProjectName().length()>12){
                tv_project_name.setText(houseEntity.getProjectName().substring(0,11) + "...");
            } else {
                tv_project_name.setText(houseEntity.getProjectName());
            }

            // Region and section are joined with no separator, and the address line is hidden when
            // both are empty.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(houseEntity.getRegionsName())) {
                sb.append(houseEntity.getRegionsName());
            }
            if (!TextUtils.isEmpty(houseEntity.getSection())) {
                sb.append(houseEntity.getSection());
            }
            if (!TextUtils.isEmpty(sb.toString())){
                tv_project_address.setVisibility(View.VISIBLE);
                tv_project_address.setText(sb);
            }else {
                tv_project_address.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(houseEntity.getDistance())) {
                tv_project_distance.setVisibility(View.VISIBLE);
                // The distance is trimmed and suffixed, so " 3.2 " becomes "3.2km".
                tv_project_distance.setText(houseEntity.getDistance().trim() + "km");
            } else {
                tv_project_distance.setVisibility(View.GONE);
            }

            if (houseEntity.getIsNew()) {
                tv_project_tip_new.setVisibility(View.VISIBLE);
            } else {
                tv_project_tip_new.setVisibility(View.GONE);
            }

            if (houseEntity.getIsOtherCity()) {
                tv_project_tip_extension.setVisibility(View.VISIBLE);
            } else {
                tv_project_tip_extension.setVisibility(View.GONE);
            }

            if (houseEntity.isRecommend()) {
                tv_project_tip_recommend.setVisibility(View.VISIBLE);
            } else {
                tv_project_tip_recommend.setVisibility(View.GONE);
            }

            // Spaces are stripped from the commission and "/套" appended; a plan count is added
            // only above one, so "5000 元" with 3 plans gives "5000元/套(3个方案)".
            if (!TextUtils.isEmpty(houseEntity.getCommission())){
                StringBuffer sb1 = new StringBuffer();
                sb1.append(houseEntity.getCommission().replace(" ","") + "/套");
                if (houseEntity.getCommissionCnt() > 1){
                    sb1.append("(" + houseEntity.getCommissionCnt() + "个方案" + ")");
                }
                tv_project_award_info.setText(sb1);
                tv_project_award_info.setVisibility(View.VISIBLE);
            } else {
                tv_project_award_info.setVisibility(View.GONE);
            }

            // Area and room count are combined when both exist, as "89m²  |  3室"; with only rooms
            // it shows "3室", and with neither a placeholder.
            if(!TextUtils.isEmpty(houseEntity.getArea())){
                tv_area.setText(houseEntity.getArea() + "m²");
                if(!TextUtils.isEmpty(houseEntity.getFlat())){
                    tv_area.append("  |  " + houseEntity.getFlat() + "室");
                }
            }else{
                if(!TextUtils.isEmpty(houseEntity.getFlat())){
                    tv_area.setText(houseEntity.getFlat() + "室");
                } else {
                    tv_area.setText("暂无");
                }
            }
        } else {
            ll_list_header.setVisibility(View.GONE);
            ll_header.setVisibility(View.GONE);
        }
    }
    @Override
    protected void toShowPageNoData() {
        // Does not call the base method: the whole content view is swapped for the small empty
        // view, which also wires the report button.
        contentView.setVisibility(View.GONE);
        small_emptyView.setVisibility(View.VISIBLE);
        tv_baobei.setOnClickListener(this);
    }

    @Override
    protected void toShowPageContent() {
        super.toShowPageContent();

        // Only type 1 uses the small empty view and list header, so only type 1 resets them when
        // content reappears.
        if(getMyBindActivity().type == 1) {
            small_emptyView.setVisibility(View.GONE);
            ll_list_header.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void toShowPageLoadFailed() {
        super.toShowPageLoadFailed();

        small_emptyView.setVisibility(View.GONE);
    }

    @Override
    protected void toShowPageLoading() {
        super.toShowPageLoading();

        small_emptyView.setVisibility(View.GONE);
    }

    @Override
    protected int getPageSize() {
        // Also used by notifyDataSetChanged to judge that a page is the last one.
        return 10;
    }

    @Override
    public void notifyDataSetChanged(List listData) {
        super.notifyDataSetChanged(listData);

        if (ptrListView != null) {
            if(getMyBindActivity().type == 1) {
                // A full page of 10 keeps load-more running; anything shorter, including null,
                // counts as the end, so a 7-row page brings in the ignored-customer footer. Type 2
                // never shows that footer.
                if (listData != null && listData.size() == getPageSize()) {
                    ptrListView.onLoadCompleted();
                } else {
                    showFooterView();
                }
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        super.onRefresh(refreshView);

        // Both custom footers are removed before reloading so the next showFooterView starts from
        // a list with no footer of its own.
        ptrListView.getRefreshableView().removeFooterView(footerview);
        ptrListView.getRefreshableView().removeFooterView(footerview_large);
        isNeedRefresh = false;
    }

    @Override
    public void loadSuccess(SuperCustomerFullEntity fullEntity) {
        if (fullEntity != null) {
            toShowPageContent();

            ignoreCustCnt = fullEntity.ignoreCustCnt;
            // A response without a house keeps the earlier one, so record and toBaobei still have
            // project ids on later pages.
            houseListView = fullEntity.house != null ? fullEntity.house : houseListView;
            isLastPage = fullEntity.isLastPage;

            if(getMyBindActivity().type == 1) {

                // When the first page is empty, a single blank entity is inserted and flagged so
                // the adapter can draw a placeholder row; since one row is below the page size,
                // showFooterView then picks the large footer. Only with no ignored customers
                // either does the no-data view replace the list.
                if(pageIndex == 0) {
                    if(fullEntity.custs != null && fullEntity.custs.size() > 0){
                        superCustomerAdapter.setHasAddNullItem(false);
                        notifyDataSetChanged(fullEntity.custs);
                    } else {
                        List<SuperCustomerEntity> lists = new ArrayList<>();
                        lists.add(new SuperCustomerEntity());
                        superCustomerAdapter.setHasAddNullItem(true);
                        notifyDataSetChanged(lists);

                        if(ignoreCustCnt == 0) {
                            toShowPageNoData();
                        }
                    }
                } else {
                    // Later pages always hold real customers, so the placeholder flag is cleared.
                    superCustomerAdapter.setHasAddNullItem(false);
                    notifyDataSetChanged(fullEntity.custs);
                }
            } else {
                notifyDataSetChanged(fullEntity.custs);
            }

            // The header is refreshed after the list and only when this response carried a house.
            if (fullEntity.house != null) {
                updateHeader(fullEntity.house);
            }
        }
    }

    @Override
    public void loadFailure(int code, String message) {
        // Code -1 shows the retryable failure page; any other code shows the server message and
        // the empty page.
        if (code == -1) {
            toShowPageLoadFailed();
        } else {
            toShowToast(message);
            toShowPageEmpty();
        }
    }

    private void showFooterView() {
        // Clears the list widget's own footer and both custom footers first, because adding a
        // footer again without removing it would stack duplicates.
        ptrListView.removeFooterView();

        ptrListView.getRefreshableView().removeFooterView(footerview);
        ptrListView.getRefreshableView().removeFooterView(footerview_large);

        if (ignoreCustCnt > 0) {
            // The large footer is used when the list holds only the placeholder row or nothing,
            // and the list header is hidden; otherwise the small footer sits under real rows. With
            // 4 ignored customers the label reads "已忽略客户(4)".
            if(superCustomerAdapter.isHasAddNullItem() || superCustomerAdapter.getCount() == 0){
                ll_list_header.setVisibility(View.GONE);
                tv_click_to_ignore = (TextView) footerview_large.findViewById(R.id.tv_click_to_ignore);
                tv_click_to_ignore.setText("已忽略客户" + "(" + ignoreCustCnt + ")");
                tv_click_to_ignore.setOnClickListener(this);
                ptrListView.getRefreshableView().addFooterView(footerview_large);
            }else {
                ll_list_header.setVisibility(View.VISIBLE);
                tv_click_to_ignore = (TextView) footerview.findViewById(R.id.tv_click_to_ignore);
                tv_click_to_ignore.setText("已忽略客户" + "(" + ignoreCustCnt + ")");
                tv_click_to_ignore.setOnClickListener(this);
                ptrListView.getRefreshableView().addFooterView(footerview);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens this screen's activity again as type 2 for the same house.
        if (id == R.id.tv_click_to_ignore) {
            SuperCustomerRecommendListActivity.toHere(getActivity(), 2, getMyBindActivity().houseId);
        } else if (id == R.id.tv_baobei) {
            toBaobei();
        }
    }

    @Override
    public void putSuccess(ApplicationFormEntity data, int from, String agentMobile) {
        if (getActivity() == null) {
            reStartApp();
        }
    }

    @Override
    public void commitSuccess(boolean isSuccess) {
        // Removes the row stored in ignoreIndex. The counter and footer are updated only on the
        // last page, where the footer is shown; otherwise the count refreshes with the next load
        // that reaches the end.
        if (isSuccess) {
            superCustomerAdapter.removeItem(ignoreIndex);

            if(isLastPage) {
                ignoreCustCnt++;

                showFooterView();
            }
        }
    }

    /**
     * The confirm button reads an Integer tag from the clicked view and passes it with the
     * customer and config ids to the presenter; ignoreIndex is set right after the dialog opens,
     * before any confirm, so commitSuccess removes this row.
     */
    public void showIgnoreCustomerDialog(SuperCustomerEntity item, int position) {
        BaseDialogFragment dialog = new SuperImportIgnoreCustomerDialogFragment.Builder(getActivity()).setPosBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer defaultValue = (Integer) v.getTag();

                mPresenter.ignoreCustomer(item.custId, item.configId, defaultValue);
            }
        }).create();
        FragmentManager ft = getActivity().getSupportFragmentManager();
        dialog.show(ft, "ignoreDialog");

        ignoreIndex = position;
    }

    /**
     * The static AppUtils.callFromWhere flag is set before the call so the call path can see its
     * source.
     */
    public void call(String custPhone,String custName) {
        AppUtils.callFromWhere=1;
        hintBuilder.create().call(getMyBindActivity(),custName,custPhone);
    }

    /**
     * Agents without a store id get the store prompt instead; the other branch reads
     * houseListView, which stays null until a response has carried a house.
     */
    public void toBaobei(){
        if (!UserSpManager.getInstance(getActivity()).isHasStroreId()) {
            showApplyCooperationDialog();
        }else{
            HouseVo item = new HouseVo();
            item.setProjectId(houseListView.getProjectId());
            item.setProjectName(houseListView.getProjectName());
            item.setFullNumberReport(houseListView.fullNumberReport);
        }
    }

    private void showApplyCooperationDialog() {
        // Status 0 gets a toast; any other status gets a dialog whose positive button opens
        // RegisterActivity to bind a store.
        int status = UserSpManager.getInstance(AppXfContext.get()).getStoreStatus();
        if (status == 0) {  // 已加入但未审核
            Toast toast = Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
        } else {
            AlertDialogFragment dialog = new AlertDialogFragment.Builder(getActivity())
                    .setMessage("您还未绑定门店\n需绑定门店才能报备")
                    .setButtonTxtSize(18.0f)
                    .setPositiveButton("绑定门店", 0xFFDF4919, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(), 1, 2);
                        }
                    })
                    .setNegativeButton("下次再说", 0xFF808080, null)
                    .setCancelable(true)
                    .create();
            FragmentManager ft = getActivity().getSupportFragmentManager();
            dialog.show(ft, "");
        }
    }

    /**
     * Stores the row position for the success callback, merges project fields from the current
     * house with the row's customer fields, then asks for a visit time before recording.
     */
    public void record(SuperCustomerEntity item,int position){
        ignoreIndex = position;

        CustomerInfoEntity entity = new CustomerInfoEntity();
        entity.projectId = houseListView.getProjectId();
        entity.projectName = houseListView.getProjectName();
        entity.custMobile = item.custMobile;
        entity.custName = item.custName;
        entity.custGender = item.custGender;
        entity.isHideNumber = item.isHideNumber;
        entity.fullNumberReport = houseListView.fullNumberReport;

        toShowSelectDateDialog(entity);
    }


    /**
     * Hold the pending record across the date picker's callbacks, since the dialog listener runs
     * after toShowSelectDateDialog has returned.
     */
    CustomerInfoEntity entity;
    String dateTime ;
    private void toShowSelectDateDialog(CustomerInfoEntity entity) {
        this.entity = entity;
        // Picking a date writes it into the pending entity and records with no anchor view; the
        // reopen callback shows the picker again for the same entity.
        WheelSelectDateDialog dialog = new WheelSelectDateDialog.Builder(getActivity())
                .setType(2)
                .setTitle("选择带看时间").setTip("")
                .setCurrentDate(DateUtils.getCurrentTimeStr())
                .setSelectDateListener(new WheelSelectDateDialog.ISelectDateListener() {
                    @Override
                    public void onSelectCompletedListener(String date) {
                        dateTime = date;
                        SuperCustomerRecommendListFragment.this.entity.expectGuideTime = dateTime;
                        performRecord(null, SuperCustomerRecommendListFragment.this.entity);
                    }

                    @Override
                    public void onShowWheelSelectDateDialog() {
                        toShowSelectDateDialog(SuperCustomerRecommendListFragment.this.entity);
                    }
                }).create();
        FragmentManager ft = getChildFragmentManager();
        dialog.show(ft, "choose_date_alert");
    }
    /**
     * Flags equal to 1 turn on hidden-number and full-number handling; any other value turns them
     * off. Passing this as PutView routes results to putSuccess, putFailure and putFinish.
     */
    private void performRecord(View view, CustomerInfoEntity entity) {
        boolean isHideNum = entity.isHideNumber == 1;
        boolean isFullNum = entity.fullNumberReport == 1;
        hintBuilder.setView(view)
                .setCustomerSupportHintRecord(isHideNum)
                .setProjectSupportHintRecord(isFullNum)
                .setCustInfoRequestRarams(entity)
                .setOperationType(0)
                .setUserId(getAgentId().longValue())
                .setGuideRequest(buildRequest(entity))
                .setPutView(this)
                .setRecordResponseListener(new RecordOrGuideResponseListener() {
                    @Override
                    public void onPreExecute() {
                        toShowProgressMsg("正在处理");
                    }

                    @Override
                    public void onSuccess(String result) {
                        CustomerInfoEntity infoEntity = new Gson().fromJson(result, CustomerInfoEntity.class);
                        infoEntity.from = 1;

                        // Marks the row stored by record as reported.
                        superCustomerAdapter.itemRecordSuccess(ignoreIndex);
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        toCloseProgressMsg();
                    }

                    @Override
                    public boolean onFail(int errorNo, String errorMsg) {
                        return false;
                    }
                }).create().hintRecord();
    }
    @Override
    public void putFailure(int code, String message) {
        toShowToast(message);
    }

    @Override
    public void putFinish() {
    }
    /**
     * Asterisks are stripped from the mobile, so "138****5678" becomes "1385678"; the
     * hidden-number flag travels as the request type.
     */
    public GuideIdentifyRequest buildRequest(CustomerInfoEntity entity) {
        GuideIdentifyRequest request = new GuideIdentifyRequest();
        request.agentId = getAgentId().intValue();
        request.custMobile = entity.custMobile.replaceAll("\\*", "");
        request.custName = entity.custName;
        request.projectId = entity.projectId;
        request.projectName = entity.projectName;
        request.type = entity.isHideNumber;
        request.saasCustId = entity.saasCustId;
        request.isPlatformCust = entity.isPlatformCust;
        return request;
    }
}

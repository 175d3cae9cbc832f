/*
 * Drives a paged list of customers recommended for one house, in one of two modes taken from the
 * hosting activity's listType. loadPage asks a presenter for a page, and onDataLoaded passes the
 * result to showFullData. That method fills the list, a header card about the house (mode 1 only)
 * and, on the last page, a footer counting ignored customers. Row actions on the adapter call back
 * into showIgnoreDialog, onRecommendClick and showRecordDialog. The recommend path goes from a
 * date picker into a shared record builder, which reports back through listener callbacks.
 * selectedPosition links each row action to its later result, so only one action may be pending at
 * a time.
 */
package com.quavanor.app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.customer.Act_ReportResult;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.bean.OnlyOneBooleanRespoinseEntity;
import com.quavanor.app.fddmvp.activity.customer.GuideApplicationFormActivity;
import com.quavanor.app.fddmvp.activity.supercustomer.SuperCustomerRecommendListActivity;
import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.adapter.SuperCustomerAdapter;
import com.quavanor.app.fddmvp.bean.ApplicationFormEntity;
import com.quavanor.app.fddmvp.bean.SuperCustomerEntity;
import com.quavanor.app.fddmvp.bean.SuperCustomerFullEntity;
import com.quavanor.app.fddmvp.fragment.FddBaseListFragment;
import com.quavanor.app.fddmvp.presenter.supercustomer.IgnoreCustomerPresenter;
import com.quavanor.app.fddmvp.presenter.supercustomer.SuperCustomerFullPresenter;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.app.fddmvp.view.CommitLoadView;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.fddmvp.view.PutView;
import com.quavanor.app.fragment.dialog.SuperImportIgnoreCustomerDialogFragment;
import com.quavanor.app.fragment.dialog.WheelSelectDateDialog;
import com.quavanor.app.hintrecord.HintRecordLogicManage;
import com.quavanor.app.hintrecord.RecordOrGuideResponseListener;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SuperCustomerRecommendListFragment extends FddBaseListFragment
        implements View.OnClickListener, CommitLoadView<OnlyOneBooleanRespoinseEntity>, LoadView, PutView<ApplicationFormEntity> {
    ImageView projectImageView, newTipView, extensionTipView, recommendTipView;
    TextView priceUnitView, projectNameView, projectAddressView, projectDistanceView, awardInfoView, areaView;
    LinearLayout listHeaderLayout, headerLayout;
    TextView ignoreTextView;
    View ignoreFooterView, ignoreLargeFooterView;
    View headerView;
    /**
     * Number of ignored customers reported by the server. A successful ignore on the last page
     * adds one to it locally.
     */
    int ignoreCustomerCount = 0;
    /**
     * Adapter row of the most recent ignore or recommend action. The result callbacks use it to
     * remove or mark that row.
     */
    int selectedPosition = 0;
    /**
     * Whether the server flagged the latest loaded page as the last. It decides if an ignore
     * should update the footer at once.
     */
    boolean lastPage = false;
    String selectedDate;
    /**
     * Customer being recommended. It is kept while the date picker is open so the picker callbacks
     * can reach it.
     */
    CustomerInfoEntity pendingCustomerInfo;
    @InjectView(R.id.small_noData)
    protected View small_emptyView;
    @InjectView(R.id.small_noData_text)
    protected TextView small_noData_text;
    @InjectView(R.id.tv_baobei)
    protected TextView tv_baobei;
    HouseListView houseInfo;
    IgnoreCustomerPresenter ignoreCustomerPresenter;
    SuperCustomerAdapter customerAdapter;
    SuperCustomerFullPresenter superCustomerPresenter;
    private HintRecordLogicManage.Builder recordLogicBuilder;
    /**
     * Public flag: when true, the next onResume reloads the list from the first page.
     */
    public boolean pendingRefresh = false;


    @Override
    public void onDataLoaded(Object data) {
        // The presenter's data is always cast to the full entity, so any other type here throws
        // ClassCastException.
        showFullData((SuperCustomerFullEntity) data);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_super_customer_list_layout;
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        superCustomerPresenter = new SuperCustomerFullPresenter(this);
        ignoreCustomerPresenter = new IgnoreCustomerPresenter(this);
        // A single builder is created here and reused for every record or guide action. Each
        // setter call changes it for all later builds.
        recordLogicBuilder = new HintRecordLogicManage.Builder(getActivity()).setFragmentManager(getChildFragmentManager());

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both footers and the header are inflated once and then added or removed as the data
        // changes, so their child views keep their state across refreshes.
        ignoreFooterView = View.inflate(getActivity(), R.layout.item_super_customer_ignore_layout, null);
        ignoreLargeFooterView = View.inflate(getActivity(), R.layout.item_super_customer_ignore_large_layout, null);
        headerView = View.inflate(getActivity(), R.layout.super_customer_header_layout, null);
        customerAdapter = new SuperCustomerAdapter(getActivity());
        // Only mode 1 attaches the house header. Its child views are still looked up below, so
        // showHouseInfo can hide them in mode 2 without a null check.
        if (getListActivity().listType == 1) {
            ((ListView) ptrListView.getRefreshableView()).addHeaderView(headerView);
        }

        customerAdapter.setListMode(getListActivity().listType);
        ptrListView.setPullToRefreshEnabled(true);
        projectImageView = (ImageView) headerView.findViewById(R.id.iv_project_image);
        newTipView = (ImageView) headerView.findViewById(R.id.tv_project_tip_new);
        extensionTipView = (ImageView) headerView.findViewById(R.id.tv_project_tip_extension);

        recommendTipView = (ImageView) headerView.findViewById(R.id.tv_project_tip_recommend);
        priceUnitView = (TextView) headerView.findViewById(R.id.tv_project_price_unit);
        projectNameView = (TextView) headerView.findViewById(R.id.tv_project_name);
        projectAddressView = (TextView) headerView.findViewById(R.id.tv_project_address);
        projectDistanceView = (TextView) headerView.findViewById(R.id.tv_project_distance);
        awardInfoView = (TextView) headerView.findViewById(R.id.tv_project_award_info);
        areaView = (TextView) headerView.findViewById(R.id.tv_area);
        listHeaderLayout = (LinearLayout) headerView.findViewById(R.id.ll_list_header);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.ll_header);
    }

    @Override
    protected void initListeners() {
        ptrListView.setOnLoadListener(this);
        ptrListView.setOnRefreshListener(this);
        ptrListView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", AndroidUtils.getColor(getActivity(), R.color.head_button_text));
        // In mode 2 the base empty view is used with the base empty text. Mode 1 relies on
        // small_emptyView through showEmpty.
        if (getListActivity().listType == 2) {
            if (showEmptyView) {
                TextView textView = (TextView) emptyView.findViewById(R.id.noData_text);
                if (textView != null) {
                    textView.setText(getEmptyText());
                }
                ((ListView) ptrListView.getRefreshableView()).setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            // onPullRefresh resets pendingRefresh, so this reload runs once per request.
            onPullRefresh(ptrListView);
        }
    }

    @Override
    protected int getPageSize() {
        // The same value is used by showData to detect the last page: a page with fewer than 10
        // rows counts as final.
        return 10;
    }

    @Override
    protected FddBaseAdapter createAdapter() {
        return customerAdapter;
    }

    @Override
    protected void loadPage(int page) {
        // The result comes back through onDataLoaded, or through onError5 on failure.
        superCustomerPresenter.loadFullCustomers(getListActivity().houseId, page, getListActivity().listType);
    }

    protected SuperCustomerRecommendListActivity getListActivity() {
        // Assumes the fragment is always hosted by this activity; it reads houseId and listType
        // from there.
        return (SuperCustomerRecommendListActivity) getActivity();
    }

    protected void showHouseInfo(HouseListView houseListView) {
        // In mode 2 the header card's layouts are hidden instead of being filled.
        if (getListActivity().listType == 1) {
            Glide.with(getActivity())
                    .load(houseListView.getPhoto())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.home_bg_pic)
                    .into(projectImageView);
            // A null or empty price shows a "price to be set" label instead of an amount with a
            // unit.
            if (TextUtils.isEmpty(houseListView.getPrice())) {
                priceUnitView.setText("售价待定");
                priceUnitView.setTextSize(14);
            } else {
                priceUnitView.setVisibility(View.VISIBLE);
                priceUnitView.setTextSize(14);
                priceUnitView.setText(houseListView.getPrice() + "元/m²");
            }
            // Names over 12 characters are cut to their first 11 plus "...". For example, 15
            // characters become 11 characters and an ellipsis, while a 12-character name is shown
            // whole.
            if (houseListView.getProjectName().length() > 12) {
                projectNameView.setText(houseListView.getProjectName().substring(0, 11) + "...");
            } else {
                projectNameView.setText(houseListView.getProjectName());
            }
            StringBuilder sb = new StringBuilder();
            // Region and section are joined with no separator. The address view is hidden only
            // when both are empty.
            if (!TextUtils.isEmpty(houseListView.getRegionsName())) {
                sb.append(houseListView.getRegionsName());
            }
            if (!TextUtils.isEmpty(houseListView.getSection())) {
                sb.append(houseListView.getSection());
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                projectAddressView.setVisibility(View.VISIBLE);
                projectAddressView.setText(sb);
            } else {
                projectAddressView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(houseListView.getDistance())) {
                projectDistanceView.setVisibility(View.VISIBLE);
                projectDistanceView.setText(houseListView.getDistance().trim() + "km");
            } else {
                projectDistanceView.setVisibility(View.GONE);
            }
            if (houseListView.getIsNew()) {
                newTipView.setVisibility(View.VISIBLE);
            } else {
                newTipView.setVisibility(View.GONE);
            }
            if (houseListView.getIsOtherCity()) {
                extensionTipView.setVisibility(View.VISIBLE);
            } else {
                extensionTipView.setVisibility(View.GONE);
            }
            if (houseListView.isRecommend()) {
                recommendTipView.setVisibility(View.VISIBLE);
            } else {
                recommendTipView.setVisibility(View.GONE);
            }
            // Spaces are removed from the commission text and "per unit" is appended. The plan
            // count is added only when it is above 1, e.g. a count of 3 adds "(3 plans)".
            if (!TextUtils.isEmpty(houseListView.getCommission())) {
                StringBuffer sb2 = new StringBuffer();
                sb2.append(houseListView.getCommission().replace(" ", "") + "/套");
                if (houseListView.getCommissionCnt() > 1) {
                    sb2.append("(" + houseListView.getCommissionCnt() + "个方案)");
                }
                awardInfoView.setText(sb2);
            } else {
                awardInfoView.setText("暂无佣金方案");
            }
            // The area and room count are joined with a bar when both are present; if only one is
            // present, only that one is shown; if neither, a "none" text is shown.
            if (!TextUtils.isEmpty(houseListView.getArea())) {
                areaView.setText(houseListView.getArea() + "m²");
                if (!TextUtils.isEmpty(houseListView.getFlat())) {
                    areaView.append("  |  " + houseListView.getFlat() + "室");
                }
            } else {
                if (!TextUtils.isEmpty(houseListView.getFlat())) {
                    areaView.setText(houseListView.getFlat() + "室");
                } else {
                    areaView.setText("暂无");
                }
            }
        } else {
            listHeaderLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void showEmpty() {
        // Replaces the whole content with the small empty view. Its report button is wired only
        // here, so it responds only after this has run.
        contentView.setVisibility(View.GONE);
        small_emptyView.setVisibility(View.VISIBLE);
        tv_baobei.setOnClickListener(this);
    }

    @Override
    protected void showContent() {
        super.showContent();
        // In mode 1, a successful load hides the small empty view and shows the header's list
        // heading.
        if (getListActivity().listType == 1) {
            small_emptyView.setVisibility(View.GONE);
            listHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showLoadFailed() {
        super.showLoadFailed();
        small_emptyView.setVisibility(View.GONE);
    }

    @Override
    protected void showLoading4() {
        super.showLoading4();
        small_emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showData(List list) {
        // The base class fills the adapter first. In mode 1, a short or null page ends paging and
        // attaches the ignored footer; a full page of 10 keeps load-more on.
        super.showData(list);
        if (ptrListView != null && getListActivity().listType == 1) {
            if (list == null || list.size() != getPageSize()) {
                updateIgnoreFooter();
            } else {
                ptrListView.enableLoadMore();
            }
        }
    }

    @Override
    public void onPullRefresh(PullToRefreshBase refreshView) {
        super.onPullRefresh(refreshView);
        ((ListView) ptrListView.getRefreshableView()).removeFooterView(ignoreFooterView);
        ((ListView) ptrListView.getRefreshableView()).removeFooterView(ignoreLargeFooterView);
        pendingRefresh = false;
    }

    @Override
    public void dismissLoading2() {

    }

    public void showFullData(SuperCustomerFullEntity customersFullEntity) {
        // A null entity is ignored and the current display stays as it is.
        if (customersFullEntity != null) {
            showContent();
            ignoreCustomerCount = customersFullEntity.ignoreCustCnt;
            houseInfo = customersFullEntity.house;
            lastPage = customersFullEntity.isLastPage;
            if (getListActivity().listType == 1) {
                // On the first page with no customers, one blank entity is shown with header mode
                // on, so the list has a single row. Because that page has 1 row, not 10, showData
                // attaches the large ignored footer; the empty view appears only when the ignored
                // count is also 0.
                if (pageNo == 0) {
                    if (customersFullEntity.custs != null && customersFullEntity.custs.size() > 0) {
                        customerAdapter.setShowHeader(false);
                        showData(customersFullEntity.custs);
                    } else {
                        List list = new ArrayList<>();
                        list.add(new SuperCustomerEntity());
                        customerAdapter.setShowHeader(true);
                        showData(list);
                        if (ignoreCustomerCount == 0) {
                            showEmpty();
                        }
                    }
                } else {
                    // Later pages turn header mode off and append the rows normally.
                    customerAdapter.setShowHeader(false);
                    showData(customersFullEntity.custs);
                }
            } else {
                showData(customersFullEntity.custs);
            }
            // The house is stored in houseInfo even when null, but the header is filled only when
            // it is present.
            if (customersFullEntity.house != null) {
                showHouseInfo(customersFullEntity.house);
            }

        }

    }


    @Override
    public void onError5(int errorCode, String errorMessage) {
        // Error code -1 shows the failure view with retry. Every other code shows the server
        // message and a failure view without retry.
        if (errorCode == -1) {
            showLoadFailed();
        } else {
            showToast(errorMessage);
            showLoadFailedNoRetry();
        }
    }

    private void updateIgnoreFooter() {
        // Called only when no further pages are expected, so load-more is turned off.
        ptrListView.disableLoadMore();
        ((ListView) ptrListView.getRefreshableView()).removeFooterView(ignoreFooterView);
        ((ListView) ptrListView.getRefreshableView()).removeFooterView(ignoreLargeFooterView);
        // With no ignored customers, no footer is added.
        if (ignoreCustomerCount > 0) {
            // The large footer is used when the list shows only the blank header row or has no
            // rows, and the list heading is hidden. Otherwise the small footer goes under real
            // rows.
            if (customerAdapter.isShowHeader() || customerAdapter.getCount() == 0) {
                //未返回列表或者潜在榜空
                listHeaderLayout.setVisibility(View.GONE);
                ignoreTextView = (TextView) ignoreLargeFooterView.findViewById(R.id.tv_click_to_ignore);
                ignoreTextView.setText("已忽略客户(" + ignoreCustomerCount + ")");
                ignoreTextView.setOnClickListener(this);
                ((ListView) ptrListView.getRefreshableView()).addFooterView(ignoreLargeFooterView);
            } else {
                listHeaderLayout.setVisibility(View.VISIBLE);
                ignoreTextView = (TextView) ignoreFooterView.findViewById(R.id.tv_click_to_ignore);
                ignoreTextView.setText("已忽略客户(" + ignoreCustomerCount + ")");
                ignoreTextView.setOnClickListener(this);
                ((ListView) ptrListView.getRefreshableView()).addFooterView(ignoreFooterView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The report button opens the report flow. The ignored-count text opens this same activity
        // in mode 2 for the current house.
        switch (v.getId()) {
            case R.id.tv_baobei:
                onReportClick();
                break;
            case R.id.tv_click_to_ignore:
                SuperCustomerRecommendListActivity.start(getActivity(), 2, getListActivity().houseId);
                break;
        }
    }

    @Override
    public void setupSystemUi() {

    }

    public void onIgnoreResult(OnlyOneBooleanRespoinseEntity result) {
        // On success, the row at selectedPosition is removed. The count and footer change only on
        // the last page, because footers are attached only there; on other pages the next load
        // brings the count from the server.
        if (result.data) {
            customerAdapter.removeItem(selectedPosition);
            if (lastPage) {
                ignoreCustomerCount++;
                updateIgnoreFooter();
            }
        }
    }

    @Override
    public void onError2(int errorCode, String errorMessage) {
        // Presenter errors are shown as a short toast with the server message.
        Toast.makeText(getListActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    public void showIgnoreDialog(final SuperCustomerEntity entity, int pos) {
        SuperImportIgnoreCustomerDialogFragment.Builder ignorebuilder = new SuperImportIgnoreCustomerDialogFragment.Builder(getActivity());
        ignorebuilder
                .setOnIgnoreClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ignore type comes from the clicked view's tag, which must hold an
                        // Integer; otherwise the cast throws.
                        int type = (Integer) v.getTag();
                        ignoreCustomerPresenter
                                .ignoreCustomer(getListActivity().houseId, entity.custId, entity.configId, type);
                    }
                })
                .build()
                .show(getActivity().getSupportFragmentManager(), "ignoreDialog");
        // Set after the dialog is shown, which still comes before the click that sends the ignore
        // request, so onIgnoreResult removes this row.
        selectedPosition = pos;
    }

    public void showRecordDialog(String custName, String mobile) {
        // Sets a static dialog theme value shared across the app before building the record flow.
        AppUtils.dialogTheme = 1;


        recordLogicBuilder.build()
                .recordByMobile(getListActivity(), mobile, custName);
    }

    public void onReportClick() {
        // Without a bound store, a prompt to bind one is shown. Otherwise the report screen opens
        // with the project from houseInfo, which must already be loaded.
        if (!UserSpManager.getInstance(getActivity()).hasBindStore()) {
            showBindStoreDialog();
        } else {
            HouseVo houseVo = new HouseVo();
            houseVo.setProjectId(houseInfo.getProjectId());
            houseVo.setProjectName(houseInfo.getProjectName());
            houseVo.setFullNumberReport(houseInfo.fullNumberReport);
            ACT_ReportCustomerNew.startWithHouse(getActivity(), houseVo);
        }
    }

    private void showBindStoreDialog() {
        // Only the positive button does anything: it opens registration. The negative button has
        // no listener and the dialog can be cancelled.
        new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setMessageTextSize(18.0F)
                .setPositiveButton("绑定门店", -2143975, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity
                                .start((Context) getActivity(),
                                        1,
                                        2);
                    }
                })
                .setNegativeButton("下次再说", -8355712, null)
                .setCancelable(true)
                .build()
                .show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Copies the customer and the current project into a new entity, then asks for a guide date
     * before recording. selectedPosition marks the row to flag on success.
     */
    public void onRecommendClick(SuperCustomerEntity entity, int pos) {
        selectedPosition = pos;
        CustomerInfoEntity customerInfoEntity = new CustomerInfoEntity();
        customerInfoEntity.projectId = houseInfo.getProjectId();
        customerInfoEntity.projectName = houseInfo.getProjectName();
        customerInfoEntity.custMobile = entity.custMobile;
        customerInfoEntity.custName = entity.custName;
        customerInfoEntity.custGender = entity.custGender;
        customerInfoEntity.isHideNumber = entity.isHideNumber;
        customerInfoEntity.fullNumberReport = houseInfo.fullNumberReport;
        showDatePicker(customerInfoEntity);
    }

    private void showDatePicker(final CustomerInfoEntity pCustomerInfo) {
        // Kept in a field because both picker callbacks and the re-shown picker read it.
        pendingCustomerInfo = pCustomerInfo;
        WheelSelectDateDialog.Builder dateBuilder = new WheelSelectDateDialog.Builder(getActivity())
                .setType(2)
                .setTitle("选择带看时间")
                .setSubTitle("")
                .setStartDate(DateUtils.getToday())
                .setOnSelectDateListener(new WheelSelectDateDialog.ISelectDateListener() {
                    @Override
                    public void onSelected(String date) {
                        // The chosen date goes both into the entity as expected guide time and
                        // into selectedDate, which the success screen also receives.
                        selectedDate = date;
                        pendingCustomerInfo.expectGuideTime = selectedDate;
                        showGuideRecord(null, pendingCustomerInfo);
                    }

                    @Override
                    public void onError() {
                        // On a picker error the picker is shown again for the same customer, so
                        // the user stays in this step until a date is picked or the dialog is
                        // closed.
                        showDatePicker(pendingCustomerInfo);
                    }
                });

        dateBuilder.build().show(getChildFragmentManager(), "choose_date_alert");
    }

    private void showGuideRecord(View anim, CustomerInfoEntity entity) {
        // A flag value of 1 means true for both hiding the number and full-number reporting; any
        // other value means false.
        boolean isHide = entity.isHideNumber == 1;
        boolean isFullReport = entity.fullNumberReport == 1;


        // Every setter changes the shared builder, so all of them are set again on each call so
        // that values left over from an earlier customer are replaced.
        recordLogicBuilder
                .setAnimView(anim)
                .setHideNumber(isHide)
                .setFullNumberReport(isFullReport)
                .setCustomerInfo(entity)
                .setRecordType(0)
                .setAgentId(Long.valueOf(getAgentId()))
                .setIdentifyRequest(buildIdentifyRequest(entity))
                .setPutView(this)
                .setResponseListener(new RecordOrGuideResponseListener() {
                    @Override
                    public void onResult(boolean isRecord) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog opens on onComplete and closes on onResult.
                        showLoadingDialog("正在处理");
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMessage) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The success payload is parsed as JSON into a new entity. Its row is
                        // marked handled, and the result screen is opened with that entity and the
                        // chosen date.
                        CustomerInfoEntity entity = new Gson().fromJson(result, CustomerInfoEntity.class);
                        entity.from = 1;
                        customerAdapter.markAsHandled(selectedPosition);
                        Act_ReportResult.startWithDateTime(getActivity(), recordLogicBuilder.getAgentCustInfo(), entity, selectedDate);
                    }
                })
                .build()
                .start();

    }

    /**
     * Builds the identity-check request sent with the guide record. It uses the current agent and
     * the customer's fields.
     */
    public GuideIdentifyRequest buildIdentifyRequest(CustomerInfoEntity mCustomerInfo) {
        GuideIdentifyRequest identifyRequest = new GuideIdentifyRequest();

        identifyRequest.agentId = getAgentId();
        // Asterisks are removed from the mobile number, e.g. "138****1234" becomes "1381234". A
        // null number throws here.
        identifyRequest.custMobile = mCustomerInfo.custMobile.replaceAll("\\*", "");
        identifyRequest.custName = mCustomerInfo.custName;
        identifyRequest.projectId = mCustomerInfo.projectId;
        identifyRequest.projectName = mCustomerInfo.projectName;
        // The request type is the hide-number flag itself.
        identifyRequest.type = mCustomerInfo.isHideNumber;
        identifyRequest.saasCustId = mCustomerInfo.saasCustId;
        identifyRequest.isPlatformCust = mCustomerInfo.isPlatformCust;
        return identifyRequest;
    }

    @Override
    public void hideLoading3() {

    }

    public void onApplicationSubmitted(ApplicationFormEntity results, int totalCount, String errorMsg) {
        // A null result means nothing was submitted, so no screen opens. Otherwise the guide form
        // opens for the returned guide id.
        if (results != null) {
            GuideApplicationFormActivity.launch(getActivity(), results.getGuideId());
        }
    }

    @Override
    public void onError3(int errorCode, String errorMessage) {
        // Shows the error message as a toast.
        showToast(errorMessage);
    }
}

/*
 * Runs the customer tab, whose content layout depends on the stored user type. Types 2 and 3 get
 * the Esf layout; every other type gets the Xf layout, whose animation runs while the screen is
 * visible. Each onResume re-checks the type, swaps the layout only if its class no longer matches,
 * shows any counts already held, and then asks the presenter for fresh tab data. That data comes
 * back through showData, is bound into the shared CustomerViewData, and is cached. Taps on the
 * layout arrive in onViewClick, which logs events and opens the matching list screens. On first
 * setup, missing district and house-type lists are fetched into AppContext.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.AppContext;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordForPageList;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CityEntity;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.customer.NewHouseCustomerActivity;
import com.quavanor.app.fddmvp.activity.customer.TotalCustomerListActivity;
import com.quavanor.app.fddmvp.activity.customer.UnLockCustomerListActivity;
import com.quavanor.app.fddmvp.bean.CustomerTabEntity;
import com.quavanor.app.fddmvp.fragment.FddBaseFragment;
import com.quavanor.app.fddmvp.presenter.DistrictLoadListPresenter;
import com.quavanor.app.fddmvp.presenter.HouseTypeLoadListPresenter;
import com.quavanor.app.fddmvp.presenter.customer.CustomerTabPresenter;
import com.quavanor.app.fddmvp.view.DistrictLoadListView;
import com.quavanor.app.fddmvp.view.HouseTypeLoadListView;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.widget.customer.CommonCustomerLinearLayout;
import com.quavanor.app.ui.widget.customer.CustomerEsfLinearLayout;
import com.quavanor.app.ui.widget.customer.CustomerXfLinearLayout;
import com.quavanor.app.ui.widget.customer.OnCustomerViewClickListener;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.EsfRouterJumper;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerTabFragment extends FddBaseFragment implements DistrictLoadListView<CityEntity>, HouseTypeLoadListView<HouseRoomType>,
        LoadView, OnCustomerViewClickListener {

    private static final String TAG = CustomerTabFragment.class.getSimpleName();

    /**
     * Holds the latest tab entity across layout swaps, so a newly built layout can show counts
     * before the reload finishes.
     */
    private CustomerViewData viewData;
    private CustomerTabPresenter presenter;
    private HouseTypeLoadListPresenter houseTypePresenter;
    private DistrictLoadListPresenter districtPresenter;

    private CommonCustomerLinearLayout contentLayout;
    @InjectView(R.id.rooftop_view)
    View roofView;
    @InjectView(R.id.sv_content)
    protected ScrollView sv_content;

    /**
     * Cached result of isEsf; onResume refreshes it because the stored user type can differ
     * between resumes.
     */
    private boolean isEsfMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_tab;
    }

    @Override
    protected void initFields() {
        super.initFields();
        SystemStatusManager.fitStatusBarView(getActivity(), roofView);
        SystemStatusManager.setTranslucentStatusBar(getActivity().getWindow());
        findView(android.support.design.R.id.left).setVisibility(View.GONE);
        ((TextView) findView(R.id.tvTitle)).setText("客户");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        viewData = new CustomerViewData();
        isEsfMode = isEsf();
        presenter = new CustomerTabPresenter(this);
        houseTypePresenter = new HouseTypeLoadListPresenter(this);
        districtPresenter = new DistrictLoadListPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // If either the city area list or the house-type list is missing or empty, both are
        // fetched; the results land in showHouseTypeList and showDistrictList.
        if (isCityDataMissing()) {
            houseTypePresenter.loadHouseTypes(getAgentId());
            long cityId = UserSpManager.getInstance(getActivity()).getCityId();
            districtPresenter.loadDistricts((int) cityId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isEsfMode = isEsf();
        if (isEsfMode) {
            // A layout is rebuilt only when none exists or it is of the other kind, so repeated
            // resumes keep the same instance.
            if (contentLayout == null || !(contentLayout instanceof CustomerEsfLinearLayout)) {
                contentLayout = new CustomerEsfLinearLayout(getActivity());
                attachContentLayout();
            }
        } else {
            if (contentLayout == null || !(contentLayout instanceof CustomerXfLinearLayout)) {
                contentLayout = new CustomerXfLinearLayout(getActivity());
                attachContentLayout();
            }
            // The Xf layout's animation restarts on every resume; stopXfLayout halts it on pause,
            // stop and destroy.
            if (contentLayout != null && contentLayout instanceof CustomerXfLinearLayout) {
                ((CustomerXfLinearLayout) contentLayout).startAnimation();
            }
        }

        if (viewData == null) {
            viewData = new CustomerViewData();
        }
        // Shows counts from the previous load, or zeros before the first one, until loadTabEntity
        // returns.
        contentLayout.setCustomerCounts(viewData);

        loadTabEntity();
    }

    // 添加不同的layout
    private void attachContentLayout() {
        // Without the injected ScrollView the layout is never attached and never gets its click
        // listener.
        if (sv_content != null) {
            // A ScrollView accepts only one direct child, so the previous layout must be removed
            // before adding the new one.
            sv_content.removeAllViews();
            sv_content.addView(contentLayout);
            contentLayout.setOnCustomerViewClickListener(this);
        }
    }

    private void loadTabEntity() {
        // Recreated on demand in case onResume runs while the presenter field is null.
        if (presenter == null) {
            presenter = new CustomerTabPresenter(this);
        }
        presenter.loadCustomerTab(getAgentId());
    }

    private void bindTabData(CustomerTabEntity tabEntity) {
        if (viewData == null) {
            viewData = new CustomerViewData();
        }
        viewData.tabEntity = tabEntity;
        // setCustomerData reads counts through viewData's getters, which fall back to 0 when
        // tabEntity is null.
        contentLayout.setCustomerData(viewData);
    }

    private void onReportClick() {
        EventLog.trackEvent(getActivity(), "客户_报备带看");
        EventLog.trackEvent(getActivity(), "客户_报备客户");
        // Reporting needs a bound store; without one, a dialog offers to bind a store instead.
        if (!UserSpManager.getInstance(getActivity()).hasBoundStore()) {
            // 绑定门店提示
            showBindStoreDialog();
        } else {
            ACT_ReportCustomerNew.startWithHouse(getActivity(), null);
        }

    }

    private void showBindStoreDialog() {
        new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setMessageTextSize(18.0F).setPositiveButton("绑定门店",
                        0xFFDF4919, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The two integer arguments are passed through to RegisterActivity
                                // unchanged.
                                RegisterActivity.start((Context) CustomerTabFragment.this.getActivity(), 1, 2);

                            }
                        }).setNegativeButton("下次再说",
                        0xFF808080, null).setCancelable(true).create().show(getActivity().getSupportFragmentManager(), "");
    }

    // 跳转到已报备/已带看成交列表(0,1,2)
    private void openReportRecord(int state) {
        // onViewClick passes 0 for reported, 1 for guided and 2 for closed deals.
        ACT_CustomerReportRecordForPageList.start(getContext(), state);
    }

    // 跳转到全部客户
    private void openAllCustomers() {
        // Esf users see the full customer list; all other user types see the new-house customer
        // screen.
        if (isEsf()) {
            TotalCustomerListActivity.start(getActivity());
        } else {
            NewHouseCustomerActivity.start(getActivity());
        }
    }

    // 跳转到全部平台客
    private void openTotalCustomerList() {
        TotalCustomerListActivity.start(getActivity(), 1);
    }

    // 跳转到7天获客效果
    private void openEsfEffect() {
        new EsfRouterJumper.Builder(getActivity())
                .setActivity("/esf_customer_effect")
                .build()
                .start();// 进入7天获客表
    }

    // 跳转到待锁定客户
    private void openUnlockCustomers() {
        UnLockCustomerListActivity.start(getActivity());
    }

    //跳转到未带看客户
    private void openUnreportedCustomers() {
        EventLog.trackEvent(getActivity(), "客户_未带看");
        TotalCustomerListActivity.start(getActivity(), 1, 0);
    }


    @Override
    public void onViewClick(View view) {
        // Ids shared by both layouts are handled for every user type.
        switch (view.getId()) {
            case R.id.ll_all_cust_num_xf_and_esf:
                EventLog.trackEvent(getActivity(), "客户_全部客户");
                openAllCustomers();
                break;
            case R.id.dv_no_guide:
                EventLog.trackEvent(getActivity(), "客户_已报备");
                FddEvent.onEvent("客户_已报备");
                openReportRecord(0);
                break;
            case R.id.dv_no_deal:
                EventLog.trackEvent(getActivity(), "客户_已带看");
                FddEvent.onEvent("客户_已带看");
                openReportRecord(1);
                break;
            case R.id.dv_all_record:
                EventLog.trackEvent(getActivity(), "客户_已成交");
                FddEvent.onEvent("客户_已成交");
                openReportRecord(2);
                break;
            case R.id.tv_record:
                onReportClick();
                break;
            default:
                break;
        }
        // These ids are handled only for user types 2 and 3; for other users the taps are ignored
        // here.
        if (isEsf()) {
            switch (view.getId()) {
                case R.id.dv_esf_all_platform_customer_num:
                    EventLog.trackEvent(getActivity(), "客户_全部平台客");
                    FddEvent.onEvent("平台获客_全部平台客");
                    openTotalCustomerList();
                    break;
                case R.id.dv_esf_cust_level_for_week_num:
                    EventLog.trackEvent(getActivity(), "客户_近7天获客效果");
                    FddEvent.onEvent("平台获客_近7天获客效果");
                    openEsfEffect();
                    break;
                case R.id.dv_esf_cust_to_lock_num:
                    EventLog.trackEvent(getActivity(), "客户_待锁定客户");
                    FddEvent.onEvent("平台获客_待锁定客户");
                    openUnlockCustomers();
                    break;
                case R.id.dv_esf_reserve_cust_num:
                    EventLog.trackEvent(getActivity(), "客户_锁定未带看");
                    FddEvent.onEvent("平台获客_未带看");
                    openUnreportedCustomers();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onPause() {
        stopXfLayout();
        super.onPause();
    }

    @Override
    public void onStop() {
        stopXfLayout();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        stopXfLayout();
        super.onDestroy();
    }

    private void stopXfLayout() {
        if (contentLayout != null && contentLayout instanceof CustomerXfLinearLayout) {
            ((CustomerXfLinearLayout) contentLayout).stopAnimation();
        }
    }

    /**
     * User types 2 and 3 count as Esf; this decides both the layout built in onResume and the
     * click routing.
     */
    public boolean isEsf() {
        int userType = UserSpManager.getInstance(getActivity()).getUserType();
        return userType == 2 || userType == 3;
    }

    private boolean isCityDataMissing() {
        // True if either cached list is null or empty, which is why both lists are reloaded
        // together.
        return AppContext.getInstance().getCityAreaList() == null || AppContext.getInstance().getCityAreaList().isEmpty()
                || AppContext.getInstance().getHouseTypeList() == null ||
                AppContext.getInstance().getHouseTypeList().isEmpty();
    }

    @Override
    public void dismissLoading2() {
    }

    public void showTabData(CustomerTabEntity tabEntity) {
        // A null entity is ignored, so the last bound counts stay on screen; a valid one is also
        // cached under the cust_tab_index_datas key.
        if (tabEntity != null) {
            bindTabData(tabEntity);
            CacheUtil.putCache(getActivity(), "cust_tab_index_datas", tabEntity);
        }
    }

    @Override
    public void onError5(int code, String failMessage) {
    }

    // 缓存城市区域信息
    @Override
    public void showDistrictList(List<CityEntity> cities) {
        // Each district becomes a CityAreaVo whose id and cityId both come from item.cityId. A 全城
        // entry with id -1 is then inserted at index 0, so 3 districts give 4 entries. A null list
        // leaves AppContext untouched.
        List<CityAreaVo> areaList = new ArrayList<>();
        if (cities != null) {

            for (CityEntity item : cities) {
                CityAreaVo sub = new CityAreaVo();
                sub.name = item.name;
                sub.id = item.cityId;
                sub.cityId = (int) item.cityId;
                areaList.add(sub);
            }
            CityAreaVo sub = new CityAreaVo();
            sub.id = -1L;
            sub.name = "全城";
            areaList.add(0, sub);
            AppContext.getInstance().setCityAreaList(areaList);
        }
    }

    @Override
    public void onError6(int code, String failMessage) {

    }

    @Override
    public void hideLoading5() {

    }

    // 缓存户型列表信息
    @Override
    public void showHouseTypeList(List<HouseRoomType> houseTypeList) {
        // A null list keeps whatever house types AppContext already holds.
        if (houseTypeList != null) {
            AppContext.getInstance().setHouseTypeList(houseTypeList);
        }
    }

    @Override
    public void onError(int code, String failMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(Object result) {
        // The presenter result must be a CustomerTabEntity or the cast fails.
        showTabData((CustomerTabEntity) result);
    }
}

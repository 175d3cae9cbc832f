/*
 * Shows the detail screen for one rental listing picked by rentId. It fetches the listing, lays it
 * out as a stack of single-item sections in a pull-to-refresh list, and turns taps into editing
 * screens, dialogs, phone calls and status updates. initViews injects rentId and binds the
 * bottom-button view model. afterViews builds the list, its eleven section adapters and the
 * loading overlay, then starts the first fetch. Each successful fetch stores the listing in
 * zfHouseVo, which the click handlers read, and rebuilds every section from it. Status changes and
 * promotion cancels end in a refreshVLayoutManager.doRefresh call, and update events end in a new
 * fetch.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityHouseDetailBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.dialog.EsfCallPhoneDialog;
import com.prinonia.mobile.esfagent.entity.AxbNumberVo;
import com.prinonia.mobile.esfagent.entity.AxbRequestVo;
import com.prinonia.mobile.esfagent.event.ZfUpdateHouseSuccessEvent;
import com.prinonia.mobile.esfagent.house.viewmodel.DetailModuleRecordVm;
import com.prinonia.mobile.esfagent.house.viewmodel.DetailModuleVerticalLinearVm;
import com.prinonia.mobile.esfagent.house.viewmodel.HouseBasicInfoVm;
import com.prinonia.mobile.esfagent.house.viewmodel.HouseConfigVm;
import com.prinonia.mobile.esfagent.house.viewmodel.HousePromotionVm;
import com.prinonia.mobile.esfagent.house.viewmodel.HouseSingleTextVm;
import com.prinonia.mobile.esfagent.house.viewmodel.LinkmanNormalVm;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.dialog.ZfModifyRentStatusDialog;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseEditLogVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseFollowLogVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseHostVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseDetailActivityVm;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseSimpleInfoVm;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseInfoViewModel;
import com.prinonia.mobile.esfagent.viewmodel.HouseRelatedViewModel;
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/esf/page/esf_rent_house_detail")
public class ZfHouseDetailActivity extends BaseActivity {

    /**
     * Bound to the content view in initViews. Its refreshLayout hosts the list and llBottomAction
     * holds the bottom buttons; showListAndBottomButton makes both visible only after a listing
     * has loaded.
     */
    private ZfActivityHouseDetailBinding binding;

    /**
     * Backs the bottom action bar. Its major, minor and assist listeners are attached in
     * initActivityVm before the binding receives it.
     */
    private ZfHouseDetailActivityVm viewModel;

    /**
     * Links refreshLayout to its RecyclerView, receives every section adapter, and is told about
     * the end of each fetch. doRefresh on it follows status updates and a promotion cancel.
     */
    private FddRefreshVLayoutManager refreshVLayoutManager;

    /**
     * Each section adapter holds one view model that setSingleData replaces on every load. The
     * promotion section is given null when it should not appear.
     */
    private DataBindingSubAdapter<EsfHouseInfoViewModel> baseInfoAdapter;

    private DataBindingSubAdapter<HousePromotionVm> housePromotionAdapter;

    private DataBindingSubAdapter<HouseBasicInfoVm> basicInfoAdapter;

    private DataBindingSubAdapter<HouseConfigVm> houseConfigAdapter;

    private DataBindingSubAdapter<HouseSingleTextVm> headlineAdapter;

    /**
     * Same layout and view-model type as headlineAdapter; the two differ only in the text,
     * placeholder and edit listener they are fed.
     */
    private DataBindingSubAdapter<HouseSingleTextVm> detailDescAdapter;

    /**
     * Landlord, recorder and other-room sections share the vertical-linear layout. Each view model
     * names its own row layout and binding variable.
     */
    private DataBindingSubAdapter<DetailModuleVerticalLinearVm> landlordAdapter;

    private DataBindingSubAdapter<DetailModuleVerticalLinearVm> inputAgentAdapter;

    private DataBindingSubAdapter<DetailModuleVerticalLinearVm> otherRoomAdapter;

    /**
     * Follow and operation sections share the record layout and differ only in the logs, totals
     * and see-all action they get.
     */
    private DataBindingSubAdapter<DetailModuleRecordVm> followAdapter;

    private DataBindingSubAdapter<DetailModuleRecordVm> operationAdapter;

    /**
     * Overlay in R.id.fl_loading. It is shown by loadData, hidden on a successful fetch, and
     * switched to an error view carrying a retry runnable on failure.
     */
    private LoadingHelper loadingHelper;

    private RecyclerView recyclerView;

    /**
     * Set from the "rentId" extra during ARouter injection. It stays 0 if the extra is absent, and
     * every request and navigation on this screen sends this value.
     */
    @Autowired
    long rentId = 0;

    /**
     * Listing from the latest successful fetch. It is null until the first success and replaced on
     * each later one.
     */
    private ZfHouseVo zfHouseVo;

    /**
     * Cleared by onEvent on the first successful load, so the entry analytics event is sent once
     * per activity instance, not on every refresh.
     */
    boolean mEnterEventFlag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_house_detail;
    }

    @Override
    public void initViews() {
        // Injection comes first so rentId holds the Intent value before any code here reads it.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy. Registration lets onHouseUpdateSuccessfully
        // receive update events while the screen exists.
        EventBus.getDefault().register(this);

        binding = DataBindingUtil.bind(getContentView());
        // The view model is created and given its listeners before setViewModel, so the bound
        // buttons are wired from the start.
        initActivityVm();
        binding.setViewModel(viewModel);
    }

    @Override
    public void afterViews() {
        initTitleBar();
        initRecyclerView();
        initOtherView();
        // loadData runs last because it uses loadingHelper from initOtherView. Its success path
        // fills the adapters created in initRecyclerView.
        loadData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops any reload still queued by onHouseUpdateSuccessfully, so it cannot fire after the
        // activity is destroyed.
        reloadHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initActivityVm() {
        viewModel = new ZfHouseDetailActivityVm();
        viewModel.setOnMajorButtonClickListener(onMajorButtonClickListener);
        viewModel.setOnMinorButtonClickListener(onMinorButtonClickListener);
        viewModel.setOnAssistButtonClickListener(onAssistButtonClickListener);
    }

    private void initTitleBar() {
        binding.titleBar.setTitle("房源详情");
        binding.titleBar.setLeftClickListener(onBackClickListener);
    }

    private void initRecyclerView() {
        recyclerView = binding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        // Refresh is on and load-more is off: the whole listing comes in one response, which is
        // why onLoadMore is empty.
        binding.refreshLayout.enableRefresh(true);
        binding.refreshLayout.enableLoadmore(false);
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(onHouseRefreshLoadmoreListener);
        initListAdapter();
    }

    private void initOtherView() {
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, null);
    }

    private void initListAdapter() {
        // Adapters are handed to the manager in this order, with other rooms registered before the
        // recorder. refreshUI fills them in a different order and only replaces each adapter's
        // data.
        initBaseInfoAdapter();
        initPromotionAdapter();
        initBasicAdapter();
        initHouseConfigAdapter();
        initHeadlineAdapter();
        initDetailDescAdapter();
        initLandlordAdapter();
        initOtherRoomAdapter();
        initInputAgentAdapter();
        initFollowAdapter();
        initOperationAdapter();
    }

    private void initBaseInfoAdapter() {
        // This layout takes its model through the BR.house variable, while every other section
        // binds BR.viewModel.
        baseInfoAdapter = new DataBindingSubAdapter<EsfHouseInfoViewModel>(this, new SingleLayoutHelper(), R.layout.view_house_info, BR.house);
        refreshVLayoutManager.addAdapter(baseInfoAdapter);
    }

    private void initPromotionAdapter() {
        housePromotionAdapter = new DataBindingSubAdapter<HousePromotionVm>(this, new SingleLayoutHelper(), R.layout.view_house_promotion, BR.viewModel);
        refreshVLayoutManager.addAdapter(housePromotionAdapter);
    }

    private void initBasicAdapter() {
        basicInfoAdapter = new DataBindingSubAdapter<HouseBasicInfoVm>(this, new SingleLayoutHelper(), R.layout.view_house_basic_new, BR.viewModel);
        refreshVLayoutManager.addAdapter(basicInfoAdapter);
    }

    private void initHouseConfigAdapter() {
        houseConfigAdapter = new DataBindingSubAdapter<HouseConfigVm>(this, new SingleLayoutHelper(), R.layout.view_house_config, BR.viewModel);
        refreshVLayoutManager.addAdapter(houseConfigAdapter);
    }

    private void initHeadlineAdapter() {
        // Headline and description reuse view_house_single_text but get separate adapters, so each
        // keeps its own data and edit listener.
        headlineAdapter = new DataBindingSubAdapter<HouseSingleTextVm>(this, new SingleLayoutHelper(), R.layout.view_house_single_text, BR.viewModel);
        refreshVLayoutManager.addAdapter(headlineAdapter);
    }

    private void initDetailDescAdapter() {
        detailDescAdapter = new DataBindingSubAdapter<HouseSingleTextVm>(this, new SingleLayoutHelper(), R.layout.view_house_single_text, BR.viewModel);
        refreshVLayoutManager.addAdapter(detailDescAdapter);
    }

    private void initLandlordAdapter() {
        landlordAdapter = new DataBindingSubAdapter<DetailModuleVerticalLinearVm>(this, new SingleLayoutHelper(), R.layout.view_detail_module_vertical_linear, BR.viewModel);
        refreshVLayoutManager.addAdapter(landlordAdapter);
    }

    private void initInputAgentAdapter() {
        inputAgentAdapter = new DataBindingSubAdapter<DetailModuleVerticalLinearVm>(this, new SingleLayoutHelper(), R.layout.view_detail_module_vertical_linear, BR.viewModel);
        refreshVLayoutManager.addAdapter(inputAgentAdapter);
    }

    private void initOtherRoomAdapter() {
        otherRoomAdapter = new DataBindingSubAdapter<DetailModuleVerticalLinearVm>(this, new SingleLayoutHelper(), R.layout.view_detail_module_vertical_linear, BR.viewModel);
        refreshVLayoutManager.addAdapter(otherRoomAdapter);
    }

    private void initFollowAdapter() {
        followAdapter = new DataBindingSubAdapter<DetailModuleRecordVm>(this, new SingleLayoutHelper(), R.layout.view_deatil_module_record, BR.viewModel);
        refreshVLayoutManager.addAdapter(followAdapter);
    }

    private void initOperationAdapter() {
        operationAdapter = new DataBindingSubAdapter<DetailModuleRecordVm>(this, new SingleLayoutHelper(), R.layout.view_deatil_module_record, BR.viewModel);
        refreshVLayoutManager.addAdapter(operationAdapter);
    }

    private void loadData() {
        // The initial load and the retry show the full overlay first. Pull-to-refresh and update
        // events call loadHouseDetail directly instead.
        loadingHelper.showLoading();
        loadHouseDetail();
    }

    private void loadHouseDetail() {
        // The listener's onSucceeded or onFailed handles the result, and onFinished closes the
        // progress message that status and promotion actions open.
        RetrofitApiManager.getZfHouseDetail(rentId, new EsfNetworkResponseListener<ZfHouseVo>() {
            @Override
            protected void onSucceeded(ZfHouseVo zfHouseVo, int errorCode, String errorMsg) {
                // A success without a body is routed to onFailed with code 0, so the user gets the
                // error overlay and retry instead of an empty list.
                if (zfHouseVo == null) {
                    onFailed(0, "房源信息有误");
                    return;
                }

                // The field is stored before refreshUI and onEvent because onEvent and all the
                // click handlers read it rather than a parameter.
                ZfHouseDetailActivity.this.zfHouseVo = zfHouseVo;
                loadingHelper.hide();
                // onLoadDataFinish ends the refresh state with true here and false on failure; the
                // second argument is false on both paths.
                refreshVLayoutManager.onLoadDataFinish(true, false);
                refreshUI(zfHouseVo);
                onEvent();
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
                showToast(errorMsg);
                refreshVLayoutManager.onLoadDataFinish(false, false);
                // The retry runnable goes through loadData, so retrying shows the overlay again
                // before fetching.
                loadingHelper.update(reloadHouseRunnable);
                loadingHelper.showLaderr();
            }

            @Override
            protected void onFinished() {
                toCloseProgressMsg();
            }
        });
    }

    private void refreshUI(ZfHouseVo zfHouseVo) {
        // Every refresh method below builds a new view model from this listing and replaces its
        // adapter's data; none reuses the previous model.
        if (zfHouseVo == null) {
            return;
        }
        // Called here, not at start-up, so the list and bottom buttons stay hidden until a listing
        // has loaded.
        showListAndBottomButton();
        // 基本信息
        refreshBaseInfoUI(zfHouseVo);
        // 房源推广
        refreshPromotionUI(zfHouseVo);
        // 出租信息
        refreshBasicUI(zfHouseVo);
        // 房源配置
        refreshConfigUI(zfHouseVo);
        // 房源标题
        refreshHeadlineUI(zfHouseVo);
        // 详细描述
        refreshDescUI(zfHouseVo);
        // 房东信息
        refreshLandlordUI(zfHouseVo);
        // 录入人信息
        refreshInputAgentUI(zfHouseVo);
        // 其他合租房间
        refreshOtherRoomUI(zfHouseVo);
        // 跟进记录
        refreshFollowUI(zfHouseVo);
        // 操作记录
        refreshOperationAUI(zfHouseVo);
    }

    private void refreshBaseInfoUI(ZfHouseVo zfHouseVo) {
        // The edit-image tap on this card opens the extension screen for the stored listing.
        EsfHouseInfoViewModel esfHouseInfoViewModel = new EsfHouseInfoViewModel().parseZfEntity(this, zfHouseVo);
        esfHouseInfoViewModel.setEditImageClickListerner(onEditImageClickListerner);
        baseInfoAdapter.setSingleData(esfHouseInfoViewModel);
    }

    private void refreshPromotionUI(ZfHouseVo zfHouseVo) {
        // Promotion shows only when rentStatus is 1 and permission.allowPop is true. Each getter
        // is null-checked first because unboxing a null Integer or Boolean would throw. Example:
        // status 2 with allowPop true takes the else branch.
        if (zfHouseVo.getRentStatus() != null && zfHouseVo.getRentStatus() == 1 && zfHouseVo.getPermission() != null && zfHouseVo.getPermission().getAllowPop() != null && zfHouseVo.getPermission().getAllowPop()) {
            HousePromotionVm housePromotionVm = new HousePromotionVm().parseEntity(zfHouseVo);
            housePromotionVm.setOnInnerViewClickListener(onPromotionListener);
            housePromotionAdapter.setSingleData(housePromotionVm);
        } else {
            // Null replaces any promotion block from an earlier load, for instance after the
            // status moved away from 1.
            housePromotionAdapter.setSingleData(null);
        }
    }

    private void refreshBasicUI(ZfHouseVo zfHouseVo) {
        if (zfHouseVo == null) {
            return;
        }
        HouseBasicInfoVm houseBasicInfoVm = new HouseBasicInfoVm().parseEntity(zfHouseVo);
        houseBasicInfoVm.setOnEditClickListener(onBasicInfoEditClickListener);
        basicInfoAdapter.setSingleData(houseBasicInfoVm);
    }

    private void refreshConfigUI(ZfHouseVo zfHouseVo) {
        if (zfHouseVo == null) {
            return;
        }
        HouseConfigVm houseConfigVm = new HouseConfigVm().parseEntity(zfHouseVo);
        houseConfigVm.setOnEditClickListener(onConfigEditClickListener);
        houseConfigAdapter.setSingleData(houseConfigVm);
    }

    private void refreshHeadlineUI(ZfHouseVo zfHouseVo) {
        if (zfHouseVo == null) {
            return;
        }
        // A null title is normalised to an empty string; setEmptyString supplies the text used for
        // that case.
        HouseSingleTextVm detailDescVm = new HouseSingleTextVm("房源标题", TextUtils.isEmpty(zfHouseVo.getTitle()) ? "" : zfHouseVo.getTitle());
        detailDescVm.setEmptyString("暂无标题");
        detailDescVm.setOnEditClickListener(onTitleEditClickListener);
        headlineAdapter.setSingleData(detailDescVm);
    }

    private void refreshDescUI(ZfHouseVo zfHouseVo) {
        if (zfHouseVo == null) {
            return;
        }
        HouseSingleTextVm detailDescVm = new HouseSingleTextVm("详细描述", TextUtils.isEmpty(zfHouseVo.getDescription()) ? "" : zfHouseVo.getDescription());
        detailDescVm.setEmptyString("暂无描述");
        detailDescVm.setOnEditClickListener(onDescEditClickListener);
        detailDescAdapter.setSingleData(detailDescVm);
    }


    private void refreshLandlordUI(ZfHouseVo zfHouseVo) {
        if (zfHouseVo == null) {
            return;
        }
        List<LinkmanNormalVm> linkmanNormalVms = new ArrayList<>();
        // A null host list or null entries are skipped, but the module is still set with the rows
        // that remain, so the section and its add action stay present even with zero hosts.
        if (zfHouseVo.getHosts() != null) {
            for (ZfHouseHostVo zfHouseHostVo : zfHouseVo.getHosts()) {
                if (zfHouseHostVo == null) {
                    continue;
                }
                LinkmanNormalVm linkmanNormalVm = new LinkmanNormalVm().parseEntity(zfHouseHostVo);
                linkmanNormalVm.setOnCallClicklisterner(onCallLandlordClicklisterner);
                linkmanNormalVms.add(linkmanNormalVm);
            }
        }
        // Rows bind through BR.viewModel into view_linkman_normal. Each row's call button reaches
        // callLandlord with that one host.
        DetailModuleVerticalLinearVm<LinkmanNormalVm> detailModuleVerticalLinearVm = new DetailModuleVerticalLinearVm<>("房东信息", linkmanNormalVms, BR.viewModel, R.layout.view_linkman_normal);
        detailModuleVerticalLinearVm.setEditText("添加");
        detailModuleVerticalLinearVm.setEditLeftDrawableRes(R.mipmap.esf_icon_add_contract);
        detailModuleVerticalLinearVm.setEmptyString("暂无房东信息");
        detailModuleVerticalLinearVm.setOnEditClickListener(onLandlordEditClickListener);
        landlordAdapter.setSingleData(detailModuleVerticalLinearVm);
    }

    private void refreshInputAgentUI(ZfHouseVo zfHouseVo) {
        // Set only when the listing has a recorder; otherwise this adapter keeps whatever it held
        // from an earlier load.
        if (zfHouseVo != null && zfHouseVo.getRecorderVo() != null) {
            List<HouseRelatedViewModel> houseRelatedViewModelVms = new ArrayList<>();
            // The row model is parsed from the whole listing, not from getRecorderVo, and binds
            // through BR.item.
            HouseRelatedViewModel houseRelatedViewModel = new HouseRelatedViewModel().parseZfFromEntity(zfHouseVo);
            houseRelatedViewModelVms.add(houseRelatedViewModel);
            DetailModuleVerticalLinearVm<HouseRelatedViewModel> detailModuleVerticalLinearVm = new DetailModuleVerticalLinearVm<>("录入人", houseRelatedViewModelVms, BR.item, R.layout.view_house_related_item);
            // Read-only section: unlike the landlord and other-room sections, it gets no edit
            // action.
            detailModuleVerticalLinearVm.setCanEdit(false);
            detailModuleVerticalLinearVm.setEmptyString("暂无录入人");
            inputAgentAdapter.setSingleData(detailModuleVerticalLinearVm);
        }
    }

    private void refreshOtherRoomUI(ZfHouseVo zfHouseVo) {
        // Built only for rentType 2; for any other type, including null, the adapter is left as it
        // was.
        if (zfHouseVo != null && zfHouseVo.getRentType() != null && zfHouseVo.getRentType() == 2) {
            List<ZfHouseSimpleInfoVm> zfHouseSimpleInfoVms = new ArrayList<>();
            if (zfHouseVo.getOtherRents() != null) {
                for (int position = 0; position < zfHouseVo.getOtherRents().size(); position++) {
                    ZfHouseVo otherHouseVm = zfHouseVo.getOtherRents().get(position);
                    if (otherHouseVm == null) {
                        continue;
                    }

                    ZfHouseSimpleInfoVm zfHouseSimpleInfoVm = new ZfHouseSimpleInfoVm().parseEntity(otherHouseVm);
                    // 最后一个不要显示线性分割线
                    if (position == zfHouseVo.getOtherRents().size() - 1) {
                        zfHouseSimpleInfoVm.setShowDividerLine(false);
                    }
                    zfHouseSimpleInfoVm.setOnItemClickListener(onOtherRoomItemClickListener);

                    zfHouseSimpleInfoVms.add(zfHouseSimpleInfoVm);
                }
            }
            DetailModuleVerticalLinearVm<ZfHouseSimpleInfoVm> detailModuleVerticalLinearVm = new DetailModuleVerticalLinearVm<>("其他出租房间", zfHouseSimpleInfoVms, BR.viewModel, R.layout.view_zf_house_simple_item);
            detailModuleVerticalLinearVm.setEditText("添加合租间");
            detailModuleVerticalLinearVm.setEditLeftDrawableRes(R.mipmap.esf_icon_add_contract);
            detailModuleVerticalLinearVm.setEmptyString("暂无其他合租间");
            detailModuleVerticalLinearVm.setOnEditClickListener(onAddOhterRentRoomClickListener);
            otherRoomAdapter.setSingleData(detailModuleVerticalLinearVm);
        }
    }

    private void refreshFollowUI(ZfHouseVo zfHouseVo) {
        if (zfHouseVo == null) {
            return;
        }
        List<RecordViewModel> recordViewModels = new ArrayList<>();
        if (zfHouseVo.getFollowLogs() != null) {
            for (int position = 0; position < zfHouseVo.getFollowLogs().size(); position++) {
                ZfHouseFollowLogVo recordEntity = zfHouseVo.getFollowLogs().get(position);
                if (recordEntity == null) {
                    continue;
                }
                // convertPositionType receives the index and the full list size, null entries
                // included, to classify where the row sits in the list.
                int positionType = RecordViewModel.convertPositionType(position, zfHouseVo.getFollowLogs().size());
                recordViewModels.add(new RecordViewModel().parseZfFollowEntity(recordEntity, positionType));
            }
        }
        // The total count comes from the server separately from the rows sent, and is 0 when
        // missing, so the module can report a total that differs from its row count.
        DetailModuleRecordVm<RecordViewModel> followModule = new DetailModuleRecordVm<>("跟进记录", recordViewModels, BR.item, R.layout.item_record_view,
                zfHouseVo.getFollowLogsCount() == null ? 0 : zfHouseVo.getFollowLogsCount());
        followModule.setEmptyString("暂无跟进记录");
        // The right-side header action opens the complete follow-log list for this rentId.
        followModule.setOnRightTitleClickListener(onWatchAllFollowLogClickListener);
        followAdapter.setSingleData(followModule);
    }

    private void refreshOperationAUI(ZfHouseVo zfHouseVo) {
        // Mirrors refreshFollowUI for edit logs. It has no null check of its own and relies on the
        // one in refreshUI, its only caller here.
        List<RecordViewModel> recordViewModels = new ArrayList<>();
        if (zfHouseVo.getEditLogs() != null) {
            for (int position = 0; position < zfHouseVo.getEditLogs().size(); position++) {
                ZfHouseEditLogVo editLog = zfHouseVo.getEditLogs().get(position);
                if (editLog == null) {
                    continue;
                }
                int positionType = RecordViewModel.convertPositionType(position, zfHouseVo.getEditLogs().size());
                recordViewModels.add(new RecordViewModel().parseZfEditEntity(editLog, positionType));
            }
        }
        DetailModuleRecordVm<RecordViewModel> operationModule = new DetailModuleRecordVm<>("操作记录", recordViewModels, BR.item, R.layout.item_record_view,
                zfHouseVo.getEditLogsCount() == null ? 0 : zfHouseVo.getEditLogsCount());
        operationModule.setEmptyString("暂无操作记录");
        operationModule.setOnRightTitleClickListener(onWatchAllEditLogClickListener);
        operationAdapter.setSingleData(operationModule);
    }

    private void showListAndBottomButton() {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.llBottomAction.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            finish();
        }
    };

    private View.OnClickListener onMajorButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The main button passes null, so callLandlord offers every host of the loaded
            // listing.
            callLandlord(null);
        }
    };

    private View.OnClickListener onMinorButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseDetail_ModifyRentalStatus_Click");
            // The dialog is created with the current status, or 1 when the listing has none.
            ZfModifyRentStatusDialog dialog = ZfModifyRentStatusDialog.createFragment(zfHouseVo.getRentStatus() == null ? 1 : zfHouseVo.getRentStatus());
            dialog.setOnClickListener(new ZfModifyRentStatusDialog.OnClickListener() {
                @Override
                public void onClick(Dialog innerDialog, int rentStatus) {
                    innerDialog.dismiss();
                    showToast(String.valueOf(rentStatus));
                    // Picking the status the listing already has ends here with no request.
                    if (zfHouseVo.getRentStatus() != null && rentStatus == zfHouseVo.getRentStatus()) {
                        return;
                    }
                    // Status 1 is sent at once. Status 2 first asks for a reason and status 3
                    // first asks for an end date; both then call updateZfHouseStatus.
                    if (rentStatus == 1) {
                        // This local shadows the field and carries only rentId and the new status
                        // as the update request.
                        ZfHouseVo zfHouseVo = new ZfHouseVo();
                        zfHouseVo.setRentId(rentId);
                        zfHouseVo.setRentStatus(rentStatus);
                        updateZfHouseStatus(zfHouseVo);
                    }
                    if (rentStatus == 2) {
                        showWaitRentDialog(rentStatus);
                    }
                    if (rentStatus == 3) {
                        showEndDateDialog(rentStatus);
                    }
                }
            });

            FragmentManager fragmentManager = getSupportFragmentManager();
            // A DialogFragment is shown through VdsAgent.showDialogFragment, anything else through
            // show. The same pattern appears in callLandlord and showWaitRentDialog.
            if(!(dialog instanceof DialogFragment)){
                dialog.show(fragmentManager, "ZfModifyRentStatusDialog");
            }else{
                VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "ZfModifyRentStatusDialog");
            }
        }
    };

    private View.OnClickListener onAssistButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Opens the single-text editor for adding a follow log to this rentId.
            SimpleSingleEditTextActivity.launchToAddZfFollowLogs(getActivity(), rentId);
        }
    };

    private View.OnClickListener onEditImageClickListerner = new View.OnClickListener() {
        public void onClick(View v) {
            // Blocks the tap before any successful load, or when the listing has no id.
            if (zfHouseVo == null || zfHouseVo.getRentId() == null) {
                showToast("房源信息不存在");
                return;
            }
            ZfExtensionActivity.launchFromDetail(getActivity(), zfHouseVo);
        }
    };

    private HousePromotionVm.OnInnerViewClickListener onPromotionListener = new HousePromotionVm.OnInnerViewClickListener() {
        public void onPromotionRuleClick(View view) {
            // Opens the promotion rules screen; it needs no listing data.
            ZfPopularizationRulesActivity.launch(getActivity());

        }

        @Override
        public void onDeadlineRuleClick(View view) {
            // Information-only dialog: the left button is hidden and the right one just dismisses
            // it.
            final CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setTitle("自动取消推广");
            dialog.setContentTxt("为保证房多多租赁房源真实在租，推广房源7天后房多多自动取消推广，你可以再次推广此房源或者推广其他在租房源");
            dialog.hideLeftButton();
            dialog.setRightBtn("知道了", new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        }

        @Override
        public void onPromoteClick(View view) {
            // Promoting needs allowPop true and a non-null, non-zero popUsableCount. A null count
            // gets the same toast as zero.
            if (zfHouseVo != null && zfHouseVo.getPermission() != null && zfHouseVo.getPermission().getAllowPop() != null && zfHouseVo.getPermission().getAllowPop()) {
                if (zfHouseVo.getPermission().getPopUsableCount() != null && zfHouseVo.getPermission().getPopUsableCount() != 0) {
                    ZfPopularizationAgreementActivity.launch(getActivity(), true, zfHouseVo);
                } else {
                    showToast("剩余0个推广位，不可再推广");
                }

            } else {
                showToast("您没有推广权限");
            }

        }

        @Override
        public void onCancelPromoteClick(View view) {
            // Confirmation comes first: the left button only dismisses, and the right one sends
            // the cancel request.
            final CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setTitle("取消推广");
            dialog.setContentTxt("取消推广后此房源将不在房多多展示");
            dialog.setLeftBtn("取消", new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setRightBtn("确定", new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    toShowProgressMsg("正在取消推广");
                    // Sale status 2 is sent for this rentId. onFinished refreshes after success or
                    // failure, so a refresh follows either outcome.
                    RetrofitApiManager.updateZfSaleStatus(rentId, 2, new EsfNetworkResponseListener<Boolean>() {
                        @Override
                        protected void onSucceeded(Boolean aBoolean, int errorCode, String errorMsg) {
                            showToast("取消推广成功");
                        }

                        @Override
                        protected void onFailed(int errorCode, String errorMsg) {
                            showToast(errorMsg);
                        }

                        @Override
                        protected void onFinished() {
                            toCloseProgressMsg();
                            refreshVLayoutManager.doRefresh();
                        }
                    });
                }
            });
            dialog.show();
        }
    };

    private LinkmanNormalVm.OnCallPhoneClickListener onCallLandlordClicklisterner = new LinkmanNormalVm.OnCallPhoneClickListener() {
        @Override
        public void onCallPhone(ZfHouseHostVo data, View view) {
            // The call dialog lists only the tapped host.
            callLandlord(data);
        }
    };

    private View.OnClickListener onBasicInfoEditClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // varifyRentType gates the edit. The rent type is written to SharedPref before the
            // publish screen starts with arguments 0 and 2.
            if (!ZfPublishHouseHelper.varifyRentType(zfHouseVo.getRentType())) {
                return;
            }

            SharedPref.getInstance().setZfPublishType(zfHouseVo.getRentType());
            ZfPublishHouseActivity.startActivity(getActivity(), zfHouseVo, 0, 2);
        }
    };

    private View.OnClickListener onConfigEditClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // default_tags goes through withObject, which ARouter serialises with its
            // SerializationService before navigating.
            ARouter.getInstance().build("/esf/page/zf_edit_house_config").withLong("rentId", rentId).withObject("default_tags", zfHouseVo.getAllocationTags()).navigation();
        }
    };

    private View.OnClickListener onTitleEditClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The current title goes along so the editor starts from it; rentId tells it which
            // listing to update.
            SimpleSingleEditTextActivity.launchToAddZfTitle(getActivity(), rentId, zfHouseVo.getTitle());
        }
    };

    private View.OnClickListener onDescEditClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            SimpleSingleEditTextActivity.launchToAddZfDesc(getActivity(), rentId, zfHouseVo.getDescription());
        }
    };

    private View.OnClickListener onLandlordEditClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The whole listing travels as the "house" object next to rentId.
            ARouter.getInstance().build("/esf/page/zf_add_landlord").withLong("rentId", rentId).withObject("house", zfHouseVo).navigation();
        }
    };

    private View.OnClickListener onAddOhterRentRoomClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Same gate and SharedPref write as the basic-info edit, but the publish screen gets 3
            // as its last argument.
            if (!ZfPublishHouseHelper.varifyRentType(zfHouseVo.getRentType())) {
                return;
            }

            SharedPref.getInstance().setZfPublishType(zfHouseVo.getRentType());
            ZfPublishHouseActivity.startActivity(getActivity(), zfHouseVo, 0, 3);
        }
    };

    private View.OnClickListener onWatchAllFollowLogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the full follow-log list for this rentId.
            SimpleSingleListActivity.launchToFollowLog(getActivity(), rentId);
        }
    };

    private View.OnClickListener onWatchAllEditLogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleSingleListActivity.launchToEditLog(getActivity(), rentId);
        }
    };

    private OnFddRefreshLoadMoreListener onHouseRefreshLoadmoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onRefresh(FddRefreshLayout fddRefreshLayout) {
            // Pull-to-refresh fetches again without showing the loading overlay.
            loadHouseDetail();
        }

        @Override
        public void onLoadMore(FddRefreshLayout fddRefreshLayout) {
        }
    };


    private ZfHouseSimpleInfoVm.OnItemClickListener onOtherRoomItemClickListener = new ZfHouseSimpleInfoVm.OnItemClickListener() {
        @Override
        public void onClick(ZfHouseVo data, View view) {
            // Opens a new instance of this same detail route for the tapped room's rentId.
            ARouter.getInstance().build("/esf/page/esf_rent_house_detail").withLong("rentId", data.getRentId()).navigation();
        }
    };

    /**
     * Created with the activity, which is constructed on the main thread, so posted reloads run on
     * the main thread.
     */
    private final Handler reloadHandler = new Handler();

    /**
     * Retry action given to loadingHelper on failure; it goes through loadData, so the overlay
     * reappears.
     */
    private final Runnable reloadHouseRunnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    private void callLandlord(ZfHouseHostVo zfHouseHostVo) {
        // A null host means every host of the loaded listing; otherwise only the given host is
        // offered. With no listing or no host list, it stops with a toast.
        ArrayList<EsfDialogCallPhoneVm.CalleeVo> callees = new ArrayList<>();
        if (zfHouseHostVo == null) {
            if (zfHouseVo == null || zfHouseVo.getHosts() == null) {
                showToast("暂无房东信息");
                return;
            }
            for (ZfHouseHostVo zfHouseHostVo2 : zfHouseVo.getHosts()) {
                callees.add(EsfDialogCallPhoneVm.parseToCalleeVo(zfHouseHostVo2));
            }
        } else {
            callees.add(EsfDialogCallPhoneVm.parseToCalleeVo(zfHouseHostVo));
        }

        final EsfCallPhoneDialog callPhoneDialog = EsfCallPhoneDialog.createFragment(callees, false, false, false);
        callPhoneDialog.setOnCallPhoneListener(new EsfDialogCallPhoneVm.OnCallPhoneListener() {
            public void callShopManager(View view) {

            }

            // Direct call: dials the callee's own number, only while getActivity is non-null.
            public void onCallPhone(View view, final EsfDialogCallPhoneVm.CalleeVo calleeVo, int position) {
                if (getActivity() != null) {
                    AndroidUtils.call(getActivity(), calleeVo.getNumber());
                }
            }

            public void onCallAxb(View view, final EsfDialogCallPhoneVm.CalleeVo calleeVo, int position) {
                // Builds a request with type 4, the callee's linkman id and this rentId, then
                // dials the xNumber from the response instead of the callee's number.
                AxbRequestVo axbRequestVo = new AxbRequestVo();
                axbRequestVo.setType(4);
                axbRequestVo.setHostId(calleeVo.getLinkmanId());
                axbRequestVo.setRentId(rentId);
                RetrofitApiManager.getAxbNumber(axbRequestVo, new EsfNetworkResponseListener<AxbNumberVo>() {
                    @Override
                    protected void onSucceeded(AxbNumberVo axbNumberVo, int errorCode, String errorMsg) {
                        // The dialog closes on success here and on failure below.
                        callPhoneDialog.dismiss();
                        if (getActivity() != null) {
                            AndroidUtils.call(getActivity(), axbNumberVo.getxNumber());
                        }
                    }

                    @Override
                    protected void onFailed(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                        callPhoneDialog.dismiss();
                    }

                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }
                });
            }

            // Cancel only closes the call dialog.
            public void cancel(View view) {
                callPhoneDialog.dismiss();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        if(!(callPhoneDialog instanceof DialogFragment)){
            callPhoneDialog.show(fragmentManager, "callLandlord");
        }else{
            VdsAgent.showDialogFragment((DialogFragment) callPhoneDialog, fragmentManager, "callLandlord");
        }
    }

    private void showRemindContinuePromoteDialog(String content) {
        // Asks before promoting: the right button dismisses and opens the promotion agreement for
        // the stored listing, the left only dismisses.
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle("推广房源");
        dialog.setContentTxt(content);
        dialog.setLeftBtn("取消", new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightBtn("仍要推广", new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                ZfPopularizationAgreementActivity.launch(getActivity(), true, zfHouseVo);
            }
        });
        dialog.show();
    }

    private void showWaitRentDialog(final int rentStatus) {
        // Option order matters: checked index i is sent as reason i + 1, and index 5, the last
        // option, sends reason 6 with the typed text as remark.
        String[] entity = new String[]{"打算出售", "房已售", "暂时不想租", "联系不到业主", "房源虚假", "其他"};
        RadioGroupDialog radioGroupDialog = new RadioGroupDialog();
        radioGroupDialog.title("暂缓");
        // The free-text field is capped at 20 characters, matching its hint.
        radioGroupDialog.setMaxLength(20);
        radioGroupDialog.setEditTextHint("至多20字");
        radioGroupDialog.checkLitContentArray(entity);
        radioGroupDialog.cancleBtn("取消", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(RadioGroupDialog radioDialog, int checkedId, String checkedText) {
                radioDialog.dismiss();
            }
        });
        radioGroupDialog.sumbitBtn("确定", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(RadioGroupDialog radioDialog, int checkedId, String checkedText) {
                // Rejects only when nothing is checked and no text was typed. Typed text with
                // checkedId -1 passes and is sent as reason 0.
                if (checkedId == -1 && TextUtils.isEmpty(checkedText)) {
                    showToast("暂缓出租理由不能为空");
                    return;
                }
                ZfHouseVo zfHouseVo = new ZfHouseVo();
                zfHouseVo.setRentId(rentId);
                zfHouseVo.setRentStatus(rentStatus);
                if (checkedId == 5) {
                    zfHouseVo.setNotRentReason(6);
                    zfHouseVo.setNotRentRemark(checkedText);
                } else {
                    zfHouseVo.setNotRentReason(checkedId + 1);
                }
                updateZfHouseStatus(zfHouseVo);
                // Dismissed after the request starts; the progress message from
                // updateZfHouseStatus covers the wait.
                radioDialog.dismiss();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(!(radioGroupDialog instanceof DialogFragment)){
            radioGroupDialog.show(fragmentManager, "showWaitRentDialog");
        }else{
            VdsAgent.showDialogFragment((DialogFragment) radioGroupDialog, fragmentManager, "showWaitRentDialog");
        }
    }

    private void showEndDateDialog(final int rentStatus) {
        // Builds 20 consecutive year labels from a fixed base year for the picker's year column.
        String[] year = new String[20];
        for (int i = 0; i < 20; i++) {
            year[i] = String.valueOf(2017 + i);
        }
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.MONTH);
        int mMonth = calendar.get(Calendar.DATE);
        // Year index 0 and the values read from Calendar set the picker's start. The chosen date
        // arrives as a long and is sent as rentEndDate with the new status.
        BusinessUtils.selectZfHouseDate(getActivity(), year, 0, mYear, mMonth - 1, new BusinessUtils.SelectTimeCallBack() {
            @Override
            public void onSelect(long time) {
                ZfHouseVo zfHouseVo = new ZfHouseVo();
                zfHouseVo.setRentId(rentId);
                zfHouseVo.setRentStatus(rentStatus);
                zfHouseVo.setRentEndDate(time);
                updateZfHouseStatus(zfHouseVo);
            }
        });
    }

    /**
     * All three status paths end here. It shows progress and sends the partial listing. On success
     * it refreshes the list and records the commit event; onFinished closes the progress message
     * either way.
     */
    private void updateZfHouseStatus(final ZfHouseVo zfHouseVo) {
        toShowProgressMsg("正在更新出租状态");
        RetrofitApiManager.updateZfRentStatus(zfHouseVo, new EsfNetworkResponseListener<Boolean>() {
            @Override
            protected void onSucceeded(Boolean aBoolean, int errorCode, String errorMsg) {
                showToast("更新成功");
                refreshVLayoutManager.doRefresh();
                AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseDetail_ModifyRentalStatus_Commit");
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            protected void onFinished() {
                toCloseProgressMsg();
            }
        });
    }

    @Subscribe
    public void onHouseUpdateSuccessfully(ZfUpdateHouseSuccessEvent zfUpdateHouseSuccessEvent) {
        // The reload is posted 200 ms later on the activity's Handler, which is cleared in onDestroy.
        // It goes straight to loadHouseDetail, without the loading overlay.
        reloadHandler.postDelayed(new Runnable() {
            public void run() {
                loadHouseDetail();
            }
        }, 200);
    }


    private void onEvent() {
        // type is the listing's rentType as text, or "1" when the listing or its type is null.
        if (mEnterEventFlag) {
            mEnterEventFlag = false;
            Map<String, String> map = new HashMap<>();
            map.put("type", String.valueOf(zfHouseVo != null && zfHouseVo.getRentType() != null ? zfHouseVo.getRentType() : 1));
            AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseDetail", map);
        }
    }
}

/*
 * Shows the agent home screen: a notification row, a goal tab bar, a monthly task card and a
 * two-column grid of five weekly task tiles, all in one RecyclerView driven by a
 * FddRefreshVLayoutManager. Each time the fragment becomes visible, checkKaitong decides between
 * the task content and an introduction panel with an apply button. Showing the content starts
 * loadData, whose XjjAgentDetailVo result parseData copies into the shared monthTaskVM and
 * weakTaskItemVMs so the bound views update. Switching the goal tab swaps those shared models in
 * or out of their adapters, and only the 二手房 tab shows figures.
 */
package com.prinonia.mobile.esfagent.newagent.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoEditActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerListActivity;
import com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity;
import com.prinonia.mobile.esfagent.databinding.XjjFragmentMainBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileVo;
import com.prinonia.mobile.esfagent.helper.EmptyViewModelHelper;
import com.prinonia.mobile.esfagent.house.helper.JumpHouseListHelper;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.newagent.entity.XjjAgentDetailVo;
import com.prinonia.mobile.esfagent.newagent.helper.CheckXjjKaitongHelper;
import com.prinonia.mobile.esfagent.newagent.model.XjjModel;
import com.prinonia.mobile.esfagent.newagent.viewmodel.XjjGoalTabVM;
import com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageNotificationVM;
import com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageTaskItemVM;
import com.prinonia.mobile.esfagent.newagent.viewmodel.XjjHomePageTaskVM;
import com.prinonia.mobile.esfagent.newagent.viewmodel.XjjMainFragmentVM;
import com.prinonia.mobile.esfagent.renthouse.helper.ZfAdapterHelper;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 新经纪-首页
 */
public class XjjMainFragment extends Fragment {
    /**
     * Null until onViewCreated binds the inflated view, which is why onHiddenChanged checks it
     * before touching the UI.
     */
    private XjjFragmentMainBinding binding;
    private XjjMainFragmentVM xjjMainFragmentVM;
    /**
     * One instance, created in initVM and kept for the fragment's life, so the 二手房 tab can put it
     * back after another tab has cleared the monthly adapter.
     */
    private XjjHomePageTaskVM monthTaskVM;
    private XjjGoalTabVM xjjGoalTabVM;
    private XjjHomePageNotificationVM notificationVM;
    private DataBindingSubAdapter<XjjHomePageNotificationVM> notificationAdapter;
    private DataBindingSubAdapter<XjjHomePageTaskVM> monthGoalAdapter;//月度任务
    private DataBindingSubAdapter<XjjHomePageTaskItemVM> weekGoalAdapter;//周度任务
    private DataBindingSubAdapter<XjjGoalTabVM> goalTabAdapter;
    /**
     * Placeholder section for the week grid, kept at count 0 while the 二手房 tab is shown and given
     * an empty-state model on the other tabs.
     */
    private SingleViewAdapter weekGoalEmptyAdapter;

    /**
     * Owns the section adapters; their order in the list is the order of the addAdapter calls in
     * initListAdapter.
     */
    private FddRefreshVLayoutManager refreshVLayoutManager;
    private RecyclerView recyclerView;
    /**
     * Five weekly tiles in a fixed order (customers, houses, viewings, follow-ups, real checks);
     * parseData writes to them by index 0 to 4, so that order must not change.
     */
    private ArrayList<XjjHomePageTaskItemVM> weakTaskItemVMs;

    /**
     * 目标Tab切换
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // The 二手房 branch logs its event, puts back the kept weekly list and monthly model,
            // sets the empty section's count to 0 and reloads the figures.
            if(checkedId ==R.id.esf){
                //二手房
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_SaaS_Esf_Click");
                weekGoalAdapter.setData(weakTaskItemVMs);
                monthGoalAdapter.setSingleData(monthTaskVM);
                weekGoalEmptyAdapter.setCount(0);
                loadData();
            }else if(checkedId == R.id.xf){
                //新房
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_SaaS_Xf_Click");
                // The 新房 branch logs its event, empties both the weekly and monthly sections and
                // gives the placeholder adapter the empty-state model; it loads no data.
                weekGoalAdapter.setData(new ArrayList<XjjHomePageTaskItemVM>());
                monthGoalAdapter.setData(new ArrayList<XjjHomePageTaskVM>());
                weekGoalEmptyAdapter.setData(createEmptyVm());
            }else if(checkedId == R.id.zf){
                //租房
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_SaaS_Zf_Click");
                // Same handling as the 新房 branch, with its own analytics event.
                weekGoalAdapter.setData(new ArrayList<XjjHomePageTaskItemVM>());
                monthGoalAdapter.setData(new ArrayList<XjjHomePageTaskVM>());
                weekGoalEmptyAdapter.setData(createEmptyVm());
            }
        }
    };

    /**
     * 申请跳转
     */
    View.OnClickListener onApplyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goToApplyForXjj();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.xjj_fragment_main, container, false);
        // Makes the status bar transparent while the view is built; onResume and onHiddenChanged
        // switch it back to non-transparent.
        AndroidUtils.setStatusBarTransparent(getActivity().getWindow());

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        // On API 23 and later, llContent gets a top margin equal to the status bar height, so its
        // content starts below the bar; other margins stay as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.llContent.getLayoutParams();
            lp.setMargins(lp.leftMargin, AndroidUtils.getStatusBarHeight(getContext()), lp.rightMargin, lp.bottomMargin);
            binding.llContent.setLayoutParams(lp);
        }

        // initRecyclerView must run before initVM, because initVM hands models to goalTabAdapter
        // and monthGoalAdapter, which only exist after the adapters are built.
        initTitleBar();
        initRecyclerView();
        initVM();
    }

    @Override
    public void onResume() {
        super.onResume();
        AndroidUtils.setStatusBarNoTransparent(getActivity().getWindow());
        if (!isHidden()) {
            // Runs only while the fragment is not hidden; becoming visible again later goes
            // through onHiddenChanged.
            checkKaitong();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_SaaS");
        AndroidUtils.setStatusBarNoTransparent(getActivity().getWindow());
        // This can fire before onViewCreated, so the binding check keeps checkKaitong from
        // reaching a null binding; the event and status-bar calls run in both cases.
        if (binding != null && !hidden) {
            checkKaitong();
        }
    }


    /**
     * 初始化 TitleBar
     */
    private void initTitleBar() {
        binding.titleBar.setTitle("好经纪");
        binding.titleBar.setLeftIconVisible(false);
    }

    /**
     * RecyclerView
     */
    private void initRecyclerView() {
        recyclerView = binding.refreshLayout.getRecyclerView();
        // Pull-to-refresh and load-more are both off, so data reloads only through checkKaitong
        // and the tab listener.
        binding.refreshLayout.enableRefresh(false);
        binding.refreshLayout.enableLoadmore(false);
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        initListAdapter();
    }

    /**
     * 初始化列表Adapter
     */
    private void initListAdapter() {
        // The call order sets the section order: notifications, goal tabs, monthly task, weekly
        // grid, then the weekly empty placeholder.
        initNotificationAdapter();
        initGoalTabAdapter();
        initMonthGoalAdapter();
        initWeekGoalAdapter();
        initWeekGoalEmptyAdapter();
    }

    private void initNotificationAdapter() {
        // SingleLayoutHelper lays the section out as one full-width item bound to the model
        // through BR.vm.
        notificationAdapter = new DataBindingSubAdapter<>(getActivity(), new SingleLayoutHelper(),
                R.layout.xjj_home_page_message_notification, BR.vm);
        refreshVLayoutManager.addAdapter(notificationAdapter);
    }

    private void initGoalTabAdapter() {
        goalTabAdapter = new DataBindingSubAdapter<>(getActivity(), new SingleLayoutHelper(),
                R.layout.xjj_item_goal_tab, BR.vm);
        refreshVLayoutManager.addAdapter(goalTabAdapter);
    }

    private void initMonthGoalAdapter() {
        monthGoalAdapter = new DataBindingSubAdapter<>(getActivity(), new SingleLayoutHelper(),
                R.layout.xjj_home_page_task, BR.vm);
        refreshVLayoutManager.addAdapter(monthGoalAdapter);
    }

    private void initWeekGoalAdapter() {
        // A two-column grid: five weekly tiles make two full rows and a third row with one tile.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        int spacing = AndroidUtils.dip2px(getActivity(),15);
        layoutHelper.setMargin(spacing, spacing, spacing, spacing);
        // With auto-expand off, the odd fifth tile stays one column wide.
        layoutHelper.setAutoExpand(false);
        layoutHelper.setGap(AndroidUtils.dip2px(getActivity(),10));
        weekGoalAdapter = new DataBindingSubAdapter<>(getActivity(), layoutHelper,
                R.layout.xjj_item_home_page_task, BR.vm);
        refreshVLayoutManager.addAdapter(weekGoalAdapter);
    }

    private void initWeekGoalEmptyAdapter() {
        weekGoalEmptyAdapter = ZfAdapterHelper.createEmptyAdapter(getActivity());
        // The empty model is set now but the count is forced to 0, so the placeholder stays hidden
        // until a non-二手房 tab supplies its data again.
        weekGoalEmptyAdapter.setData(createEmptyVm());
        weekGoalEmptyAdapter.setCount(0);
        refreshVLayoutManager.addAdapter(weekGoalEmptyAdapter);
    }

    private EsfListEmptyVm createEmptyVm() {
        // Builds a fresh empty-state model each call; the 30 value is passed through dip2px first.
        return EmptyViewModelHelper.createWeekGoalEmptyVm(AndroidUtils.dip2px(getActivity(), 30));
    }

    private void initVM() {
        xjjMainFragmentVM = new XjjMainFragmentVM();
        binding.setVm(xjjMainFragmentVM);
        xjjGoalTabVM = new XjjGoalTabVM();
        xjjGoalTabVM.setOnCheckedChangeListener(onCheckedChangeListener);
        // The tab model carries the listener, so tab changes reach onCheckedChangeListener through
        // the bound tab view.
        goalTabAdapter.setSingleData(xjjGoalTabVM);
        monthTaskVM = new XjjHomePageTaskVM();
        monthGoalAdapter.setSingleData(monthTaskVM);
        // The tiles are built after monthGoalAdapter gets its model, and this call also puts them
        // in weekGoalAdapter.
        initWeekGoalVM();
    }

    private void initWeekGoalVM() {
        // A new list holds the tiles; the order of the add calls is the index parseData uses.
        weakTaskItemVMs = new ArrayList<>();
        weakTaskItemVMs.add(new XjjHomePageTaskItemVM("本周新增客源", "", R.mipmap.xjj_task_newcustomer, 0, 0,
                "", "录客户", "个", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_SaaS_AddCustomer_Click");
                // The customer tile logs its event and opens the customer edit screen.
                EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(getActivity(), 1, null);
            }
        }, getContext()));
        weakTaskItemVMs.add(new XjjHomePageTaskItemVM("本周新增房源", "", R.mipmap.xjj_task_newhouse, 0, 0,
                "", "录房源", "套", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_SaaS_AddHouse_Click");
                // The house tile routes through ARouter to the house publishing introduction page.
                ARouter.getInstance().build("/esf/page/esf_publish_house_introduction")
                        .navigation();
            }
        }, getContext()));
        weakTaskItemVMs.add(new XjjHomePageTaskItemVM("本周带看", "", R.mipmap.xjj_task_daikan, 0, 0, "",
                "录带看", "次", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_SaaS_AddLook_Click");
                // The viewing tile opens EsfTakeLookHouseInputActivity with an explicit Intent.
                Intent intent = new Intent();
                intent.setClass(getActivity(), EsfTakeLookHouseInputActivity.class);
                getActivity().startActivity(intent);
            }
        }, getContext()));
        weakTaskItemVMs.add(new XjjHomePageTaskItemVM("本周跟进", "(次日更新)", R.mipmap.xjj_task_genjin, 0, 0, "",
                "录跟进", "次", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_SaaS_AddFollowUp_Click");
                // The follow-up tile opens the customer list screen.
                EsfCustomerListActivity.launch(getActivity(), 1);
            }
        }, getContext()));
        weakTaskItemVMs.add(new XjjHomePageTaskItemVM("本周实勘", "(次日更新)", R.mipmap.xjj_task_shikan, 0, 0, "",
                "录实勘", "套", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_SaaS_AddFollowUp_Click");
                // The real-check tile opens the common house list with the bundle from
                // JumpHouseListHelper.getToMyMaintainHouseBundle.
                ARouter.getInstance().build("/esf/page/esf_common_house_list")
                        .with(JumpHouseListHelper.getToMyMaintainHouseBundle())
                        .navigation();
            }
        }, getContext()));
        weekGoalAdapter.setData(weakTaskItemVMs);
    }

    /**
     * 判断是否开通
     */
    private void checkKaitong() {
        // A stored true status skips the profile request and shows content at once.
        if (CheckXjjKaitongHelper.getStatus()) {
            showContent();
        } else {
            RetrofitApiManager.getUserProfile(new EsfNetworkResponseListener<EsfUserProfileVo>() {
                @Override
                protected void onSucceeded(EsfUserProfileVo esfUserProfileVo, int errorCode, String error) {
                    // Only a non-null profile with isSaaSOpenCompany true stores the status and
                    // shows content; a null profile or a false flag shows the introduction.
                    if (esfUserProfileVo != null && esfUserProfileVo.isSaaSOpenCompany()) {
                        CheckXjjKaitongHelper.saveStatus(true);
                        showContent();
                    } else {
                        showIntroduction();
                    }
                }

                @Override
                protected void onFinished() {
                }

                @Override
                protected void onFailed(int errorCode, String error) {
                    // A failed profile request still shows the content and starts loadData, and
                    // nothing is stored, so the next check asks again.
                    showContent();
                }
            });
        }
    }

    /**
     * 显示Content部分
     */
    private void showContent() {
        binding.content.setVisibility(View.VISIBLE);
        binding.introduction.setVisibility(View.GONE);
        // Every path to the content view starts a fresh loadData request.
        loadData();
    }

    /**
     * 显示介绍部分
     */
    private void showIntroduction() {
        binding.content.setVisibility(View.GONE);
        binding.introduction.setVisibility(View.VISIBLE);
        // The apply button's listener is attached only when the introduction is shown.
        binding.apply.setOnClickListener(onApplyClickListener);
    }

    private void loadData() {
        // Queries the agent detail for the current agent id; only onNext does work, and errors are
        // not shown in the UI.
        new XjjModel().queryAgentDetail(NewHouseAPIImpl.getAgentId(), new Observer<XjjAgentDetailVo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(XjjAgentDetailVo vo) {
                // A null result leaves the previous figures in place.
                if (vo == null) {
                    return;
                }
                parseData(vo);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void parseData(XjjAgentDetailVo vo) {
        // The monthly card parses its part of the result, then each weekly tile gets its done
        // count, target and latest event text.
        monthTaskVM.parseData(vo.getAgentCalTradeAchivevementDto());
        //设置本周任务数据
        XjjAgentDetailVo.AgentCalActionTargetEsfDtoBean agentCalActionTargetEsfDto = vo.getAgentCalActionTargetEsfDto();
        // The target figures fill the counts; the last-action descriptions fill each tile's
        // content text.
        XjjAgentDetailVo.LastActionBean lastActionBean = vo.getLastAction();
        //客源
        weakTaskItemVMs.get(0).setDoneTaskCount(agentCalActionTargetEsfDto.getCustNum() + "");
        weakTaskItemVMs.get(0).setAllTaskCount(agentCalActionTargetEsfDto.getCustNumTarget() + "");
        weakTaskItemVMs.get(0).setContent(lastActionBean.getCustEventDesc());

        //房源
        weakTaskItemVMs.get(1).setDoneTaskCount(agentCalActionTargetEsfDto.getHouseNum() + "");
        weakTaskItemVMs.get(1).setAllTaskCount(agentCalActionTargetEsfDto.getHouseNumTarget() + "");
        weakTaskItemVMs.get(1).setContent(lastActionBean.getHouseEventDesc());

        //带看
        weakTaskItemVMs.get(2).setDoneTaskCount(agentCalActionTargetEsfDto.getGuideNum() + "");
        weakTaskItemVMs.get(2).setAllTaskCount(agentCalActionTargetEsfDto.getGuideNumTarget() + "");
        weakTaskItemVMs.get(2).setContent(lastActionBean.getGuideEventDesc());

        //跟进
        weakTaskItemVMs.get(3).setDoneTaskCount(agentCalActionTargetEsfDto.getFollowNum() + "");
        weakTaskItemVMs.get(3).setAllTaskCount(agentCalActionTargetEsfDto.getFollowNumTarget() + "");
        weakTaskItemVMs.get(3).setContent(lastActionBean.getFollowEventDesc());

        //实勘
        weakTaskItemVMs.get(4).setDoneTaskCount(agentCalActionTargetEsfDto.getRealCheckNum() + "");
        weakTaskItemVMs.get(4).setAllTaskCount(agentCalActionTargetEsfDto.getRealCheckNumTarget() + "");
        weakTaskItemVMs.get(4).setContent(lastActionBean.getRealCheckEventDesc());
    }


    private void goToApplyForXjj() {
        // Opens the apply form in the shared web view page with an empty title and false as the
        // last flag.
        NewHouseAPIImpl.gotoWebviewPage(
                getActivity(),
                "https://form.example/f/apply",
                "", false);
    }

}

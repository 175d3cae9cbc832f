/*
 * Lists the agents serving one house. The house id and a type come from the intent: type 1 loads
 * through getRadarHouseAgend, and any other type loads through getRadarClueHouseAgend. Each reply
 * is mapped into HouseRadarAgendViewModel rows and passed to one data-binding adapter inside a
 * refreshable list. Pull-to-refresh repeats the same request, and load-more does nothing.
 */
package com.prinonia.mobile.esfagent.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.agent.xf.entity.pojo.AgentListResponse;
import com.prinonia.agent.xf.entity.pojo.EsfClueAgentsResponse;
import com.prinonia.agent.xf.entity.pojo.EsfHouseClueAgents;
import com.prinonia.agent.xf.entity.pojo.HouseServiceAgents;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCommentListBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.viewmodel.CommentViewModel;
import com.prinonia.mobile.esfagent.viewmodel.HouseRadarAgendListViewModel;
import com.prinonia.mobile.esfagent.viewmodel.HouseRadarAgendViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the refresh and load-more listener on vLayoutManager in initRecyclerView.
 */
public class EsfRadarHouseAgentActivity extends BaseActivityWithTitle implements OnFddRefreshLoadMoreListener {

    EsfCommonHouseListViewModel viewModel;
    EsfActivityCommentListBinding binding;

    DataBindingSubAdapter<CommentViewModel> housCommentAdapter;

    DataBindingSubAdapter houseCommentAdapter;

    FddRefreshVLayoutManager vLayoutManager;
    HouseRadarAgendListViewModel houseRadarAgendListViewModel;

    /**
     * Defaults to 0 when the extra is missing; sent as a decimal string, e.g. 12345 becomes
     * "12345".
     */
    long houseId;
    /**
     * 1 picks the house-agent endpoint; any other value, including the default 0, picks the clue
     * endpoint.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esf_activity_comment_list);
        houseId = getIntent().getLongExtra("houseId", 0l);
        type = getIntent().getIntExtra("houseType", 0);
        // The callbacks use vLayoutManager and houseCommentAdapter, which initRecyclerView creates
        // in afterViews, so both must exist before a reply arrives.
        if (type == 1){
            loadRadarHouseAgend();
        }else{
            loadRadarClueHouseAgend();
        }
    }

    @Override
    public void onLoadMore(FddRefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(FddRefreshLayout refreshLayout) {
        // Takes the same branch as onCreate, so a refresh reloads from the endpoint chosen at
        // launch.
        if (type == 1){
            loadRadarHouseAgend();
        }else{
            loadRadarClueHouseAgend();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_comment_list;
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(getContentView());
        viewModel = new EsfCommonHouseListViewModel();
        binding.setViewModel(viewModel);
    }

    @Override
    public void afterViews() {
        binding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setTitle("房源服务经纪人");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Wraps the refresh layout and its recycler view; adapters added to it render in the order
        // they are added.
        vLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, binding.refreshLayout.getRecyclerView());
        vLayoutManager.setOnFddRefreshLoadmoreListener(this);
        initHouseCommentAdapter();
        vLayoutManager.addAdapter(houseCommentAdapter);

    }

    private void initHouseCommentAdapter() {
        // Each row inflates esf_radar_detail_agend_item and binds a HouseRadarAgendViewModel to
        // the BR.item variable.
        houseCommentAdapter = new DataBindingSubAdapter(this, new LinearLayoutHelper(), R.layout.esf_radar_detail_agend_item, BR.item);
    }

    private void loadRadarHouseAgend() {
        RetrofitApiManager.getRadarHouseAgend(houseId + "", new EsfNetworkResponseListener<AgentListResponse>() {
            @Override
            protected void onFinished() {
                // Both loaders end the list's loading state with the same arguments.
                vLayoutManager.onLoadDataFinish(true, false);
            }

            @Override
            protected void onSucceeded(AgentListResponse responsModel, int errorCode, String errorMsg) {
                houseRadarAgendListViewModel = new HouseRadarAgendListViewModel();
                List<HouseRadarAgendViewModel> houseRadarAgendViewModels = new ArrayList<>();
                // The price gets the "万" suffix, e.g. 350 becomes "350万", and the title joins
                // agent name and company with one space. Rows here use the agent's image and show
                // the line.
                for (HouseServiceAgents agents : responsModel.getAgents()){
                    HouseRadarAgendViewModel viewModel = new HouseRadarAgendViewModel();
                    viewModel.setPrice(agents.getPrice() + "万");
                    viewModel.setTitle(agents.getAgentName() + " " +agents.getCompanyName());
                    viewModel.setPhone(agents.getPhone());
                    viewModel.setImageUrl(agents.getAgentUrl());
                    viewModel.setShowLine(true);
                    houseRadarAgendViewModels.add(viewModel);
                }
                // Passes the newly built list to the adapter.
                houseCommentAdapter.setData(houseRadarAgendViewModels);
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    private void loadRadarClueHouseAgend() {
        RetrofitApiManager.getRadarClueHouseAgend(houseId + "", new EsfNetworkResponseListener<EsfClueAgentsResponse>() {
            @Override
            protected void onFinished() {
                vLayoutManager.onLoadDataFinish(true, false);
            }

            @Override
            protected void onSucceeded(EsfClueAgentsResponse responsModel, int errorCode, String errorMsg) {
                houseRadarAgendListViewModel = new HouseRadarAgendListViewModel();
                List<HouseRadarAgendViewModel> houseRadarAgendViewModels = new ArrayList<>();
                // Unlike the house-agent mapping, this one reads getName, uses the company image
                // URL and hides the line.
                for (EsfHouseClueAgents agents : responsModel.getClueAgents()){
                    HouseRadarAgendViewModel viewModel = new HouseRadarAgendViewModel();
                    viewModel.setPrice(agents.getPrice() + "万");
                    viewModel.setTitle(agents.getName() + " " + agents.getCompanyName());
                    viewModel.setPhone(agents.getPhone());
                    viewModel.setImageUrl(agents.getCompanyUrl());
                    viewModel.setShowLine(false);
                    houseRadarAgendViewModels.add(viewModel);
                }
                houseCommentAdapter.setData(houseRadarAgendViewModels);
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
            }
        });
    }
}

/*
 * Shows a paged, pull-to-refresh list of customers that the agent can grab, filtered by a type
 * passed through newInstance. On view creation it binds the layout, builds a list adapter plus a
 * one-row empty-state adapter, and then asks the server for an A/B test group. Both outcomes of
 * that request trigger the first page load. loadData builds item view models from each page, tags
 * them with the A/B variant, and either replaces or appends the list rows. The refresh manager
 * calls back into onRefresh and onLoadMore, and a LoadingHelper overlay covers the first load and
 * network errors.
 */
package com.prinonia.mobile.esfagent.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentHouseListBinding;
import com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchResultVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchVo;
import com.prinonia.mobile.esfagent.entity.RobCustomerAbTestVo;
import com.prinonia.mobile.esfagent.helper.EmptyViewModelHelper;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemRobCustomerVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;
import com.prinonia.mobile.esfagent.viewmodel.HomePageIconVm;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class EsfRobCustomerListFragment extends Fragment implements OnFddRefreshLoadMoreListener, EsfItemRobCustomerVm.OnItemClickListener {
    /**
     * Sent as the request page size. The has-more check compares a page against the page size
     * returned by the server, not against this constant.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * The last page loaded successfully; it advances only when a response arrives.
     */
    int pageNo = 1;

    RecyclerView recyclerView;
    EsfFragmentHouseListBinding binding;
    FddRefreshVLayoutManager vLayoutManager;
    LoadingDataDialog loadingDialog;
    String requestHouseListTag;
    private EsfCustomerSearchVo searchVo;
    private DataBindingSubAdapter<HomePageIconVm> homePageIconAdapter;

    DataBindingSubAdapter<EsfItemRobCustomerVm> itemNormalAdapter;
    SingleViewAdapter emptyAdapter;
    EsfListEmptyVm emptyVm;

    /**
     * Only onChanged is overridden, so the empty view is re-evaluated only when the adapter
     * reports a full data change, not on range notifications.
     */
    private final RecyclerView.AdapterDataObserver normalAdapterEmptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            setEmptyListVisibility(itemNormalAdapter.getItemCount() == 0);
        }
    };
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.esf_fragment_house_list, container, false);
        searchVo = new EsfCustomerSearchVo();
        if(getArguments() != null){
            // The type drives the request filter, the first argument of getCustomerList and the
            // loading helper's tag.
            this.type = getArguments().getInt("type");
            searchVo.setType(type);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: initEmptyAdapter must run before initRecyclerView, which calls
        // setData and setCount on emptyAdapter. The page size is set before loadAbTestData, whose
        // callbacks start the first request.
        binding = DataBindingUtil.bind(view);
        initEmptyAdapter();
        initRecyclerView();
        initParams();
        loadAbTestData();
        initOtherView();
    }

    private void initOtherView() {
        // Adding the type to the tag gives lists of different types different helper tags. The
        // first retry action is reloadData.
        loadingHelper = new LoadingHelper(getChildFragmentManager(), R.id.fl_loading, reloadData, "EsfRobCustomerListFragment" + this.type);
        loadingHelper.showLoading();
    }

    private void initParams() {
        searchVo.setPageSize(PAGE_SIZE);
    }


    LoadingHelper loadingHelper;
    /**
     * Installed as the retry action after a network error, so a retry goes through the refresh
     * manager rather than through loadData directly.
     */
    private final Runnable reloadHouseListRunnable = new Runnable() {
        @Override
        public void run() {
            vLayoutManager.doRefresh();
        }
    };
    /**
     * The initial retry action: it shows the loading overlay and reloads page 1.
     */
    private Runnable reloadData = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    private void loadData() {
        loadingHelper.showLoading();
        loadData(true);
    }

    private String abTest;

    /**
     * Refresh resets the request to page 1. Load-more requests the page after the last one
     * loaded.
     */
    private void loadData(final boolean refresh) {
        // For example, after page 2 has loaded, a load-more requests page 3. If that request
        // fails, pageNo stays at 2, so the next load-more asks for page 3 again.
        searchVo.setPageNo(refresh ? 1 : pageNo + 1);
        RetrofitApiManager.getCustomerList(searchVo.getType(), searchVo, new EsfNetworkResponseListener<EsfCustomerSearchResultVo>() {
            @Override
            protected void onSucceeded(EsfCustomerSearchResultVo object, int code, String message) {
                if (object != null) {
                    // Updated only when a response body arrives; a null body leaves the page
                    // counter unchanged.
                    pageNo = refresh ? 1 : pageNo + 1;
                    List<EsfCustomerProfileVo> list = object.getResults();
                    List<EsfItemRobCustomerVm> voList = new ArrayList<>();
                    if (list != null) {
                        EsfItemRobCustomerVm esfItemRobCustomerVm;
                        for(EsfCustomerProfileVo vo : list){
                            esfItemRobCustomerVm = new EsfItemRobCustomerVm().parseEntity(vo.getCustomerDetailVo());
                            esfItemRobCustomerVm.setRecommendReason(vo.getRecommendReason());
                            esfItemRobCustomerVm.setOnItemClickListener(EsfRobCustomerListFragment.this);
                            esfItemRobCustomerVm.setFragment(true);
                            // Maps the A/B group to a display type: "C" gives 3, "B" gives 2, and
                            // any other value, null or empty gives 1. A failed A/B request sets
                            // "A", which also gives 1.
                            if(!TextUtils.isEmpty(abTest)){
                                if(abTest.equals("C")){
                                    esfItemRobCustomerVm.setAbTestType(3);
                                }else if(abTest.equals("B")){
                                    esfItemRobCustomerVm.setAbTestType(2);
                                }else{
                                    esfItemRobCustomerVm.setAbTestType(1);
                                }
                            }else {
                                esfItemRobCustomerVm.setAbTestType(1);
                            }
                            voList.add(esfItemRobCustomerVm);
                        }
                    }
                    int itemNormalCount = list != null ? list.size() : 0;

                    notifyNormalData(refresh, voList);
                    // For example, with a page size of 20, a page of 20 items reports more to load
                    // and a page of 13 items does not.
                    boolean hasMore = itemNormalCount >= object.getPageSize();
                    vLayoutManager.onLoadDataFinish(true, hasMore);
                    loadingHelper.hide();
                } else {
                    // A null body is reported as unsuccessful, with !refresh as the second flag:
                    // false after a refresh and true after a load-more.
                    vLayoutManager.onLoadDataFinish(false, !refresh);
                    loadingHelper.hide();
                }
            }

            @Override
            protected void onFailed(int code, String message) {
                // A detached fragment has no context for the empty view or toast, so the failure
                // is dropped. The refresh state and loading overlay are not updated in that case.
                if (getActivity() == null) {
                    return;
                }
                // Replaces the empty-state model with one built from the error code, so the empty
                // view shown for an empty list reflects this failure.
                emptyVm = EmptyViewModelHelper.createCustomerHomePageEmptyVm(getActivity(), code + "", "customer_list");
                setEmptyListVisibility(itemNormalAdapter.getItemCount() == 0);
                vLayoutManager.onLoadDataFinish(false, !refresh);
                if (getActivity() != null && !TextUtils.isEmpty(message)) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                loadingHelper.hide();
            }

            @Override
            protected void onFinished() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                vLayoutManager.onLoadDataFinish(false, !refresh);
                // From now on, the retry button on the error overlay triggers a refresh through
                // the refresh manager.
                loadingHelper.update(reloadHouseListRunnable);
                loadingHelper.showLaderr();
            }
        });
    }

    public void initEmptyAdapter() {
        emptyAdapter = new SingleViewAdapter(getActivity(), new LinearLayoutHelper(), R.layout.esf_view_empty_new) {
            @Override
            public void bindData(View itemView, Object item, int position) {
                // Binds only when the row's item is an EsfListEmptyVm; any other item leaves the
                // row unbound.
                if (item != null && item instanceof EsfListEmptyVm) {
                    EsfViewEmptyNewBinding binding = DataBindingUtil.bind(itemView);
                    binding.setEmpty((EsfListEmptyVm) item);
                }
            }
        };
    }

    private void initHouseNormalAdapter() {
        itemNormalAdapter = new DataBindingSubAdapter<>(getActivity(), new LinearLayoutHelper(), R.layout.esf_item_rob_customer, BR.customer);
    }

    private void initRecyclerView() {
        recyclerView = binding.refreshLayout.getRecyclerView();
        vLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        vLayoutManager.setOnFddRefreshLoadmoreListener(this);
        initHouseNormalAdapter();
        vLayoutManager.addAdapter(itemNormalAdapter);
        itemNormalAdapter.registerAdapterDataObserver(normalAdapterEmptyObserver);
        // The empty model is attached but the count is forced to 0, so the empty row stays hidden
        // until a data change finds the list empty. It is added after the list adapter, so it
        // appears below the list rows.
        emptyVm = createEmptyVm();
        emptyAdapter.setData(emptyVm);
        emptyAdapter.setCount(0);
        vLayoutManager.addAdapter(emptyAdapter);
    }

    private EsfListEmptyVm createEmptyVm() {
        return EmptyViewModelHelper.createCustomerHomePageEmptyVm(getActivity(), null, "customer_list");
    }

    /**
     * Does nothing until both the model and the adapter exist. Showing works by re-setting the
     * model, and hiding works by forcing the count to 0.
     */
    private void setEmptyListVisibility(boolean visible) {
        if (emptyVm == null || emptyAdapter == null) {
            return;
        }
        if (visible) {
            emptyAdapter.setData(emptyVm);
        } else {
            emptyAdapter.setCount(0);
        }
    }

    @Override
    public void onLoadMore(FddRefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(FddRefreshLayout refreshLayout) {
        loadData(true);
    }

/**
 * The list waits for the A/B group: both success and failure start the first page load, so abTest
 * is set before any rows are built.
 */
private void loadAbTestData() {
    RetrofitApiManager.getRobCustomerAbTest(1, new EsfNetworkResponseListener<RobCustomerAbTestVo>() {
        @Override
        protected void onSucceeded(RobCustomerAbTestVo object, int code, String message) {
            abTest = object != null ? object.getName() : null;
            loadData(true);
        }

        @Override
        protected void onFailed(int code, String message) {
            abTest = "A";
            loadData(true);
        }

        @Override
        protected void onFinished() {

        }
    });
}

    /**
     * A refresh replaces all rows; a load-more appends the new page to the existing rows.
     */
    private void notifyNormalData(boolean refresh, List<EsfItemRobCustomerVm> list) {
        if (refresh) {
            itemNormalAdapter.setData(list);
        } else {
            itemNormalAdapter.addData(list);
        }
    }

    @Override
    public void onItemClick(EsfCustomerDetailVo vo) {
        // Null details are ignored. Otherwise the profile screen opens with both customer ids from
        // the clicked item.
        if(vo == null) {
            return;
        }
        EsfCustomerProfileActivityV2.startActivity(getActivity(), vo.getFddCustId(), vo.getApCustId());

    }

    @Override
    public void onIMButtonClick(Long apCustId) {
        AnalysisUtil.onEvent("ESF_V10_1_ESF_Event_GrabGuest_Obtained_Chat_Click");
        // Looks up the conversation id for this customer and opens the chat screen with it. The
        // error and failure callbacks do nothing beyond returning false.
        RestfulNetworkManager.getInstance().getCustomerConversationId(apCustId, 1, new UIDataListener<String>() {
            @Override
            public void onPreExecute() {}

            @Override
            public void onFinished(boolean success) {}

            @Override
            public void onResponse(String dataObj, String errorCode, String errorMsg) {
                startActivity(EsfCommonChatActivity.createIntent(getActivity(), dataObj, 0));
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(String data, String code, String msg) {
                return false;
            }
        });
    }

    @Override
    public void onRoundButtonClick(Long fddCustId, String phone, int missRobCustomerCount) {

    }

    public static EsfRobCustomerListFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        EsfRobCustomerListFragment fragment = new EsfRobCustomerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    private int missRobCustomerCount;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }
}

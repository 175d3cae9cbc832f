/*
 * Shows a single-column list of cells, houses or buildings, picked by the type argument that
 * newInstance stores. onViewCreated reads that type and sets the host's title. It then builds the
 * adapter and refresh manager, subscribes to the view model's success and error LiveData, passes
 * the type to the view model, and triggers a refresh. Each refresh calls the view model's
 * loadData, and either result ends the refresh. Item taps go to CellOrHouseSimpleItemEvent with
 * page origin 1, so a choice is posted straight to the EventBus. The search box asks a
 * ChooseRecommendHouseTypeActivity host to switch to its house chooser.
 */
package com.prinonia.agent.xf.video.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.adapter.ReDataBindingSubAdapter;
import com.quavanor.mobile.mvvmcomponent.factory.ViewModelFactory;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.BR;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.FragmentRelatedHouseBinding;
import com.prinonia.agent.xf.entity.pojo.house.CellOrHouseSimpleEntity;
import com.prinonia.agent.xf.video.activity.ChooseRecommendHouseTypeActivity;
import com.prinonia.agent.xf.video.event.CellOrHouseSimpleItemEvent;
import com.prinonia.agent.xf.video.viewmodel.CellOrHouseSimpleItemVM;
import com.prinonia.agent.xf.video.viewmodel.RelatedHouseVM;

import java.util.List;

public class RelatedHouseFragment extends BaseMvvmFragment<RelatedHouseVM> {

    public static final String TAG = RelatedHouseFragment.class.getSimpleName();

    public static final String ARGS_TYPE = "args_type";

    private FragmentRelatedHouseBinding binding;

    private RelatedHouseVM mViewModel;

    private ReDataBindingSubAdapter<CellOrHouseSimpleEntity, CellOrHouseSimpleItemVM> adapter;

    private FddRefreshVLayoutManager refreshVLayoutManager;
    private RecyclerView recyclerView;
    /**
     * Must be read before initRecyclerView runs, because the item event captures it at
     * construction.
     */
    private int type;

    /**
     * @param type 2 小区, 3 房源, otherwise 楼盘
     */
    public static RelatedHouseFragment newInstance(int type) {
        RelatedHouseFragment fragment = new RelatedHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<RelatedHouseVM> getViewModelType() {
        return RelatedHouseVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRelatedHouseBinding.inflate(inflater, container, false);
        binding.setViewmodel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expects creation through newInstance; a fragment with no arguments gets null here and
        // throws.
        type = getArguments().getInt(ARGS_TYPE);

        // The title is set only for a BaseMvvmFragmentActivity host; other hosts keep their own
        // title.
        if(getActivity() instanceof BaseMvvmFragmentActivity) {
            ((BaseMvvmFragmentActivity)getActivity()).setTitleBarWithTitleAndDefaultLeft(getTitleText(), null);
        }

        // Order matters: the observers use the adapter and refresh manager built first. doRefresh
        // comes last, so a result always finds its observers and a view model that already knows
        // the type.
        initRecyclerView();
        initLiveData();
        getViewModel().setType(type);
        setListener();

        refreshVLayoutManager.doRefresh();
    }

    /**
     * Type 2 gives the cell title and type 3 the house title. Any other value, including 0 when
     * the key is absent, takes the building title, even though default is written first.
     */
    private String getTitleText() {
        switch (type) {
            default:
                return "选择楼盘";
            case 2:
                return "选择小区";
            case 3:
                return "选择房源";
        }
    }

    private void initRecyclerView() {
        // Load-more is disabled, so onLoadMore below can stay empty and each success result
        // replaces the whole adapter data.
        binding.refreshLayout.enableLoadmore(false);
        recyclerView = binding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        refreshVLayoutManager.setOnFddRefreshListener(onRefreshAndLoadmoreListener);

        // 初始化数据源
        adapter = new ReDataBindingSubAdapter<>(
                new LinearLayoutHelper(),
                BR.itemViewModel,
                R.layout.item_cell_or_house_list_simple,
                BR.itemEvent,
                new CellOrHouseSimpleItemEvent(type, 1),
                new ItemViewModelFactory());
        // Each entity is bound to a new CellOrHouseSimpleItemVM from ItemViewModelFactory and to
        // one shared click event with page origin 1. A house tap therefore posts the choice
        // instead of opening a house list.
        refreshVLayoutManager.addAdapter(adapter);
    }

    private void initLiveData() {
        getViewModel().getLoadSuccessEvent().observe(this, new Observer<List<CellOrHouseSimpleEntity>>() {
            @Override
            public void onChanged(@Nullable List<CellOrHouseSimpleEntity> models) {
                adapter.setData(models);

                // Success and error both make this same call, so the refresh state ends however
                // the request turns out.
                refreshVLayoutManager.onLoadDataFinish(true, false);
            }
        });
        getViewModel().getLoadErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion e) {
                // The failure reaches the user only as a toast of the exception message; the list
                // keeps its previous data.
                ToastUtil.showMsg(e.getMessage());

                refreshVLayoutManager.onLoadDataFinish(true, false);
            }
        });
    }

    private void setListener() {
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this host type can switch to the house chooser; under any other host the
                // search bar does nothing.
                if(getActivity() != null && getActivity() instanceof ChooseRecommendHouseTypeActivity) {
                    ((ChooseRecommendHouseTypeActivity) getActivity()).toChooseHouseFragment();
                }
            }
        });
    }

    /**
     * Supplies a fresh item view model for each row the adapter binds.
     */
    class ItemViewModelFactory extends ViewModelFactory<CellOrHouseSimpleItemVM> {
        @Override
        public CellOrHouseSimpleItemVM createViewModel() {
            return new CellOrHouseSimpleItemVM();
        }
    }

    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onRefresh(FddRefreshLayout refreshlayout) {
            // Both the initial doRefresh and each pull-to-refresh end here; results return through
            // the LiveData observed in initLiveData.
            getViewModel().loadData();
        }

        @Override
        public void onLoadMore(FddRefreshLayout refreshlayout) {
        }
    };
}

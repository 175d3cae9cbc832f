/*
 * Shows a search screen with two lists of cells or houses: a saved search history loaded as soon
 * as the view is ready, and search results that change as the user types. The house type comes in
 * through the fragment arguments and is read in onViewCreated before either adapter is built,
 * because each adapter's item event and the view model both need it. The view model reports
 * results through LiveData events. The history list only ever gets replaced, while the results
 * list is either replaced by a fresh search or extended by load-more pages. The delete button
 * clears both the shown history and the stored cache that matches the type.
 */
package com.prinonia.agent.xf.video.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddLoadMoreListener;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.adapter.ReDataBindingSubAdapter;
import com.quavanor.mobile.mvvmcomponent.factory.ViewModelFactory;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.BR;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.FragmentChooseHouseBinding;
import com.prinonia.agent.xf.entity.pojo.house.CellOrHouseSimpleEntity;
import com.prinonia.agent.xf.video.activity.ChooseRecommendHouseTypeActivity;
import com.prinonia.agent.xf.video.event.CellOrHouseSimpleItemEvent;
import com.prinonia.agent.xf.video.utils.HouseSpUtils;
import com.prinonia.agent.xf.video.viewmodel.CellOrHouseSimpleItemVM;
import com.prinonia.agent.xf.video.viewmodel.SearchHouseVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * des ： 搜索房源的Fragment
 */
public class SearchHouseFragment extends BaseMvvmFragment<SearchHouseVM> {

    /**
     * Value returned by getFragmentTag, so the host can find this fragment.
     */
    public static final String TAG = "SearchHouseFragment";
    /**
     * Bundle key that carries the house type from newInstance to onViewCreated.
     */
    public static final String ARGS_TYPE = "args_type";

    /**
     * Stays 0 until onViewCreated reads the arguments. It picks which history cache the delete
     * button clears: 2 and 3 each have their own cache, and any other value uses the default one.
     */
    private int type;

    private FragmentChooseHouseBinding binding;

    /**
     * Two separate refresh managers, adapters and recycler views: one set for history and one for
     * search results, so each list finishes loading on its own.
     */
    private FddRefreshVLayoutManager histroyRefreshVLayoutManager;
    private ReDataBindingSubAdapter<CellOrHouseSimpleEntity, CellOrHouseSimpleItemVM> histroyAdapter;
    private RecyclerView histroyRecyclerView;

    private FddRefreshVLayoutManager contentRefreshVLayoutManager;
    private ReDataBindingSubAdapter<CellOrHouseSimpleEntity, CellOrHouseSimpleItemVM> contentAdapter;
    private RecyclerView contentRecyclerView;

    private SearchHouseVM mViewModel;

    /**
     * The type is stored only in the arguments bundle, so it is still there when the system
     * rebuilds the fragment.
     */
    public static SearchHouseFragment newInstance(int type) {
        Bundle args = new Bundle();

        args.putInt(ARGS_TYPE, type);

        SearchHouseFragment fragment = new SearchHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<SearchHouseVM> getViewModelType() {
        return SearchHouseVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //添加DataBinding
        binding = FragmentChooseHouseBinding.inflate(inflater, container, false);
        // Gives the layout the screen's view model so its binding expressions can read it.
        binding.setViewmodel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must run before the init methods below, because both adapters capture type in their
        // CellOrHouseSimpleItemEvent.
        type = getArguments().getInt(ARGS_TYPE);
        getViewModel().setType(type);

        // When the host is a BaseMvvmFragmentActivity, its title bar is hidden, since this layout
        // provides its own search bar with a cancel button.
        if(getActivity() instanceof BaseMvvmFragmentActivity) {
            ((BaseMvvmFragmentActivity)getActivity()).setNoTitleBar();
        }

        initContentReyclerView();
        initHistroyRecylerView();

        // Observers are registered before loadHistoryData starts the first history load.
        initLiveData();

        setListener();

        getViewModel().loadHistoryData();
    }

    private void initContentReyclerView() {
        // The results list cannot be pulled to refresh. New results come only from typing, and
        // more pages come from load-more.
        binding.refreshLayoutContent.enableRefresh(false);

        contentRecyclerView = binding.refreshLayoutContent.getRecyclerView();
        contentRefreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayoutContent, contentRecyclerView);
        contentRefreshVLayoutManager.setOnFddLoadmoreListener(onContentLoadmoreListener);

        contentAdapter = new ReDataBindingSubAdapter<>(
                new LinearLayoutHelper(),
                BR.itemViewModel,
                R.layout.item_cell_or_house_list_simple,
                BR.itemEvent,
                new CellOrHouseSimpleItemEvent(type, 2),
                new ItemViewModelFactory()
        );
        contentRefreshVLayoutManager.addAdapter(contentAdapter);
    }

    /**
     * Asks the view model for the next page of results. The false argument is passed on to
     * loadData as is.
     */
    private OnFddLoadMoreListener onContentLoadmoreListener = new OnFddLoadMoreListener() {
        @Override
        public void onLoadMore(FddRefreshLayout layout) {
            getViewModel().loadData(false);
        }
    };


    private void initHistroyRecylerView() {
        // The history list is fixed: it can be neither refreshed nor paged, so only setData
        // changes it.
        binding.refreshLayoutHistory.enableRefresh(false);
        binding.refreshLayoutHistory.enableLoadmore(false);

        histroyRecyclerView = binding.refreshLayoutHistory.getRecyclerView();
        histroyRefreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayoutHistory, histroyRecyclerView);

        // Built the same way as the content adapter, with the same item layout and an event built
        // from the same type and 2.
        histroyAdapter = new ReDataBindingSubAdapter<>(
                new LinearLayoutHelper(),
                BR.itemViewModel,
                R.layout.item_cell_or_house_list_simple,
                BR.itemEvent,
                new CellOrHouseSimpleItemEvent(type, 2),
                new ItemViewModelFactory()
        );
        histroyRefreshVLayoutManager.addAdapter(histroyAdapter);
    }

    /**
     * 初始化监听对象
     */
    private void initLiveData(){
        //初始化 刷新 数据结果 监听对象
        getViewModel().getLoadHistorySuccessEvent().observe(this, new Observer<List<CellOrHouseSimpleEntity>>() {
            @Override
            public void onChanged(@Nullable List<CellOrHouseSimpleEntity> projectSimpleVoList) {
                histroyAdapter.setData(projectSimpleVoList);

                // The second argument is whether this batch holds at least 20 items. For example,
                // 20 items gives true and 12 gives false.
                histroyRefreshVLayoutManager.onLoadDataFinish(true, projectSimpleVoList.size() >= 20);
            }
        });

        getViewModel().getRefreshContentSuccessEvent().observe(this, new Observer<List<CellOrHouseSimpleEntity>>() {
            @Override
            public void onChanged(@Nullable List<CellOrHouseSimpleEntity> projectSimpleVoList) {
                // A new search replaces the whole results list instead of adding to it.
                contentAdapter.setData(projectSimpleVoList);

                contentRefreshVLayoutManager.onLoadDataFinish(true, projectSimpleVoList.size() >= 20);
            }
        });

        //init loadmore listener
        getViewModel().getLoadContentSuccessEvent().observe(this, new Observer<List<CellOrHouseSimpleEntity>>() {
            @Override
            public void onChanged(@Nullable List<CellOrHouseSimpleEntity> projectSimpleVoList) {
                // A load-more page is appended after the items already shown. It uses the same
                // 20-item test to decide the second argument.
                contentAdapter.addData(projectSimpleVoList);
                contentRefreshVLayoutManager.onLoadDataFinish(true, projectSimpleVoList.size() >= 20);
            }
        });

        //load content error listener
        getViewModel().getLoadContentErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion friendListErrorMsgEvent) {
                // Shows the error message as a toast, then marks the load as finished with true
                // for both arguments.
                ToastUtil.showMsg(friendListErrorMsgEvent.getMessage());
                contentRefreshVLayoutManager.onLoadDataFinish(true, true);
            }
        });

    }

    /**
     * Wires the cancel button, the history delete button and the search box to the listeners
     * below.
     */
    private void setListener() {
        binding.tvCancel.setOnClickListener(onCancelClickListener);
        binding.ivDelete.setOnClickListener(onDeleteClickListener);
        binding.etSearch.addTextChangedListener(searchTextWatcher);
    }

    private View.OnClickListener onCancelClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports the click to the GrowingIO agent before it is handled.
            VdsAgent.onClick(this, view);
            // Only a ChooseRecommendHouseTypeActivity host is sent back. With any other host,
            // cancel does nothing.
            if(getActivity() != null && getActivity() instanceof ChooseRecommendHouseTypeActivity) {
                getActivity().onBackPressed();
            }
        }
    };

    private View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);

            // Empties the visible history at once, then clears the stored cache for the current
            // type.
            histroyAdapter.setData(new ArrayList<>());

            // Example: type 3 clears the second-hand cell cache, and a type of 1 falls through to
            // the default new-house cache.
            switch (type) {
                case 2:
                    HouseSpUtils.clearCellCache();
                    break;
                case 3:
                    HouseSpUtils.clearEsfCellCache();
                    break;
                default:
                    HouseSpUtils.clearXfHouseCache();
                    break;
            }

        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Each change to the text, including deleting characters, sends the whole current text
            // to the view model as the search keywords.
            getViewModel().onSearchKeywords(charSequence);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 附加条目 ViewModel 基本 ViewModelFactory
     */
    class ItemViewModelFactory extends ViewModelFactory<CellOrHouseSimpleItemVM> {
        /**
         * Both adapters use this factory to get a new item view model for each entry.
         */
        @Override
        public CellOrHouseSimpleItemVM createViewModel() {
            return new CellOrHouseSimpleItemVM();
        }
    }
}

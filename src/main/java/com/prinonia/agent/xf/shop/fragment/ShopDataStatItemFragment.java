/*
 * Shows one paged list of shop customers for the page type given to newInstance. The first page is
 * requested lazily in onFirstLoaded. After that, the refresh/load-more listener asks the ViewModel
 * for data using mPageIndex. The LiveData observers registered in initLiveData fill the adapter,
 * switch between the list and the empty view, and drive the loading and error UI. These pieces
 * share three fields: mPageIndex, mIsRefreshing and mPageIndexBeforeRefresh. onViewCreated must
 * build the adapter and LoadingHelper before it registers observers, because the observers use
 * both.
 */
package com.prinonia.agent.xf.shop.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.LoadingHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.adapter.ReDataBindingSubAdapter;
import com.quavanor.mobile.mvvmcomponent.factory.ViewModelFactory;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseLazyMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.BR;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.FragmentShopDataStatItemBinding;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustResultBean;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean;
import com.prinonia.agent.xf.shop.event.ShopDataStatItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopDataStatItemVM;
import com.prinonia.agent.xf.shop.viewmodel.ShopDataStatListItemVM;

public class ShopDataStatItemFragment extends BaseLazyMvvmFragment<ShopDataStatItemVM> {


    public static final String TAG = "ShopDataStatItemFragment";
    /**
     * Bundle key that newInstance writes the page type under and onCreate reads back.
     */
    public static final String KEY_TYPE = "keyType";

    /**
     * Page types passed to newInstance and getData, and mapped to tab titles by getTitle.
     */
    public static final int TYPE_VISIT = 0;
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_INCOMING = 2;

    public int mPageType;   //页面类型

    /**
     * Index of the next page to request; it rises by one per successful non-empty load. While it
     * is 0, loading and errors use full-page UI instead of the list footer.
     */
    public int mPageIndex = 0;  //列表页码

    /**
     * Set only by onRefresh and cleared when a result arrives, so the success observer can choose
     * between replacing the list and appending to it.
     */
    private boolean mIsRefreshing = false;

    /**
     * The value of mPageIndex when the pending pull-to-refresh started, put back if it fails.
     */
    private int mPageIndexBeforeRefresh = 0;

    private FragmentShopDataStatItemBinding mBinding;
    private RecyclerView recyclerView;
    private FddRefreshVLayoutManager refreshVLayoutManager;
    private LoadingHelper mLoadingHelper;   //页面加载loading样式控制
    private ReDataBindingSubAdapter<ShopCustomBean, ShopDataStatListItemVM> mAdapter;

    /**
     * Stores the type in the arguments bundle so that it survives fragment recreation; onCreate
     * reads it back.
     */
    public static ShopDataStatItemFragment newInstance(int type) {
        ShopDataStatItemFragment fragment = new ShopDataStatItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<ShopDataStatItemVM> getViewModelType() {
        return ShopDataStatItemVM.class;
    }

    @Override
    public void onFirstLoaded() {
        getViewModel().getData(mPageType, mPageIndex);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; otherwise getArguments() is null.
        mPageType = getArguments().getInt(KEY_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentShopDataStatItemBinding.inflate(inflater, container, false);
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();

        initLoadingHelper();

        initLiveData();
    }

    private void initLoadingHelper() {
        // The retry action of the failure view clears the refresh flag so the result is appended,
        // then requests the current page again.
        mLoadingHelper = new LoadingHelper(getFragmentManager(), R.id.fl_loading, new Runnable() {
            @Override
            public void run() {
                mIsRefreshing = false;
                getViewModel().getData(mPageType, mPageIndex);
            }
        });

        mLoadingHelper.setFailView(LayoutInflater.from(getBaseActivity()).inflate(R.layout.load_failed_layout, null));
    }

    private void initRecyclerView() {
        recyclerView = mBinding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(mBinding.refreshLayout, recyclerView);
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(onRefreshAndLoadmoreListener);
        // Each ShopCustomBean is bound to item_shop_data_stat through an item view model from
        // ItemViewModelFactory, with one ShopDataStatItemEvent shared by all rows.
        mAdapter = new ReDataBindingSubAdapter<ShopCustomBean, ShopDataStatListItemVM>(
                new LinearLayoutHelper(), BR.viewModel, R.layout.item_shop_data_stat, BR.itemEvent, new ShopDataStatItemEvent(getBaseActivity()),
                new ItemViewModelFactory());
        refreshVLayoutManager.addAdapter(mAdapter);
    }

    private void initLiveData() {
        getViewModel().getSuccessEvent().observe(this, new Observer<ShopCustResultBean>() {
            @Override
            public void onChanged(@Nullable ShopCustResultBean data) {
                if (data != null) {
                    // The empty view appears only for an empty first page; an empty later page
                    // falls to the else branch, keeps the list and still advances mPageIndex.
                    if (mPageIndex == 0 && (data.getPageData() == null || data.getPageData().size() == 0)) {
                        mBinding.emptyLayout.setVisibility(View.VISIBLE);
                        mBinding.refreshLayout.setVisibility(View.GONE);
                    } else {
                        mBinding.emptyLayout.setVisibility(View.GONE);
                        mBinding.refreshLayout.setVisibility(View.VISIBLE);

                        // Example: a refresh loads page 0, so the index becomes 1 and the next
                        // load-more requests page 1.
                        mPageIndex += 1;
                        if (mIsRefreshing) {
                            mIsRefreshing = false;
                            // A refresh replaces the whole list and turns load-more back on,
                            // because an earlier short page may have turned it off.
                            mAdapter.setData(data.getPageData());
                            mBinding.refreshLayout.enableLoadmore(true);
                        } else {
                            mAdapter.addData(data.getPageData());
                        }
                        // A page with fewer than 20 items is treated as the last one, for example
                        // 12 items disables load-more; a null list skips this check.
                        if (data.getPageData() != null && data.getPageData().size() < 20) {
                            mBinding.refreshLayout.enableLoadmore(false);
                        }
                    }


                }
            }
        });

        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                // On the first page the activity-wide loading dialog follows the flag; on later
                // pages only the end of loading matters, and it closes the load-more footer.
                if (mPageIndex == 0) {
                    if (show) {
                        getBaseActivity().showLoadingDialog(false);
                    } else {
                        getBaseActivity().dismissLoadingDialog();
                    }
                } else {
                    if (!show && mBinding.refreshLayout.isLoading()) {
                        mBinding.refreshLayout.finishLoadmore(true);
                    }
                }
            }
        });

        getViewModel().getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion error) {
                // A failure on the first page shows the failure view with its retry action; later
                // pages keep the list and only toast the message.
                if (mPageIndex == 0) {
                    mLoadingHelper.showLoadFail();
                } else {
                    if (error != null) {
                        ToastUtil.showMsg(error.getMessage());
                    }
                }
            }
        });

        getViewModel().getRefreshLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                // Stops the pull-to-refresh header once the refresh request reports that it has
                // finished.
                if (!show && mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.finishRefresh(true);
                }
            }
        });

        getViewModel().getRefreshErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion error) {
                // Puts back the index saved in onRefresh so load-more continues after the list
                // still on screen: three loaded pages give 3, onRefresh sets 0, and the failure
                // restores 3.
                mPageIndex = mPageIndexBeforeRefresh;
                if (error != null) {
                    ToastUtil.showMsg(error.getMessage());
                }
            }
        });
    }

    /**
     * Returns an empty string for any type other than the three constants.
     */
    public static String getTitle(int type)
    {
        String title = "";
        switch (type)
        {
            case TYPE_VISIT:
                title += "访问客户";
                break;
            case TYPE_FOLLOW:
                title += "关注客户";
                break;
            case TYPE_INCOMING:
                title += "来电客户";
                break;
        }
        return title;
    }


    /**
     * Supplies the adapter with a new ShopDataStatListItemVM when it needs a view model for a row.
     */
    class ItemViewModelFactory extends ViewModelFactory<ShopDataStatListItemVM> {

        @Override
        public ShopDataStatListItemVM createViewModel() {
            return new ShopDataStatListItemVM();
        }
    }

    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener     = new OnFddRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(FddRefreshLayout refreshlayout) {

            // Load-more always appends: it clears the refresh flag and asks for the page at
            // mPageIndex.
            mIsRefreshing = false;
            getViewModel().getData(mPageType, mPageIndex);
        }

        @Override
        public void onRefresh(FddRefreshLayout refreshlayout) {
            // Saves the index for the failure path and restarts from page 0. It goes through
            // refreshData so that progress and errors come back on the refresh LiveData, not the
            // loading ones.
            mPageIndexBeforeRefresh = mPageIndex;
            mPageIndex = 0;
            mIsRefreshing = true;
            getViewModel().refreshData(mPageType, mPageIndex);
        }
    };
}

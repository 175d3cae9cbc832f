/*
 * Manages a list page with pull-to-refresh and load-more. The constructor takes a
 * FddRecyclerRefreshLayout, builds a FddRefreshVLayoutManager over it and its RecyclerView, and
 * applies the enableRefresh() and enableLoadmore() hooks. After that, refresh calls and on/off
 * switches go to the layout. Adapter changes, the listener and the load-finished signal go to the
 * manager. Most setters return this so calls can be chained.
 */
package com.prinonia.mobile.esfagent.base;

import android.databinding.BaseObservable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;

import java.util.List;

/**
 * 包含下拉刷新，加载更多功能的页面
 */
public class BaseVLayoutPageVm extends BaseObservable {

    /**
     * Used by every forwarding method. The constructor dereferences the argument, so passing null
     * throws NullPointerException there. The later null checks only matter if a subclass clears
     * these protected fields.
     */
    protected FddRecyclerRefreshLayout refreshLayout;
    protected FddRefreshVLayoutManager vLayoutManager;

    public BaseVLayoutPageVm(FddRecyclerRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Built once from the same layout and its RecyclerView. Every adapter, listener and
        // load-finish call below goes through this one instance.
        vLayoutManager = new FddRefreshVLayoutManager(refreshLayout, refreshLayout.getRecyclerView());
        refreshLayout.enableRefresh(enableRefresh());
        refreshLayout.enableLoadmore(enableLoadmore());
    }

    /**
     * Read once by the constructor. Because it runs from the superclass constructor, a subclass
     * override executes before the subclass's own fields are initialized, so it should return a
     * constant.
     */
    protected boolean enableRefresh() {
        return true;
    }

    protected boolean enableLoadmore() {
        return true;
    }

    /**
     * 控制是否开启下拉刷新功能。默认开启
     */
    public BaseVLayoutPageVm enableRefresh(boolean enableRefresh) {
        // Changes the constructor's hook value at runtime. Returning this allows chaining, e.g.
        // vm.enableRefresh(false).enableLoadmore(true).
        if (refreshLayout != null) {
            refreshLayout.enableRefresh(enableRefresh);
        }
        return this;
    }

    /**
     * 控制是否开启加载更多功能。默认开启
     */
    public BaseVLayoutPageVm enableLoadmore(boolean enableLoadmore) {
        if (refreshLayout != null) {
            refreshLayout.enableLoadmore(enableLoadmore);
        }
        return this;
    }


    /**
     * 刷新数据
     */
    public void doRefresh() {
        if (refreshLayout != null) {
            refreshLayout.doRefresh();
        }
    }

    /**
     * 通知已经加载完成数据
     */
    public void onLoadDataFinish(boolean success, boolean loadMoreable) {
        // Both flags are passed unchanged to the manager. Call this after each refresh or
        // load-more request completes.
        if (vLayoutManager != null) {
            vLayoutManager.onLoadDataFinish(success, loadMoreable);
        }
    }

    /**
     * 获取FddRecyclerRefreshLayout对象
     */
    public FddRecyclerRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public BaseVLayoutPageVm setOnFddRefreshLoadmoreListener(OnFddRefreshLoadMoreListener onFddRefreshLoadmoreListener) {
        if (vLayoutManager != null) {
            vLayoutManager.setOnFddRefreshLoadmoreListener(onFddRefreshLoadmoreListener);
        }
        return this;
    }

    public BaseVLayoutPageVm addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        // Both the layout and its RecyclerView are checked, so a missing RecyclerView skips
        // registering the listener instead of throwing.
        if (refreshLayout != null && refreshLayout.getRecyclerView() != null) {
            refreshLayout.getRecyclerView().addOnScrollListener(onScrollListener);
        }
        return this;
    }

    /**
     * 添加adapter，绑定多个adapter到VLayout中
     */

    public BaseVLayoutPageVm addAdapter(DelegateAdapter.Adapter adapter) {
        if (vLayoutManager != null) {
            vLayoutManager.addAdapter(adapter);
        }
        return this;
    }

    /**
     * 插入adapter
     *
     * @param position 插入位置
     * @param adapter  要插入的adapter
     */
    public BaseVLayoutPageVm addAdapter(int position, DelegateAdapter.Adapter adapter) {
        if (vLayoutManager != null) {
            vLayoutManager.addAdapter(position, adapter);
        }
        return this;
    }

    /**
     * 移除adapter
     *
     * @param adapter 要移除的adapter
     */
    public BaseVLayoutPageVm removeAdapter(DelegateAdapter.Adapter adapter) {
        if (vLayoutManager != null) {
            vLayoutManager.removeAdapter(adapter);
        }
        return this;
    }

    /**
     * 移除adapter
     *
     * @param position 要移除的adapter的位置
     */
    public BaseVLayoutPageVm removeAdapter(int position) {
        if (vLayoutManager != null) {
            vLayoutManager.removeAdapter(position);
        }
        return this;
    }

    /**
     * 一次性设置多个adapter
     */
    public BaseVLayoutPageVm setAdapterList(List<DelegateAdapter.Adapter> adapters) {
        if (vLayoutManager != null) {
            vLayoutManager.setAdapterList(adapters);
        }
        return this;
    }


}

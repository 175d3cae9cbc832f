/*
 * Base for paged pull-to-refresh lists. The first page is fetched by loadFirstPage on a background
 * task into data, after which onRefreshFinished resets pageIndex to 0 and builds a new adapter
 * over data; each load-more fetches page pageIndex + 1 into items, appends it to the adapter and
 * decides from its size whether more pages remain. Subclasses supply rows through fetchPage and
 * createItemView; pull-to-refresh, load-more, onResume and retry all lead into these two loads,
 * and network or dataEnabled checks stop a load before it starts.
 */
package com.quavanor.app.fragment.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.lv.OnLoadListener;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.mobile.adapter.BaseObjAdapter;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的可下拉刷新、上拉加载的列表Fragment类
 */
public abstract class BaseListFragment<T> extends BaseStateFragment
        implements AdapterView.OnItemClickListener, OnLoadListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private static final String TAG = BaseListFragment.class.getSimpleName();
    /**
     * 设置分页的页码
     */
    protected int pageIndex;

    /**
     * 通用的ListView
     */
    protected PullToRefreshEndlessListView listView;
    /** The same list under the name the older list screens use; set with listView. */
    protected PullToRefreshEndlessListView refreshListView;

    /**
     * Found only when showEmptyView is true; stays null otherwise.
     */
    protected TextView emptyText;

    /**
     * 加载更多时取得的数据
     */
    protected List<T> items;

    /**
     * ListAdapter的数据源
     */
    public List<T> data;

    /**
     * Rebuilt on each successful refresh by createAdapter; null until the first refresh or cached
     * load finishes.
     */
    public ListDataAdapter adapter;

    /**
     * Read in initListView; set it before the view is created to skip the empty view.
     */
    protected boolean showEmptyView = true;


    public T getItem(int position) {
        return listView == null ? null : adapter.getItem(position);
    }

    /**
     * 根据Item的Id获取Item对象
     */
    public T getItemById(Long id) {
        // These and getItemCount need an adapter, so they are only usable after the first load.
        return adapter.getItemById(id);
    }

    /**
     * 获取listView的组件数量
     */
    public int getItemCount() {
        return adapter.getCount();
    }


    /**
     * 创建Item的布局代码
     */
    @SuppressLint("InflateParams")
    protected View createItemView(int position, View view, ViewGroup parent) {
        return getInflater().inflate(R.layout.list_item_layout, null);
    }


    /**
     * 获取默认每页的条目数量
     */
    protected int getPageSize() {
        // Also the limit passed to setAdapterWithLimit and the size that marks a full page in
        // onLoadMoreFinished.
        return 15;
    }


    /**
     * 对ListView进行初始化
     */
    protected void initListView() {
        // Called from applyStatusBarPadding, so it runs on every onViewCreated and needs
        // R.id.ptrListView in the layout.
        listView = (PullToRefreshEndlessListView) findView(R.id.ptrListView);
        refreshListView = listView;
        listView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新",
                AndroidUtils.getColor((Context) getActivity(), R.color.head_button_text));
        if (showEmptyView) {
            View emptyView = findView(R.id.noData);
            emptyText = (TextView) findView(R.id.noData_text);
            if (emptyText != null) {
                // getEmptyText() or, when that is null, the default no-data text.
                String btnText = bindLoginButtons();
                emptyText.setText(btnText);
            }
            listView.getRefreshableView().setEmptyView(emptyView);
        }
        listView.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        listView.setOnItemClickListener(this);
    }

    protected String bindLoginButtons() {
        String text = getEmptyText();
        return text != null ? text : "暂无数据";
    }

    /** Whether a page may be requested now (the network is up); fetchPage answers null otherwise. */
    protected boolean canLoadData() {
        return isNetworkConnected();
    }

    /** The text shown when the list is empty; null keeps the default. */
    protected String getEmptyText() {
        return null;
    }

    /**
     * 添加Header
     */
    protected void addHeader(View header) {
        // A null header is ignored; addFooter has no such check.
        if (header != null)
            listView.getRefreshableView().addHeaderView(header);
    }

    /**
     * 添加footer
     */
    protected void addFooter(View footer) {
        listView.getRefreshableView().addFooterView(footer);
    }


    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // Sets up the list each time the view is created, before initViews.
        initListView();
    }


    /**
     * 是否含有数据
     */
    protected boolean hasData() {
        // False until an adapter exists with at least one row, so an empty result keeps onResume
        // refreshing.
        return adapter != null && adapter.getCount() > 0;
    }

    /**
     * 完成刷新
     */
    protected void finishRefresh() {
        // Ends the load-more footer, not the pull-to-refresh spinner.
        listView.onLoadMoreComplete();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        onItemClick(position);
    }

    /** A row was tapped (position as the list view counts it, headers included). */
    public void onItemClick(int position) {
    }

    @Override
    public void onLoadMore() {
        // The fetch runs through executeLoadTask on a task built on the UI thread; offline or
        // disabled, the footer just stops loading.
        if (checkNetwork() && isDataEnabled()) {
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    executeLoadTask(new BaseAsyncTaskShowException(getActivity()) {

                        @Override
                        protected boolean doInBackground() throws Exception {
                            loadNextPage();
                            return true;
                        }

                        @Override
                        protected void onFailed() {
                            // Stops the load-more footer so it can be triggered again.
                            finishRefresh();
                            super.onFailed();
                        }

                        @Override
                        protected void onSuccess() {
                            onLoadMoreFinished();
                        }
                    });
                }
            });
        } else {
            finishLoadMore();
        }
    }

    protected void setNoMoreData() {
        if (listView != null) {
            // Marks the footer as having no more pages.
            listView.onLoadNoMore();
        }
    }

    protected void finishLoadMore() {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread, so background callbacks can call it directly.
                listView.onLoadMoreComplete();
            }
        });
    }


    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!checkNetwork()) {
            // The pull gesture started the spinner, so every early exit must stop it.
            stopRefreshAsync();
        } else if (!isDataEnabled()) {
            stopRefreshAsync();
        } else {
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    executeLoadTask(new BaseAsyncTaskShowException(getActivity()) {

                        @Override
                        protected boolean doInBackground() throws Exception {
                            loadFirstPage();
                            return true;
                        }

                        @Override
                        protected void onFinished() {
                            // Stops the spinner and switches to the content state.
                            stopRefreshAsync();
                            showContentState();
                            super.onFinished();
                        }

                        @Override
                        protected void onFailed() {
                        }

                        @Override
                        protected void onSuccess() {
                            onRefreshFinished();
                        }
                    });
                }
            });
        }
    }

    protected void onRefreshFinished() {
        // A successful first-page load restarts paging from page 0 with a fresh adapter over data.
        resetPaging();
    }

    /**
     * 在ListView的消息队列中结束下拉刷新
     */
    protected void stopRefreshAsync() {
        if (listView != null) {
            // Posting to the list's queue ends the refresh on the UI thread even when called from
            // a task callback.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatBallMg.getInstance((Context) getActivity()).attach(getActivity());
        // Each resume refreshes only while the list has no rows; BaseCacheListFragment overrides
        // this to show cached rows.
        openRegister();
    }

    protected void openRegister() {
        if (!hasData()) {
            refresh();
        }
    }

    /**
     * 加载更多的回调方法
     */
    protected void onLoadMoreFinished() {
        if (items == null) {
            finishLoadMore();
            return;
        }
        try {
            // A null items only completes the footer and shows nothing. With a
            // page size of 15: a page of 15 advances pageIndex and keeps load-more on, a page of 7
            // advances and stops, and an empty page stops without advancing.
            int itemsSize = items.size();
            if (itemsSize == 0) {
                setNoMoreData();
            } else if (itemsSize < getPageSize()) {
                pageIndex++;
                setNoMoreData();
            } else {
                pageIndex++;
                finishLoadMore();
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        showItems(items);
    }

    /**
     * 将ListView重置到第一页
     * <p>
     * ListView的重置
     * 这个方法用于在刷新之后，重置listView的状态，表示后面可加载更多时间的状态，在listView下拉刷新数据之后，重置ListView的状态为
     * “可以加载更多的数据”
     */
    protected void resetPaging() {
        pageIndex = 0;
        createAdapter();
    }

    /**
     * UI线程中完成adapter的更新
     */
    public void updateAdapter() {
        if (listView != null) {
            ListView refreshableView = listView.getRefreshableView();
            if (refreshableView != null) {
                ListAdapter adapter1 = refreshableView.getAdapter();
                // True in every case except when both the list's adapter and this.adapter are
                // null.
                if (adapter1 != null || adapter1 != adapter) {
                    listView.setAdapterWithLimit(adapter, getPageSize());
                }
            }
        }
    }

    /**
     * 子线程中执行，加载第index页的数据，第一页是0，第二页是1。
     */
    protected List<T> fetchPage(int index) {
        // Default: waits two seconds and gives an empty page; subclasses override it to fetch
        // rows.
        SystemClock.sleep(2000);
        return new ArrayList<T>();
    }

    /**
     * 子线程中执行，加载下一页的数据
     */
    protected void loadNextPage() {
        // Locking on listView makes page fetches from concurrent tasks run one at a time.
        synchronized (listView) {
            items = fetchPage(pageIndex + 1);
        }
    }

    /**
     * 子线程中执行，加载第0页的数据
     */
    protected void loadFirstPage() {
        synchronized (listView) {
            // The fetched first page becomes data, which createAdapter then shows.
            data = fetchPage(0);
        }
    }

    public void refresh() {
        // Shows the loading state, loads page 0 and then the content or failed state; skipped when
        // offline or data is disabled.
        runIfConnected(new Runnable() {
            @Override
            public void run() {
                executeLoadTask(new TaskRefreshListView());
            }
        });
    }

    /**
     * 静默刷新data，不显示loading
     */
    protected void refreshSilently() {
        runIfConnected(new Runnable() {
            @Override
            public void run() {
                // Same load as refresh, but the current state stays shown while it runs.
                executeLoadTask(new TaskRefreshListViewSlient());
            }
        });
    }

    @Override
    protected void onRetryLoad() {
        refresh();
    }

    /**
     * UI线程中执行，刷新ListView的Adapter
     */
    protected void showItems(final List<T> list) {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                // Appends to the rows already shown; a refresh replaces the adapter through
                // createAdapter instead.
                adapter.addListData(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * UI线程 创建ListAdapter
     */
    protected void createAdapter() {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                // Replaces the adapter rather than reusing it, then hands it to the list view.
                adapter = new ListDataAdapter();
                adapter.setListData(data);
                updateAdapter();
            }
        });
    }

    /**
     * UI线程中执行,通知列表数据已变化
     */
    public void dismissDialog() {
        // Separate from BaseManagerFragment's private dismissDialog, which closes the progress
        // dialog; this one only redraws the list.
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    listView.postInvalidate();
                }
            }
        });
    }

    protected void showRefreshing() {
        runIfConnected(new Runnable() {
            @Override
            public void run() {
                // Only when online with data enabled, like refresh.
                listView.setRefreshing(true);
            }
        });
    }


    /**
     * 加载刷新数据的线程
     */
    private class TaskRefreshListView extends TaskRefreshListViewSlient {
        @Override
        protected void onFailed() {
            super.onFailed();
            showLoadFailedState();
        }

        @Override
        protected void onPreExecute() {
            showLoadingState();
        }

        @Override
        protected void onFinished() {
            super.onFinished();
            showContentState();
        }
    }

    /**
     * 加载刷新数据的线程(不显示loading)
     */
    private class TaskRefreshListViewSlient extends BaseAsyncTaskShowException {

        public TaskRefreshListViewSlient() {
            super(BaseListFragment.this.getActivity());
        }

        @Override
        protected boolean doInBackground() throws Exception {
            // Runs off the UI thread; the result is shown in onSuccess through onRefreshFinished.
            loadFirstPage();
            return true;
        }

        @Override
        protected void onFinished() {
            stopRefreshAsync();
            super.onFinished();
        }

        @Override
        protected void onSuccess() {
            // Only a successful load resets paging and rebuilds the adapter.
            onRefreshFinished();
        }
    }


    /**
     * Row views come from createItemView and view types from getItemType and getItemTypeCount, so
     * subclasses customise rows without subclassing the adapter.
     */
    public class ListDataAdapter extends BaseObjAdapter<T> {

        /** Shows these rows in place of those shown. */
        public void updateData(List<T> list) {
            setListData(list);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The default createItemView ignores the recycled view and inflates a new one each
            // time.
            return createItemView(position, view, parent);
        }

        @Override
        public int getItemViewType(int position) {
            return BaseListFragment.this.getItemType(position);
        }

        @Override
        public int getViewTypeCount() {
            return BaseListFragment.this.getItemTypeCount();
        }
    }

    /**
     * Default single row type; override both together so every type stays below the count.
     */
    protected int getItemType(int position) {
        return 0;
    }

    protected int getItemTypeCount() {
        return 1;
    }

    /**
     * Shows one icon per level within its tier of five. Levels 1 to 5 use icon_l_xing, 6 to 10
     * icon_l_lanzuan, 11 to 15 icon_l_huangzuan and above 15 icon_huangguan; e.g. 7 gives 7 % 5 =
     * 2 icon_l_lanzuan icons, 10 gives 5, and 23 gives 3 icon_huangguan icons. Zero or less hides
     * the layout.
     */
    protected void showLevelIcons(LinearLayout level, int levelNum) {
        level.setVisibility(View.VISIBLE);
        level.removeAllViews();
        if (levelNum <= 0) {
            level.setVisibility(View.GONE);
        } else {

            // A multiple of five shows five icons instead of none.
            int iconCount = levelNum % 5 == 0 ? 5 : levelNum % 5;
            int defineLevelSign = R.drawable.icon_l_xing;
            if (levelNum > 5 && levelNum < 11) {
                defineLevelSign = R.drawable.icon_l_lanzuan;
            } else if (levelNum > 10 && levelNum < 16) {
                defineLevelSign = R.drawable.icon_l_huangzuan;
            } else if (levelNum > 15) {
                defineLevelSign = R.drawable.icon_huangguan;
            }
            if (levelNum > 0) {
                for (int i = 0; i < iconCount; i++) {
                    ImageView star = new ImageView(getActivity());
                    star.setImageResource(defineLevelSign);
                    level.addView(star);
                }
            }

        }

    }

}

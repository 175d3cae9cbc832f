package com.quavanor.app.fragment.base;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.lv.PullToRefreshEndlessListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The paged list of BaseListFragment under the names its typed subclasses use: a page is fetched
 * (off the UI thread) through fetchPage, which by default asks loadPage and then loadItems; each row
 * comes from getView; the last page loaded is kept in newItems/loadedItems; a list restored from the
 * cache is put in dataList and shown with showContent. Small values that a page load hands to the UI
 * (putValue/getValue) live with the fragment.
 */
public abstract class BaseGenericListFragment<T> extends BaseListFragment<T> {

    /** The pull-to-refresh list (the same view as listView). */

    /** The adapter of the rows shown (the same object as adapter); an empty one until the first page is shown. */
    protected GenericAdapter listAdapter = new GenericAdapter();

    {
        listAdapter.setListData(new ArrayList<T>());
        adapter = listAdapter;
    }

    /** A list to show in place of a load, e.g. the cached first page. */
    protected List<T> dataList;

    /** The page that the last load answered (loadedItems is the same list). */
    protected List<T> newItems = new ArrayList<T>();
    protected List<T> loadedItems = newItems;

    private final Map<String, Object> values = new HashMap<String, Object>();
    protected int loadingPage;

    public class GenericAdapter extends ListDataAdapter {
        public List<T> getItems() {
            List<T> items = getListData();
            return items == null ? new ArrayList<T>() : items;
        }
    }

    @Override
    protected View createItemView(int position, View view, ViewGroup parent) {
        return getView(position, view, parent);
    }

    /** The row of the item at position. */
    protected View getView(int position, View convertView, ViewGroup parent) {
        return super.createItemView(position, convertView, parent);
    }

    @Override
    protected List<T> fetchPage(int page) {
        return loadPage(page);
    }

    protected List<T> loadPage(int page) {
        return loadItems(page);
    }

    protected List<T> loadItems(int page) {
        return new ArrayList<T>();
    }

    @Override
    public void initViews() {
        super.initViews();
        initView();
        setupViews();
        onRestore();
    }

    /** Hooks for the subclass's own views, called once the list is set up. */
    public void initView() {
    }

    public void setupViews() {
        if (!refreshEnabled && listView != null) {
            listView.setPullToRefreshEnabled(false);
        }
        if (!loadMoreEnabled) {
            onLoadMoreDisabled();
        }
    }

    /** False: the list asks for no page after the first (set before setupViews). */
    protected boolean loadMoreEnabled = true;

    /** The signed-in agent's id and token, as the repository calls take them. */
    protected Long getAgentId() {
        return getCacheKeyId();
    }

    protected String getAgentToken() {
        return getUserToken();
    }

    /** Shows what restoreFromCache put in dataList; for a task that runs on the UI thread after it. */
    public void showRestoredContent() {
        showContent();
    }

    /** Called once the views are set up: shows what the cache holds (restoreFromCache). */
    public void onRestore() {
        restoreFromCache();
    }

    @Override
    protected void loadFirstPage() {
        loadingPage = 0;
        onLoadStart();
        super.loadFirstPage();
        keepPage(data);
    }

    /** Off the UI thread: fetches the page after pageIndex. Asked on the UI thread (e.g. from onLoadResult), it starts that fetch as a load-more does. */
    @Override
    protected void loadNextPage() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onLoadMore();
            return;
        }
        loadingPage = pageIndex + 1;
        onLoadStart();
        super.loadNextPage();
        keepPage(items);
    }

    private void keepPage(List<T> page) {
        newItems = page == null ? new ArrayList<T>() : page;
        loadedItems = newItems;
    }

    /** Called (off the UI thread) before a page is fetched. */
    protected void onLoadStart() {
    }

    /**
     * A page came in (on the UI thread; loadedItems holds it, isFirstPage() tells which): the first
     * page takes the place of the rows, a later one goes to loadMore.
     */
    protected void onLoadResult() {
        if (isFirstPage()) {
            data = newItems;
            resetPaging();
        } else {
            loadMore();
        }
    }

    /** The first page came in: the rows are emptied, then onLoadResult, refreshList and onDataReady run. */
    @Override
    protected void onRefreshFinished() {
        data = new ArrayList<T>();
        super.onRefreshFinished();
        onLoadResult();
        refreshList();
        onDataReady();
    }

    @Override
    protected void onLoadMoreFinished() {
        onLoadResult();
    }

    /** Called after the first page was shown (refreshList, then onDataReady). */
    protected void refreshList() {
    }

    public void onDataReady() {
    }

    /**
     * A later page came in (newItems): pageIndex moves on when it holds rows, and paging stops
     * (onLoadEmpty) after a page shorter than getMaxItems() or at getMaxPageCount(); then the
     * rows are added.
     */
    protected void loadMore() {
        if (!newItems.isEmpty()) {
            pageIndex++;
        }
        if (newItems.size() < getMaxItems() || !hasMorePages()) {
            onLoadEmpty();
        } else {
            onPageLoaded();
        }
        appendItems(newItems);
    }

    /** A list shorter than getMaxItems(), or with no page left to ask for, shows that all is loaded. */
    @Override
    public void updateAdapter() {
        super.updateAdapter();
        if (adapter != null && (adapter.getCount() < getMaxItems() || !hasMorePages())) {
            setNoMoreData();
        }
    }

    private boolean hasMorePages() {
        return loadMoreEnabled && pageIndex + 1 < getMaxPageCount();
    }

    /** Sets the list's adapter again (after the rows changed). */
    public void refreshAdapter() {
        updateAdapter();
    }

    /** Back pressed while this list is shown: false lets the screen handle it. */
    public boolean onBackPressed() {
        return false;
    }

    protected void reloadData() {
        refresh();
    }

    @Override
    protected void createAdapter() {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                listAdapter = new GenericAdapter();
                adapter = listAdapter;
                adapter.setListData(data);
                updateAdapter();
            }
        });
    }

    /** Adds the items after those shown. */
    protected void appendItems(List<T> list) {
        showItems(list);
    }

    public T getDataItem(int position) {
        return getItem(position);
    }

    public int getDataCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** True while the page being loaded is the first. */
    protected boolean isFirstPage() {
        return loadingPage == 0;
    }

    protected int getMaxItems() {
        return getPageSize();
    }

    protected int getMaxPageCount() {
        return Integer.MAX_VALUE;
    }

    /** Whether the next page may be asked for: the footer does not say all is loaded (it reads "loading" while the list asks). */
    protected boolean canLoadMore() {
        return refreshListView != null && !refreshListView.isLoadedAll() && hasMorePages();
    }

    /** Whether a load may start now: network up and data enabled. */
    protected boolean canLoad() {
        return isNetworkAvailable() && isDataEnabled();
    }

    /** Ends a load that did not run: the refresh stops and the (empty) list shows. */
    protected void finishOnEmpty() {
        stopRefreshAsync();
        showContentState();
    }

    protected void onLoadMoreDisabled() {
        setNoMoreData();
    }

    /** Shows one of the state views (the ids of getStateViewIds), e.g. the list once a cached page is shown. */
    public class StateHelper {
        public void showView(int id) {
            if (pageHelper != null) {
                pageHelper.show(id);
            }
        }
    }

    protected final StateHelper stateHelper = new StateHelper();

    /** The host screen's intent extra under key; null when it was not passed. */
    protected Object getExtra(String key) {
        Bundle extras = getActivity() == null ? null : getActivity().getIntent().getExtras();
        return extras == null ? null : extras.get(key);
    }

    /** Whether a cached first page may be shown in place of a load. */
    protected boolean isCacheEnabled() {
        return true;
    }

    protected boolean isOnline() {
        return isNetworkAvailable();
    }

    /** False: the list cannot be pulled down to refresh (set before setupViews). */
    protected boolean refreshEnabled = true;

    /** The view the list's rows sit in, when a subclass keeps one. */
    protected View contentLayout;
    /** The same under the name other screens use. */
    protected View contentView;

    /** Adds a view above the rows. */
    protected void addHeaderView(View header) {
        addHeader(header);
    }

    /** The loading view goes and the content shows. */
    protected void hideLoadingView() {
        showContentState();
    }

    /** Shows the empty list, with the empty view's text (see getEmptyText). */
    protected void showEmpty() {
        updateEmptyView();
        showContentState();
    }

    /** False: a tapped row does nothing (onItemClick(position) is not called). */
    protected boolean clickEnabled = true;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (clickEnabled) {
            super.onItemClick(parent, view, position, id);
        }
    }

    /** Builds the adapter over the list shown (see createAdapter). */
    protected void initAdapter() {
        createAdapter();
    }

    /** The pull-to-refresh ends. */
    protected void onRefreshComplete() {
        stopRefreshAsync();
    }

    /** A next page came back empty: no more pages are asked for. */
    protected void onLoadEmpty() {
        setNoMoreData();
    }

    /** A next page was added: the list may load one more. */
    protected void onPageLoaded() {
        finishLoadMore();
    }

    /** The owner and the listener a repository call reports to: this fragment. */
    protected Object getRequestOwner() {
        return this;
    }

    protected Object getRequestListener() {
        return this;
    }

    protected void putValue(String key, Object value) {
        values.put(key, value);
    }

    protected Object getValue(String key) {
        return values.get(key);
    }

    protected Object findValue(String key) {
        return values.get(key);
    }

    /** Back to the first page, with no values kept. */
    protected void resetState() {
        pageIndex = 0;
        values.clear();
    }

    /** Puts the cached list in dataList (see showContent); the default keeps none. */
    public void restoreFromCache() {
    }

    /** A load (or a restore from the cache) is over: the refresh stops and the list shows. */
    protected void onLoadFinished() {
        stopRefreshAsync();
        showContentState();
    }

    /** The empty view's text again (see getEmptyText); the list shows the view while it is empty. */
    protected void updateEmptyView() {
        if (emptyText != null) {
            emptyText.setText(bindLoginButtons());
        }
    }

    /** Shows dataList, when there is one, as the first page. */
    protected void showContent() {
        if (dataList != null) {
            data = dataList;
            resetPaging();
        }
        showContentState();
    }

    /** Back to the first page. */
    protected void resetLoadState() {
        resetState();
    }

    /** Shows the list (with dataList, when one was put there). */
    protected void showListView() {
        showContent();
    }

    /** Pulls the list's header down: the list refreshes as on a pull (refreshData). */
    protected void startRefresh() {
        if (listView != null) {
            listView.setRefreshing(true);
        }
    }

    /** A pull to refresh: the first page is fetched again. */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshData();
    }

    protected void refreshData() {
        super.onRefresh(listView);
    }

    /** Whether the list loads again (loadData) each time the screen shows; false: only while it has no rows. */
    protected boolean autoRefresh = true;

    /** On resume: the load, through loadData, as autoRefresh says. */
    @Override
    protected void openRegister() {
        if (autoRefresh || !hasData()) {
            loadData();
        }
    }

    /** The screen's load: the first page is fetched. */
    protected void loadData() {
        refresh();
    }

    protected void addListHeader(View header) {
        addHeader(header);
    }

    protected void addListFooter(View footer) {
        addFooter(footer);
    }

    protected void showNetworkError() {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络不可用，请检查您的网络设置", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    protected View getChildView(int id) {
        return findView(id);
    }

    /** The district filter: 0 for the whole city. */
    protected int getDistrictId() {
        return 0;
    }
}

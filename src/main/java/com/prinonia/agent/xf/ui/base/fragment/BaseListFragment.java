package com.prinonia.agent.xf.ui.base.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

import com.quavanor.mobile.adapter.BaseObjAdapter;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.mobile.xf.iface.BaseView;
import com.prinonia.agent.mobile.xf.iface.TUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.quavanor.app.lv.OnLoadListener;
import com.quavanor.app.lv.PullToRefreshBase;
import com.prinonia.agent.xf.ui.widget.lv.PullToRefreshEndlessListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * List fragment built on a pull-to-refresh endless ListView that loads data in pages of
 * getPageSize() (20) through the subclass hook toLoadData. A refresh fetches page 0 in the
 * background, then resets paging and installs a fresh ListDataAdapter. Load-more fetches page
 * pageIndex+1 and appends it. isRequesting stops load-more calls from overlapping, and
 * requestIndex lets a stale load-more result be dropped. The presenter and model are obtained in
 * onCreate, attached together, and detached in onDestroy.
 */
public class BaseListFragment<P extends BasePresenter, M extends BaseModel, T> extends BaseStateFragment implements OnLoadListener,
        PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener, BaseView
{
    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/base/fragment/BaseListFragment";
    private static final String TAG = BaseListFragment.class.getSimpleName();
    /**
     * Replaced with a new instance on every successful refresh and null until the first one.
     */
    public BaseListFragment<P, M, T>.ListDataAdapter listAdapter;
    /**
     * Index of the last page appended; a refresh resets it to 0.
     */
    protected int pageIndex;
    protected PullToRefreshEndlessListView ptrListView;
    /**
     * Set on the background thread to the page being fetched, so that onSuccessLoadMore can tell
     * whether the result still matches pageIndex.
     */
    protected int requestIndex;
    /**
     * Written by the background fetch and read on the UI thread when the adapter is rebuilt.
     */
    public List<T> listDataRefreshListView;
    protected List<T> listDataLoad;
    protected boolean isHasEmptyView = true;
    /**
     * True from the start of onLoad until appended data has been posted or the load has failed.
     */
    protected boolean isRequesting = false;
    protected TextView emptyText;

    public M mModel;

    public P mPresenter;

    protected void initPresenter() {
        mPresenter = (P) TUtil.getT(this, 0);
        mModel = (M) TUtil.getT(this, 1);
        if (this instanceof BaseView && mModel != null) {
            // The presenter is attached only when a model was obtained; otherwise both stay
            // unlinked.
            mPresenter.attachVM(this, mModel);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the BaseFragment hooks initInject and initExtras have
        // already run.
        initPresenter();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroy();
    }

    public T getItem(final int position) {
        if (ptrListView == null)
            return null;
        // Returns null only before the list view is bound.
        return listAdapter.getItem(position);
    }

    public T getItemById(Long id) {
        return listAdapter.getItemById(id);
    }

    public int getCount() {
        return listAdapter.getCount();
    }

    @SuppressLint("InflateParams")
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // The default inflates a fresh item layout on every call and ignores convertView;
        // subclasses override this to supply real rows.
        View contentView = getLayoutInflater().inflate(R.layout.list_item_layout, null);
        return contentView;
    }

    protected void initListViewArea() {
        ptrListView = (PullToRefreshEndlessListView) findViewById(R.id.ptrListView);
        // Labels for the pull, release and refreshing states, plus their text color.
        ptrListView.setRefreshLabel("下拉刷新", "释放刷新", "正在刷新", AndroidUtils.getColor(getActivity(), R.color.head_button_text));

        if (isHasEmptyView) {
            View emptyView = findViewById(R.id.noData);
            emptyText = (TextView) findViewById(R.id.noData_text);
            if (emptyText != null) {
                emptyText.setText(getEmptyText());
            }
            // The ListView shows this view whenever the adapter is empty or missing.
            ptrListView.getRefreshableView().setEmptyView(emptyView);
        }

        ptrListView.setOnRefreshListener(this);
        ptrListView.setOnLoadListener(this);
        // Item clicks reach onItemClick, which only forwards them to VdsAgent unless a subclass
        // overrides it.
        ptrListView.setOnItemClickListener(BaseListFragment.this);
    }

    protected String getEmptyText() {
        return "暂无数据";
    }

    /**
     * 在ptrListView中添加HeaderView
     *
     * @param headerView
     * @return void
     */
    protected void addHeaderView(View headerView) {
        if (headerView != null) {
            ptrListView.getRefreshableView().addHeaderView(headerView);
        }
    }

    /**
     * 在ptrListView中添加FooterView
     *
     * @param footerView
     * @return void
     */
    protected void addFooterView(View footerView) {
        ptrListView.getRefreshableView().addFooterView(footerView);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Runs after BaseFragment.initViews, from onViewCreated, so the list views exist at this
        // point.
        initListViewArea();
    }

    protected boolean isFinishedStart() {
        // True once an adapter holding at least one item is installed; onResumeAction relies on
        // this.
        return listAdapter != null && listAdapter.getCount() > 0;
    }

    protected void onFailedLoadMore() {
        isRequesting = false;
        ptrListView.onLoadCompleted();
    }

    public void onLoad() {
        // The load is skipped when offline, when data checks are off, or when a load is already
        // running. The list is still told the load ended so its footer stops.
        if (!(toCheckNetwork() && toCheckData()) || isRequesting) {
            onLoadCompletedListView();
            return;
        }
        // The flag is set before posting, so a second onLoad arriving before the task starts is
        // rejected.
        isRequesting = true;
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                executeSingleTask(new BaseAsyncTaskShowException(getActivity()) {
                    @Override
                    protected boolean doInBackground() throws Exception {
                        toLoadDataMoreBackground();
                        return true;
                    }

                    @Override
                    protected void onFailed() {
                        // A failure clears isRequesting and ends the footer, so a later scroll can
                        // try again.
                        onFailedLoadMore();
                        super.onFailed();
                    }

                    @Override
                    protected void onSuccess() {
                        onSuccessLoadMore();
                    }
                });
            }
        });
    }

    /**
     * 加载完成
     *
     * @return void
     */
    protected void onLoadCompletedAllListView() {
        if (ptrListView != null) {
            ptrListView.onLoadCompletedAll();
        }
    }

    /**
     * 加载完成
     *
     * @return void
     */
    protected void onLoadCompletedListView() {
        // Posted through runOnUiThreadSafety so the rejection path in onLoad can call this from
        // any thread.
        runOnUiThreadSafety(new Runnable() {

            @Override
            public void run() {
                ptrListView.onLoadCompleted();
            }
        });

    }

    public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
        // Refresh neither checks nor sets isRequesting.
        if (!toCheckNetwork()) {
            onRefreshCompleteListView();
            return;
        }
        if (!toCheckData()) {
            onRefreshCompleteListView();
            return;
        }
        runOnUiThreadSafety(new Runnable() {
            public void run() {
                executeSingleTask(new BaseAsyncTaskShowException(getActivity()) {
                    @Override
                    protected boolean doInBackground() throws Exception {
                        toLoadDataRefreshBackground();
                        return true;
                    }

                    // The refresh header stops and the page content shows after the task ends.
                    // onFailed is overridden empty, so the base class's failure handling is
                    // skipped for pull refresh.
                    protected void onFinished() {
                        onRefreshCompleteListView();

                        toShowPageContent();
                        super.onFinished();
                    }

                    @Override
                    protected void onSuccess() {
                        onSuccessPullRefreshListView();
                    }

                    @Override
                    protected void onFailed() {

                    }
                });
            }
        });
    }

    protected void onSuccessPullRefreshListView() {
        onSuccessRefreshListView();
    }

    protected void onRefreshCompleteListView() {
        if (ptrListView != null) {
            // Posted to the list view so the header reset runs on the UI thread.
            ptrListView.post(new Runnable() {
                @Override
                public void run() {
                    ptrListView.onRefreshComplete();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeAction();
    }

    /**
     * onResume中需要做的事,只有在没有加载过数据的情况下才会重新加载数据
     *
     * @return void
     */
    protected void onResumeAction() {
        // An empty result leaves the adapter count at 0, so every resume fetches again until some
        // data arrives.
        if (!isFinishedStart()) {
            toRefreshListView();
        }
    }

    protected void onSuccessLoadMore() {
        // If isRequesting was cleared in the meantime, the result is dropped.
        if (!isRequesting) {
            return;
        }
        // Example: with pageIndex 2, the load asked for page 3, and 3 == 2+1 so it is applied. If
        // a refresh has reset pageIndex to 0, then 3 != 1 and the result is discarded.
        if (requestIndex == (pageIndex + 1)) {
            try {
                int loadMsgSize = listDataLoad.size();
                // With a page size of 20: 0 items leaves pageIndex unchanged and marks all loaded;
                // 7 items advances pageIndex and marks all loaded; 20 items advances it and leaves
                // loading open.
                if (loadMsgSize == 0) {
                    onLoadCompletedAllListView();
                } else if (loadMsgSize < getPageSize()) {
                    pageIndex++;
                    onLoadCompletedAllListView();
                } else {//加载完成，根据：如果本次加载得到的数据小于20，则认为已经全部加载完成，无下一页数据，如果等于20，则认为可能还有下一页数据
                    pageIndex++;
                    onLoadCompletedListView();
                }
            } catch (Exception ex) {
                LogUtils.e(TAG, Log.getStackTraceString(ex));
            }
            // Appended even when empty; isRequesting is cleared inside the posted runnable.
            toUpdateListViewMore(listDataLoad);
        } else {
            isRequesting = false;
            onLoadCompletedListView();
        }
    }

    protected void onSuccessRefreshListView() {
        // Paging restarts from page 0 before the new adapter is built.
        pageIndex = 0;
        toUpdateViewList();
    }

    public void setAdapterToListView() {
        if (ptrListView != null) {
            ListView listView = ptrListView.getRefreshableView();
            if (listView != null) {
                ListAdapter adapter = listView.getAdapter();
                if (adapter != null || adapter != listAdapter) {
                    ptrListView.setAdapter(listAdapter, getPageSize());
                }
            }
        }
    }

    protected int getPageSize() {
        return 20;
    }

    protected List<T> toLoadData(int pageIndex) {
        // The default sleeps 2 s and returns an empty list. Overrides run off the UI thread and
        // receive the page index, where 0 is the first page.
        SystemClock.sleep(2000);
        return new ArrayList<T>();
    }

    /**
     * 加载更多
     *
     * @return void
     */
    protected void toLoadDataMoreBackground() {
        // The refresh fetch takes the same lock, so a refresh and a load-more never fetch at the
        // same time, and requestIndex and listDataLoad are written together.
        synchronized (ptrListView) {
            requestIndex = pageIndex + 1;
            listDataLoad = toLoadData(pageIndex + 1);
        }
    }

    protected void toLoadDataRefreshBackground() {
        synchronized (ptrListView) {
            {
                // A refresh always fetches page 0.
                listDataRefreshListView = toLoadData(0);
            }
        }
    }


    /**
     * 在onResume条件下刷新列表数据
     *
     * @return void
     */
    public void toRefreshListView() {
        // TaskRefreshListView also drives the loading, failed and content page states; the silent
        // variant below does not.
        postNetworkSafety(
							new Runnable() {
								public void run() {
									executeSingleTask(
														new TaskRefreshListView());
								}
							});
    }

    protected void toRefreshListViewSlient() {
        postNetworkSafety(
							new Runnable() {
								public void run() {
									executeSingleTask(
														new TaskRefreshListViewSlient());
								}
							});
    }

    /**
     * Fetches page 0 in the background, stops the refresh header when finished and, on success,
     * resets paging and rebuilds the adapter.
     */
    private class TaskRefreshListViewSlient extends BaseAsyncTaskShowException {

        public TaskRefreshListViewSlient() {
            super(BaseListFragment.this.getActivity());
        }

        @Override
        protected boolean doInBackground() throws Exception {
            toLoadDataRefreshBackground();
            return true;
        }

        protected void onFinished() {
            onRefreshCompleteListView();
            super.onFinished();
        }

        @Override
        protected void onSuccess() {
            onSuccessRefreshListView();
        }
    }

    @Override
    protected void toRefreshView() {
        // Every state-view refresh request becomes a full list refresh with page-state feedback.
        toRefreshListView();
    }

    /**
     * Adds page-state feedback on top of the silent refresh: loading before the run, failed on
     * failure and content after it finishes.
     */
    private class TaskRefreshListView extends TaskRefreshListViewSlient {
        @Override
        protected void onFailed() {
            super.onFailed();
            toShowPageLoadFailed();
        }

        protected void onFinished() {
            super.onFinished();

            toShowPageContent();
        }

        @Override
        protected void onPreExecute() {
            toShowPageLoading();
        }
    }

    protected void toUpdateListViewMore(final List<T> listData) {
        runOnUiThreadSafety(
							new Runnable() {
								public void run() {
									// Appending, notifying and clearing isRequesting happen
									// together on the UI thread, so the next onLoad is accepted
									// only once the data is shown.
									listAdapter.addListData(listData);
									listAdapter.notifyDataSetChanged();
                                    isRequesting = false;
								}
							});
    }

    protected void toUpdateViewList() {
        runOnUiThreadSafety(
							new Runnable() {
								public void run() {
									// A fresh adapter per refresh drops every previously appended
									// page.
									listAdapter = new ListDataAdapter();
									listAdapter.setListData(listDataRefreshListView);
                                    setAdapterToListView();
								}
							});
    }

    public class ListDataAdapter extends BaseObjAdapter<T> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return BaseListFragment.this.getItemView(position, convertView, parent);
        }

        public int getItemViewType(int position) {
            // The type and count hooks default to a single type, 0. Subclasses override both
            // together so that every returned type stays below the count.
            return getAdapterItemViewType(position);
        }

        public int getViewTypeCount() {
            return getAdapterViewTypeCount();
        }

    }

    public void notifyDataSetChanged() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                    // This can be called from any thread; it does nothing until an adapter exists.
                    ptrListView.postInvalidate();
                }
            }
        });
    }


    /**
     * 进入fragment时候，直接显示刷新动画
     */
    public void toRefreshListViewFirst() {
        postNetworkSafety(new Runnable() {
            @Override
            public void run() {
                // The refresh animation shows on entry only if the network and data checks pass.
                ptrListView.setRefreshing(true);
            }
        });
    }

    protected int getAdapterViewTypeCount() {
        return 1;
    }

    protected int getAdapterItemViewType(int position) {
        return 0;
    }


    protected void genRateView(LinearLayout layout, int level) {
        int count = level;//处理层级数;
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        if (count <= 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        // num cycles through 1 to 5 within each band of five. For example, level 7 gives 2 icons
        // of the second drawable, level 10 gives 5, and level 23 gives 3 of the last drawable.
        int num = count % 5 == 0 ? 5 : count % 5;
        // Levels 1 to 5 use this drawable, 6 to 10 the next, 11 to 15 the third, and 16 or more
        // the last.
        int level_value = R.drawable.icon_l_xing;//一级
        if (count > 5 && count < 11) {
            level_value = R.drawable.icon_l_lanzuan;//2-3级
        } else if (count > 10 && count < 16) {
            level_value = R.drawable.icon_l_huangzuan;//3-4级
        } else if (count > 15) {
            level_value = R.drawable.icon_huangguan;//4-5级
        }
        if (count > 0) {
            for (int i = 0; i < num; i++) {
                ImageView iv = new ImageView(getActivity());
                iv.setImageResource(level_value);
                layout.addView(iv);
            }
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This only reports the click to VdsAgent; subclasses override it to handle clicks.
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
}

/*
 * Drives a paged pull-to-refresh list inside a view pager and switches between content, loading
 * and failed states. Pull-down refresh, the retry button and load-more all set pageNo and call the
 * subclass's loadData. The subclass hands results back through setData, which creates the adapter
 * on first use and then replaces or appends items. Each time the page becomes visible to the user,
 * lazyLoad calls requestData. initViews builds pageHelper and binds the retry button, so it must
 * run before either is used.
 */
package com.quavanor.app.fddmvp.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.lv.OnLoadListener;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.PageForViewHelper;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

import java.io.Serializable;
import java.util.List;

public abstract class ViewPagerPreLoadCancelFragment<T extends FddBaseAdapter, Q extends Serializable> extends FddBaseFragment
        implements OnLoadListener, PullToRefreshBase.OnRefreshListener<ListView> {

    @InjectView(R.id.ptrListView)
    protected PullToRefreshEndlessListView ptrListView;

    @InjectView(R.id.content)
    protected View contentView;

    @InjectView(R.id.loadFailed)
    protected View loadFailedView;

    @InjectView(R.id.loading)
    protected View loadingView;

    @InjectView(R.id.noData)
    protected View emptyView;

    @InjectView(R.id.pbLoading)
    protected View pbLoading;

    protected PageForViewHelper pageHelper;

    /**
     * Created lazily by setData on the first result, so it stays null until then and hasData
     * reports false.
     */
    private T adapter;

    /**
     * 是否显示空数据界面
     */
    protected boolean showEmptyViewEnabled = true;

    /**
     * These ids are handed to PageForViewHelper along with the root view; subclasses can override
     * this to supply a different set.
     */
    protected int[] getLoadingViewIds() {
        return new int[]{R.id.content, R.id.loadFailed, R.id.loading};
    }

    @Override
    protected void initViews() {
        super.initViews();
        pageHelper = PageForViewHelper.create(getRootView(), getLoadingViewIds());
        bindRetryListener();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ptrListView.setOnLoadListener(this);
        ptrListView.setOnRefreshListener(this);

        ptrListView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", AndroidUtils.getColor((Context) getActivity(), R.color.head_button_text));

        //添加emptyView，列表返回空数据时显示
        if (showEmptyViewEnabled) {
            TextView tvHint = (TextView) emptyView.findViewById(R.id.noData_text);
            if (tvHint != null)
                tvHint.setText(getEmptyText());
            ptrListView.getRefreshableView().setEmptyView(emptyView);
        }
    }

    /**
     * 给ListView添加一个headView
     */
    protected void addHeaderView3(View headView) {
        if (headView != null) ptrListView.getRefreshableView().addHeaderView(headView);
    }

    /**
     * 空数据提示
     */
    protected String getEmptyText() {
        return "暂无数据";
    }

    /**
     * 当前页码
     */
    private int pageNo;

    /**
     * Receives one page of results for the current pageNo.
     */
    public void setData(List<Q> data) {
        if (ptrListView != null) ptrListView.onRefreshComplete();
        // A first page that is null or empty only creates the adapter if needed and hands it that
        // data. The load-more state is left unchanged.
        if (pageNo == 0 && (data == null || data.size() == 0)) {
            if (adapter == null) {
                adapter = createAdapter();
                ptrListView.setupAdapter(adapter, getPageSize());
            }
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        } else {
            if (adapter == null) {
                adapter = createAdapter();
                adapter.setItems(data);
                ptrListView.setupAdapter(adapter, getPageSize());
            } else {
                // A first page replaces the existing items; any later page is appended to them.
                if (pageNo == 0)
                    adapter.getItems().clear();
                adapter.addItems(data);
            }

            if (ptrListView != null) {
                // Load-more stays on only when a full page arrives. With the page size of 15, a
                // 15-item page enables it and a 7-item page disables it.
                if (data != null && data.size() == getPageSize()) {
                    ptrListView.enableLoadMore();
                } else
                    ptrListView.disableLoadMore();
            }
        }
    }

    protected boolean hasData() {
        return adapter != null && adapter.getCount() > 0;
    }

    /**
     * Posts the completion to the list's queue so that it runs later on the UI thread instead of
     * immediately.
     */
    protected void postRefreshComplete() {
        if (ptrListView != null)
            ptrListView.post(new Runnable() {
                @Override
                public void run() {
                    ptrListView.onRefreshComplete();
                }
            });
    }

    protected void showRefreshing() {
        ptrListView.setRefreshing(true);
    }

    protected int getPageSize() {
        return 15;
    }

    /**
     * pageNo is private and these methods are final, so page changes happen only here and in the
     * retry handler. Load-more requests the next page; refresh starts again at page 0.
     */
    @Override
    public final void onLoadMore() {
        pageNo++;
        loadData(pageNo);
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 0;
        loadData(pageNo);
    }

    protected abstract void loadData(int pageNo);

    protected abstract T createAdapter();

    protected abstract void requestData();

    /**
     * Retry shows the loading state and reloads from page 0. Nothing is bound if the failed layout
     * has no btnReLoad view.
     */
    private void bindRetryListener() {
        if (loadFailedView != null) {
            View button = loadFailedView.findViewById(R.id.btnReLoad);
            if (button != null)
                button.setOnClickListener(new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        showLoading();
                        pageNo = 0;
                        loadData(pageNo);
                    }
                });
        }
    }

    /**
     * The pbLoading view is hidden only when its drawable is an AnimationDrawable, which is
     * stopped first.
     */
    protected void showContent() {
        contentView.setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (pbLoading != null) {
            ImageView ivLoading = (ImageView) pbLoading;
            if (ivLoading.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) ivLoading.getDrawable()).stop();
                pbLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides pbLoading whatever its drawable is, and stops it first if it is an AnimationDrawable.
     */
    protected void showLoadFailed() {
        contentView.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        if (pbLoading != null) {
            ImageView ivLoading = (ImageView) pbLoading;
            if (ivLoading.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) ivLoading.getDrawable()).stop();
            }
            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Casts pbLoading to ImageView without a null check, gives it the loading image and starts the
     * rotate animation on it.
     */
    protected void showLoading() {
        contentView.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        pbLoading.requestFocus();
        ImageView ivLoading = (ImageView) pbLoading;
        ivLoading.setImageResource(R.drawable.loadingbg2);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
        ivLoading.startAnimation(animation);
        pbLoading.setVisibility(View.VISIBLE);
    }

    /**
     * fragment 是否可见
     */
    protected boolean isVisibleToUser;

    /**
     * Records visibility for subclasses. Becoming visible calls lazyLoad and being hidden calls
     * onInvisible, so lazyLoad runs again on every return to view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 对用户可见时触发
            this.isVisibleToUser = true;
            lazyLoad();
        } else {
            // 对用户不可见时触发
            this.isVisibleToUser = false;
            onInvisible();
        }
    }

    /**
     * 实现懒加载
     */
    protected void lazyLoad() {
        requestData();
    }

    /**
     * 不可见时的操作
     */
    protected void onInvisible() {
    }

}

/*
 * Paged list fragment: onResume loads page 0 when the adapter has no rows, pulling down reloads
 * page 0, and reaching the end requests pageNo plus one, all through the subclass's loadPage. The
 * subclass reports each batch back through showData, which creates the adapter on the first call,
 * replaces or appends rows according to pageNo, and tells the list whether more pages may follow
 * by comparing the batch size with getPageSize. Sibling views for content, load failure and
 * loading are toggled by showContent, showLoadFailed and showLoading4, and a loading dialog can be
 * shown or updated through runOnUi.
 */
package com.quavanor.app.fddmvp.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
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
import com.quavanor.app.ui.widget.LoadingDataDialog;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.PageForViewHelper;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.List;

// 列表fragment
public abstract class FddBaseListFragment<T extends FddBaseAdapter, Q extends Serializable> extends FddBaseFragment implements OnLoadListener, PullToRefreshBase.OnRefreshListener<ListView> {

    @InjectView(R.id.ptrListView)
    protected PullToRefreshEndlessListView ptrListView;

    @InjectView(R.id.content)
    protected View                         contentView;
    @InjectView(R.id.loadFailed)
    protected View loadFailedView;
    @InjectView(R.id.loading)
    protected View loadingView;

    @InjectView(R.id.noData)
    protected View          emptyView;
    @InjectView(R.id.noData_text)
    protected TextView      noData_text;
    @InjectView(R.id.pbLoading)
    protected View pbLoading;

    // 加载对话框
    protected Dialog loadingDialog;
    public static final String TAG = FddBaseListFragment.class.getSimpleName();
    // 页码
    protected int                        pageNo;
    // ************************************* 初始化 begin ****************************************
    private T                            adapter;
    // 页帮助
    protected PageForViewHelper pageHelper;
    /**
     * Read in initListeners, so it must be changed before onCreateView to take effect; when true,
     * emptyView is attached to the list and shows whenever the adapter is empty.
     */
    protected       boolean              showEmptyView = true;

    // 状态视图
    protected int[] getStateViewIds() {
        // Ids handed to PageForViewHelper in initViews; override to change which views it manages.
        return new int[] { R.id.content, R.id.loadFailed, R.id.loading };
    }

    @Override
    protected void initViews() {
        super.initViews();

        // getRootView returns the already inflated root here, because initViews runs inside
        // onCreateView after rootView is assigned.
        pageHelper = PageForViewHelper.create(getRootView(), getStateViewIds());
        // hideLoading wires the retry button of the failure view so a tap reloads page 0.
        hideLoading();
    }

    // 事件注册
    @Override
    protected void initListeners() {
        super.initListeners();
        ptrListView.setOnLoadListener(this);
        ptrListView.setOnRefreshListener(this);
        // Sets the pull-to-refresh header text and its color.
        ptrListView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", AndroidUtils.getColor((Context) getActivity(), R.color.head_button_text));
        if(showEmptyView){
            if(noData_text!=null)
            noData_text.setText(getEmptyText());
            ptrListView.getRefreshableView().setEmptyView(emptyView);
        }
    }

    // 添加listview head
    protected void addHeaderView2(View headerView) {
        if (headerView != null) {
            ptrListView.getRefreshableView().addHeaderView(headerView);
        }
    }

    protected String getEmptyText() {
        return "暂无数据";
    }

    // ************************************* 初始化 end ****************************************

    protected abstract T createAdapter();
    public void showData(List<Q> data) {
        if (ptrListView != null) {
            ptrListView.onRefreshComplete();
        }
        int pageSize = getPageSize();
        // First page with no rows: an adapter is still created and given the null or empty list so
        // the empty view can show; this branch sets no load-more state.
        if (pageNo == 0 && (data == null || data.size() == 0)) {
            if (adapter == null) {
                adapter = createAdapter();
                ptrListView.setupAdapter(adapter, pageSize);
            }

            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        } else {
            if (adapter == null) {
                adapter = createAdapter();
                // A newly created adapter takes the batch as its whole item list, whatever pageNo
                // is.
                adapter.setItems(data);
                ptrListView.setupAdapter(adapter, pageSize);
            } else {
                if (pageNo == 0) {
                    // Page 0 with an existing adapter is a refresh, so the old rows are dropped
                    // before the new batch is appended.
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }

                adapter.addItems(data);
                adapter.notifyDataSetChanged();
            }

            if (ptrListView != null) {
                // A full batch means another page may exist; a short or null batch ends paging.
                // Example: pageSize 15, 15 rows keep load-more active, 9 rows call onLoadNoMore.
                if (data != null && data.size() == pageSize) {
                    ptrListView.onLoadMoreComplete();
                } else {
                    ptrListView.onLoadNoMore();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // setupSystemUi is true only when the adapter holds rows, so returning to the fragment
        // keeps loaded rows without a new request.
        if (!setupSystemUi()) {
            showLoading4();
            loadPage(0);
        }
    }

    private boolean setupSystemUi() {
        return adapter != null && adapter.getCount() > 0;
    }

    protected void completeRefreshDelayed() {
        if (ptrListView != null)
            ptrListView.post(new Runnable() {
                @Override
                public void run() {
                    ptrListView.onRefreshComplete();
                }
            });
    }

    protected void startRefresh() {
        ptrListView.setRefreshing(true);
    }

    protected int getPageSize() {
        return 15;
    }

    @Override
    public final void onLoadMore() {
        // 上拉加次 +1
        pageNo++;
        // showData reads pageNo to choose between replacing and appending, so it must already hold
        // the requested page when results arrive.
        loadPage(pageNo);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉加载第一页
        pageNo = 0;
        // Resetting to 0 makes showData clear the old rows when the results arrive.
        loadPage(pageNo);
    }

    private void hideLoading() {
        if (loadFailedView != null) {
            View retryView = loadFailedView.findViewById(R.id.btnReLoad);
            if (retryView != null) {
                retryView.setOnClickListener(new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View v) {
                        showLoading4();
                        // Retry always restarts from the first page.
                        pageNo = 0;
                        loadPage(pageNo);
                    }
                });
            }
        }
    }

    protected void showLoadFailedNoRetry() {
        // showLoadFailed makes the retry button visible, so it is hidden again here.
        showLoadFailed();
        if (loadFailedView != null) {

            View retryView = loadFailedView.findViewById(R.id.btnReLoad);
            if (retryView != null)
                retryView.setVisibility(View.GONE);
        }
    }

    protected void showEmpty() {
        showContent();
        // showContent never touches emptyView, so it is made visible separately.
        emptyView.setVisibility(View.VISIBLE);
    }

    protected void showContent() {

        contentView.setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        if (pbLoading != null) {
            // pbLoading must be an ImageView or this cast throws; it is hidden here only when its
            // drawable is an AnimationDrawable, while showLoadFailed hides it either way.
            ImageView loadingImgView = (ImageView) pbLoading;
            if (loadingImgView.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) loadingImgView.getDrawable();
                anim.stop();
                pbLoading.setVisibility(View.GONE);
            }
        }
    }

    protected void showLoadFailed() {
        contentView.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);

        if (loadFailedView != null) {

            View retryView = loadFailedView.findViewById(R.id.btnReLoad);
            if (retryView != null)
                retryView.setVisibility(View.VISIBLE);
        }

        if (pbLoading != null) {
            ImageView loadingImgView = (ImageView) pbLoading;
            if (loadingImgView.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) loadingImgView.getDrawable();
                anim.stop();
            }
            pbLoading.setVisibility(View.GONE);
        }
    }

    protected void showLoading4() {
        contentView.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        if (pbLoading != null) {
            // The spinner is a view Animation loaded from R.anim.rotate_loading, restarted on each
            // call.
            pbLoading.requestFocus();

            ImageView loadingImgView = (ImageView) pbLoading;
            loadingImgView.setImageResource(R.drawable.loadingbg2);
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
            loadingImgView.startAnimation(anim);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void loadPage(int pageNo);

    public void runOnUi(Runnable task) {
        // All dialog work goes through AndroidUtils.runOnUiThread with the host activity.
        AndroidUtils.runOnUiThread(getActivity(), task);
    }

    private void dismissLoadingDialog() {
        AndroidUtils.dismissDialog(loadingDialog);
    }

    public void dismissDialogSafely() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
    }

    public void showLoadingDialog(final String message) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // A dialog already on screen is reused and only its message changes; otherwise
                // createLoadingDialog builds a new one, which is shown and kept in loadingDialog.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    // 更新进度框
                    if (loadingDialog instanceof ProgressDialog) {
                        ((ProgressDialog) loadingDialog).setMessage(message);
                    } else {
                        try {
                            // Dialogs other than ProgressDialog are updated by calling a public
                            // setMessage(String) through reflection; if the class has none, the
                            // exception is logged and the old message stays.
                            Method setMessageMethod = loadingDialog.getClass().getMethod("setMessage", String.class);
                            setMessageMethod.invoke(loadingDialog, message);
                        } catch (Exception e) {
                            LogUtils.d(TAG, Log.getStackTraceString(e));
                        }
                    }
                } else {
                    loadingDialog = createLoadingDialog(message);
                    loadingDialog.show();

                }
            }
        });
    }

    protected Dialog createLoadingDialog(String message) {
        // Override to supply another dialog; showLoadingDialog can change its text later only if
        // it is a ProgressDialog or has a public setMessage(String).
        return new LoadingDataDialog(getActivity(), message);
    }
}

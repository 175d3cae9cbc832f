/*
 * Base list fragment that loads data page by page into a pull-to-refresh endless ListView and
 * switches between content, loading and failed panels. onRefresh and the reload button set
 * pageIndex to 0 and call toLoad, while onLoad advances pageIndex and calls toLoad. Subclasses
 * fetch that page and pass the rows to notifyDataSetChanged, which builds the adapter on first
 * use, replaces or appends rows and tells the list whether more pages may follow. onResume starts
 * a page-0 load whenever the adapter still has no rows.
 */
package com.prinonia.agent.xf.ui.base.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.adpter.FddBaseAdapter;
import com.prinonia.agent.xf.ui.widget.PageForViewHelper;
import com.quavanor.app.lv.OnLoadListener;
import com.quavanor.app.lv.PullToRefreshBase;
import com.prinonia.agent.xf.ui.widget.lv.PullToRefreshEndlessListView;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

import java.io.Serializable;
import java.util.List;

public abstract class FddBaseListFragment<P extends BasePresenter, M extends BaseModel, T extends FddBaseAdapter ,Q extends Serializable> extends FddBaseFragment<P, M > implements OnLoadListener, PullToRefreshBase.OnRefreshListener<ListView> {

    public final static String TAG = "FddBaseListFragment";

    @BindView(R.id.ptrListView)
    protected PullToRefreshEndlessListView ptrListView;

    @BindView(R.id.content)
    protected View contentView;
    @BindView(R.id.loadFailed)
    protected View loadFailedView;
    @BindView(R.id.loading)
    protected View loadingView;
    @BindView(R.id.noData)
    protected View emptyView;
    @BindView(R.id.pbLoading)
    protected View pbLoading;
    @BindView(R.id.noData_text)
    protected TextView noData_text;

    protected PageForViewHelper pageHelper;
    protected int pageIndex;
    protected T mAdapter;
    protected boolean isHasEmptyView = true;


    /**
     * Ids passed to the page helper; the noData view is not among them and is shown as the list's
     * empty view instead.
     */
    protected int[] getPages() {
        return new int[]{R.id.content, R.id.loadFailed, R.id.loading};
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();

        // Runs inside onCreateView after binding, so getFragmentView returns the inflated root.
        this.pageHelper = PageForViewHelper.getInstance(getFragmentView(), getPages());
        initViewLoadFailed();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initViewEvent() {
        super.initViewEvent();

        this.ptrListView.setOnLoadListener(this);
        this.ptrListView.setOnRefreshListener(this);
        this.ptrListView.setRefreshLabel("下拉刷新", "释放刷新","正在刷新",
                AndroidUtils.getColor(getActivity(),R.color.head_button_text));

        // The list shows emptyView by itself whenever the adapter has no rows; isHasEmptyView must
        // be set before onCreateView to have any effect.
        if (isHasEmptyView){
            if(noData_text != null){
                noData_text.setText(getEmptyText());
            }

            ptrListView.getRefreshableView().setEmptyView(emptyView);
        }
    }

    protected abstract T constructListAdapter();

    protected void addHeaderView(View headerView) {
        if(headerView != null){
            this.ptrListView.getRefreshableView().addHeaderView(headerView);
        }
    }

    /**
     * Page 0 with a null or empty list creates the adapter if needed, sets that list and makes no
     * load-completed call. Any other call either creates the adapter with the rows or, on page 0,
     * replaces the old rows; later pages are appended. A page exactly getPageSize() long marks
     * more to load, and a shorter one ends loading. Example: with size 20, a later page of 20 rows
     * keeps loading and 7 rows ends it.
     */
    public void notifyDataSetChanged(List<Q> list) {
        if (this.ptrListView != null) {
            this.ptrListView.onRefreshComplete();
        }

        if (this.pageIndex == 0
                && (list == null || list.size() == 0)) {

            if (mAdapter == null) {
               mAdapter = constructListAdapter();
               ptrListView.setAdapter(mAdapter, getPageSize());
            }
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();

        } else {
            if (mAdapter == null) {
                mAdapter = constructListAdapter();
                mAdapter.setList(list);
                ptrListView.setAdapter(mAdapter, getPageSize());
            } else {
                if (pageIndex == 0) {
                    // Clearing first makes a refresh replace the old rows instead of appending to
                    // them.
                    mAdapter.getList().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.addList(list);
                mAdapter.notifyDataSetChanged();
            }
            if (ptrListView != null) {
                // A null list on a later page also counts as the last page.
                if (list != null && list.size() == getPageSize()) {
                    this.ptrListView.onLoadCompleted();
                } else {
                    this.ptrListView.onLoadCompletedAll();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check fails while the adapter has no rows, so an empty result triggers a fresh
        // page-0 load on every resume.
        if (!isFinishedStart()) {
            toShowPageLoading();
            toLoad(0);
        }
    }

    /**
     * 是否初次加载数据
     * @return
     */
    private boolean isFinishedStart(){
       return mAdapter != null && mAdapter.getCount() > 0;
    }


    protected void onRefreshCompleteListView(){
        if (this.ptrListView != null) {
            // Posted to the list's message queue, so it runs on the UI thread after work already
            // queued for the list.
            this.ptrListView.post(new Runnable() {
                @Override
                public void run() {
                    FddBaseListFragment.this.ptrListView.onRefreshComplete();
                }
            });
        }
    }

    protected void toRefreshListViewFirst(){
        ptrListView.setRefreshing(true);//第一次进入刷新。
    }


    /**
     * 子类只需要实现这个方法
     *
     * @param pageIndex
     */
    protected abstract void toLoad(int pageIndex);

    /**
     * 子类可以覆写该方法，默认每页20条
     *
     * @return
     */
    protected int getPageSize() {
        // The same size configures the adapter and decides in notifyDataSetChanged whether the
        // last page was reached.
        return 20;
    }

    @Override
    public final void onLoad() {
        // Final, so each load-more request advances the page counter by exactly one before the
        // load.
        pageIndex++;
        toLoad(pageIndex);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 0 makes notifyDataSetChanged replace the rows instead of appending.
        pageIndex = 0;
        toLoad(pageIndex);
    }

    /**
     * 重新加载
     */
    private void initViewLoadFailed() {
        if (loadFailedView != null) {
            View btnReLoad = loadFailedView.findViewById(R.id.btnReLoad);
            if (btnReLoad != null) {
                btnReLoad.setOnClickListener(new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View view) {
                        // Reload shows the loading panel and then restarts from page 0.
                        toShowPageLoading();
                        pageIndex = 0;
                        toLoad(pageIndex);
                    }
                });
            }
        }
    }

    /**
     * 默认为没有数据
     */
    protected void toShowPageEmpty() {
        // Reuses the failed panel but hides its reload button; the next toShowPageLoadFailed shows
        // the button again.
        toShowPageLoadFailed();
        if (loadFailedView != null) {
            View btnReLoad = loadFailedView.findViewById(R.id.btnReLoad);
            if (btnReLoad != null) {
                btnReLoad.setVisibility(View.GONE);
            }
        }
    }

    protected String getEmptyText() {
        return "暂无数据";
    }

    /**
     *  默认为没有数据
     */
    protected void toShowPageNoData() {
        // Shows the content panel plus the separately bound noData view.
        toShowPageContent();

        emptyView.setVisibility(View.VISIBLE);
    }


    /**
     * 默认为显示正常内容
     */
    protected void toShowPageContent() {
        contentView.setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        // The spinner is stopped and hidden only when its drawable is an AnimationDrawable.
        if (pbLoading != null) {
            ImageView imageView = ((ImageView) pbLoading);
            if(imageView.getDrawable() instanceof  AnimationDrawable) {
                ((AnimationDrawable) ((ImageView) pbLoading).getDrawable()).stop();
                this.pbLoading.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 默认为显示加载失败
     */
    protected void toShowPageLoadFailed() {
        contentView.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);

        if (loadFailedView != null) {
            View btnReLoad = loadFailedView.findViewById(R.id.btnReLoad);
            if (btnReLoad != null) {
                btnReLoad.setVisibility(View.VISIBLE);
            }
        }
        // Unlike toShowPageContent, this hides the spinner whatever its drawable is.
        if (pbLoading != null) {
            ImageView imageView = ((ImageView) pbLoading);
            if(imageView.getDrawable() instanceof  AnimationDrawable) {
                ((AnimationDrawable) imageView.getDrawable()).stop();
            }
            this.pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 默认为显示加载中
     */
    protected void toShowPageLoading() {
        contentView.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        // The spinner uses a rotate view animation over loadingbg2, not a frame animation.
        if (pbLoading != null) {
            pbLoading.requestFocus();
            ImageView animationDrawable = (ImageView) pbLoading;
            animationDrawable.setImageResource(R.drawable.loadingbg2);
            animationDrawable.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading));
            this.pbLoading.setVisibility(View.VISIBLE);
        }
    }
}

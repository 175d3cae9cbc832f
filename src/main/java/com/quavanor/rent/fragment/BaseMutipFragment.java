/*
 * Abstract list fragment built on fragment_re_list. initViews sets up the swipe-refresh layout and
 * a linear RecyclerView, installs the adapter a subclass supplies, then adds an optional header.
 * Pull-to-refresh disables load-more, then after a delay stops the spinner, resets the page
 * counter and re-enables load-more.
 */
package com.quavanor.rent.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.quavanor.rent.R;
import com.quavanor.rent.iface.BaseModel;
import com.quavanor.rent.iface.BasePresenter;
import com.rentfangdd.adapter.base.BaseMultiItemQuickAdapter;
import com.rentfangdd.adapter.base.BaseQuickAdapter;
import com.rentfangdd.adapter.base.listener.OnItemClickListener;

public abstract class BaseMutipFragment<P extends BasePresenter, M extends BaseModel>
        extends BaseFrameFragment<BasePresenter, BaseModel>
        implements SwipeRefreshLayout.OnRefreshListener {
    private static final int TOTAL_COUNTER = 18;
    /**
     * The counter is reset to this value on each refresh.
     */
    private static final int PAGE_SIZE = 6;
    BaseMultiItemQuickAdapter multipleItemAdapter;
    /**
     * Milliseconds onRefresh waits before finishing.
     */
    private int delayMillis = 1000;
    private int mCurrentCounter = 0;
    private boolean isErr;
    private boolean mLoadMoreEndGone = false;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private View headView;

    @Override
    public int getViewById() {
        return R.layout.fragment_re_list;
    }

    @Override
    public void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is set up first because addHeadView attaches the header to it.
        initAdapter();
        addHeadView();
    }

    /**
     * Called once in initAdapter. The returned adapter is reused for refresh and header calls, so
     * it must not be null.
     */
    protected abstract BaseMultiItemQuickAdapter getBaseMultiItemQuickAdapter();

    protected int getHeadViewById(){
        return 0;
    }

    protected View getHeadView(){
        return headView;
    }

    private void addHeadView() {
        // A header is added only when a subclass returns a positive layout id.
        if(getHeadViewById()>0){
            // The parent is given for layout params only; with attachToRoot false, the adapter
            // adds the view.
            headView = getActivity().getLayoutInflater().inflate(getHeadViewById(), (ViewGroup) mRecyclerView.getParent(), false);
            multipleItemAdapter.addHeaderView(headView);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more stays off until the delayed task below finishes.
        multipleItemAdapter.setEnableLoadMore(false);

        // The Handler is bound to the thread calling onRefresh, and the task runs once after
        // delayMillis.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isErr = false;
                // Counter goes back to PAGE_SIZE, which is 6.
                mCurrentCounter = PAGE_SIZE;
                mSwipeRefreshLayout.setRefreshing(false);
                multipleItemAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    private void initAdapter() {
        multipleItemAdapter = getBaseMultiItemQuickAdapter();


        mRecyclerView.setAdapter(multipleItemAdapter);
        // One listener handles item touches. Apart from child click, each callback only logs or
        // shows a toast.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, "SimpleOnItemClick: ");
                toShowToast("onSimpleItemClick");
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                toShowToast("onItemLongClick");
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                toShowToast("onItemChildLongClick");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

}

/*
 * Base paged list activity backed by a RecyclerView inside a RefreshLayout. initViews builds the
 * adapter and configures the layout and list, while the subclass implements requestData and the
 * view-holder methods. Each result batch goes to onLoadDataSuccess, and each failure goes to
 * onLoadFail. pageIndex starts at pageStartIndex, returns there on every refresh or reset, and
 * advances by one after each successful batch. Both result handlers branch on whether pageIndex is
 * still at the start page.
 */
package com.prinonia.mobile.esfagent.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.holder.EsfBaseViewHolder;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.prinonia.mobile.esfagent.widget.RefreshLayout.RefreshRecyclerViewAdapter;
import com.prinonia.mobile.esfagent.widget.RefreshLayout.RefreshRecyclerViewAdapter.RecyclerViewInterface;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewListActivity<T> extends BaseActivityWithTitle implements
    RecyclerViewInterface<T> {

  protected RefreshLayout mRefreshLayout = null;
  protected RefreshRecyclerViewAdapter<T> mAdapter = null;
  protected LoadingHelper loadingHelper = null;
  protected int pageStartIndex = 1;
  /**
   * Copies pageStartIndex when the object is constructed, so a later change to pageStartIndex only
   * takes effect at the next refresh or reset.
   */
  protected int pageIndex = pageStartIndex;
  protected Runnable reloadAction = new Runnable() {

    @Override
    public void run() {
      refreshViewFirst();
    }
  };

  @Override
  public void initViews() {
    super.initViews();
    initRefreshView();
  }

  protected void initRefreshView() {
    mRefreshLayout = (RefreshLayout) getView(R.id.refresh_layout);
    // The adapter is created before the layout is configured; the content view must be a
    // RecyclerView for the casts below.
    mAdapter = new RefreshRecyclerViewAdapter<>(mRefreshLayout, this);
    pretreatRefreshLayout(mRefreshLayout);
    pretreatRecyclerView((RecyclerView) mRefreshLayout.getContentView());
    ((RecyclerView) mRefreshLayout.getContentView()).setAdapter(mAdapter);
  }

  protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
    refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
    refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
    refreshLayout.setRefreshLayoutEnable(true);
    refreshLayout.setLoadingMoreEnable(true);
    refreshLayout.setContentDragEnable(true);
  }

  protected void pretreatRecyclerView(RecyclerView recyclerView) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
        LinearLayoutManager.VERTICAL, false));
    recyclerView.setHasFixedSize(true);
  }

  /**
   * 适配器里没有数据的时候显示该View
   *
   * @param emptyView 无数据显示的View
   */
  protected void setEmptyView(final View emptyView) {
    // Must be called after initViews, since without an adapter no observer is registered. Only
    // onChanged is overridden, so the empty view reacts to whole data-set changes, not to
    // item-range notifications.
    if (emptyView == null) {
      return;
    }
    if (mAdapter != null) {
      mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
          super.onChanged();
          if (mAdapter.getRealCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
          } else {
            emptyView.setVisibility(View.GONE);
          }
        }
      });
    }
  }

  public void refreshViewFirst() {
    if (loadingHelper != null) {
      loadingHelper.showLoading();
    }
    pageIndex = pageStartIndex;
    requestData(pageIndex);
  }

  public void refreshViewNormal() {
    mRefreshLayout.refresh();
  }

  public void refreshViewBackground() {
    pageIndex = pageStartIndex;
    requestData(pageIndex);
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public boolean onRefresh() {
    pageIndex = pageStartIndex;
    requestData(pageIndex);
    return true;
  }

  @Override
  public boolean onLoading() {
    // No page argument is passed; pageIndex was already advanced by the last successful batch.
    requestData();
    return true;
  }

  /**
   * Example with page size 15 and start page 1: a first batch of 15 hides loadingHelper, calls
   * updateData(result, true) and moves pageIndex to 2. A later batch of 4 calls appendData(result,
   * false) and moves it to 3.
   */
  protected void onLoadDataSuccess(List<T> result) {
    if (pageIndex == pageStartIndex) {
      if (loadingHelper != null) {
        loadingHelper.hide();
      }
      if (result != null && result.size() >= getPageSize()) {
        mAdapter.updateData(result, true);
      } else {
        mAdapter.updateData(result, false);
      }
    } else {
      if (result != null && result.size() >= getPageSize()) {
        mAdapter.appendData(result, true);
      } else {
        mAdapter.appendData(result, false);
      }
    }
    getNextPage();
  }

  protected void onLoadFail() {
    // On the start page a failure ends the refresh and shows loadingHelper's error state; on later
    // pages it marks the load-more as failed. pageIndex is not advanced in either case.
    if (pageIndex == pageStartIndex) {
      if (mRefreshLayout != null) {
        mRefreshLayout.setRefreshComplete();
      }
      if (loadingHelper != null) {
        loadingHelper.showLaderr();
      }
    } else {
      if (mRefreshLayout != null) {
        mRefreshLayout.setLoadingFail();
      }
    }
  }

  public int getPageIndex() {
    return pageIndex;
  }

  protected int getNextPage() {
    pageIndex++;
    return pageIndex;
  }

  public int getPageSize() {
    return 15;
  }

  /**
   * 只是重置数据，没有重置过滤条件
   */
  public void resetData() {
    pageIndex = pageStartIndex;
    // Clears with an empty list rather than null, then notifies, so an observer from setEmptyView
    // sees zero items.
    mAdapter.updateData(new ArrayList<T>());
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public abstract void onBindViewHolder(EsfBaseViewHolder<T> holder, int position);

  @Override
  public abstract EsfBaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType);

  @Override
  public void afterViews() {

  }
}

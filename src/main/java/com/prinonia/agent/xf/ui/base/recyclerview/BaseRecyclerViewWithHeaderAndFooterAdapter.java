package com.prinonia.agent.xf.ui.base.recyclerview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows run headers first, then content items, then footers; Q is the header data type.
 */
public abstract class BaseRecyclerViewWithHeaderAndFooterAdapter<T, Q> extends BaseRecylerViewAdapter<T> {

    /**
     * Header view types are this base plus the header count at insertion, e.g. the first two
     * headers get 100000 and 100001.
     */
    protected static final int BASE_ITEM_TYPE_HEADER = 100000;

    protected SparseArrayCompat<Integer> mHeaderViews = new SparseArrayCompat<>();

    protected int headerHight; // header的高度

    protected List<Q> mHeaderList;

    public BaseRecyclerViewWithHeaderAndFooterAdapter(Context context) {
        super(context);
        // Content click listeners from the base adapter are cleared here.
        this.onContentItemClickListener = null;
        this.onContentItemLongClickListener = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type is looked up as a header key, then as a footer key; anything else is treated
        // as content.
        if (mHeaderViews.get(viewType) != null) {
            int layoutId = mHeaderViews.get(viewType);
            return onCreateHeaderItemViewHolder(parent, layoutId);
        }else if (mFootViews.get(viewType) != null) {
            int layoutId = mFootViews.get(viewType);
            return onCreateFooterItemViewHolder(parent, layoutId);
        }
        return onCreateBaseItemViewHolder(parent, getItemLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header rows bind only while the header list has an entry at that position; extra header
        // rows stay unbound.
        if (isHeaderView(position) && getHeaderList() != null ) {

            if(position < getHeaderList().size()){
                onBindHeaderViewHolder(holder, position);
                onPerformHeaderViewOnClick(holder, position);
            }

        } else if (isFooterView(position)) {

            // Only the last row gets the load footer binding, e.g. 1 header, 5 items and 1 footer
            // give 7 rows, footer at 6.
            if (position == getItemCount() - 1) {
                onBindLoadFooterViewHolder((MyViewHolder) holder, position);
            }

            onPerformFooterViewOnClick(holder, position);

        } else if (position >= getHeadersCount() && position < getHeadersCount() + getItemCount()) {

            // Content positions are shifted down by the header count before binding.
            onBindBasicViewHolder(holder, position - getHeadersCount());
            onPerformBasicViewOnClick(holder, position - getHeadersCount());

        }
    }

    public RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int layoutId){
        return MyViewHolder.createViewHolder(context, parent, layoutId);
    }

    /**
     * 内容项绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    @Override
    public abstract void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 表头项绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 处理底部项点击事件
     *
     * @param holder
     * @param position
     */
    public abstract void onPerformFooterViewOnClick(RecyclerView.ViewHolder holder, int position);

    /**
     * 处理表头项点击事件
     *
     * @param holder
     * @param position
     */
    public abstract void onPerformHeaderViewOnClick(RecyclerView.ViewHolder holder, int position);


    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getContentItemCount();
    }

    @Override
    public int getItemViewType(int position) {

        if (isHeaderView(position)) {
            return mHeaderViews.keyAt(position);
        } else if (isFooterView(position)) {
            // The footer key index is the row minus headers and content: with 2 headers and 10
            // items, row 12 maps to footer 0.
            return mFootViews.keyAt(position - getHeadersCount() - getContentItemCount());
        }

        return super.getItemViewType(position - getHeadersCount());
    }


    @Override
    protected boolean isFooterView(int position) {
        return position >= getHeadersCount() + getContentItemCount();
    }


    public void addHeaderView(List<Integer> layoutIds) {
        // A null or empty list leaves the current headers untouched; otherwise the whole set is
        // replaced.
        if (layoutIds != null && !layoutIds.isEmpty()) {
            mHeaderViews.clear();
            for (Integer layoutId : layoutIds) {
                addHeaderView(layoutId);
            }
        }
    }


    public void addFooterView(List<Integer> layoutIds) {
        if (layoutIds != null && !layoutIds.isEmpty()) {
            mFootViews.clear();
            for (Integer layoutId : layoutIds) {
                addFooterView(layoutId);
            }
        }
    }


    public void addHeaderView(int layoutId) {
        int size = mHeaderViews.size();
        mHeaderViews.put(size == 0 ? BASE_ITEM_TYPE_HEADER : mHeaderViews.keyAt(size - 1) + 1, layoutId);
    }

    // 移除最后一个header
    public void removeHeaderViews() {
        if (mHeaderViews.size() > 0) {
            mHeaderViews.delete(mHeaderViews.keyAt(mHeaderViews.size() - 1));
        }
    }


    public void removeHeaderView(int index) {
        // Removes by key, so index must be the count used when that header was added; an absent
        // key changes nothing.
        mHeaderViews.remove(index + BASE_ITEM_TYPE_HEADER);
    }


    private boolean isHeaderView(int position) {
        return position < getHeadersCount();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    @Override
    public int getFootersCount() {
        return mFootViews.size();
    }

    public void setHeaderList(List<Q> headerList) {
        // The given list is copied into the adapter's own list; null or empty clears it.
        if (mHeaderList == null) {
            mHeaderList = new ArrayList<Q>();
        }
        mHeaderList.clear();
        if (headerList != null && headerList.size() > 0) {
            mHeaderList.addAll(headerList);
        }
    }


    public void addHeaderList(List<Q> headerList) {
        if (mHeaderList == null) {
            mHeaderList = new ArrayList<Q>();
        }
        if (headerList != null && headerList.size() > 0) {
            mHeaderList.addAll(headerList);
        }
    }

    // 移除最后一个footer
    public void removeLoadFooter(){
        if (mFootViews.size() > 0) {
            mFootViews.delete(mFootViews.keyAt(mFootViews.size() - 1));
        }
    }

    public List<Q> getHeaderList() {
        return mHeaderList;
    }


    @Override
    public void notifyDataSetChangedDelay() {
        // Nothing is posted unless the content list exists; a missing header list starts empty. The redraw
        // runs 10 ms later on a Handler of the calling thread's Looper, so this must be called on
        // a Looper thread.
        if (mList == null) {
            return;
        }

        if(mHeaderList == null){
            mHeaderList = new ArrayList<Q>();
        }

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 10);
    }


    public void notifyHeaderDataSetChangedDelay() {
        // Needs only the header list, unlike notifyDataSetChangedDelay.
        if (mHeaderList == null) {
            return;
        }

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 10);
    }


    protected OnHeaderItemClickListener onHeaderItemClickListener = null;

    public OnHeaderItemClickListener getOnHeaderItemClickListener() {
        return onHeaderItemClickListener;
    }

    public void setOnHeaderItemClickListener(OnHeaderItemClickListener listener) {
        this.onHeaderItemClickListener = listener;
    }

    protected OnFooterItemClickListener onFooterItemClickListener;

    public OnFooterItemClickListener getOnFooterItemClickListener() {
        return onFooterItemClickListener;
    }

    public void setOnFooterItemClickListener(OnFooterItemClickListener onFooterItemClickListener) {
        this.onFooterItemClickListener = onFooterItemClickListener;
    }


    public int getHeaderHight() {
        return headerHight;
    }

    public void setHeaderHight(int headerHight) {
        this.headerHight = headerHight;
    }

}

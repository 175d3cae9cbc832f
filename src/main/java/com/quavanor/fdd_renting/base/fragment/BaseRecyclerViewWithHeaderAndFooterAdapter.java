/*
 * Extends the footer-aware adapter so rows run as headers, then content, then footers, with each
 * header and footer row getting its own view type. Header view types are keys counting up from
 * 100000 in mHeaderViews, each mapped to a layout id, and footer keys come from the parent's
 * mFootViews. getItemViewType turns an adapter position into such a key, and onCreateViewHolder
 * looks the key up to inflate its layout. onBindViewHolder shifts positions so content binding
 * sees indexes starting at zero. Header data lives in its own list, filled with setHeaderList or
 * addHeaderList before a delayed refresh.
 */
package com.quavanor.fdd_renting.base.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 支持添加头尾视图适配器的基类
 *
 * <p/>
 * 子类必须实现的方法：
 * onBindBasicViewHolder、onBindHeaderViewHolder
 * <p/>
 * onPerformHeaderViewOnClick、onPerformFooterViewOnClick
 * <p/>
 * onCreateBaseItemViewHolder
 */
public abstract class BaseRecyclerViewWithHeaderAndFooterAdapter<T, Q> extends BaseRecylerViewAdapter<T> {

    /**
     * First header view type. Footer types start at 200000, so the two ranges stay apart while
     * there are fewer than 100000 headers, and content view types must avoid both ranges.
     */
    protected final static int BASE_ITEM_TYPE_HEADER = 100000;

    /**
     * Maps header view type to layout id. The sparse array keeps keys sorted, so keyAt(i) is the
     * type of the header at position i.
     */
    protected SparseArrayCompat<Integer> mHeaderViews = new SparseArrayCompat<Integer>();


    /**
     * Data for header rows, kept apart from content. A header row is bound only while its position
     * is below this list's size.
     */
    protected List<Q> mHeaderList;
    protected OnHeaderItemClickListener onHeaderItemClickListener = null;
    protected OnFooterItemClickListener onFooterItemClickListener;

    protected int headerHight;
    protected OnHeaderLayoutCompleteListener onHeaderLayoutCompleteListener;


    public BaseRecyclerViewWithHeaderAndFooterAdapter(Context context) {
        super(context);
        onContentItemClickListener=null;
        onContentItemLongClickListener=null;
    }

    public RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int layoutId) {
        return MyViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type is recognised by looking it up in the header map, then the footer map. Any other
        // value is taken as a content type and passed through getItemLayoutId.
        if (mHeaderViews.get(viewType) != null) {
            return onCreateHeaderItemViewHolder(parent, mHeaderViews.get(viewType));
        } else if (mFootViews.get(viewType) != null) {
            return onCreateFooterItemViewHolder(parent, mFootViews.get(viewType));
        }
        return onCreateBaseItemViewHolder(parent, getItemLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null header list, a header position matches neither later branch, because it is
        // below the header count, so nothing is bound.
        if (isHeaderView(position) && getHeaderList() != null) {
            if (position < getHeaderList().size()) {
                onBindHeaderViewHolder(holder, position);
                onPerformHeaderViewOnClick(holder, position);
            }
            return;
        } else if (isFooterView(position)) {
            // Only the last row gets the loading-state text, but every footer row gets its click
            // handling.
            if (position == (getItemCount() - 1))
                onBindLoadFooterViewHolder((MyViewHolder) holder, position);

            onPerformFooterViewOnClick(holder, position);
            return;
        }

        if (position < getHeadersCount() + getItemCount() && position >= getHeadersCount()) {
            // Content callbacks receive indexes into mList, so the header count is subtracted.
            // With 2 headers, position 5 binds content item 3.
            onBindBasicViewHolder(holder, position - getHeadersCount());
            onPerformBasicViewOnClick(holder, position - getHeadersCount());
        }
    }


    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getContentItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            // Header position i maps to the i-th smallest key. After a single addHeaderView,
            // position 0 is type 100000.
            return mHeaderViews.keyAt(position);
        } else if (isFooterView(position)) {
            // Footers are counted from the first row after the content. With 2 headers and 4
            // items, position 6 is footer index 0.
            return mFootViews.keyAt(position - getHeadersCount() - getContentItemCount());
        }
        // Content types come from the parent with the header offset removed, so the parent sees
        // content positions.
        return super.getItemViewType(position - getHeadersCount());
    }

    @Override
    protected boolean isFooterView(int position) {
        return position >= getHeadersCount() + getContentItemCount();
    }


    /**
     * 批量添加头部view的布局id
     *
     * @param layoutIds
     */
    public void addHeaderView(List<Integer> layoutIds) {
        // A null or empty list leaves the current headers in place. Otherwise all of them are
        // replaced, and ids added in list order get keys 100000, 100001 and so on.
        if (layoutIds != null && !layoutIds.isEmpty()) {
            mHeaderViews.clear();
        } else {
            return;
        }
        Iterator<Integer> iterator = layoutIds.iterator();
        while (iterator.hasNext()) {
            Integer id = iterator.next();
            addHeaderView(id);
        }
    }

    /**
     * 批量添加底部view id
     *
     * @param layoutIds
     */
    public void addFooterView(List<Integer> layoutIds) {
        // A null or empty list keeps the current footers. Otherwise they are replaced, and ids get
        // keys 200000, 200001 and so on, in list order.
        if (layoutIds != null && !layoutIds.isEmpty()) {
            mFootViews.clear();
        } else {
            return;
        }
        Iterator<Integer> footers = layoutIds.iterator();
        while (footers.hasNext()) {
            addFooterView(footers.next());
        }
    }

    public void addHeaderView(int layoutId) {
        // The key is one past the highest key in use, or the base when there is none. The value is
        // the layout id.
        int size = mHeaderViews.size();
        mHeaderViews.put(size == 0 ? BASE_ITEM_TYPE_HEADER : mHeaderViews.keyAt(size - 1) + 1, layoutId);
    }


    public void removeHeaderViews() {
        if (mHeaderViews.size() > 0) {
            // Deletes only the header with the highest key, which is the one added last.
            mHeaderViews.delete(mHeaderViews.keyAt(mHeaderViews.size() - 1));
        }
    }

    public void removeHeaderView(int position) {
        // Turns a header position into a key by adding the base. This matches the right row only
        // while keys run unbroken from 100000; the sparse array ignores a key that is not present.
        mHeaderViews.remove(position + BASE_ITEM_TYPE_HEADER);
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
        // Copies the given items into the adapter's own list, replacing earlier ones. A null or
        // empty argument leaves the list empty.
        if (mHeaderList == null) {
            mHeaderList = new ArrayList<>();
        }
        mHeaderList.clear();
        if (headerList != null && headerList.size() > 0) {
            mHeaderList.addAll(headerList);
        }
    }

    /**
     * Appends to the header data and creates the list on first use. A null or empty argument adds
     * nothing.
     */
    public void addHeaderList(List<Q> headerList) {
        if (mHeaderList == null) {
            mHeaderList = new ArrayList<>();
        }
        if (headerList != null && headerList.size() > 0) {
            mHeaderList.addAll(headerList);
        }
    }

    public void removeLoadFooter() {
        if (mFootViews.size() > 0) {
            mFootViews.delete(mFootViews.keyAt(mFootViews.size() - 1));
        }
    }

    public List<Q> getHeaderList() {
        return mHeaderList;
    }

    @Override
    public void notifyDataSetChangedDelay() {
        // The refresh is skipped unless the content list exists; a missing header list starts empty. new
        // Handler() needs a Looper on the calling thread, and the refresh runs 10 ms later on it.
        if (mList != null) {
            if (mHeaderList == null) {
                mHeaderList = new ArrayList<Q>();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 10);
        }
    }

    public void notifyHeaderDataSetChangedDelay() {
        // Skipped until a header list has been set. Unlike the content refresh, this method does
        // not create one.
        if (mHeaderList != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 10);
        }
    }


    /*子类须视实际情况实现的方法*/
    public abstract void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int position);


    public abstract void onPerformHeaderViewOnClick(RecyclerView.ViewHolder holder, int position);


    public abstract void onPerformFooterViewOnClick(RecyclerView.ViewHolder holder, int position);

    @Override
    public abstract void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position);

    public OnHeaderItemClickListener getOnHeaderItemClickListener() {
        return onHeaderItemClickListener;
    }

    public void setOnHeaderItemClickListener(OnHeaderItemClickListener onHeaderItemClickListener) {
        this.onHeaderItemClickListener = onHeaderItemClickListener;
    }

    public OnFooterItemClickListener getOnFooterItemClickListener() {
        return onFooterItemClickListener;
    }

    public void setOnFooterItemClickListener(OnFooterItemClickListener onFooterItemClickListener) {
        this.onFooterItemClickListener = onFooterItemClickListener;
    }

    public OnHeaderLayoutCompleteListener getOnHeaderLayoutCompleteListener() {
        return onHeaderLayoutCompleteListener;
    }

    public void setOnHeaderLayoutCompleteListener(OnHeaderLayoutCompleteListener onHeaderLayoutCompleteListener) {
        this.onHeaderLayoutCompleteListener = onHeaderLayoutCompleteListener;
    }

    public int getHeaderHight() {
        return headerHight;
    }

    public void setHeaderHight(int headerHight) {
        this.headerHight = headerHight;
    }
}

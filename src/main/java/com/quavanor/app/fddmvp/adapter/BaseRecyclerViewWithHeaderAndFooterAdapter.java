/*
 * Adds header rows in front of the data rows of BaseRecylerViewAdapter, which already supports
 * footer rows. Each header row is registered with a view-type key counting up from 100000, and
 * each footer row with a key counting up from 200000. Each key maps to the stored row type.
 * onCreateViewHolder uses the key to tell header, footer and content holders apart, and
 * onBindViewHolder maps adapter positions to header, data or footer indexes. Header data lives in
 * its own headerItems list, which is kept apart from the registered header types.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quavanor.app.fddmvp.base.recyclerview.MyViewHolder;
import com.quavanor.app.fddmvp.base.recyclerview.OnHeaderItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewWithHeaderAndFooterAdapter<T, Q> extends
        BaseRecylerViewAdapter<T> {
    /**
     * Data for the header rows. It stays null until setHeaderItems or addHeaderItems is called.
     */
    protected List<Q> headerItems;

    /**
     * The key is the view type reported for a header row, and the value is the header type stored
     * for it. The key order gives the row order.
     */
    protected SparseArrayCompat<Integer> headerKeys = new SparseArrayCompat<>();

    protected OnHeaderItemClickListener headerClickListener = null;

    protected final static int HEADER_KEY_OFFSET = 100000;

    public BaseRecyclerViewWithHeaderAndFooterAdapter(Context context) {
        super(context);
        itemClickListener = null;
    }

    /**
     * This receives the stored header type, not the 100000-range key.
     */
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return MyViewHolder.create(context, parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A content type that equals a header or footer key in use would get a header or footer
        // holder instead of a content one.
        if (headerKeys.get(viewType) != null) {
            return createHeaderViewHolder(parent, headerKeys.get(viewType));
        } else if (footerKeys.get(viewType) != null) {
            return createFooterViewHolder(parent, footerKeys.get(viewType));
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (isHeaderPosition(position) && getHeaderItems() != null) {
            // A header row is bound only when headerItems has an entry at that index. Extra header
            // types stay unbound.
            if (position < getHeaderItems().size()) {
                onBindHeaderItem(holder, position);
                onBindHeaderClick(holder, position);
            }
        } else if (isLoadMorePosition(position)) {
            // Only the last row is bound as the load-more footer, so with several footers the
            // others are left as created.
            if (position == getItemCount() - 1) {
                bindLoadMoreFooter((MyViewHolder) holder, position);
            }
        } else if ((position >= getHeaderCount())
                && (position < getHeaderCount() + getItemCount())) {
            // Content indexes are shifted by the header count. For example, with 2 headers,
            // position 4 binds data item 2.
            onBindItemViewHolder(holder, position - getHeaderCount());
            bindItemClick(holder, position - getHeaderCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Footer rows are indexed from 0 after the data. Content rows are shifted by the header
        // count before the superclass is asked, which gives them the type getItemType returns.
        if (isHeaderPosition(position)) {
            return headerKeys.keyAt(position);
        } else if (isLoadMorePosition(position)) {
            // For example, with 2 headers, 5 data rows and 1 footer, position 7 gives footer index
            // 0, which is key 200000.
            return footerKeys.keyAt(position - getHeaderCount() - getDataCount());
        } else {
            return super.getItemViewType(position - getHeaderCount());
        }
    }

    @Override
    protected boolean isLoadMorePosition(int position) {
        // Footers begin after the headers and the data. With 2 headers and 5 data rows, positions
        // 7 and later are footers.
        return position >= (getHeaderCount() + getDataCount());
    }

    /**
     * 设置HeaderTypes
     *
     * @param headerTypes
     */
    public void setHeaderTypes(List<Integer> headerTypes) {
        // A null or empty list is ignored, so passing one cannot clear existing header types. Any
        // other list replaces them all.
        if (headerTypes != null && !headerTypes.isEmpty()) {

            headerKeys.clear();

            for (Integer type : headerTypes) {
                addHeaderType(type);
            }
        }
    }

    public void setFooterTypes(List<Integer> footerTypes) {
        // The same rule applies as for setHeaderTypes: a null or empty list leaves the footers
        // unchanged.
        if (footerTypes != null && !footerTypes.isEmpty()) {
            footerKeys.clear();

            for (Integer type : footerTypes) {
                addFooterType(type);
            }
        }
    }

    /**
     * The key is one past the highest key in use, or 100000 when there is none, so the first three
     * headers get 100000, 100001 and 100002.
     */
    public void addHeaderType(int type) {
        int size = headerKeys.size();
        headerKeys.put(size == 0 ? HEADER_KEY_OFFSET : headerKeys.keyAt(size - 1) + 1, type);
    }

    public void removeLastHeaderType() {
        // This throws if no header types are registered.
        headerKeys.delete(headerKeys.keyAt(headerKeys.size() - 1));
    }

    public void removeHeaderType(int type) {
        headerKeys.remove(HEADER_KEY_OFFSET + type);
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    public int getHeaderCount() {
        return headerKeys.size();
    }

    @Override
    public int getFooterCount() {
        return footerKeys.size();
    }

    /**
     * Replaces the header data without notifying. Callers must notify for the change to be drawn.
     */
    public void setHeaderItems(List<Q> headerItems) {
        if (this.headerItems == null) {
            this.headerItems = new ArrayList<>();
        }
        this.headerItems.clear();
        if (headerItems != null && headerItems.size() > 0) {
            this.headerItems.addAll(headerItems);
        }
    }

    public void addHeaderItems(List<Q> headerItems) {
        if (this.headerItems == null) {
            this.headerItems = new ArrayList<>();
        }
        if (headerItems != null && headerItems.size() > 0) {
            this.headerItems.addAll(headerItems);
        }
    }

    public void removeLastFooterType() {
        footerKeys.delete(footerKeys.keyAt(footerKeys.size() - 1));
    }

    public List<Q> getHeaderItems() {
        return headerItems;
    }

    @Override
    public void notifyDataChangedDelayed() {
        // The redraw happens only when both lists exist. new Handler() binds to the calling
        // thread's looper, and the redraw runs about 10 ms later.
        if (dataList != null && headerItems != null) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 10);

        }
    }

    public void notifyHeaderDataChangedDelayed() {
        if (headerItems != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 10);
        }
    }

    public OnHeaderItemClickListener getHeaderItemClickListener() {
        return headerClickListener;
    }

    public void setHeaderItemClickListener(OnHeaderItemClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    /**
     * 子类中item绑定
     *
     * @param holder
     * @param position
     */
    @Override
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 绑定head item view
     *
     * @param holder
     * @param position
     */
    public abstract void onBindHeaderItem(RecyclerView.ViewHolder holder, int position);

    /**
     * 绑定头部点击事件
     *
     * @param holder
     * @param position
     */
    public abstract void onBindHeaderClick(RecyclerView.ViewHolder holder, int position);
}

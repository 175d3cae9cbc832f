package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quavanor.app.fddmvp.base.recyclerview.MyViewHolder;
import com.quavanor.app.fddmvp.base.recyclerview.OnContentItemClickListener;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter in which content rows are followed by footer rows, such as a load-more footer.
 * Subclasses supply item view types, holders, binding and click handling.
 */
public abstract class BaseRecylerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> dataList;

    protected SparseArrayCompat<Integer> footerKeys = new SparseArrayCompat<>();
    protected final static int FOOTER_KEY_OFFSET = 200000;
    /**
     * Load-more footer states. bindLoadMoreFooter leaves the text unchanged for any other value.
     */
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_COMPLETE = 2;
    protected int loadState = STATE_IDLE;

    protected Context context;

    // 内容项点击监听器
    protected OnContentItemClickListener itemClickListener;

    public BaseRecylerViewAdapter(Context context) {
        this.context = context;
        itemClickListener = null;
    }

    public void setLoadState(int state) {
        this.loadState = state;
    }

    /**
     * The footer layout must contain R.id.tv_header. setLoadState does not refresh the view, so a
     * new state appears only after a notify.
     */
    public void bindLoadMoreFooter(MyViewHolder holder, int position) {
        if (loadState == STATE_IDLE) {
            holder.setText(R.id.tv_header, "加载更多");
        } else if (loadState == STATE_LOADING) {
            holder.setText(R.id.tv_header, "加载中...");
        } else if (loadState == STATE_COMPLETE) {
            holder.setText(R.id.tv_header, "加载完成");
        }
    }

    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return MyViewHolder.create(context, parent, viewType);
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p/>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p/>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link android.view.View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer view types are handled here. Every other type is the value getItemType returned
        // for that row and reaches createItemViewHolder as is.
        if (footerKeys.get(viewType) != null) {
            return createFooterViewHolder(parent, footerKeys.get(viewType));
        }
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p/>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Partial bind vs full bind:
     * <p/>
     * The payloads parameter is a merge list from {@link #notifyItemChanged(int, Object)} or
     * {@link #notifyItemRangeChanged(int, int, Object)}.  If the payloads list is not empty,
     * the ViewHolder is currently bound to old data and Adapter may run an efficient partial
     * update using the payload info.  If the payload is empty,  Adapter must run a full bind.
     * Adapter should not assume that the payload passed in notify methods will be received by
     * onBindViewHolder().  For example when the view is not attached to the screen, the
     * payload in notifyItemChange() will be simply dropped.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the last position gets the load-more text, so with several footers the earlier ones
        // are created but not bound here. The cast requires footer holders to be MyViewHolder,
        // which createFooterViewHolder provides.
        if (isLoadMorePosition(position)) {
            if (position == getItemCount() - 1) {
                bindLoadMoreFooter((MyViewHolder) holder, position);
            }
        } else if (position < getItemCount()) {
            onBindItemViewHolder(holder, position);
            bindItemClick(holder, position);
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // For example, 20 data rows and one footer give 21 rows. With no data list only the
        // footers count.
        return dataList != null ? dataList.size() + getFooterCount() : getFooterCount() + 0;
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     * <p>
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        // Footer rows are numbered from 0 after the last data row. For example, with 20 data rows,
        // position 20 is footer index 0.
        return isLoadMorePosition(position) ? footerKeys.keyAt(position - getDataCount()) :
                getItemType(position);
    }

    protected int getFooterCount() {
        return footerKeys.size();
    }

    public void addFooterType(int type) {
        // The key is one past the highest key in use, or 200000 when there is none, so the first
        // two footers get 200000 and 200001.
        int size = footerKeys.size();
        footerKeys.put(size == 0 ? FOOTER_KEY_OFFSET : footerKeys.keyAt(size - 1) + 1, type);
    }

    public void removeFooterType(int type) {
        footerKeys.remove(FOOTER_KEY_OFFSET + type);
    }

    protected boolean isLoadMorePosition(int position) {
        // Every position past the data counts as a footer row, so a subclass with rows before the
        // data must override this.
        return position >= getDataCount();
    }

    public int getDataCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Keeps the same list instance across calls, so a list obtained from getDataList stays
     * current. Null or empty input clears it, and no notify is sent.
     */
    public void setData(List<T> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
    }

    /**
     * Appends without notifying, so the caller decides when to refresh.
     */
    public void addData(List<T> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
    }

    /**
     * Does nothing before the first setData or addData. The refresh is posted 10 ms later on the
     * Looper of the calling thread, so that thread needs one.
     */
    public void notifyDataChangedDelayed() {
        if (dataList != null) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 10);

        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    public OnContentItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnContentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemType(int position);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemClick(RecyclerView.ViewHolder holder, int position);
}

package com.prinonia.agent.xf.ui.base.recyclerview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int FOOTER_LOADMORE_FLAG = 0;
    protected static final int FOOTER_LOADING_FLAG = 1;
    protected static final int FOOTER_LOADALL_FLAG = 2;
    protected static final int FOOTER_LOADUNVISIABLE = 3;

    protected List<T> mList;
    protected Context context;
    protected OnContentItemClickListener onContentItemClickListener;
    protected OnContentItemLongClickListener onContentItemLongClickListener;
    protected SparseArrayCompat<Integer> mFootViews = new SparseArrayCompat<>();

    /**
     * Footer view types start at this base so they stay apart from content types, which use the
     * default 0 from super.
     */
    protected static final int BASE_ITEM_TYPE_FOOTER = 200000;

    public BaseRecylerViewAdapter(Context context) {
        this.context = context;
        onContentItemClickListener = null;
    }

    protected int FOOTER_FLAG = 0;

    public void setFOOTER_FLAG(int FOOTER_FLAG) {
        this.FOOTER_FLAG = FOOTER_FLAG;
    }

    /**
     * 返回某个详细num对应的布局资源id
     *
     * @return
     */
    public int getItemLayoutId(int viewType) {
        return 0;
    }

    public void onBindBasicViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder viewHolder, int position) {

    }

    //绑定footer布局，既上拉加载布局
    public void onBindLoadFooterViewHolder(MyViewHolder viewHolder, int position) {
        // Only the four flag values set a text, and any other value leaves the footer text as it
        // was.
        if (FOOTER_FLAG == FOOTER_LOADMORE_FLAG) {
            viewHolder.setText(R.id.tv_header, "加载更多");
        } else if (FOOTER_FLAG == FOOTER_LOADING_FLAG) {
            viewHolder.setText(R.id.tv_header, "加载中...");
        } else if (FOOTER_FLAG == FOOTER_LOADALL_FLAG) {
            viewHolder.setText(R.id.tv_header, "加载完成");
        } else if (FOOTER_FLAG == FOOTER_LOADUNVISIABLE) {
            viewHolder.setText(R.id.tv_header, "");
        }
    }

    /**
     * 创建基础view holder，默认有布局资源id,可以使用默认的MyViewHolder，也可以重写创建自己的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public abstract RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType);

    //创建footer viewholder，即上拉加载的viewholder,
    public RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return MyViewHolder.createViewHolder(context, parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (mFootViews.get(viewType) != null) {
            return onCreateFooterItemViewHolder(parent, mFootViews.get(viewType));
        } else {
            return onCreateBaseItemViewHolder(parent, getItemLayoutId(viewType));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooterView(position)) {
            if (position < getItemCount()) {
                onBindBasicViewHolder(holder, position);
                onPerformBasicViewOnClick(holder, position);
            }
        } else {
            // Only the last position is bound as the load footer, and its holder must be a
            // MyViewHolder or the cast fails.
            if (position == getItemCount() - 1) {
                onBindLoadFooterViewHolder((MyViewHolder) holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (mList != null) {
            itemCount += mList.size();
        }

        itemCount += getFootersCount();
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterView(position)) {
            // Footers follow the content. For example, with 5 items and 2 footers, position 6 maps
            // to keyAt(1), which is 200001.
            return mFootViews.keyAt(position - getContentItemCount());
        }
        return super.getItemViewType(position);
    }

    protected int getFootersCount() {
        return mFootViews.size();
    }

    public void addFooterView(int msg) {
        // The key is one past the highest key in use, or the base when there is none, so the first
        // footer gets 200000 and the second 200001. The stored int is later handed to
        // onCreateFooterItemViewHolder as its viewType.
        int size = mFootViews.size();
        mFootViews.put(size == 0 ? BASE_ITEM_TYPE_FOOTER : mFootViews.keyAt(size - 1) + 1, msg);
    }

    public void removeFooterView(int index) {
        mFootViews.remove(BASE_ITEM_TYPE_FOOTER + index);
    }

    protected boolean isFooterView(int position) {
        return position >= getContentItemCount();
    }

    public int getContentItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Copies the items into the adapter's own list, and a null or empty argument just clears it.
     */
    public void setList(List<T> mList) {
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        if (mList == this.mList) {
            return;
        }
        this.mList.clear();
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
        }
    }

    /**
     * A null or empty argument leaves the list unchanged.
     */
    public void addList(List<T> mList) {
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
        }
    }

    /**
     * Does nothing until setList or addList has run once. new Handler() binds to the calling
     * thread's Looper, so the caller must be on a Looper thread, and each call posts its own
     * refresh 10 ms later.
     */
    public void notifyDataSetChangedDelay() {
        if (mList == null) {
            return;
        } else {
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            };
            handler.postDelayed(runnable, 10);//10毫秒后执行一次runnable
        }

    }

    public List<T> getList() {
        return mList;
    }

    public OnContentItemClickListener getOnContentItemClickListener() {
        return onContentItemClickListener;
    }

    public void setOnContentItemClickListener(OnContentItemClickListener onContentItemClickListener) {
        this.onContentItemClickListener = onContentItemClickListener;
    }

    public void setOnContentItemLongClickListener(OnContentItemLongClickListener onContentItemLongClickListener) {
        this.onContentItemLongClickListener = onContentItemLongClickListener;
    }
}

/*
 * Adapter base that lays out content rows from mList followed by footer rows, each footer with its
 * own view type. Footer types are keys from 200000 in mFootViews, mapped to layout ids.
 * onCreateViewHolder inflates footers directly and sends every other type to the subclass's
 * onCreateBaseItemViewHolder, using the layout from getItemLayoutId. The last footer row shows a
 * text chosen by FOOTER_FLAG. Content is supplied through setList or addList, and
 * notifyDataSetChangedDelay redraws.
 */
package com.quavanor.fdd_renting.base.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quavanor.fdd_renting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 满足基本需求的封装
 * <p/>
 * 子类必须实现的方法：
 * onCreateBaseItemViewHolder
 */
public abstract class BaseRecylerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final static int BASE_ITEM_TYPE_FOOTER = 200000;
    protected static final int FOOTER_LOADMORE_FLAG = 0;
    protected static final int FOOTER_LOADING_FLAG = 1;
    protected static final int FOOTER_LOADALL_FLAG = 2;
    protected static final int FOOTER_LOADUNVISIABLE = 3;


    protected SparseArrayCompat<Integer> mFootViews = new SparseArrayCompat<Integer>();

    protected Context        context;
    protected OnContentItemClickListener  onContentItemClickListener;
    protected OnContentItemLongClickListener onContentItemLongClickListener;


    /**
     * Read only when the last footer row is bound, so a change shows after the next refresh.
     * Values 0 to 3 match the FOOTER_* constants.
     */
    protected int FOOTER_FLAG = 0;  //加载footer 0：加载更多，1：加载中，2：加载完成，3：不显示

    public BaseRecylerViewAdapter(Context context) {
        this.context = context;
        onContentItemClickListener = null;
    }

    public void setFOOTER_FLAG(int flag) {
        FOOTER_FLAG = flag;
    }

    public abstract RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int layoutId);

    public RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int layoutId) {
        return MyViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mFootViews.get(viewType) != null) {
            return onCreateFooterItemViewHolder(parent, mFootViews.get(viewType));
        }
        // Content types end up here. getItemLayoutId returns 0 unless overridden, so subclasses
        // that use it must map types to real layouts.
        return onCreateBaseItemViewHolder(parent, getItemLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterView(position)) {
            // Only the last row is cast to MyViewHolder and given load text, so it must be created
            // with MyViewHolder.createViewHolder, as onCreateFooterItemViewHolder does.
            if (position == (getItemCount() - 1))
                onBindLoadFooterViewHolder((MyViewHolder) holder, position);
            return;
        }
        if (position < getItemCount()) {
            onBindBasicViewHolder(holder, position);
            onPerformBasicViewOnClick(holder, position);
        }
    }


    public int getItemLayoutId(int viewType) {
        return 0;
    }

    public void onBindLoadFooterViewHolder(MyViewHolder holder, int position) {
        // A flag outside 0 to 3 leaves the text as it was. Flag 3 blanks the text rather than
        // hiding the view.
        if (FOOTER_FLAG == FOOTER_LOADMORE_FLAG) {
            holder.setText(R.id.tv_header, "加载更多");
        } else if (FOOTER_FLAG == FOOTER_LOADING_FLAG) {
            holder.setText(R.id.tv_header, "加载中...");
        } else if (FOOTER_FLAG == FOOTER_LOADALL_FLAG) {
            holder.setText(R.id.tv_header, "加载完成");
        } else if (FOOTER_FLAG == FOOTER_LOADUNVISIABLE) {
            holder.setText(R.id.tv_header, "");
        }
    }

    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Null content counts as zero, so an adapter with only footers still shows them.
        int itemCount = 0;
        if (mList != null) {
            itemCount = mList.size();
        }
        itemCount += getFootersCount();
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterView(position)) {
            // The footer index is the position minus the content count. With 5 items, position 6
            // is the second footer.
            return mFootViews.keyAt(position - getContentItemCount());
        }
        // Content rows use RecyclerView's default type, 0, unless a subclass overrides this.
        return super.getItemViewType(position);
    }

    /*footer的数量*/
    protected int getFootersCount() {
        return mFootViews.size();
    }

    public void addFooterView(int layoutId) {
        // The key is one past the highest key in use, or the base when there is none. The value is
        // the layout id.
        int size = mFootViews.size();
        mFootViews.put(size == 0 ? BASE_ITEM_TYPE_FOOTER : mFootViews.keyAt(size - 1) + 1, layoutId);
    }

    public void removeFooterView(int position) {
        // Turns a footer position into a key by adding the base. A key that is not present is
        // ignored.
        mFootViews.remove(position + BASE_ITEM_TYPE_FOOTER);
    }

    protected boolean isFooterView(int position) {
        // Every row after the content is a footer. The header subclass overrides this to add its
        // header offset.
        return position >= getContentItemCount();
    }

    /*内容项的数量*/
    public int getContentItemCount() {
        int itemCount = 0;
        if (mList != null) {
            itemCount = mList.size();
        }
        return itemCount;
    }

    /**
     * Owned by the adapter: callers' lists are copied in, never kept.
     */
    protected List<T> mList; // 数据源

    public void setList(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Without this check, passing the adapter's own list would clear it before the copy and
        // lose every item.
        if (list == mList) {
            return;
        }
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
    }

    public void addList(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Null or empty pages append nothing.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
    }

    public void notifyDataSetChangedDelay() {
        // Nothing is posted until a list has been set. The Handler binds to the calling thread's
        // Looper and redraws 10 ms later.
        if (mList != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 10);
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

    /**
     * Empty hook called right after each content row is bound, with the same content index.
     */
    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder holder, int position) {

    }

}

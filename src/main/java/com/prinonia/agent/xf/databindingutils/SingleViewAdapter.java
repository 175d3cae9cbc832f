/*
 * Supplies one view to a vlayout DelegateAdapter as its own section, positioned by the
 * LayoutHelper given at construction. The row comes either from a View passed in or from a layout
 * resource inflated in onCreateViewHolder. getItemCount returns whatever count was last set:
 * setData makes it 1 for a non-null object and 0 for null. The stored object reaches the bindData
 * hook on each bind. Row clicks go to the optional OnClickListener, and the parent view and the
 * latest total offset are kept for callers to read.
 */
package com.prinonia.agent.xf.databindingutils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SingleViewAdapter extends DelegateAdapter.Adapter<SingleViewAdapter.SubHolder> {
    private LayoutHelper layoutHelper;
    /**
     * Row count reported to RecyclerView; it starts at 0, so nothing is shown until setData or
     * setCount is called.
     */
    private volatile int count = 0;
    private int layoutId;
    private Context context;
    private View rootView;
    private int currentTotalPosition;
    private View view;
    private Object data;

    public SingleViewAdapter(Context context, LayoutHelper layoutHelper, int layoutId) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
    }

    public SingleViewAdapter(Context context, LayoutHelper layoutHelper, View view) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.view = view;
    }

    public int getCurrentTotalPosition() {
        return currentTotalPosition;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Records parent as rootView. A given view is wrapped as it is; a layout is inflated again for
     * each new holder, so every row has its own view.
     */
    @Override
    public SubHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.rootView = parent;
        if (view != null && layoutId == 0) {
            return new SubHolder(view);
        }
        // Overwrites the view field with the new inflation; layoutId stays non-zero, so later
        // holders still get freshly inflated views.
        this.view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new SubHolder(view);
    }

    @Override
    public void onBindViewHolder(SubHolder holder, final int position) {
        bindData(holder.itemView, data, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The listener field is read at click time, so a listener set after binding still
                // gets clicks; with none set, the click is only reported to the GrowingIO agent.
                if (listener != null) {
                    listener.onClick(v);
                }
            }

        });
    }

    @Override
    protected void onBindViewHolderWithOffset(SubHolder holder, int position, int offsetTotal) {
        this.currentTotalPosition = offsetTotal;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public View getRootView() {
        return rootView;
    }

    public class SubHolder extends RecyclerView.ViewHolder { //必须要有一个继承于ViewHolder的内部类
        public SubHolder(View view) {
            super(view);
        }
    }

    private OnClickListener listener;

    public interface OnClickListener {
        @Instrumented
        void onClick(View view);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setData(Object data) {
        if (data != null) {
            setCount(1);
        } else {
            setCount(0);
        }
        // The last notifyDataSetChanged runs after data is stored, so the rebind sees the new
        // object even though setCount already notified once.
        this.data = data;
        notifyDataSetChanged();
    }

    public void bindData(View v, Object data, int position) {

    }

    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }
}

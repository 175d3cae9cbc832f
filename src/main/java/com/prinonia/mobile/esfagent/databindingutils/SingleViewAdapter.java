/*
 * Shows a fixed number of rows of one view as a vlayout section, using either a View passed in or
 * a layout inflated per holder. setData stores an arbitrary object and switches between one row
 * and none, while setCount sets any count. Each row passes that same object to bindData, which
 * does nothing here and is meant to be overridden. Clicks on any row are reported to the GrowingIO
 * agent and then forwarded to the single OnClickListener.
 */
package com.prinonia.mobile.esfagent.databindingutils;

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

    /**
     * The section's total offset, as recorded by the most recent onBindViewHolderWithOffset call.
     */
    private int currentTotalPosition;

    public int getCurrentTotalPosition() {
        return currentTotalPosition;
    }

    private OnClickListener listener;

    public View getRootView() {
        return rootView;
    }

    /**
     * The parent RecyclerView from the last onCreateViewHolder call; it is null until a holder has
     * been created.
     */
    private View rootView;
    /**
     * The number of rows reported to vlayout, changed only through setCount.
     */
    private volatile int count = 0;
    private Context context;
    private int layoutId;
    private View view;
    private LayoutHelper layoutHelper;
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

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public SubHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.rootView = parent;
        // The supplied View is used only when no layout id was given, as in the View constructor.
        if (view != null && layoutId == 0) {
            return new SubHolder(view);
        }
        // Inflated again for each new holder, so every row has its own View.
        view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        SubHolder holder = new SubHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SubHolder holder, int position) {
        // Every row receives the same data object; the position tells rows apart.
        bindData(holder.itemView, data, position);
        // A new listener is set on every bind. It reads the listener field at click time, so a
        // listener set after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    @Override
    protected void onBindViewHolderWithOffset(SubHolder holder, int position, int offsetTotal) {
        // Records the offset only; no other binding work happens here.
        currentTotalPosition = offsetTotal;
    }

    public void bindData(View view, Object data, int position) {
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    public interface OnClickListener {
        @Instrumented
        void onClick(View v);
    }

    public class SubHolder extends RecyclerView.ViewHolder {


        public SubHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-null data gives one row and null gives none. setCount already notifies, and the second
     * notify follows storing the data.
     */
    public void setData(Object data) {
        if (data != null) {
            setCount(1);
        } else {
            setCount(0);
        }
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * Not limited to 0 or 1. Every row binds the same data; with a layout id each row has its own view.
     */
    public void setCount(int count) {
        this.count = count;
        this.notifyDataSetChanged();
    }
}

/*
 * Adapts one list of items as a single section of a vlayout DelegateAdapter. The LayoutHelper
 * given at construction decides how the section is laid out, setData supplies the list, and
 * subclasses create the holders and fill each row through bindData.
 */
package com.prinonia.mobile.esfagent.databindingutils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * 一种View类型的辅助类
 */
public abstract class SubAdapter<T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Holds the exact list reference passed to setData. Null means the section is empty.
     */
    private List<T> data;

    public SubAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // This never reads a null list, because getItemCount reports 0 while data is null, so no
        // position is ever bound.
        bindData(holder, data.get(position), position);
    }

    public abstract void bindData(RecyclerView.ViewHolder holder, T data, int position);

    @Override public int getItemCount() {
        if (data == null) return 0;
        return data.size();
    }

    public void setData(List<T> list) {
        setData(list, true);
    }

    /**
     * With notify false, the list is swapped silently, and the caller must notify the adapter
     * before the next layout.
     */
    public void setData(List<T> list, boolean notify) {
        data = list;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }

        public void bindItem(T data, int position) {

        }
    }

}

/*
 * Base adapter for a RecyclerView backed by a list of T. Subclasses create and bind BaseViewHolder
 * rows, and the base class routes RecyclerView's calls to them. The list methods redraw the whole
 * list after each change.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler通用适配器
 * 
 * @param <T>
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * setItems replaces this reference, so the list passed in is the one later changed by addItems
     * and clear.
     */
    protected List<T> items = new ArrayList<T>();
    /**
     * Stored for subclasses to use. This class never calls it.
     */
    protected OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because holders only come from onCreateItemViewHolder, which returns
        // BaseViewHolder.
        onBindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public T getItem(int index) {
        // index must be in range, or List.get throws.
        return items != null ? items.get(index) : null;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void addItems(List<T> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        // With null, getItemCount reports 0.
        this.items = list;
        notifyDataSetChanged();
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public abstract BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(BaseViewHolder holder, int position);
}

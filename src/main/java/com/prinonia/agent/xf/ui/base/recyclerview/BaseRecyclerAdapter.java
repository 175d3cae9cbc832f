package com.prinonia.agent.xf.ui.base.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over a list of items (itemList) for the poster screens; subclasses create and
 * bind the holders, and tell the click listener of a tapped item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> itemList = new ArrayList<>();
    protected OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public T getItem(int position) {
        return itemList.get(position);
    }

    public void addItems(List<T> list) {
        if (list != null) {
            itemList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        itemList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void clear() {
        itemList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}

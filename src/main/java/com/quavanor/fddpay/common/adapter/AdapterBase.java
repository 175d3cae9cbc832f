/*
 * A generic ListView adapter that keeps its items in an internal list and hands row layout and
 * binding to ViewHolderBase subclasses. Subclasses supply a layout id for each view type and a
 * factory for holders. getView inflates a row only when no recycled view is passed in. It creates
 * and wires that row's holder once and stores it in the view's tag. On every call it then
 * refreshes the holder's position and fills the row with the item. Every list change calls
 * notifyDataSetChanged so the attached list redraws.
 */
package com.quavanor.fddpay.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class AdapterBase<T> extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * The adapter owns this list, and getCount and getItem read it directly, so getItem throws
     * IndexOutOfBoundsException for positions outside 0 to size-1.
     */
    private ArrayList<T> mDataList = new ArrayList<>();
    private Context context;
    private ViewHolderBase.OnChildItemClickListener mOnChildItemClickListener;

    /**
     * This only reaches holders created after the call, because getView gives the listener to a
     * holder just once, when its row is inflated; set it before the list first draws.
     */
    public void setOnChildItemClickListener(ViewHolderBase.OnChildItemClickListener listener) {
        this.mOnChildItemClickListener = listener;
    }

    public AdapterBase(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Null items are ignored, so this method never puts a null into the list.
     */
    public void addToList(T item) {
        if (item == null) {
            return;
        }
        mDataList.add(item);
        notifyDataSetChanged();
    }

    public void appendToList(ArrayList<T> items) {
        if (items == null) {
            return;
        }
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id shifts when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        ViewHolderBase<T> viewHolderBase;

        if (convertView == null) {
            int itemViewType = getItemViewType(position);
            convertView = getLayoutInflater().inflate(getItemLayoutId(itemViewType), parent, false);
            viewHolderBase = createViewHolder(convertView, itemViewType);

            viewHolderBase.setOnChildItemClickListener(mOnChildItemClickListener);
            viewHolderBase.bindEvent();
            convertView.setTag(viewHolderBase);
        } else {
            // A recycled row already carries in its tag the holder that was stored when the row
            // was inflated.
            viewHolderBase = (ViewHolderBase<T>) convertView.getTag();
        }
        // The position must be refreshed on every bind, since a recycled holder still holds its
        // previous row's position and clicks would report that one.
        viewHolderBase.update(position);
        viewHolderBase.fillData(position, item);

        return convertView;
    }

    protected abstract ViewHolderBase<T> createViewHolder(View convertView, int viewType);


    protected abstract int getItemLayoutId(int type);
}

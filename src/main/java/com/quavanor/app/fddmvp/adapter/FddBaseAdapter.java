/*
 * Base adapter for ListView-style widgets that keeps its rows in its own lazily created list,
 * answers BaseAdapter count and item queries from it, and leaves row views to subclasses. Each
 * mutator calls notifyDataSetChanged so the attached view redraws.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FddBaseAdapter<T> extends BaseAdapter
{
    protected Context context;
    /**
     * Stays null until the first setItems or addItems call; getCount and getItem treat null as an
     * empty list.
     */
    protected List<T> items;

    public FddBaseAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position)
    {
        // Only a null list yields null; a position outside a non-null list throws from List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    public void setItems(List<T> list)
    {
        if (items == null)
        {
            items = new ArrayList<T>();
        }

        // The caller's elements are copied into this list, so later changes to the caller's list
        // do not show up.
        items.clear();
        if (list != null && list.size() > 0)
        {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> list)
    {
        if (items == null)
        {
            items = new ArrayList<T>();
        }

        // A null or empty list leaves the rows untouched and skips the redraw.
        if (list != null && list.size() > 0)
        {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }
    
    public void removeItem(T item)
    {
    	if(null != items){
    		items.remove(item);
    	}
    	notifyDataSetChanged();
    }

    public List<T> getItems()
    {
        return items;
    }

    /**
     * Goes through setItems, so a subclass override of setItems also applies to arrays.
     */
    public void setItemArray(T[] arr)
    {
        List<T> lst = new ArrayList<T>(arr.length);
        for (T item : arr)
        {
            lst.add(item);
        }
        setItems(lst);
    }
}

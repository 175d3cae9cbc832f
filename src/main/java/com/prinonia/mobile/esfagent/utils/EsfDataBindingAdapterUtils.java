/*
 * Data-binding adapters that fill a RecyclerView with a DataBindingAdapter built from a layout id,
 * a binding variable id and a list. The first adapter reuses an existing DataBindingAdapter and
 * only swaps its data. The second creates a new adapter and sets a layout manager on every call
 * with a non-empty list.
 */
package com.prinonia.mobile.esfagent.utils;

import android.databinding.BindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.prinonia.mobile.esfagent.databindingutils.DataBindingAdapter;

import java.util.List;

public class EsfDataBindingAdapterUtils {

    @BindingAdapter(value = {"layoutId", "brId", "viewModelItems"})
    public static void bindRecyclerItems(RecyclerView recyclerView, int layoutId, int brId, List
            mItems) {
        // A null list leaves the adapter and its data untouched. An empty list is still passed on.
        if (mItems == null) {
            return;
        }
        // A vertical LinearLayoutManager is set only when none exists, so one set in XML or code
        // is kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        // A reused adapter keeps the layoutId and brId it was created with, and only its data is
        // replaced.
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof DataBindingAdapter) {
            DataBindingAdapter adapter = (DataBindingAdapter) recyclerView.getAdapter();
            adapter.setData(mItems);
        } else {
            DataBindingAdapter adapter = new DataBindingAdapter(recyclerView.getContext(), layoutId, brId);
            recyclerView.setAdapter(adapter);
            adapter.setData(mItems);
        }
    }

    @BindingAdapter(value = {"layoutId", "brId", "viewModelItems", "layoutManager"})
    public static void bindRecyclerItemsWithLayout(RecyclerView recyclerView, int layoutId, int brId, List
            mItems, RecyclerView.LayoutManager mLayoutManager) {
        // A null layout manager falls back to a vertical linear list.
        if (mLayoutManager == null) {
            mLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        }

        // A null or empty list changes nothing here, not even the layout manager.
        if (mItems != null && !mItems.isEmpty()) {
            DataBindingAdapter itemsBind = new DataBindingAdapter(recyclerView.getContext(), layoutId, brId);
            itemsBind.setData(mItems);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(itemsBind);
        }
    }
}

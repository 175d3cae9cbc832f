/*
 * Supplies the rows of a load-more list that a vlayout LayoutHelper lays out. Every item uses one
 * data-binding layout, and each row's binding gets the list item as its viewModel variable. Rows
 * are created and bound through the superclass's proxy hooks, so the view holder keeps the binding
 * made at creation and reuses it at bind time.
 */
package com.prinonia.mobile.esfagent.dashboard.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.VLayoutLoadMoreAdapter;
import com.prinonia.mobile.esfagent.base.RefreshLayout;

public class EsfTakeATripAdapter<T> extends VLayoutLoadMoreAdapter<T> {

    private Context context;

    public EsfTakeATripAdapter(Context context, RefreshLayout refreshLayout, LayoutHelper layoutHelper) {
        super(refreshLayout, layoutHelper);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onProxyCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView adds the row itself; the
        // constructor's context supplies the inflater.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.esf_item_take_a_trip, parent, false);
        EsfTakeATripHolder holder = new EsfTakeATripHolder(viewDataBinding.getRoot());
        holder.setDataBinding(viewDataBinding);
        return holder;
    }

    @Override
    public void onProxyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type check skips any holder not made by onProxyCreateViewHolder, so the cast below
        // cannot fail.
        if (holder instanceof EsfTakeATripHolder) {
            EsfTakeATripHolder takeATripHolder = (EsfTakeATripHolder) holder;
            takeATripHolder.getDataBinding().setVariable(BR.viewModel, getItem(position));

        }
    }

    @Override
    public int getProxyItemViewType(int position) {
        // Returns the single view type 0 for every position, because all rows share one layout.
        return 0;
    }

    public static class EsfTakeATripHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding dataBinding;

        public ViewDataBinding getDataBinding() {
            return dataBinding;
        }

        public void setDataBinding(ViewDataBinding dataBinding) {
            this.dataBinding = dataBinding;
        }

        public EsfTakeATripHolder(View itemView) {
            super(itemView);
        }
    }
}

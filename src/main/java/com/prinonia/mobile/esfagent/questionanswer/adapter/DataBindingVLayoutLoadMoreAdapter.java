/*
 * Generic load-more list adapter that renders every row with one data-binding layout chosen at
 * construction, and puts each row's item into one binding variable given by BRId. Row creation,
 * binding and view type come through the onProxy and getProxy hooks of VLayoutLoadMoreAdapter,
 * which holds the item list mData.
 */
package com.prinonia.mobile.esfagent.questionanswer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.prinonia.mobile.esfagent.adapter.VLayoutLoadMoreAdapter;
import com.prinonia.mobile.esfagent.base.RefreshLayout;

/**
 * 带有加载footer功能的列表Adapter
 */
public class DataBindingVLayoutLoadMoreAdapter<T> extends VLayoutLoadMoreAdapter<T> {

    private Context context;

    private int layoutId;

    /**
     * Binding variable id, such as a generated BR constant, that receives each item.
     */
    private int BRId;

    public DataBindingVLayoutLoadMoreAdapter(RefreshLayout refreshLayout, LayoutHelper layoutHelper, int layoutId, int BRId) {
        super(refreshLayout, layoutHelper);
        // The context comes from the refresh layout and is used only to inflate rows.
        this.context = refreshLayout.getContext();
        this.layoutId = layoutId;
        this.BRId = BRId;
    }

    @Override
    public RecyclerView.ViewHolder onProxyCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row itself.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        DataBindingSubHolder dataBindingSubHolder = new DataBindingSubHolder(dataBinding.getRoot());
        dataBindingSubHolder.setDataBinding(dataBinding);
        return dataBindingSubHolder;
    }

    @Override
    public void onProxyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataBindingSubHolder) {
            // When the list is null or empty, binding is skipped and the row keeps its inflated
            // state.
            if (mData != null && !mData.isEmpty()) {
                DataBindingSubHolder dataBindingSubHolder = (DataBindingSubHolder) holder;
                dataBindingSubHolder.getDataBinding().setVariable(this.BRId, mData.get(position));
                // Applies the new item at once, so a recycled row does not show the previous item
                // until the next frame.
                dataBindingSubHolder.getDataBinding().executePendingBindings();
            }
        }
    }

    @Override
    public int getProxyItemViewType(int position) {
        // One row layout, so every item uses view type 0.
        return 0;
    }

    /**
     * Keeps the binding so onProxyBindViewHolder can set variables without looking views up again.
     */
    public static class DataBindingSubHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding dataBinding;

        public DataBindingSubHolder(View itemView) {
            super(itemView);
        }

        public ViewDataBinding getDataBinding() {
            return dataBinding;
        }

        public void setDataBinding(ViewDataBinding dataBinding) {
            this.dataBinding = dataBinding;
        }
    }

}

/*
 * Backs a horizontally scrolling RecyclerView. The constructor creates an adapter and a horizontal
 * LinearLayoutManager and exposes both as bindable properties. The adapter inflates one data-bound
 * row per list element and binds that element as the layout's agent variable. setDatas swaps in a
 * new list and makes the adapter rebind all rows. The activity is stored for use as the inflater
 * context.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;

import java.util.ArrayList;
import java.util.List;

public class EsfHorizontalRecyclerViewVm extends BaseObservable {

    HorizontalRecyclerAdapter adapter;
    LinearLayoutManager layoutManager;

    FragmentActivity activity;

    List<EsfAgentExpertIconVm> datas = new ArrayList<>();

    public EsfHorizontalRecyclerViewVm(FragmentActivity activity) {
        // This local shadows the field; setAdapter stores it in the field that setDatas later uses
        // to refresh.
        HorizontalRecyclerAdapter adapter = new HorizontalRecyclerAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setAdapter(adapter);
        setLayoutManager(linearLayoutManager);
        // The activity is read only in onCreateViewHolder, which this constructor never calls, so
        // storing it after the setters leaves no call here with a null activity.
        this.activity = activity;
    }


    @Bindable
    public HorizontalRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(HorizontalRecyclerAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Takes a LinearLayoutManager, though the bindable getter exposes it as the wider
     * RecyclerView.LayoutManager.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(BR.layoutManager);
    }

    /**
     * Returns the live list; changes made through it do not notify the adapter.
     */
    public List<EsfAgentExpertIconVm> getDatas() {
        return datas;
    }

    public void setDatas(List<EsfAgentExpertIconVm> datas) {
        // A null list is ignored and the previous list is kept. Otherwise notifyDataSetChanged
        // rebinds every row.
        if(datas == null){
            return;
        }
        this.datas = datas;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerHolder> {

        @Override
        public HorizontalRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.esf_qa_item_agent_icon, parent, false);
            HorizontalRecyclerHolder horizontalRecyclerHolder = new HorizontalRecyclerHolder(viewDataBinding.getRoot());
            horizontalRecyclerHolder.setDataBinding(viewDataBinding);
            return horizontalRecyclerHolder;
        }

        @Override
        public void onBindViewHolder(HorizontalRecyclerHolder holder, int position) {
            if (datas != null && !datas.isEmpty()) {
                // executePendingBindings applies the new item at once, so a recycled row does not
                // briefly show its previous item.
                holder.getDataBinding().setVariable(BR.agent, datas.get(position));
                holder.getDataBinding().executePendingBindings();
            }
        }

        @Override
        public int getItemCount() {
            // datas starts as an empty list and setDatas rejects null, so the count is 0 rather
            // than a failure before any data arrives.
            return datas.size();
        }

    }

    /**
     * Keeps the row's binding so onBindViewHolder can set variables on it. The binding is filled
     * in by onCreateViewHolder right after the holder is built.
     */
    public class HorizontalRecyclerHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding viewDataBinding;

        public HorizontalRecyclerHolder(View itemView) {
            super(itemView);
        }

        public void setDataBinding(ViewDataBinding viewDataBinding) {
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getDataBinding() {
            return viewDataBinding;
        }
    }

}

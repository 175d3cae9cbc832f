/*
 * Provides a RecyclerView adapter that inflates one data-binding layout per row and sets each list
 * element into it under a single variable id. Two static binding adapters let a layout XML create
 * or update that adapter from its layoutId, brId and items attributes, with an optional
 * layoutManager.
 */
package com.prinonia.mobile.esfagent.databindingutils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

// 数据单一绑定构造器
public class DataBindingAdapter extends RecyclerView.Adapter {
    private Context context;
    private int layoutId;
    /**
     * The variable id each row's element is passed to setVariable under.
     */
    private int BRId;
    /**
     * Stays null until setData; getItemCount then reports 0.
     */
    private List data;

    public DataBindingAdapter(Context context,int layoutId,int BRId){
        this.context=context;
        this.layoutId=layoutId;
        this.BRId=BRId;
    }

    @Override
    public DataBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        ViewDataBinding viewDataBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context),layoutId,parent,false);
        DataBindingHolder dataBindingHolder = new DataBindingHolder(viewDataBinding.getRoot());
        dataBindingHolder.setDataBinding(viewDataBinding);
        return dataBindingHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no data getItemCount is 0, so this guard only matters if the list is emptied
        // without a notify.
        if(data==null||data.isEmpty())return;
        DataBindingHolder dataBindingHolder = (DataBindingHolder) holder;
        dataBindingHolder.getDataBinding().setVariable(BRId,data.get(position));
        // Forces the binding now, so the row shows the new element before it is measured instead
        // of on the next frame.
        dataBindingHolder.getDataBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setData(List data){
        this.data=data;
        this.notifyDataSetChanged();
    }

    class DataBindingHolder extends RecyclerView.ViewHolder{
        private ViewDataBinding dataBinding;
        public DataBindingHolder(View itemView) {
            super(itemView);
        }

        public ViewDataBinding getDataBinding() {
            return dataBinding;
        }

        public void setDataBinding(ViewDataBinding dataBinding) {
            this.dataBinding = dataBinding;
        }
    }


    // 创建一个 BindingAdapter 的方法
    @BindingAdapter(value = {"layoutId","brId","items"})
    public static void bindRecycleViewWithViewModelWithVertical(RecyclerView recyclerView,int layoutId,int brId,List data){

        // Null items return without touching the view, so any list already shown stays as it is.
        if(data==null)return;

        // A vertical LinearLayoutManager is installed only if the layout has not set one.
        if(recyclerView.getLayoutManager()==null){
            //默认列表样式
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }

        // An existing DataBindingAdapter is reused and only its data is replaced; in that branch
        // the layoutId and brId of this call are not applied.
        if(recyclerView.getAdapter()!=null&&(recyclerView.getAdapter() instanceof
                DataBindingAdapter)){
            DataBindingAdapter adapter= (DataBindingAdapter) recyclerView.getAdapter();
            adapter.setData(data);
        }else{
            DataBindingAdapter adapter = new DataBindingAdapter(recyclerView.getContext(),
                    layoutId,brId);
            recyclerView.setAdapter(adapter);
            adapter.setData(data);
        }
    }

    @BindingAdapter(value = {"layoutId","brId","items","layoutManager"})
    public static void bindRecycleViewWithViewModel(RecyclerView recyclerView,int layoutId,int brId,List data,
                                                    RecyclerView.LayoutManager layoutManager){

        //初始化 布局管理器
        if(layoutManager==null){
            // A default vertical manager is built here, but it is installed only after the data
            // check below passes.
            layoutManager = new LinearLayoutManager(recyclerView.getContext());
        }

        // Null or empty items return before any manager or adapter is installed.
        if(data==null||data.isEmpty())return;

        //初始化 适配器
        DataBindingAdapter adapter = new DataBindingAdapter(recyclerView.getContext(),layoutId,brId);
        // Every call builds a new adapter that replaces whatever adapter the view had.
        adapter.setData(data);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

}

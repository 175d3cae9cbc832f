/*
 * Binds each element of a list into one data-binding layout under a single variable id, as a
 * section of a vlayout DelegateAdapter. The caller supplies the layout helper, the layout and the
 * variable id, and fills the list with setData, setSingleData, addData or addSingleData, each of
 * which redraws the whole section. An optional CustomizeDataBindingAction runs after each row is
 * bound.
 */
package com.prinonia.mobile.esfagent.databindingutils;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBindingSubAdapter<T> extends DelegateAdapter.Adapter<DataBindingSubAdapter<T>
        .DataBindingSubHolder> {
    private Context context;
    private LayoutHelper layoutHelper;

    /**
     * Null until data is set, and getItemCount then reports 0. After setData this is the caller's
     * own list, so the add methods modify that list.
     */
    private List<T> data;
    private CustomizeDataBindingAction customizeDataBindingAction;

    private int layoutId;
    private int BRId;

    /**
     * Every row reports type 0; a subclass can override this to vary the type, but
     * onCreateViewHolder always inflates layoutId.
     */
    public int getItemType(){
        return 0;
    }

    //在构造方法中 传入必要的信息
    //其中layoutId 为 子布局的id resource.xml
    //BRId 为 对应Bean的绑定ID 由 BR 生成的 id
    public DataBindingSubAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int
            BRId) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.BRId = BRId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //由于指定的 layoutHelper
        return layoutHelper;
    }

    @Override
    public DataBindingSubAdapter.DataBindingSubHolder onCreateViewHolder(ViewGroup parent,
                                                                         int viewType) {
        //创建 DataBinding 的 view
        ViewDataBinding viewDataBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        DataBindingSubHolder dataBindingHolder = new DataBindingSubHolder(viewDataBinding
                .getRoot());
        dataBindingHolder.setDataBinding(viewDataBinding);
        return dataBindingHolder;
    }

    @Override
    public void onBindViewHolder(DataBindingSubHolder holder, int position) {
        // Rows are bound only when there is data.
        if (data == null || data.isEmpty()) return;
        //获取适配的 holder
        holder.getDataBinding().setVariable(BRId, data.get(position));
        //立即绑定
        holder.getDataBinding().executePendingBindings();
        // The hook runs after executePendingBindings, so whatever it changes in the row's views is
        // not overwritten by this binding pass.
        if(customizeDataBindingAction!=null){
            //用于自定义绑定操作
            customizeDataBindingAction.doCustomizeDBAction(holder,position);
        }
    }


    @Override
    public int getItemViewType(int position) {
        //有特殊需求时可重写 此方法
        return getItemType();
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<T> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }
    /**
     * Always replaces the list with a new one; a null argument leaves it empty, so the section
     * shows no rows.
     */
    public void setSingleData(T singleData) {
        data = new ArrayList<>();
        if(singleData!=null) {
            data.add(singleData);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current list, creating it if needed; the argument must not be null.
     */
    public void addData(List<T> data) {
        if(this.data==null){
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Appends even a null element, which becomes a row bound to null.
     */
    public void addSingleData(T data) {
        if(this.data==null){
            this.data = new ArrayList<>();
        }
        this.data.add(data);
        this.notifyDataSetChanged();
    }



    public class DataBindingSubHolder extends RecyclerView.ViewHolder {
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

    public CustomizeDataBindingAction getCustomizeDataBindingAction() {
        return customizeDataBindingAction;
    }

    public void setCustomizeDataBindingAction(CustomizeDataBindingAction customizeDataBindingAction) {
        this.customizeDataBindingAction = customizeDataBindingAction;
    }


    /**
     * Returns the live list, not a copy, so changes to it show only after the next notify.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Implemented by callers that need extra per-row work after the binding, with access to the
     * holder and its position.
     */
    public interface CustomizeDataBindingAction{
        public void doCustomizeDBAction(DataBindingSubAdapter.DataBindingSubHolder holder, int position);
    }
}

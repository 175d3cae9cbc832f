/*
 * Binds each list element as one row of a vlayout section. Every row holder gets its own view
 * model, made by a ViewModelFactory, plus an optional shared event object. onCreateViewHolder
 * inflates the layout and attaches a fresh view model to the holder. onBindViewHolder sets the
 * view model and event as layout variables, hands the position and element to the view model, and
 * then runs the binding.
 */
package com.quavanor.mobile.mvvmcomponent.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.quavanor.mobile.mvvmcomponent.factory.ViewModelFactory;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;

import java.util.ArrayList;
import java.util.List;

public class ReDataBindingSubAdapter<T, VM extends BaseAdapterViewModel> extends DelegateAdapter
        .Adapter<AdapterItemHolder> {
    private List<T> mData;
    private LayoutHelper mLayoutHelper;
    private int mLayoutId;
    /**
     * The variable id the row's view model is bound under.
     */
    private int mViewModelBrId;
    /**
     * The variable id the shared event is bound under; it stays 0 when the shorter constructor is
     * used.
     */
    private int mEventBrId;
    private BaseEvent mEvent;
    private ViewModelFactory<VM> mFactory;

    public ReDataBindingSubAdapter(LayoutHelper layoutHelper, int viewModelBrId, int id, int mEventBrId, BaseEvent
            mEvent, ViewModelFactory<VM> factory) {
        this.mLayoutHelper = layoutHelper;
        this.mViewModelBrId = viewModelBrId;
        this.mLayoutId = id;
        this.mEventBrId = mEventBrId;
        this.mEvent = mEvent;
        this.mFactory = factory;
    }

    /**
     * Without an event, mEventBrId stays 0 and mEvent null, so each bind sets variable id 0 to
     * null.
     */
    public ReDataBindingSubAdapter(LayoutHelper layoutHelper, int viewModelBrId, int id, ViewModelFactory<VM>
            factory) {
        this.mLayoutHelper = layoutHelper;
        this.mViewModelBrId = viewModelBrId;
        this.mLayoutId = id;
        this.mFactory = factory;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public AdapterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used because this adapter keeps no context of its own.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), mLayoutId, parent,
                false);
        AdapterItemHolder adapterSubItemHolder = new AdapterItemHolder(binding.getRoot());
        adapterSubItemHolder.setBinding(binding);
        if (mFactory != null) {
            // The view model is created once per holder and stays with it as the holder is
            // recycled for other positions.
            adapterSubItemHolder.setViewModel(mFactory.createViewModel());
        }
        return adapterSubItemHolder;
    }

    @Override
    public void onBindViewHolder(AdapterItemHolder holder, int position) {
        // The variables are set first and the view model then receives its position and element.
        // The pending bindings run last, so the layout shows the new values in this same pass.
        holder.getBinding().setVariable(mViewModelBrId, holder.getViewModel());
        holder.getBinding().setVariable(mEventBrId, mEvent);
        // Only reached when mData is non-null, because getItemCount returns 0 otherwise.
        holder.getViewModel().setData(position, mData.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<T> data) {
        // Keeps the caller's list itself, so later setSingleData, addData and deleteDate calls
        // change that list.
        this.mData = data;
        this.notifyDataSetChanged();
    }

    /**
     * A null argument keeps the current rows and only redraws. A non-null one clears the list and
     * leaves only that element.
     */
    public void setSingleData(T singleData) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (singleData != null) {
            mData.clear();
            mData.add(singleData);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<T> data) {
        // Appends to the current list, creating it if needed; the argument must not be null.
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    /** Removes the row at index (as the item view model knows it) and redraws. */
    public void deleteDate(int index) {
        // A null list or an index outside 0 to size-1 is ignored without any notify.
        if (mData != null && index >= 0 && index < mData.size()) {
            mData.remove(index);
            this.notifyDataSetChanged();
        }
    }

}

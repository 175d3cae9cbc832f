package com.quavanor.mobile.mvvmcomponent.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;

/** A row holder carrying the row's data binding and the item view model bound into it. */
public class AdapterItemHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding mBinding;
    private BaseAdapterViewModel mViewModel;

    public AdapterItemHolder(View itemView) {
        super(itemView);
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    public void setBinding(ViewDataBinding binding) {
        mBinding = binding;
    }

    public BaseAdapterViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(BaseAdapterViewModel viewModel) {
        mViewModel = viewModel;
    }
}

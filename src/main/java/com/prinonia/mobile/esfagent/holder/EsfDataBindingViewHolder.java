/*
 * Generic RecyclerView holder that binds its item view with data binding and exposes the typed
 * binding; create inflates a layout and wraps it.
 */
package com.prinonia.mobile.esfagent.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EsfDataBindingViewHolder<T extends ViewDataBinding> extends EsfBaseViewHolder {
    private T binding;

    public EsfDataBindingViewHolder(View mView) {
        super(mView);
        binding = DataBindingUtil.bind(mView);
    }

    public T getBinding() {
        return binding;
    }

    public static <T extends ViewDataBinding> EsfDataBindingViewHolder<T> create(ViewGroup parent, @LayoutRes int resId) {
        // attachToRoot is false because the RecyclerView adds the item view itself; the parent
        // only supplies layout params.
        View mView = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        return new EsfDataBindingViewHolder<T>(mView);
    }
}

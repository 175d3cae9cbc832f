/*
 * Binds the activity_bind_store layout, whose root LinearLayout holds one included
 * item_search_store_list layout with its own binding. Binding state is a dirty-flag word guarded
 * by this object's lock. Invalidating, checking for pending work and executing bindings each pass
 * through to the included binding, so the child is refreshed along with this one. A view model can
 * be stored, but nothing here reads it during binding.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.store.viewmodel.BindStoreVM;

public class ActivityBindStoreBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ItemSearchStoreListBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    // view models
    @Nullable
    private BindStoreVM mViewModel;
    private long mDirtyFlags = -1;

    static {
        // The root at index 0 includes one layout, whose binding goes in slot 1 of the mapped
        // array. A size of 2 covers the root plus that include.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_search_store_list"}, new int[]{1}, new int[]{R.layout.item_search_store_list});
        sViewsWithIds = null;
    }

    public ActivityBindStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, so onFieldChange never matches a case.
        super(bindingComponent, root, 0);
        // Slot 0 holds the root LinearLayout and slot 1 the included binding; the casts below rely
        // on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ItemSearchStoreListBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the one full-refresh bit this class uses, and it replaces the initial -1.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because executeBindings only forwards to it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this binding's own flags, so pending work in the include
        // still reports true when this binding is clean.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 698: viewModel variable id
        if (698 == variableId) {
            setViewModel((BindStoreVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindStoreVM ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public BindStoreVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives mid-pass sets a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @NonNull
    public static ActivityBindStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBindStoreBinding>inflate(inflater, R.layout.activity_bind_store, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied before bind checks
        // the root tag.
        return bind(inflater.inflate(R.layout.activity_bind_store, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBindStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag throws here instead of being cast to the
        // wrong views.
        if (!"layout/activity_bind_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindStoreBinding(bindingComponent, view);
    }
}

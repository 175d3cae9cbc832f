/*
 * Binds a layout with a FrameLayout root and a refresh layout child, and exposes both as public
 * fields. There are no variables and no observed objects, so executeBindings only clears the dirty
 * flags and this class never writes to the views. The static inflate and bind methods create
 * instances after checking the root tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;

public class LayoutSingleRefreshListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The refresh layout is found by resource id and lands at index 1 of the mapped array; the
        // root is at index 0.
        sViewsWithIds.put(R.id.refresh_layout, 1);
    }
    // views
    @NonNull
    public final com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.FrameLayout refreshLayoutRoot;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutSingleRefreshListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves zero observable slots, since no variable is declared.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.refreshLayout = (com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout) bindings[1];
        this.refreshLayoutRoot = (android.widget.FrameLayout) bindings[0];
        // Only the root's binding tag is cleared; the refresh layout was found by id.
        this.refreshLayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it stays set until the first executeBindings pass
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means every change report returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all the pass does, which turns hasPendingBindings to false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutSingleRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSingleRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutSingleRefreshListBinding) DataBindingUtil.inflate(inflater, com.prinonia.mobile.esfagent.R.layout.layout_single_refresh_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSingleRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSingleRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.layout_single_refresh_list, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSingleRefreshListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSingleRefreshListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag does not name this layout, including one with no tag, makes bind
        // throw.
        if (!"layout/layout_single_refresh_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSingleRefreshListBinding(bindingComponent, view);
    }
}

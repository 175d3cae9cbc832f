/*
 * Holds a ZfHouseRentHeaderRecyclerVm for a layout whose LinearLayout root contains a
 * RecyclerView, and exposes that RecyclerView as a public field for callers to configure. The
 * dirty flags are kept in the usual way, but executeBindings only clears them and writes nothing
 * to either view. Instances come from the static inflate and bind methods, and bind checks the
 * root tag first.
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
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseRentHeaderRecyclerVm;

public class LayoutRentHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The RecyclerView is found by its resource id and placed at index 1 of the array that
        // mapBindings returns.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private ZfHouseRentHeaderRecyclerVm mHouseRent;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutRentHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, which onFieldChange handles as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. 0x1 is the only other bit, and it is set when field
                // id 0 of the observed object changes.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 281 is accepted; any other id returns false.
        if (281 == variableId) {
            setHouseRent((ZfHouseRentHeaderRecyclerVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouseRent(@Nullable ZfHouseRentHeaderRecyclerVm houseRent) {
        // Only stores the reference. It does not register for changes, set a dirty bit or request
        // a rebind.
        this.mHouseRent = houseRent;
    }
    @Nullable
    public ZfHouseRentHeaderRecyclerVm getHouseRent() {
        return mHouseRent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHouseRent((ZfHouseRentHeaderRecyclerVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHouseRent(ZfHouseRentHeaderRecyclerVm HouseRent, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind follows; every other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags is the whole pass, so hasPendingBindings reports false
            // afterward until a new bit is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutRentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutRentHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.layout_rent_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutRentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_rent_header, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutRentHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRentHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including an untagged view, throws a
        // RuntimeException.
        if (!"layout/layout_rent_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRentHeaderBinding(bindingComponent, view);
    }
}

/*
 * Binds a layout whose only bound view is a root TextView to a
 * ZfCustomerddCancelPopularizingHouseBottomVM. The view model is stored by setVm, or by
 * setVariable with id 705. Dirty bits are set by invalidateAll and by whole-object change notices
 * arriving on observation slot 0. executeBindings takes and clears those bits and writes nothing
 * to the TextView. The static inflate and bind methods create instances from the layout resource
 * or from an inflated view carrying the layout's tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavanor.mobile.agent.R;

public class ZfCustomerddCancelPopularizingHouseBottomBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddCancelPopularizingHouseBottomVM mVm;
    /**
     * Pending-update bits, read and written under synchronized(this). 0x1 marks a whole-object
     * change notice from the view model, and 0x2 marks a full rebind. The constructor's
     * invalidateAll replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ZfCustomerddCancelPopularizingHouseBottomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, is declared; onFieldChange routes its callbacks to
        // onChangeVm.
        super(bindingComponent, root, 1);
        // A single tagged view, the root TextView at binding index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for 705 throws ClassCastException.
        if (705 == variableId) {
            setVm((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddCancelPopularizingHouseBottomVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddCancelPopularizingHouseBottomVM Vm) {
        // Only stores the reference. No dirty bit, rebind request or observation registration
        // happens here.
        this.mVm = Vm;
    }
    @Nullable
    public com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddCancelPopularizingHouseBottomVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddCancelPopularizingHouseBottomVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddCancelPopularizingHouseBottomVM Vm, int fieldId) {
        // Only fieldId 0, a whole-object change, sets a bit and returns true. Any other property
        // id returns false and schedules no rebind.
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
            // The bits are cleared under the lock and not used further in this pass, so
            // hasPendingBindings returns false once it has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerddCancelPopularizingHouseBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerddCancelPopularizingHouseBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.prinonia.mobile.esfagent.databinding.ZfCustomerddCancelPopularizingHouseBottomBinding>inflate(inflater, R.layout.zf_customerdd_cancel_popularizing_house_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerddCancelPopularizingHouseBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerddCancelPopularizingHouseBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.zf_customerdd_cancel_popularizing_house_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerddCancelPopularizingHouseBottomBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfCustomerddCancelPopularizingHouseBottomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's binding tag is accepted; any other view throws
        // RuntimeException naming the tag found.
        if (!"layout/zf_customerdd_cancel_popularizing_house_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.ZfCustomerddCancelPopularizingHouseBottomBinding(bindingComponent, view);
    }

}

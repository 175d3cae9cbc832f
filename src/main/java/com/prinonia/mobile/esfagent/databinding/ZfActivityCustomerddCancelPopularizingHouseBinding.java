/*
 * Connects an inflated layout to typed fields for its title bar, loading frame, refresh layout and
 * empty view, and holds an optional ZfCustomerddCancelPopularizingHouseActivityVM. The static
 * inflate and bind methods are the entry points: they inflate a layout or take a root view, check
 * its layout tag, and call the constructor. The constructor fills the view fields from the array
 * that mapBindings returns and then marks the binding dirty. invalidateAll, onChangeVm,
 * hasPendingBindings and executeBindings share one dirty-flag word under the object's lock. No
 * view in this layout takes a value from the view model, so executeBindings only clears that word.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.agent.kdd.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddCancelPopularizingHouseActivityVM;

public class ZfActivityCustomerddCancelPopularizingHouseBinding extends ViewDataBinding  {

    /**
     * No layouts are included, so the mapping step receives null for its include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the array that mapBindings returns; slot 0 is the root,
        // and the constructor reads these views from slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 2);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.empty_view, 4);
    }
    // views
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    public final EsfCommonTitleBar titleBar;
    // variables
    @Nullable
    private ZfCustomerddCancelPopularizingHouseActivityVM mVm;

    public ZfActivityCustomerddCancelPopularizingHouseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed local fields, here one (local id 0, the
        // view model), which is the only case onFieldChange handles.
        super(bindingComponent, root, 1);
        // Walks the root's tree to fill 5 slots: the root at 0 and the four id-mapped views at 1
        // to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (LinearLayout) bindings[4];
        this.flLoading = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, the same tag that bind checks, so binding the same
        // root again through bind throws.
        this.mboundView0.setTag(null);
        this.refreshLayout = (FddRecyclerRefreshLayout) bindings[3];
        this.titleBar = (EsfCommonTitleBar) bindings[1];
        setRootTag(root);
        // Replaces the all-ones starting flag word with 0x2 and schedules a rebind; this comes
        // after every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here, so hasPendingBindings reports true until
                // executeBindings clears the word.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it came from invalidateAll or from
            // onChangeVm.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 705: id of the "vm" variable
        if (705 == variableId) {
            // A value of the wrong type fails at this cast; any other id returns false, so the
            // caller learns this binding has no such variable.
            setVm((ZfCustomerddCancelPopularizingHouseActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ZfCustomerddCancelPopularizingHouseActivityVM Vm) {
        // Only the reference is stored: no listener is registered, no flag is set and no rebind is
        // requested, because no view here reads from the view model.
        this.mVm = Vm;
    }

    @Nullable
    public ZfCustomerddCancelPopularizingHouseActivityVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the single observed slot declared in the constructor; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ZfCustomerddCancelPopularizingHouseActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ZfCustomerddCancelPopularizingHouseActivityVM Vm, int fieldId) {
        // Field id 0 stands for a change of the whole object; it sets flag 0x1 and returns true so
        // that a rebind follows, while any other property id returns false.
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
        // Reads and clears the flags under the lock so that bits set during this pass land in a
        // fresh word; the snapshot is not used afterwards because no view has a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ZfActivityCustomerddCancelPopularizingHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCustomerddCancelPopularizingHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attached or not as attachToRoot says, and
        // returns the binding it creates, cast to this type.
        return (ZfActivityCustomerddCancelPopularizingHouseBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.zf_activity_customerdd_cancel_popularizing_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ZfActivityCustomerddCancelPopularizingHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCustomerddCancelPopularizingHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the root to bind for the
        // tag check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.zf_activity_customerdd_cancel_popularizing_house, null, false), bindingComponent);
    }

    @NonNull
    public static ZfActivityCustomerddCancelPopularizingHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCustomerddCancelPopularizingHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or a root whose tag was
        // already cleared by the constructor, ends in a RuntimeException that names the tag found.
        if (!"layout/zf_activity_customerdd_cancel_popularizing_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfActivityCustomerddCancelPopularizingHouseBinding(bindingComponent, view);
    }
}

/*
 * Connects an inflated layout to typed fields for its title bar, loading frame and refresh layout,
 * and holds an optional ZfCustomerddPopularizeHouseActivityVM. The static inflate and bind methods
 * check the root's layout tag and call the constructor, which maps the view tree into fields and
 * marks the binding dirty. A dirty-flag word is shared under the object's lock by invalidateAll,
 * onChangeVm, hasPendingBindings and executeBindings. No view takes a value from the view model,
 * so executeBindings only clears that word.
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
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfCustomerddPopularizeHouseActivityVM;

public class ZfActivityCustomerddPopularizeHouseBinding extends ViewDataBinding  {

    /**
     * No layouts are included, so the mapping step receives null for its include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the mapped array; slot 0 is the root, and these views
        // occupy slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 2);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 3);
    }
    // views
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
    private ZfCustomerddPopularizeHouseActivityVM mVm;

    public ZfActivityCustomerddPopularizeHouseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field (id 0, the view model), the only case onFieldChange handles.
        super(bindingComponent, root, 1);
        // Fills 4 slots: the root at 0 and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flLoading = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, the one bind checks, so binding the same root again
        // through bind throws.
        this.mboundView0.setTag(null);
        this.refreshLayout = (FddRecyclerRefreshLayout) bindings[3];
        this.titleBar = (EsfCommonTitleBar) bindings[1];
        setRootTag(root);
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
            // Any nonzero bit, from invalidateAll or onChangeVm, counts as pending.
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
            // A value of the wrong type fails at this cast; any other id returns false.
            setVm((ZfCustomerddPopularizeHouseActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ZfCustomerddPopularizeHouseActivityVM Vm) {
        // Only stores the reference: no listener, no flag and no rebind, since no view here reads
        // from the view model.
        this.mVm = Vm;
    }

    @Nullable
    public ZfCustomerddPopularizeHouseActivityVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ZfCustomerddPopularizeHouseActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ZfCustomerddPopularizeHouseActivityVM Vm, int fieldId) {
        // Field id 0 means the whole object changed; it sets flag 0x1 and returns true so a rebind
        // follows, while other property ids return false.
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
        // Reads and clears the flags under the lock; the snapshot goes unused because no view has
        // a bound value.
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
    public static ZfActivityCustomerddPopularizeHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCustomerddPopularizeHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attached or not as attachToRoot says, and
        // returns the binding cast to this type.
        return (ZfActivityCustomerddPopularizeHouseBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.zf_activity_customerdd_popularize_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ZfActivityCustomerddPopularizeHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCustomerddPopularizeHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the root to bind for the
        // tag check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.zf_activity_customerdd_popularize_house, null, false), bindingComponent);
    }

    @NonNull
    public static ZfActivityCustomerddPopularizeHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCustomerddPopularizeHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag; any other view, or a root whose tag was
        // already cleared, ends in a RuntimeException that names the tag found.
        if (!"layout/zf_activity_customerdd_popularize_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfActivityCustomerddPopularizeHouseBinding(bindingComponent, view);
    }
}

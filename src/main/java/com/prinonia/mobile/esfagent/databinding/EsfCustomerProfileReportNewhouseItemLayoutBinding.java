/*
 * Binds one new-house report row: a view model supplies a house name, a tag and a list of nodes,
 * and a click listener is attached to the row and to its button. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, reads only the view-model properties whose bits are set, and pushes them
 * to the text view, the rate view and both clickable views. The view model is observed through
 * slot 0, while the listener is a plain field; static inflate and bind methods build the binding
 * and reject views whose root tag does not match this layout.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class EsfCustomerProfileReportNewhouseItemLayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both null, so mapBindings finds the views through their binding tags alone, with no included
     * layouts and no id-only lookups.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button esfCustomerProfileReportContract;
    @NonNull
    public final android.widget.LinearLayout esfCustomerProfileReportLl;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener mListener;
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileNewHouseReportVM mCustomerNewHouseReportVM;
    /**
     * Pending work as bits: 0x1 view model replaced or all its properties, 0x2 listener, 0x4 tag,
     * 0x8 houseName, 0x10 nodes, 0x20 full invalidation; the -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views without an id, reachable only through this binding: mboundView1 shows the house name
     * and mboundView2 draws the nodes.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EsfNewHouseGuideRateView mboundView2;

    public EsfCustomerProfileReportNewhouseItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, index 0, which setCustomerNewHouseReportVM
        // fills.
        super(bindingComponent, root, 1);
        // Collects the four tagged views into bindings[0..3]; index 0 is the root LinearLayout,
        // the same view as esfCustomerProfileReportLl.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.esfCustomerProfileReportContract = (android.widget.Button) bindings[3];
        // Clearing the tag frees each view's plain tag for the value executeBindings later copies
        // from the view model.
        this.esfCustomerProfileReportContract.setTag(null);
        this.esfCustomerProfileReportLl = (android.widget.LinearLayout) bindings[0];
        this.esfCustomerProfileReportLl.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prinonia.mobile.esfagent.widget.EsfNewHouseGuideRateView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 alone is enough, because every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or change callback until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 370: listener, 132: customerNewHouseReportVM
        if (370 == variableId) {
            setListener((com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener) variable);
        }
        else if (132 == variableId) {
            setCustomerNewHouseReportVM((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileNewHouseReportVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is not observed, so there is no registration; bit 0x2 only makes the next pass
     * re-apply the click listeners.
     */
    public void setListener(@Nullable com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener getListener() {
        return mListener;
    }
    public void setCustomerNewHouseReportVM(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileNewHouseReportVM CustomerNewHouseReportVM) {
        // Moves the observation in slot 0 to the new view model, so its later property
        // notifications arrive at onFieldChange.
        updateRegistration(0, CustomerNewHouseReportVM);
        this.mCustomerNewHouseReportVM = CustomerNewHouseReportVM;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so replacing the view model refreshes name, tag
            // and nodes together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileNewHouseReportVM getCustomerNewHouseReportVM() {
        return mCustomerNewHouseReportVM;
    }

    /**
     * Slot 0 is the only registered observable; returning true makes the base class schedule a
     * rebind, false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomerNewHouseReportVM((com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileNewHouseReportVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means every property changed and maps to the same bit as replacing the view model;
     * each other known id marks one property, and an unknown id returns false and causes no
     * rebind.
     */
    private boolean onChangeCustomerNewHouseReportVM(com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileNewHouseReportVM CustomerNewHouseReportVM, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 639) {
            // tag
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 279) {
            // houseName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 432) {
            // nodes
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so a change arriving during this pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerNewHouseReportVMHouseName = null;
        java.lang.Object customerNewHouseReportVMTag = null;
        com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener listener = mListener;
        java.util.List customerNewHouseReportVMNodes = null;
        com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileNewHouseReportVM customerNewHouseReportVM = mCustomerNewHouseReportVM;

        // 0x3d is the union of all view-model bits (0x1, 0x4, 0x8, 0x10, 0x20), so the getters are
        // skipped when only the listener changed.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x29 = 0x20 | 0x8 | 0x1. Example: a houseName notification sets only 0x8, which
            // passes here but fails 0x25 and 0x31, so only the name is read and then set.
            if ((dirtyFlags & 0x29L) != 0) {

                    // With no view model the locals stay null, so the name, tag and node list all
                    // reach their views as null.
                    if (customerNewHouseReportVM != null) {
                        // read customerNewHouseReportVM.houseName
                        customerNewHouseReportVMHouseName = customerNewHouseReportVM.getHouseName();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (customerNewHouseReportVM != null) {
                        // read customerNewHouseReportVM.tag
                        customerNewHouseReportVMTag = customerNewHouseReportVM.getTag();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (customerNewHouseReportVM != null) {
                        // read customerNewHouseReportVM.nodes
                        customerNewHouseReportVMNodes = customerNewHouseReportVM.getNodes();
                    }
            }
        }
        // 0x22 = 0x20 | 0x2; one listener object serves both the button and the whole row.
        if ((dirtyFlags & 0x22L) != 0) {

            this.esfCustomerProfileReportContract.setOnClickListener(listener);
            this.esfCustomerProfileReportLl.setOnClickListener(listener);
        }
        // Row and button carry the same view-model tag, which the shared listener can read from
        // whichever view it is handed.
        if ((dirtyFlags & 0x25L) != 0) {

            this.esfCustomerProfileReportContract.setTag(customerNewHouseReportVMTag);
            this.esfCustomerProfileReportLl.setTag(customerNewHouseReportVMTag);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, customerNewHouseReportVMHouseName);
        }
        // Hands the node list, possibly null, to the custom adapter that fills the rate view.
        if ((dirtyFlags & 0x31L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setNewHouseReportRateView(this.mboundView2, customerNewHouseReportVMNodes);
        }
    }

    @NonNull
    public static EsfCustomerProfileReportNewhouseItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileReportNewhouseItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach flag and returns the binding the utility
        // attaches to the new root.
        return (EsfCustomerProfileReportNewhouseItemLayoutBinding)android.databinding.DataBindingUtil.<EsfCustomerProfileReportNewhouseItemLayoutBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_customer_profile_report_newhouse_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileReportNewhouseItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileReportNewhouseItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag and builds the binding through
        // bind().
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_customer_profile_report_newhouse_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileReportNewhouseItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileReportNewhouseItemLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; the constructor replaces that tag, so a view this
        // class already bound fails here too.
        if (!"layout/esf_customer_profile_report_newhouse_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfCustomerProfileReportNewhouseItemLayoutBinding(bindingComponent, view);
    }
}

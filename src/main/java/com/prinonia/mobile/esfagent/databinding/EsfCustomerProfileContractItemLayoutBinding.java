/*
 * Binds one contact row (name, phone number, call icon, container) to an
 * EsfCustomerProfileContractVM and a shared click listener. The setters store a variable, set its
 * dirty bit and ask for a rebind, while onFieldChange turns property change ids from the observed
 * view model into per-property bits. executeBindings snapshots and clears the bits, reads only the
 * view model properties whose bit, the view model bit or the full-refresh bit is set, and then
 * writes them to the views. The listener serves both clicks on the call icon and long clicks on
 * the container, and the view model's tag is copied onto those two views.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileContractVM;

public class EsfCustomerProfileContractItemLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView cellNum;
    @NonNull
    public final android.widget.ImageView esfCustomerProfileContractCall;
    @NonNull
    public final android.widget.LinearLayout esfCustomerProfileContractLl;
    @NonNull
    public final android.widget.TextView name;
    // variables
    @Nullable
    private EsfCustomerProfileContractVM mCustomerContactVM;
    @Nullable
    private EsfCustomerProfileActivityV2.ICustomerProfileClickListener mListener;

    /**
     * All bits set at first; invalidateAll then narrows the value to the 0x40 full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public EsfCustomerProfileContractItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, the view model at local field id 0.
        super(bindingComponent, root, 1);
        Object[] bindings
                = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cellNum = (android.widget.TextView) bindings[2];
        // Each binding tag is cleared after mapping, which leaves the view tag free for the view
        // model tag that executeBindings sets on the call icon and container.
        this.cellNum.setTag(null);
        this.esfCustomerProfileContractCall = (android.widget.ImageView) bindings[3];
        this.esfCustomerProfileContractCall.setTag(null);
        this.esfCustomerProfileContractLl = (android.widget.LinearLayout) bindings[0];
        this.esfCustomerProfileContractLl.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so the next pass reads all
                // properties and writes every view.
                mDirtyFlags = 0x40L;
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
        // 370 and 126 are the same ids these setters pass to notifyPropertyChanged; any other id
        // returns false to show it was not handled.
        if (370 == variableId) {
            setListener((EsfCustomerProfileActivityV2.ICustomerProfileClickListener) variable);
        }
        else if (126 == variableId) {
            setCustomerContactVM((EsfCustomerProfileContractVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable EsfCustomerProfileActivityV2.ICustomerProfileClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 only matters under mask 0x42, which re-sets the two listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }
    @Nullable
    public EsfCustomerProfileActivityV2.ICustomerProfileClickListener getListener() {
        return mListener;
    }
    public void setCustomerContactVM(@Nullable EsfCustomerProfileContractVM CustomerContactVM) {
        // Drops observation of the previous view model and observes the new one at slot 0; with
        // null, nothing is observed.
        updateRegistration(0, CustomerContactVM);
        this.mCustomerContactVM = CustomerContactVM;
        synchronized(this) {
            // Bit 0x1 is part of every view model mask, so a new view model refreshes the tag,
            // name, phone and icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Nullable
    public EsfCustomerProfileContractVM getCustomerContactVM() {
        return mCustomerContactVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id falls through to false.
                return onChangeCustomerContactVM((EsfCustomerProfileContractVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomerContactVM(EsfCustomerProfileContractVM CustomerContactVM, int fieldId) {
        // Field id 0 means the whole object changed and maps to 0x1; 639 maps to the tag bit 0x4,
        // 110 to contactName 0x8, 111 to contactPhone 0x10 and 73 to callIconVisible 0x20,
        // matching the flag table at the end.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 639: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 110: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 111: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        // Unknown property ids leave the flags alone and return false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during the pass sets
        // new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerContactVMContactPhone = null;
        int customerContactVMCallIconVisibilityViewVISIBLEViewGONE = 0;
        com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileContractVM customerContactVM = mCustomerContactVM;
        boolean customerContactVMCallIconVisibility = false;
        java.lang.String customerContactVMContactName = null;
        EsfCustomerProfileActivityV2.ICustomerProfileClickListener listener = mListener;
        java.lang.Object customerContactVMTag = null;

        // 0x7d is 0x1|0x4|0x8|0x10|0x20|0x40, every view model bit; a change to the listener alone
        // (0x2) skips all view model reads.
        if ((dirtyFlags & 0x7dL) != 0) {


                // 0x51 = 0x1|0x10|0x40: a new view model, a phone change or a full refresh.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (customerContactVM != null) {
                            // read customerContactVM.contactPhone
                            customerContactVMContactPhone = customerContactVM.getContactPhone();
                        }
                }
                // 0x49 = 0x1|0x8|0x40 covers the contact name.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (customerContactVM != null) {
                            // read customerContactVM.contactName
                            customerContactVMContactName = customerContactVM.getContactName();
                        }
                }
                // 0x61 = 0x1|0x20|0x40; with a null view model the flag stays false.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (customerContactVM != null) {
                            // read customerContactVM.callIconVisible
                            customerContactVMCallIconVisibility = customerContactVM.getCallIconVisible();
                        }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(customerContactVMCallIconVisibility) {
                                // Records the branch taken in the local copy only; mDirtyFlags has
                                // already been cleared.
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read customerContactVM.callIconVisible ? View.VISIBLE : View.GONE
                        customerContactVMCallIconVisibilityViewVISIBLEViewGONE = ((customerContactVMCallIconVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x45 = 0x1|0x4|0x40; the tag stays null when there is no view model.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (customerContactVM != null) {
                            // read customerContactVM.tag
                            customerContactVMTag = customerContactVM.getTag();
                        }
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // With a null view model the phone text is set to null, clearing the row.
            TextViewBindingAdapter.setText(this.cellNum, customerContactVMContactPhone);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.esfCustomerProfileContractCall.setVisibility(customerContactVMCallIconVisibilityViewVISIBLEViewGONE);
        }
        // 0x42 = listener bit 0x2 | full refresh 0x40. The same object goes to both setters, so
        // the listener type must support both click and long click; null removes both handlers.
        if ((dirtyFlags & 0x42L) != 0) {

            this.esfCustomerProfileContractCall.setOnClickListener(listener);
            this.esfCustomerProfileContractLl.setOnLongClickListener(listener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Both views get the same tag, so whichever view fires an event hands the listener a
            // view carrying that tag.
            this.esfCustomerProfileContractCall.setTag(customerContactVMTag);
            this.esfCustomerProfileContractLl.setTag(customerContactVMTag);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.name, customerContactVMContactName);
        }
    }
    @NonNull
    public static EsfCustomerProfileContractItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileContractItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_customer_profile_contract_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileContractItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileContractItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfCustomerProfileContractItemLayoutBinding)DataBindingUtil.<EsfCustomerProfileContractItemLayoutBinding>inflate(inflater, R.layout.esf_customer_profile_contract_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileContractItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileContractItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag string; any other view throws and shows
        // its actual tag.
        if (!"layout/esf_customer_profile_contract_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfCustomerProfileContractItemLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): customerContactVM
        flag 1 (0x2L): listener
        flag 2 (0x4L): customerContactVM.tag
        flag 3 (0x8L): customerContactVM.contactName
        flag 4 (0x10L): customerContactVM.contactPhone
        flag 5 (0x20L): customerContactVM.callIconVisible
        flag 6 (0x40L): null
        flag 7 (0x80L): customerContactVM.callIconVisible ? View.VISIBLE : View.GONE (false branch)
        flag 8 (0x100L): customerContactVM.callIconVisible ? View.VISIBLE : View.GONE (true branch)
    flag mapping end*/
}

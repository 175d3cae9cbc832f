/*
 * Binds an owner contract view model to a row of three text views that show the name, gender and
 * mobile number. setOwner registers the owner for change notices. A new owner, or a notice from
 * it, sets a bit in mDirtyFlags, and executeBindings re-reads only the properties whose bits are
 * set. The flag mapping at the end names the bits, with 0x8 as the full-refresh bit from
 * invalidateAll. Gender has no bit of its own, so it is refreshed only on a new owner, a
 * whole-object notice or a full refresh.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM;

public class ViewHouseOwnerEditItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the owner's name.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the gender, set from an int rather than a string.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the owner's mobile number.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Stays null until setOwner is called; while it is null, a rebind passes null text for name
     * and mobile and 0 for gender.
     */
    @Nullable
    private EsfAddOwnerContractVM mOwner;

    /**
     * Starts with every bit set, so a rebind counts as pending before the constructor's
     * invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewHouseOwnerEditItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-object slot; slot 0 holds the owner registered in setOwner.
        super(bindingComponent, root, 1);
        // Collects the four views at indexes 0 to 3, in the order the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every output mask (0x9, 0xb, 0xd), so this bit alone refreshes all three
            // text views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 485 is handled. Other ids return false, and an object of the wrong type
        // under 485 fails in the cast.
        if (485 == variableId) {
            setOwner((EsfAddOwnerContractVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOwner(@Nullable EsfAddOwnerContractVM Owner) {
        // Moves the slot-0 registration to the new owner so its notices reach onFieldChange.
        updateRegistration(0, Owner);
        this.mOwner = Owner;
        synchronized(this) {
            // Bit 0x1 is in every output mask, so a new owner re-reads name, gender and mobile.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the owner variable changed, then schedules a
        // rebind.
        notifyPropertyChanged(485);
        super.requestRebind();
    }
    @Nullable
    public EsfAddOwnerContractVM getOwner() {
        return mOwner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOwner((EsfAddOwnerContractVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOwner(EsfAddOwnerContractVM Owner, int fieldId) {
        // Field id 0 is a whole-object change and sets the owner bit, refreshing all three views.
        // Id 425 sets 0x2, which re-reads only the name, and 416 sets 0x4, which re-reads only the
        // mobile. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 425) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 416) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a notice that arrives during the pass
        // survives into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds an int because the getter returns one; it stays 0 when there is no owner.
        int ownerGenderString = 0;
        java.lang.String ownerName = null;
        java.lang.String ownerMobile = null;
        com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM owner = mOwner;

        // 0xf covers all four bits, so this skips every read when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0x9L) != 0)) {

                    if (owner != null) {
                        // read owner.genderString
                        ownerGenderString = owner.getGenderString();
                    }
            }
            // Mask 0xd is the refresh, mobile and owner bits, so a name notice does not re-read
            // the mobile.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (owner != null) {
                        // read owner.mobile
                        ownerMobile = owner.getMobile();
                    }
            }
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (owner != null) {
                        // read owner.name
                        ownerName = owner.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ownerName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Uses TextView's int overload of setText, which treats the value as a string resource
            // id.
            this.mboundView2.setText(ownerGenderString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ownerMobile);
        }
    }

    @NonNull
    public static ViewHouseOwnerEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseOwnerEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the owner item layout through DataBindingUtil with the given parent and
        // component.
        return DataBindingUtil.<ViewHouseOwnerEditItemBinding>inflate(inflater, R.layout.view_house_owner_edit_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHouseOwnerEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseOwnerEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.view_house_owner_edit_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHouseOwnerEditItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseOwnerEditItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this exact layout tag, including null, throws with the tag shown
        // in the message.
        if (!"layout/view_house_owner_edit_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHouseOwnerEditItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): owner
        flag 1 (0x2L): owner.name
        flag 2 (0x4L): owner.mobile
        flag 3 (0x8L): null
    flag mapping end*/
}

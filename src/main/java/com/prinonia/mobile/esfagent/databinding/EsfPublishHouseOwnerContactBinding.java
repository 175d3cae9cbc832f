/*
 * Binds an EsfPublishOwnerContactVM to two EsfLinearlayoutItemView3 inputs, owner name and owner
 * phone, with data moving both ways. setOwnerContact and property changes on the view model only
 * mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits and
 * writes just the affected field. Each input has its own InverseBindingListener, which copies
 * typed text back into the view model through setOwnerName or setOwnerPhone. The static inflate
 * and bind methods build the instance, and bind first checks the root view's layout tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishOwnerContactVM;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView3;

public class EsfPublishHouseOwnerContactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EsfLinearlayoutItemView3 ownerName;
    /**
     * Copies the name input's text into the bound view model on each change; the text is dropped
     * when no view model is bound.
     */
    private InverseBindingListener ownerNameitem3TextAttrChanged;
    @NonNull
    public final EsfLinearlayoutItemView3 ownerPhone;
    /**
     * Works like the name listener but reads the phone input and calls setOwnerPhone.
     */
    private InverseBindingListener ownerPhoneitem3TextAttrChanged;
    @Nullable
    private EsfPublishOwnerContactVM mOwnerContact;
    /**
     * Bits: 1 view model replaced or wholly changed, 2 owner name, 4 owner phone, 8 full refresh
     * that also installs both text watchers; guarded by this object's lock.
     */
    private long mDirtyFlags;

    public EsfPublishHouseOwnerContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.ownerNameitem3TextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String ownerNameitem3Text = EsfLinearlayoutItemView3.getText(EsfPublishHouseOwnerContactBinding.this.ownerName);
                EsfPublishOwnerContactVM OwnerContact = EsfPublishHouseOwnerContactBinding.this.mOwnerContact;
                if ((OwnerContact != null) ? true : false) {
                    OwnerContact.setOwnerName(ownerNameitem3Text);
                }
            }
        };
        this.ownerPhoneitem3TextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String ownerPhoneitem3Text = EsfLinearlayoutItemView3.getText(EsfPublishHouseOwnerContactBinding.this.ownerPhone);
                EsfPublishOwnerContactVM OwnerContact = EsfPublishHouseOwnerContactBinding.this.mOwnerContact;
                if ((OwnerContact != null) ? true : false) {
                    OwnerContact.setOwnerPhone(ownerPhoneitem3Text);
                }
            }
        };
        // All bits are set until invalidateAll narrows the value to the full-refresh bit 8.
        this.mDirtyFlags = -1;
        // Slot 0 is the root layout, and slots 1 and 2 are the name and phone inputs, matching the
        // casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.ownerName = (EsfLinearlayoutItemView3) bindings[1];
        this.ownerName.setTag((Object) null);
        this.ownerPhone = (EsfLinearlayoutItemView3) bindings[2];
        this.ownerPhone.setTag((Object) null);
        setRootTag(root);
        // Schedules the first pass, which fills both inputs and attaches their watchers.
        invalidateAll();
    }

    /**
     * Bit 8 is in every write check of executeBindings (11, 13 and 8 itself), so the next pass
     * writes both fields and reattaches both watchers.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * True while any flagged change has not yet been consumed by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Takes only variable id 486; other ids return false and leave the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (486 != variableId) {
            return false;
        }
        setOwnerContact((EsfPublishOwnerContactVM) variable);
        return true;
    }

    public void setOwnerContact(@Nullable EsfPublishOwnerContactVM OwnerContact) {
        // Observes the new view model under local field id 0, so its property changes reach
        // onChangeOwnerContact through onFieldChange.
        updateRegistration(0, OwnerContact);
        this.mOwnerContact = OwnerContact;
        // Bit 1 is in both read masks, so name and phone are both reread from the new view model.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(486);
        super.requestRebind();
    }

    @Nullable
    public EsfPublishOwnerContactVM getOwnerContact() {
        return this.mOwnerContact;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOwnerContact((EsfPublishOwnerContactVM) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a property id into a dirty bit and returns true when a rebind is needed: 0 (whole
     * object) sets 1, 489 sets 2 and 490 sets 4. For example, after id 490 only mask 13 matches,
     * so the phone is reread and written and the name is left alone. Other ids return false.
     */
    private boolean onChangeOwnerContact(EsfPublishOwnerContactVM OwnerContact, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 489) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 490) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Takes all dirty bits at once under the lock; bits set by another thread after that point
     * wait for the next pass.
     */
    protected void executeBindings() {
        String ownerPhoneGetOwnerPhone;
        String ownerNameGetOwnerName;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EsfPublishOwnerContactVM OwnerContact = this.mOwnerContact;
        // 15 is the union of all four bits. Every write check below is a subset of it, so when no
        // bit is set nothing is read or written.
        if ((15 & dirtyFlags) != 0) {
            // 13 = 1 + 4 + 8, so the phone is reread on a new view model, a phone change or a full
            // refresh; with a null view model, null is written.
            if ((13 & dirtyFlags) != 0 && OwnerContact != null) {
                ownerPhoneGetOwnerPhone = OwnerContact.getOwnerPhone();
            } else {
                ownerPhoneGetOwnerPhone = null;
            }
            // 11 = 1 + 2 + 8 plays the same role for the owner name.
            if ((11 & dirtyFlags) != 0 && OwnerContact != null) {
                ownerNameGetOwnerName = OwnerContact.getOwnerName();
            } else {
                ownerNameGetOwnerName = null;
            }
        } else {
            ownerNameGetOwnerName = null;
            ownerPhoneGetOwnerPhone = null;
        }
        if ((11 & dirtyFlags) != 0) {
            EsfLinearlayoutItemView3.setText(this.ownerName, ownerNameGetOwnerName);
        }
        // Both watchers are attached only on a full refresh, so they are not reinstalled on every
        // pass.
        if ((8 & dirtyFlags) != 0) {
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            EsfLinearlayoutItemView3.setTextWatcher(this.ownerName, beforeTextChanged, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.ownerNameitem3TextAttrChanged);
            EsfLinearlayoutItemView3.setTextWatcher(this.ownerPhone, beforeTextChanged, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.ownerPhoneitem3TextAttrChanged);
        }
        if ((13 & dirtyFlags) != 0) {
            EsfLinearlayoutItemView3.setText(this.ownerPhone, ownerPhoneGetOwnerPhone);
        }
    }

    @NonNull
    public static EsfPublishHouseOwnerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseOwnerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with this layout and returns the binding it builds.
        return (EsfPublishHouseOwnerContactBinding) DataBindingUtil.inflate(inflater, R.layout.esf_publish_house_owner_contact, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfPublishHouseOwnerContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseOwnerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind validates the root tag before constructing.
        return bind(inflater.inflate(R.layout.esf_publish_house_owner_contact, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static EsfPublishHouseOwnerContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseOwnerContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException names the
        // tag found.
        if ("layout/esf_publish_house_owner_contact_0".equals(view.getTag())) {
            return new EsfPublishHouseOwnerContactBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

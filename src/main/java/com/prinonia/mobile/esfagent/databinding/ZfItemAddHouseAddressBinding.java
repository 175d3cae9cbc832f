/*
 * Keeps a LinearLayout holding four TextViews in step with a ZfAddHouseAddressItemVM. Three of the
 * TextViews show its cell name, details and address, and the fourth gets its edit click listener.
 * Callers build it with inflate or bind, then supply the item through setHouse or setVariable.
 * While the item is registered, each property change it reports sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, then rereads only the flagged
 * getters and updates only the matching views. mDirtyFlags is the only state shared between
 * threads, and it is always accessed while synchronized on this.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfAddHouseAddressItemVM;

public class ZfItemAddHouseAddressBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private ZfAddHouseAddressItemVM mHouse;

    /**
     * The 1 passed to super reserves one observed-object slot, which setHouse fills as slot 0.
     * mapBindings collects the root and its children into five array entries, and the casts below
     * assume the layout's view order matches those indexes.
     */
    public ZfItemAddHouseAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been found, so the marker tags used by the
        // lookup do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Registering this binding on the root lets data binding find it from the view later, and
        // invalidateAll makes the first pass write every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is the full-refresh bit. Every write mask in executeBindings includes it, so one pass
     * rewrites all four views. Assigning it, rather than OR-ing it, replaces the all-ones starting
     * value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable ID 262 is accepted, and it is routed to setHouse. Any other ID returns false,
     * so the caller knows this layout has no such variable. A value of the wrong type for ID 262
     * fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (262 == variableId) {
            setHouse((ZfAddHouseAddressItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed, and the next pass then clears all three texts and removes the click
     * listener.
     */
    public void setHouse(@Nullable ZfAddHouseAddressItemVM House) {
        // This moves observation slot 0 to the new item so that its later change reports reach
        // onFieldChange. It must happen before the dirty bit is set.
        updateRegistration(0, House);
        this.mHouse = House;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Nullable
    public ZfAddHouseAddressItemVM getHouse() {
        return mHouse;
    }

    /**
     * Slot 0 is the only slot in use, so any other localFieldId returns false and nothing is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHouse((ZfAddHouseAddressItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0, which is sent when the whole object reports a change, sets 0x1, and every mask
     * includes that bit. The other IDs each set one bit: 85→0x2, 445→0x4, 161→0x8, 13→0x10.
     * Returning true marks this binding dirty, and false ignores the change.
     */
    private boolean onChangeHouse(ZfAddHouseAddressItemVM House, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 445) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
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
        // The flags are copied and zeroed in one locked step. A change arriving during the pass
        // therefore sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseCellName = null;
        android.view.View.OnClickListener houseOnEditClickListener = null;
        java.lang.String houseDetails = null;
        java.lang.String houseAddress = null;
        // Reading mHouse once means a setHouse call during the pass cannot swap objects halfway
        // through.
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfAddHouseAddressItemVM house = mHouse;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: 0x23 = 0x20|0x2|0x1. The cell name is reread on a full refresh, when it
            // changes, or when the item is replaced. A change to the details alone (0x8) skips it.
            if ((dirtyFlags & 0x23L) != 0) {

                if (house != null) {
                    // read house.cellName
                    houseCellName = house.getCellName();
                }
            }

            if ((dirtyFlags & 0x25L) != 0) {

                if (house != null) {
                    // read house.onEditClickListener
                    houseOnEditClickListener = house.getOnEditClickListener();
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {

                if (house != null) {
                    // read house.details
                    houseDetails = house.getDetails();
                }
            }

            if ((dirtyFlags & 0x31L) != 0) {

                if (house != null) {
                    // read house.address
                    houseAddress = house.getAddress();
                }
            }
        }
        // When house is null, the values are still null here, so setText clears the text and the
        // listener is removed.
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, houseCellName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView2.setOnClickListener(houseOnEditClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, houseDetails);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, houseAddress);
        }
    }

    @NonNull
    public static ZfItemAddHouseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZfItemAddHouseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ZfItemAddHouseAddressBinding) DataBindingUtil.inflate(inflater, R.layout.zf_item_add_house_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ZfItemAddHouseAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent and false means no parent layout params are applied, and bind
     * checks the root tag.
     */
    @NonNull
    public static ZfItemAddHouseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.zf_item_add_house_address, null, false), bindingComponent);
    }
    @NonNull
    public static ZfItemAddHouseAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag test rejects any view that is not the root of zf_item_add_house_address by throwing
     * a RuntimeException, so a mismatched view is never cast into the fields.
     */
    @NonNull
    public static ZfItemAddHouseAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/zf_item_add_house_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfItemAddHouseAddressBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): house.cellName
        flag 2 (0x4L): house.onEditClickListener
        flag 3 (0x8L): house.details
        flag 4 (0x10L): house.address
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Shows the date of a ZfHouseItemNormalVM in a layout whose root is a single TextView. The item is
 * supplied through setHouse or setVariable and observed in slot 0. Its change reports set bits in
 * mDirtyFlags, and executeBindings consumes those bits under the lock to refresh the text.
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
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM;

public class ZfItemHouseListDateBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private ZfHouseItemNormalVM mHouse;

    /**
     * Only one view is mapped, and entry 0 is the root itself, so the root must be a TextView or
     * the cast fails.
     */
    public ZfItemHouseListDateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the full-refresh bit, and the 0x7 mask includes it, so the next pass rewrites the
     * date.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Variable ID 262 maps to setHouse. Every other ID returns false, and the binding stays
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (262 == variableId) {
            setHouse((ZfHouseItemNormalVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed, and the next pass then clears the TextView. Setting 0x1 forces the
     * date to be reread from the new item.
     */
    public void setHouse(@Nullable ZfHouseItemNormalVM House) {
        updateRegistration(0, House);
        this.mHouse = House;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Nullable
    public ZfHouseItemNormalVM getHouse() {
        return mHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHouse((ZfHouseItemNormalVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0 sets 0x1 and ID 145 sets 0x2, the date bit. Both fall inside the 0x7 mask, so
     * either one refreshes the text. Any other ID returns false.
     */
    private boolean onChangeHouse(ZfHouseItemNormalVM House, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together, so a change that arrives mid-pass stays pending
        // for another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseDate = null;
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHouseItemNormalVM house = mHouse;

        // With a single property, the read and write share the mask 0x7 (0x4|0x2|0x1). Any pending
        // bit rereads the date and rewrites the TextView.
        if ((dirtyFlags & 0x7L) != 0) {



                if (house != null) {
                    // read house.date
                    houseDate = house.getDate();
                }
        }
        // When house is null, houseDate stays null and the text is cleared.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, houseDate);
        }
    }

    @NonNull
    public static ZfItemHouseListDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZfItemHouseListDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ZfItemHouseListDateBinding) DataBindingUtil.inflate(inflater, R.layout.zf_item_house_list_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ZfItemHouseListDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZfItemHouseListDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.zf_item_house_list_date, null, false), bindingComponent);
    }
    @NonNull
    public static ZfItemHouseListDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must match the root tag of zf_item_house_list_date. Otherwise a RuntimeException
     * naming the actual tag is thrown before any view is cast.
     */
    @NonNull
    public static ZfItemHouseListDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/zf_item_house_list_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfItemHouseListDateBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): house.date
        flag 2 (0x4L): null
    flag mapping end*/
}

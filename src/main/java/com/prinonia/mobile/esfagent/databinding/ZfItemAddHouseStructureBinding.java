/*
 * Ties a LinearLayout holding five TextViews and an EditText to a ZfAddHouseStructureItemVM, in
 * both directions. Values go out from the item to the views: three titles, the huxing text, the
 * orientation description and the area, plus two click listeners. Values come back the other way
 * through a text watcher that copies typed area text into the item. Each property change the
 * observed item reports sets one bit in mDirtyFlags through onChangeHouse. executeBindings then
 * consumes the bits and refreshes only the dependent views. The watcher is attached only during a
 * full-refresh pass, which happens on construction and after invalidateAll.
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
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfAddHouseStructureItemVM;

public class ZfItemAddHouseStructureBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.EditText editArea;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private ZfAddHouseStructureItemVM mHouse;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editAreaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when editArea's text changes. It reads the current text and passes it to setArea on
        // the bound item. If the item then reports field 32, bit 0x20 is set and the next pass
        // writes the area back into editArea.
        @Override
        public void onChange() {
            // Inverse of house.area
            //         is house.setArea((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editArea);
            // localize variables for thread safety
            com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfAddHouseStructureItemVM house = mHouse;
            // house != null
            boolean houseJavaLangObjectNull = false;



            // With no item bound, the typed text stays only in the EditText and no model state
            // changes.
            houseJavaLangObjectNull = (house) != (null);
            if (houseJavaLangObjectNull) {


                house.setArea(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Seven views are mapped. editArea comes from entry 4 and is public so callers can reach the
     * EditText directly, while the others stay private.
     */
    public ZfItemAddHouseStructureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editArea = (android.widget.EditText) bindings[4];
        this.editArea.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // invalidateAll runs here so that the first pass both fills every view and attaches the
        // area text watcher.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x200 is the full-refresh bit that every write mask includes. It is also the only bit that
     * attaches the editArea watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
     * Variable ID 262 is the only accepted ID, and it is routed to setHouse. Any other ID returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (262 == variableId) {
            setHouse((ZfAddHouseStructureItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-points observation slot 0 to the new item, or releases it on null. It then sets 0x1 so
     * every getter is reread, and schedules a rebind.
     */
    public void setHouse(@Nullable ZfAddHouseStructureItemVM House) {
        updateRegistration(0, House);
        this.mHouse = House;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Nullable
    public ZfAddHouseStructureItemVM getHouse() {
        return mHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHouse((ZfAddHouseStructureItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * ID 0 (a whole-object change) sets 0x1, which touches every view. Specific IDs set single
     * bits: 667→0x2, 451→0x4, 295→0x8, 666→0x10, 32→0x20, 668→0x40, 452→0x80, 479→0x100. An
     * unknown ID returns false, so no rebind follows.
     */
    private boolean onChangeHouse(ZfAddHouseStructureItemVM House, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 667) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 451) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 295) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 666) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 668) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 452) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 479) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock keeps concurrent change reports for a later
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseTitleForHuxing = null;
        java.lang.String houseOrientationDescription = null;
        android.view.View.OnClickListener houseOnHouseOrientationClickListener = null;
        java.lang.String houseTitleForArea = null;
        java.lang.String houseTitleForOrientation = null;
        java.lang.String houseHuxing = null;
        java.lang.String houseArea = null;
        android.view.View.OnClickListener houseOnHouseHuxingClickListener = null;
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfAddHouseStructureItemVM house = mHouse;

        // 0x3ff covers all ten bits. Each inner mask is one property bit plus 0x1 and 0x200.
        // Example: 0x301 = 0x200|0x100|0x1, so the orientation description is read only on a full
        // refresh, on its own change, or when the item is replaced.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x203L) != 0) {

                if (house != null) {
                    // read house.titleForHuxing
                    houseTitleForHuxing = house.getTitleForHuxing();
                }
            }

            if ((dirtyFlags & 0x301L) != 0) {

                if (house != null) {
                    // read house.orientationDescription
                    houseOrientationDescription = house.getOrientationDescription();
                }
            }

            if ((dirtyFlags & 0x281L) != 0) {

                if (house != null) {
                    // read house.onHouseOrientationClickListener
                    houseOnHouseOrientationClickListener = house.getOnHouseOrientationClickListener();
                }
            }

            if ((dirtyFlags & 0x211L) != 0) {

                if (house != null) {
                    // read house.titleForArea
                    houseTitleForArea = house.getTitleForArea();
                }
            }

            if ((dirtyFlags & 0x241L) != 0) {

                if (house != null) {
                    // read house.titleForOrientation
                    houseTitleForOrientation = house.getTitleForOrientation();
                }
            }

            if ((dirtyFlags & 0x209L) != 0) {

                if (house != null) {
                    // read house.huxing
                    houseHuxing = house.getHuxing();
                }
            }

            if ((dirtyFlags & 0x221L) != 0) {

                if (house != null) {
                    // read house.area
                    houseArea = house.getArea();
                }
            }

            if ((dirtyFlags & 0x205L) != 0) {

                if (house != null) {
                    // read house.onHouseHuxingClickListener
                    houseOnHouseHuxingClickListener = house.getOnHouseHuxingClickListener();
                }
            }
        }
        // The area is written into editArea before the watcher is attached in the same pass. On
        // the first pass, that initial write therefore does not trigger the watcher.
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editArea, houseArea);
        }
        // Only the full-refresh bit attaches the inverse listener, and the three null callbacks
        // mean no other text events are handled. Calling setHouse alone never reattaches it.
        if ((dirtyFlags & 0x200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editArea, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAreaandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, houseTitleForHuxing);
        }
        // mboundView2 is driven by two bits. 0x4 sets its click listener and 0x8 sets its huxing
        // text, so each is refreshed independently.
        if ((dirtyFlags & 0x205L) != 0) {

            this.mboundView2.setOnClickListener(houseOnHouseHuxingClickListener);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, houseHuxing);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, houseTitleForArea);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, houseTitleForOrientation);
        }
        // mboundView6 works the same way: 0x80 sets its click listener and 0x100 sets its
        // description text. With a null house, both are cleared.
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView6.setOnClickListener(houseOnHouseOrientationClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, houseOrientationDescription);
        }
    }

    @NonNull
    public static ZfItemAddHouseStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZfItemAddHouseStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ZfItemAddHouseStructureBinding) DataBindingUtil.inflate(inflater, R.layout.zf_item_add_house_structure, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ZfItemAddHouseStructureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZfItemAddHouseStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.zf_item_add_house_structure, null, false), bindingComponent);
    }
    @NonNull
    public static ZfItemAddHouseStructureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view carries the root tag of
     * zf_item_add_house_structure, so a mismatched view is never cast into the fields.
     */
    @NonNull
    public static ZfItemAddHouseStructureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/zf_item_add_house_structure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfItemAddHouseStructureBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): house.titleForHuxing
        flag 2 (0x4L): house.onHouseHuxingClickListener
        flag 3 (0x8L): house.huxing
        flag 4 (0x10L): house.titleForArea
        flag 5 (0x20L): house.area
        flag 6 (0x40L): house.titleForOrientation
        flag 7 (0x80L): house.onHouseOrientationClickListener
        flag 8 (0x100L): house.orientationDescription
        flag 9 (0x200L): null
    flag mapping end*/
}

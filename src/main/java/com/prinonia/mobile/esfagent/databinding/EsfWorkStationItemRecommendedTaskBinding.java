/*
 * Binds one recommended-task list row: a RelativeLayout root with a TextView that shows the count
 * string of an EsfWorkStaionRecommendedVm. setItem stores the view model, registers for its
 * property changes and marks the row dirty. Change callbacks come in through onFieldChange and
 * onChangeItem, which set bits in mDirtyFlags. Later, executeBindings reads and clears those bits
 * and copies the count into the TextView. Every static inflate and bind overload ends in the
 * constructor, which maps the two views and schedules a first full bind.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EsfWorkStationItemRecommendedTaskBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfWorkStaionRecommendedVm mItem;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public EsfWorkStationItemRecommendedTaskBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns the 2 tagged views by index: 0 is cast to the RelativeLayout and 1 to the count
        // TextView, so the casts below must match the layout's view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full pass. Bit 0x4 falls inside the 0x7 mask in executeBindings, so the
        // TextView is written even before any item is set, and then it gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes executeBindings refresh
                // every bound view, so any other pending bits add nothing.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted. Any other id returns false and leaves mItem
        // unchanged.
        if (335 == variableId) {
            setItem((com.prinonia.mobile.esfagent.viewmodel.EsfWorkStaionRecommendedVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfWorkStaionRecommendedVm Item) {
        // Registers this binding as listener on the new item under local field id 0, so the item's
        // change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(335);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next pass share one view update.
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfWorkStaionRecommendedVm getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.prinonia.mobile.esfagent.viewmodel.EsfWorkStaionRecommendedVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.prinonia.mobile.esfagent.viewmodel.EsfWorkStaionRecommendedVm Item, int fieldId) {
        // Field id 0 means the whole item changed and is marked like a new item. The other id sets
        // bit 0x2, which the flag mapping labels item.count. Returning true asks the base class
        // for a rebind; unknown ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 117) {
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
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.mobile.esfagent.viewmodel.EsfWorkStaionRecommendedVm item = mItem;
        java.lang.String itemCount = null;

        // Any of the three bits causes the count to be re-read. With a null item, itemCount stays
        // null and the TextView is given null text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.count
                    itemCount = item.getCount();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCount);
        }
    }
    public static EsfWorkStationItemRecommendedTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EsfWorkStationItemRecommendedTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfWorkStationItemRecommendedTaskBinding>inflate(inflater, com.prinonia.mobile.esfagent.R.layout.esf_work_station_item_recommended_task, root, attachToRoot, bindingComponent);
    }
    public static EsfWorkStationItemRecommendedTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EsfWorkStationItemRecommendedTaskBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.esf_work_station_item_recommended_task, null, false), bindingComponent);
    }
    public static EsfWorkStationItemRecommendedTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EsfWorkStationItemRecommendedTaskBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found when the view does not carry this
        // layout's root tag string.
        if (!"layout/esf_work_station_item_recommended_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfWorkStationItemRecommendedTaskBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.count
        flag 2 (0x4L): null
    flag mapping end*/
}

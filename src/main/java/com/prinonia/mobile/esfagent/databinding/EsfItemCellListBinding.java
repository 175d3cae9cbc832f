/*
 * Shows one list row for an EsfCellItemVm: three TextViews hold the cell's name, on-sale house
 * count and address, and a click on the row root is passed to the model's onItemClick. setCell
 * stores the model, registers it for change events and marks it dirty. Each property change then
 * arrives through onFieldChange and sets one dirty bit. executeBindings later calls only the
 * getters whose bits are set and writes their values into the views. mDirtyFlags is the state
 * these paths share, and it is only touched while holding this object's monitor.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfCellItemVm;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfItemCellListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private EsfCellItemVm mCell;
    // listeners
    private OnClickListenerImpl mCellOnItemClickAndroidViewViewOnClickListener;

    public EsfItemCellListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills a four-slot array with the root and the three TextViews. The casts
        // below depend on each slot holding that exact view type, so changing or reordering those
        // views in the layout breaks them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed. Every mask in executeBindings includes 0x10, so
            // this single bit makes the first pass refresh all views and the listener, even before
            // any cell is set.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 81 is accepted, and its value is cast to EsfCellItemVm, so a value of
        // another type throws ClassCastException. Any other id returns false, telling the caller
        // the variable was not taken.
        if (81 == variableId) {
            setCell((EsfCellItemVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCell(@Nullable EsfCellItemVm Cell) {
        // Registering under local id 0 is what makes change events from this model reach
        // onFieldChange as case 0.
        updateRegistration(0, Cell);
        this.mCell = Cell;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new cell, or a null one,
            // re-reads all three texts and the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Nullable
    public EsfCellItemVm getCell() {
        return mCell;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCell((EsfCellItemVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCell(EsfCellItemVm Cell, int fieldId) {
        // Field id 0 is treated like a new cell. Ids 85, 86 and 82 set the single bits the flag
        // mapping gives to name, house count and address. Any other id returns false, meaning
        // nothing here depends on it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellAddress = null;
        java.lang.String cellOnSellHouseNum = null;
        android.view.View.OnClickListener cellOnItemClickAndroidViewViewOnClickListener = null;
        java.lang.String cellName = null;
        com.prinonia.mobile.esfagent.viewmodel.EsfCellItemVm cell = mCell;

        // Each inner mask is one property's own bit plus 0x1 (cell) and 0x10 (full refresh). For
        // example, a cellName change alone leaves dirtyFlags at 0x2, which matches only 0x13, so
        // only getCellName is called and only tvName is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (cell != null) {
                    // read cell.cellAddress
                    cellAddress = cell.getCellAddress();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (cell != null) {
                    // read cell.cellName
                    cellName = cell.getCellName();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (cell != null) {
                    // read cell.cellOnSellHouseNum
                    cellOnSellHouseNum = cell.getCellOnSellHouseNum();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // One listener object is created the first time and reused afterwards. setValue
                // points it at the current cell and returns it.
                if (cell != null) {
                    // read cell::onItemClick
                    cellOnItemClickAndroidViewViewOnClickListener = (((mCellOnItemClickAndroidViewViewOnClickListener == null) ? (mCellOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCellOnItemClickAndroidViewViewOnClickListener).setValue(cell));
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // When the cell is null, the local listener stays null, so the row's click listener is
            // set to null.
            this.mboundView0.setOnClickListener(cellOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cellOnSellHouseNum);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cellAddress);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cellName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): cell.cellName
        flag 2 (0x4L): cell.cellOnSellHouseNum
        flag 3 (0x8L): cell.cellAddress
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static EsfItemCellListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemCellListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.esf_item_cell_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfItemCellListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemCellListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_item_cell_list, null, false), bindingComponent);
    }

    @NonNull
    public static EsfItemCellListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemCellListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view passed in must carry this layout's tag. Any other view is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/esf_item_cell_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemCellListBinding(bindingComponent, view);
    }
    /**
     * A click target shared across rebinds. It holds whatever cell was last passed to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EsfCellItemVm value;
        public OnClickListenerImpl setValue(EsfCellItemVm value) {
            this.value = value;
            // For a null value it returns null instead of itself, and that null is what gets set
            // on the row.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // VdsAgent.onClick is called first. The click is then forwarded to the stored cell's
            // onItemClick with the clicked view.
            VdsAgent.onClick(this, arg0);
            value.onItemClick(arg0);
        }
    }
}

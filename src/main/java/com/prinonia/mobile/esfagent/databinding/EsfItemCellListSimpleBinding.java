/*
 * Shows one row of a short cell list for an EsfSimpleCellItemVm. Two TextViews hold the name and
 * the address as SpannableStrings. An ImageView's visibility follows rightArrowVisible. A fourth
 * TextView holds the count and is shown or hidden by houseCountVisible. setCell stores and
 * registers the model, onFieldChange turns each property change into one dirty bit, and
 * executeBindings calls only the getters those bits call for before writing to the views. Root
 * clicks go through one callback object into _internalCallbackOnClick, which reads the current
 * cell when the click happens. The click listener and the ripple are applied only on a full
 * refresh.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSimpleCellItemVm;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

public class EsfItemCellListSimpleBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private EsfSimpleCellItemVm mCell;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback152;

    public EsfItemCellListSimpleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The five slots hold the root, the TextViews at 1, 2 and 4, and the ImageView at 3. The
        // casts below depend on those exact types.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback152 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is part of every mask in executeBindings, so this one bit reruns every read
            // and view write, including the 0x40-only block that sets the click listener and
            // ripple.
            mDirtyFlags = 0x40L;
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
        // Only variable id 81 is accepted and cast to EsfSimpleCellItemVm. Any other id returns
        // false.
        if (81 == variableId) {
            setCell((EsfSimpleCellItemVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCell(@Nullable EsfSimpleCellItemVm Cell) {
        // Local id 0 routes this model's change events to case 0 of onFieldChange.
        updateRegistration(0, Cell);
        this.mCell = Cell;
        synchronized (this) {
            // Bit 0x1 is in every property mask but not alone in the 0x40 block, so a new cell
            // refreshes texts and visibilities but not the listener or ripple.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Nullable
    public EsfSimpleCellItemVm getCell() {
        return mCell;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCell((EsfSimpleCellItemVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCell(EsfSimpleCellItemVm Cell, int fieldId) {
        // Field id 0 is handled like a new cell. Ids 425, 13, 554, 117 and 266 set 0x2 to 0x20,
        // which the flag mapping gives to name, address, rightArrowVisible, count and
        // houseCountVisible. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 425) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 554) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 266) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cellHouseCountVisibleViewVISIBLEViewGONE = 0;
        android.text.SpannableString cellAddress = null;
        java.lang.String cellCount = null;
        EsfSimpleCellItemVm cell = mCell;
        boolean cellHouseCountVisible = false;
        int cellRightArrowVisibleViewVISIBLEViewGONE = 0;
        android.text.SpannableString cellName = null;
        boolean cellRightArrowVisible = false;

        // Mask 0x61 is cell, houseCountVisible and full refresh. With a null cell,
        // cellHouseCountVisible keeps its default false, so the count view becomes GONE; true
        // gives View.VISIBLE.
        if ((dirtyFlags & 0x61L) != 0) {


                if (cell != null) {
                    // read cell.houseCountVisible
                    cellHouseCountVisible = cell.isHouseCountVisible();
                }
            // Records which side of the ternary was taken, as 0x400 for true or 0x200 for false.
            // The bit goes into the local copy only, not into mDirtyFlags.
            if ((dirtyFlags & 0x61L) != 0) {
                if (cellHouseCountVisible) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read cell.houseCountVisible ? View.VISIBLE : View.GONE
                cellHouseCountVisibleViewVISIBLEViewGONE = ((cellHouseCountVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x49 covers cell, rightArrowVisible and full refresh. A null cell leaves the flag
        // false, so the arrow is GONE.
        if ((dirtyFlags & 0x49L) != 0) {


                if (cell != null) {
                    // read cell.rightArrowVisible
                    cellRightArrowVisible = cell.isRightArrowVisible();
                }
            if ((dirtyFlags & 0x49L) != 0) {
                // Records 0x100 for true and 0x80 for false, in the local copy only.
                if (cellRightArrowVisible) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read cell.rightArrowVisible ? View.VISIBLE : View.GONE
                cellRightArrowVisibleViewVISIBLEViewGONE = ((cellRightArrowVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
            // The address is a SpannableString handed straight to setText, so any spans it carries
            // reach the view. A null cell sets the text to null.
            if ((dirtyFlags & 0x45L) != 0) {


                    if (cell != null) {
                        // read cell.address
                        cellAddress = cell.getAddress();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {


                    if (cell != null) {
                        // read cell.name
                        cellName = cell.getName();
                    }
            }
            // The count is read under mask 0x51, separately from its visibility. A
            // houseCountVisible change alone (0x20) therefore changes visibility without
            // re-reading the count.
            if ((dirtyFlags & 0x51L) != 0) {


                    if (cell != null) {
                        // read cell.count
                        cellCount = cell.getCount();
                    }
            }
        // Only a full refresh reaches this block, since setCell adds 0x1 and the property bits are
        // 0x2 to 0x20. So the listener and CustomDataBindingUtils.setRipple are applied once, not
        // once per new cell.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback152);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setRipple(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cellName);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cellAddress);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The arrow image is only shown or hidden. Its drawable is never set here.
            this.mboundView3.setVisibility(cellRightArrowVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cellCount);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView4 gets its text and its visibility under different masks. For example, a
            // count change alone (0x10) matches 0x51 but not 0x61, so only its text changes.
            this.mboundView4.setVisibility(cellHouseCountVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The cell is read when the click happens. If it is null the click is ignored. sourceId is
        // not checked, because only one callback, id 1, is created here.
        EsfSimpleCellItemVm cell = mCell;
        // cell != null
        boolean cellJavaLangObjectNull = false;



        cellJavaLangObjectNull = (cell) != (null);
        if (cellJavaLangObjectNull) {


            cell.onItemClick(callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): cell.name
        flag 2 (0x4L): cell.address
        flag 3 (0x8L): cell.rightArrowVisible
        flag 4 (0x10L): cell.count
        flag 5 (0x20L): cell.houseCountVisible
        flag 6 (0x40L): null
        flag 7 (0x80L): cell.rightArrowVisible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): cell.rightArrowVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): cell.houseCountVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): cell.houseCountVisible ? View.VISIBLE : View.GONE
    flag mapping end*/

    @NonNull
    public static EsfItemCellListSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemCellListSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.esf_item_cell_list_simple, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfItemCellListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemCellListSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_item_cell_list_simple, null, false), bindingComponent);
    }

    @NonNull
    public static EsfItemCellListSimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfItemCellListSimpleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view passed in must carry this layout's tag. Otherwise a RuntimeException names the
        // tag that was found.
        if (!"layout/esf_item_cell_list_simple_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfItemCellListSimpleBinding(bindingComponent, view);
    }
}

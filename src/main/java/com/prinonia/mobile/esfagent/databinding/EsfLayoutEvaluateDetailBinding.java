/*
 * Fills a detail layout for one checked house record. Sixteen TextViews each show one string
 * getter of an EsfHouseCheckRealInfoVo, and a boolean shows or hides the whole root LinearLayout.
 * Callers get an instance from inflate or bind, then pass values through setData, setVisible or
 * the generic setVariable. Each setter marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the object lock and touches only the
 * views whose inputs changed, while invalidateAll, which the constructor also runs, forces a full
 * pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfHouseCheckRealInfoVo;

public class EsfLayoutEvaluateDetailBinding extends ViewDataBinding {

    /**
     * Both static tables are null: the layout includes no other binding layouts and looks up no
     * view by id alone, so mapBindings finds all seventeen views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final TextView tvCellGate;
    @NonNull
    public final TextView tvCellNum;
    @NonNull
    public final TextView tvCellPhotographType;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvEstateTitleStatus;
    @NonNull
    public final TextView tvInsideClassification;
    @NonNull
    public final TextView tvInsideEffect;
    @NonNull
    public final TextView tvInsidePhotographType;
    @NonNull
    public final TextView tvInsideRoomClear;
    @NonNull
    public final TextView tvInsideSpace;
    @NonNull
    public final TextView tvInsideValidNum;
    @NonNull
    public final TextView tvInsideWatermarking;
    @NonNull
    public final TextView tvLayoutDirection;
    @NonNull
    public final TextView tvLayoutRoomName;
    @NonNull
    public final TextView tvLayoutSize;
    @NonNull
    public final TextView tvLayoutType;
    // variables
    @Nullable
    private EsfHouseCheckRealInfoVo mData;
    @Nullable
    private boolean mVisible;
    // values
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 means mData changed, 0x2 means mVisible changed and 0x4 means every view must be
     * rebound. The initial -1L has all bits set, but the constructor replaces it with 0x4 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EsfLayoutEvaluateDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots: index 0 is the root LinearLayout and 1 to 16 are the TextViews, as the
        // casts below show.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared once a field
        // holds the view.
        this.rootLayout.setTag(null);
        this.tvCellGate = (TextView) bindings[14];
        this.tvCellGate.setTag(null);
        this.tvCellNum = (TextView) bindings[12];
        this.tvCellNum.setTag(null);
        this.tvCellPhotographType = (TextView) bindings[13];
        this.tvCellPhotographType.setTag(null);
        this.tvComment = (TextView) bindings[16];
        this.tvComment.setTag(null);
        this.tvEstateTitleStatus = (TextView) bindings[15];
        this.tvEstateTitleStatus.setTag(null);
        this.tvInsideClassification = (TextView) bindings[4];
        this.tvInsideClassification.setTag(null);
        this.tvInsideEffect = (TextView) bindings[5];
        this.tvInsideEffect.setTag(null);
        this.tvInsidePhotographType = (TextView) bindings[3];
        this.tvInsidePhotographType.setTag(null);
        this.tvInsideRoomClear = (TextView) bindings[7];
        this.tvInsideRoomClear.setTag(null);
        this.tvInsideSpace = (TextView) bindings[6];
        this.tvInsideSpace.setTag(null);
        this.tvInsideValidNum = (TextView) bindings[2];
        this.tvInsideValidNum.setTag(null);
        this.tvInsideWatermarking = (TextView) bindings[1];
        this.tvInsideWatermarking.setTag(null);
        this.tvLayoutDirection = (TextView) bindings[10];
        this.tvLayoutDirection.setTag(null);
        this.tvLayoutRoomName = (TextView) bindings[9];
        this.tvLayoutRoomName.setTag(null);
        this.tvLayoutSize = (TextView) bindings[11];
        this.tvLayoutSize.setTag(null);
        this.tvLayoutType = (TextView) bindings[8];
        this.tvLayoutType.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // pass, which fills all texts and sets visibility. Because mVisible starts false, that
        // pass hides the root unless setVisible(true) is called first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x4 lies in both the 0x5 text mask and the 0x6
            // visibility mask, so the next pass refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, so this stays true from construction until a pass clears
        // the flags.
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
        // 143 and 702 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException, and null for 702 throws NullPointerException when
        // the Boolean is unboxed. Unknown ids return false and change nothing.
        if (143 == variableId) {
            setData((EsfHouseCheckRealInfoVo) variable);
        } else if (702 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable EsfHouseCheckRealInfoVo data) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it. Null
        // is accepted and later blanks all sixteen texts.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        // requestRebind defers the work, so several setter calls in a row end in one
        // executeBindings pass that reads the latest values.
        super.requestRebind();
    }
    @Nullable
    public EsfHouseCheckRealInfoVo getData() {
        return mData;
    }
    public void setVisible(boolean visible) {
        // Only bit 0x2 is marked, so a visibility change leaves the sixteen texts as they are.
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(702);
        super.requestRebind();
    }
    public boolean getVisible() {
        return mVisible;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits in one locked step keeps a setter that runs during this
            // pass from being lost: its fresh bits wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataCellNum = null;
        String dataInsideClassification = null;
        String dataInsideRoomClear = null;
        String dataCellPhotographType = null;
        String dataEstateTitle = null;
        String dataLayoutType = null;
        String dataComment = null;
        String dataInsideEffect = null;
        String dataInsideSpace = null;
        String dataLayoutRoomName = null;
        String dataLayoutDirection = null;
        String dataCellGate = null;
        String dataInsideWatermarking = null;
        String dataLayoutSize = null;
        String dataInsidePhotographType = null;
        String dataInsideValidNum = null;
        // The locals snapshot both variables, so the whole pass works on one consistent pair of
        // values.
        EsfHouseCheckRealInfoVo data = mData;
        boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;

        // 0x5 is the data bit plus the full-rebind bit. Example: after only setData, the flags are
        // 0x1, so this test passes and the 0x6 tests fail; the texts refresh and the visibility is
        // kept. With data null every string stays null, which clears each TextView.
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                dataCellNum = data.getCellNum();
                dataInsideClassification = data.getInsideClassification();
                dataInsideRoomClear = data.getInsideRoomClear();
                dataCellPhotographType = data.getCellPhotographType();
                dataEstateTitle = data.getEstateTitle();
                dataLayoutType = data.getLayoutType();
                dataComment = data.getComment();
                dataInsideEffect = data.getInsideEffect();
                dataInsideSpace = data.getInsideSpace();
                dataLayoutRoomName = data.getLayoutRoomName();
                dataLayoutDirection = data.getLayoutDirection();
                dataCellGate = data.getCellGate();
                dataInsideWatermarking = data.getInsideWatermarking();
                dataLayoutSize = data.getLayoutSize();
                dataInsidePhotographType = data.getInsidePhotographType();
                dataInsideValidNum = data.getInsideValidNum();
            }
        }
        // 0x6 is the visible bit plus the full-rebind bit, so the visibility is recomputed only
        // after setVisible or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                        // read visible ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((visible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE rather than INVISIBLE, so a hidden detail block takes no space in its parent.
            this.rootLayout.setVisibility(visibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvCellGate, dataCellGate);
            TextViewBindingAdapter.setText(this.tvCellNum, dataCellNum);
            TextViewBindingAdapter.setText(this.tvCellPhotographType, dataCellPhotographType);
            TextViewBindingAdapter.setText(this.tvComment, dataComment);
            TextViewBindingAdapter.setText(this.tvEstateTitleStatus, dataEstateTitle);
            TextViewBindingAdapter.setText(this.tvInsideClassification, dataInsideClassification);
            TextViewBindingAdapter.setText(this.tvInsideEffect, dataInsideEffect);
            TextViewBindingAdapter.setText(this.tvInsidePhotographType, dataInsidePhotographType);
            TextViewBindingAdapter.setText(this.tvInsideRoomClear, dataInsideRoomClear);
            TextViewBindingAdapter.setText(this.tvInsideSpace, dataInsideSpace);
            TextViewBindingAdapter.setText(this.tvInsideValidNum, dataInsideValidNum);
            TextViewBindingAdapter.setText(this.tvInsideWatermarking, dataInsideWatermarking);
            TextViewBindingAdapter.setText(this.tvLayoutDirection, dataLayoutDirection);
            TextViewBindingAdapter.setText(this.tvLayoutRoomName, dataLayoutRoomName);
            TextViewBindingAdapter.setText(this.tvLayoutSize, dataLayoutSize);
            TextViewBindingAdapter.setText(this.tvLayoutType, dataLayoutType);
        }
    }

    @NonNull
    public static EsfLayoutEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The overloads without a component use the default DataBindingComponent; every path ends
        // in bind or DataBindingUtil.inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfLayoutEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives the root no parent LayoutParams; the ViewGroup
        // overloads inflate against a real container.
        return bind(inflater.inflate(R.layout.esf_layout_evaluate_detail, null, false), bindingComponent);
    }

    @NonNull
    public static EsfLayoutEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfLayoutEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable  DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfLayoutEvaluateDetailBinding>inflate(inflater, R.layout.esf_layout_evaluate_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfLayoutEvaluateDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfLayoutEvaluateDetailBinding bind(@NonNull View view, @Nullable  DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from esf_layout_evaluate_detail. Any other view, or
        // a root whose tag is already cleared, throws before a binding is built.
        if (!"layout/esf_layout_evaluate_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfLayoutEvaluateDetailBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no field change can arrive here.
        return false;
    }

}

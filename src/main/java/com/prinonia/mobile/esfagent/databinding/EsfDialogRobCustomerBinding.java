/*
 * Connects a customer-grab dialog layout to an EsfDialogRobCustomerVm. It shows three point
 * strings, toggles two views together on the prime-user flag, and routes two clicks to the model.
 * setDialog registers the model, and onFieldChange turns each change to one of its properties into
 * one bit of mDirtyFlags. executeBindings then snapshots and clears the bits and updates only the
 * views whose mask overlaps them. The constructor's invalidateAll sets the full-rebind bit, so the
 * first pass fills every view and attaches both click listeners.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogRobCustomerVm;

/**
 * Implements OnClickListener.Listener so that both click listeners report back to
 * _internalCallbackOnClick with source ids 1 and 2.
 */
public class EsfDialogRobCustomerBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is filled by view id, not by tag; that view has no bound expression.
        sViewsWithIds.put(R.id.rl_need_point, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final LinearLayout rlNeedPoint;
    @NonNull
    public final TextView tvAllPoint;
    @NonNull
    public final TextView tvDiscountPoint;
    @NonNull
    public final TextView tvNeedPoint;
    @NonNull
    public final TextView tvPrimerUser;
    // variables
    @Nullable
    private EsfDialogRobCustomerVm mDialog;
    /**
     * Source id 1 is attached to mboundView5 and calls dialog.cancel; mCallback187 is source id 2
     * on mboundView6 and calls dialog.robCustomer.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    /**
     * Bits: 0x1 is the whole model, 0x2 is property 481, 0x4 is property 515, 0x8 is property 427,
     * 0x10 is property 23, and 0x20 means rebind everything. The constructor replaces the starting
     * value of -1 with 0x20.
     */
    private long mDirtyFlags = -1L;

    public EsfDialogRobCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the 8 bound views by slot; tagged views take slots 0 to 6 and the id-mapped
        // view takes slot 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Found by id, so its tag is left in place, unlike the tagged views around it.
        this.rlNeedPoint = (LinearLayout) bindings[7];
        this.tvAllPoint = (TextView) bindings[4];
        this.tvAllPoint.setTag(null);
        this.tvDiscountPoint = (TextView) bindings[1];
        this.tvDiscountPoint.setTag(null);
        this.tvNeedPoint = (TextView) bindings[2];
        this.tvNeedPoint.setTag(null);
        this.tvPrimerUser = (TextView) bindings[3];
        this.tvPrimerUser.setTag(null);
        setRootTag(root);
        // listeners
        mCallback186 = new OnClickListener(this, 1);
        mCallback187 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x20 appears in every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Only variable id 162 is handled; other ids return false, and an object of the wrong type
        // fails the cast.
        if (162 == variableId) {
            setDialog((EsfDialogRobCustomerVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable EsfDialogRobCustomerVm Dialog) {
        // Observing the model as local field 0 routes its property events into onFieldChange.
        updateRegistration(0, Dialog);
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes all texts and visibilities but
            // leaves the click listeners, which need 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Nullable
    public EsfDialogRobCustomerVm getDialog() {
        return mDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialog((EsfDialogRobCustomerVm) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for a known property id after setting its bit, and false otherwise. For
     * example, property 515 sets 0x4, which matches only mask 0x25, so only the two visibilities
     * change and no text is rewritten.
     */
    private boolean onChangeDialog(EsfDialogRobCustomerVm Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 481) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 515) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 427) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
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
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so changes during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogNeedPoints = null;
        java.lang.String dialogAllPoints = null;
        java.lang.String dialogOriginPoints = null;
        int tvDiscountPointVISIBLETvPrimerUserVISIBLEGONE = 0;
        boolean dialogPrimeUser = false;
        com.prinonia.mobile.esfagent.viewmodel.EsfDialogRobCustomerVm dialog = mDialog;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is 0x20, 0x10 and 0x1, for tvAllPoint; with no dialog the text is set to
            // null.
            if ((dirtyFlags & 0x31L) != 0) {
                if (dialog != null) {
                    // read dialog.allPoints
                    dialogAllPoints = dialog.getAllPoints();
                }
            }
            // Mask 0x23 is 0x20, 0x2 and 0x1; originPoints is shown in tvDiscountPoint.
            if ((dirtyFlags & 0x23L) != 0) {
                if (dialog != null) {
                    // read dialog.originPoints
                    dialogOriginPoints = dialog.getOriginPoints();
                }
            }
            // Mask 0x25 is 0x20, 0x4 and 0x1. A null dialog leaves primeUser false, so both views
            // become GONE.
            if ((dirtyFlags & 0x25L) != 0) {

                if (dialog != null) {
                    // read dialog.primeUser
                    dialogPrimeUser = dialog.getPrimeUser();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(dialogPrimeUser) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read dialog.primeUser ? View.VISIBLE : View.GONE
                tvDiscountPointVISIBLETvPrimerUserVISIBLEGONE = ((dialogPrimeUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x29 is 0x20, 0x8 and 0x1, for tvNeedPoint.
            if ((dirtyFlags & 0x29L) != 0) {
                if (dialog != null) {
                    // read dialog.needPoints
                    dialogNeedPoints = dialog.getNeedPoints();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind; they read mDialog when clicked, so
            // swapping the model needs no new listener.
            this.mboundView5.setOnClickListener(mCallback186);
            this.mboundView6.setOnClickListener(mCallback187);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllPoint, dialogAllPoints);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountPoint, dialogOriginPoints);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.tvDiscountPoint.setVisibility(tvDiscountPointVISIBLETvPrimerUserVISIBLEGONE);
            // The same visibility value is applied to both views, so they are always shown or
            // hidden together.
            this.tvPrimerUser.setVisibility(tvDiscountPointVISIBLETvPrimerUserVISIBLEGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedPoint, dialogNeedPoints);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mDialog at click time; with no model set, the click is ignored.
        switch(sourceId) {
            case 1: {

                com.prinonia.mobile.esfagent.viewmodel.EsfDialogRobCustomerVm dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.cancel(callbackArg_0);
                }
                break;
            }
            case 2: {

                com.prinonia.mobile.esfagent.viewmodel.EsfDialogRobCustomerVm dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.robCustomer(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static EsfDialogRobCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogRobCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfDialogRobCustomerBinding)DataBindingUtil.<EsfDialogRobCustomerBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_dialog_rob_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfDialogRobCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogRobCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached root.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_dialog_rob_customer, null, false), bindingComponent);
    }
    @NonNull
    public static EsfDialogRobCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogRobCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view's tag does not mark it as this layout's root, before any binding
        // object exists.
        if (!"layout/esf_dialog_rob_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfDialogRobCustomerBinding(bindingComponent, view);
    }
}

/*
 * Connects a call-phone dialog layout to an EsfDialogCallPhoneVm. It fills the callee list and
 * shows or hides two sections from the model's values, and routes two clicks back to the model.
 * The model is set through setDialog or setVariable. Its change events arrive in onFieldChange and
 * are recorded as bits in mDirtyFlags, and requestRebind later triggers executeBindings. That
 * method snapshots and clears the bits, then updates only the views whose mask overlaps them. The
 * constructor calls invalidateAll, so the first pass binds every view and attaches both click
 * listeners.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm;
import com.prinonia.mobile.esfagent.widget.EsfMaxHeightScrollView;

/**
 * Implements OnClickListener.Listener so that both click listeners built in the constructor report
 * back to _internalCallbackOnClick with their source id.
 */
public class EsfDialogCallPhoneBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 and 7 are filled by view id rather than by tag; those views carry no bound
        // expressions and are only exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_title, 6);
        sViewsWithIds.put(R.id.sv_content, 7);
    }

    /**
     * Child views of this container are rebuilt by EsfDialogCallPhoneVm.setCalleeList whenever the
     * callee list or the click listener changes.
     */
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final EsfMaxHeightScrollView svContent;
    @NonNull
    public final TextView tvDialogTitle;
    /**
     * May be null; every read in executeBindings and in the click callback checks for null first.
     */
    @Nullable
    private EsfDialogCallPhoneVm mDialog;
    /**
     * Source id 1 is attached to mboundView1 and leads to dialog.cancel; mCallback78 is source id
     * 2 on mboundView5 and leads to dialog.callShopManager.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    /**
     * Bit meanings: 0x1 is the whole model, 0x2 is property 75, 0x4 is property 74, 0x8 is
     * property 611, 0x10 is property 608, and 0x20 means rebind everything. The constructor resets
     * the starting value of -1 to 0x20.
     */
    private long mDirtyFlags = -1L;

    public EsfDialogCallPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields; it matches local field id 0 used in setDialog.
        super(bindingComponent, root, 1);
        // Collects the 8 bound views into an array indexed by binding slot; tagged views take 0 to
        // 5 and the id-mapped views take 6 and 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llContainer = (LinearLayout) bindings[2];
        // Clears the tag by which mapBindings found the view, so the tag does not linger on the
        // view.
        this.llContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.svContent = (EsfMaxHeightScrollView) bindings[7];
        this.tvDialogTitle = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 1);
        mCallback78 = new OnClickListener(this, 2);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x20 lies inside every mask in
                // executeBindings and so already covers all the other bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 162 is accepted; any other id returns false and leaves the binding
        // unchanged, and an object of the wrong type fails the cast.
        if (162 == variableId) {
            setDialog((EsfDialogCallPhoneVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable EsfDialogCallPhoneVm Dialog) {
        // Registers the model as observed field 0, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Dialog);
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 lies in every mask, so a new model refreshes the list and both visibilities,
            // but not the click listeners, which need 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Nullable
    public EsfDialogCallPhoneVm getDialog() {
        return mDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialog((EsfDialogCallPhoneVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit and returns true to request a rebind.
     * Unknown ids return false and are ignored. For example, property 611 sets 0x8, which matches
     * only mask 0x29, so only the record-hint view is updated.
     */
    private boolean onChangeDialog(EsfDialogCallPhoneVm Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 608) {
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
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<EsfDialogCallPhoneVm.CalleeVo> dialogCalleeVos = null;
        boolean dialogShowManagerPhone = false;
        int mboundView4VISIBLEMboundView4GONE = 0;
        boolean dialogShowRecordHint = false;
        int mboundView3VISIBLEMboundView3GONE = 0;
        EsfDialogCallPhoneVm.OnClickListener dialogCallPhoneClickListener = null;
        com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm dialog = mDialog;

        // 0x3f is the union of all six bits, so model values are read only when at least one
        // source changed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x27 is 0x20, 0x4, 0x2 and 0x1. When dialog is null, the list and the listener
            // stay null and are still passed to setCalleeList.
            if ((dirtyFlags & 0x27L) != 0) {
                if (dialog != null) {
                    // read dialog.calleeVos
                    dialogCalleeVos = dialog.getCalleeVos();
                    // read dialog.callPhoneClickListener
                    dialogCallPhoneClickListener = dialog.getCallPhoneClickListener();
                }
            }
            // Mask 0x31 is 0x20, 0x10 and 0x1. A null dialog counts as false, which gives GONE.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read dialog.showManagerPhone
                    dialogShowManagerPhone = dialog != null ? dialog.isShowManagerPhone() : false;
                if((dirtyFlags & 0x31L) != 0) {
                    if(dialogShowManagerPhone) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read dialog.showManagerPhone ? View.VISIBLE : View.GONE
                    mboundView4VISIBLEMboundView4GONE = ((dialogShowManagerPhone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x29 is 0x20, 0x8 and 0x1. A null dialog hides the view.
            if ((dirtyFlags & 0x29L) != 0) {
                    // read dialog.showRecordHint
                    dialogShowRecordHint = dialog != null ? dialog.isShowRecordHint() : false;
                if((dirtyFlags & 0x29L) != 0) {
                    if(dialogShowRecordHint) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read dialog.showRecordHint ? View.VISIBLE : View.GONE
                    mboundView3VISIBLEMboundView3GONE = ((dialogShowRecordHint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {

                EsfDialogCallPhoneVm.setCalleeList(this.llContainer, dialogCalleeVos, dialogCallPhoneClickListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full rebind with 0x20; the listeners read mDialog when clicked, so
            // replacing the model needs no new listener.
            this.mboundView1.setOnClickListener(mCallback77);
            this.mboundView5.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView3.setVisibility(mboundView3VISIBLEMboundView3GONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView4.setVisibility(mboundView4VISIBLEMboundView4GONE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mDialog at click time; a click that comes while no model is set does nothing.
        switch(sourceId) {
            case 1: {

                com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.cancel(callbackArg_0);
                }
                break;
            }
            case 2: {

                com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.callShopManager(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static EsfDialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfDialogCallPhoneBinding)DataBindingUtil.<EsfDialogCallPhoneBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_dialog_call_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfDialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the detached root view.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_dialog_call_phone, null, false), bindingComponent);
    }
    @NonNull
    public static EsfDialogCallPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfDialogCallPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark it as the root of this layout, throwing before
        // any field is assigned.
        if (!"layout/esf_dialog_call_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfDialogCallPhoneBinding(bindingComponent, view);
    }
}

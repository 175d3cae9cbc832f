/*
 * Wires the six text buttons of fragment_share_shop_dialog to a ReShareDialogVm and shows or hides
 * the moments button. The constructor captures the views and creates one click relay per button,
 * each holding a source id from 1 to 6, and the first executeBindings attaches the relays. A click
 * arrives in _internalCallbackOnClick with its source id, which selects the view-model method
 * called with the clicked view; nothing happens while no view model is set. The only bound data is
 * the ObservableInt from, re-read whenever it or the model changes. Setters pass work to
 * executeBindings through bits in mDirtyFlags, which are taken and cleared under the instance
 * lock.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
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

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.viewmodel.ReShareDialogVm;

public class FragmentShareShopDialogBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ReShareDialogVm mViewmodel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    /**
     * The number in each field name is not its source id. The constructor pairs 71 with 1 (IM), 72
     * with 2 (moments), 73 with 3 (weixin), 74 with 4 (sms), 75 with 5 (copy) and 76 with 6
     * (cancel).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvShareCopy;
    @NonNull
    public final TextView tvShareIm;
    @NonNull
    public final TextView tvShareMoments;
    @NonNull
    public final TextView tvShareSms;
    @NonNull
    public final TextView tvShareWeixin;
    /**
     * Bit 0x1 means from changed, 0x2 means the view model was replaced and 0x4 means a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareShopDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local id 0, reserved for viewmodel.from.
        super(bindingComponent, root, 1);
        // Seven slots: index 0 is the root, and 1 to 6 are the IM, moments, weixin, sms, copy and
        // cancel views in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[6];
        this.tvCancel.setTag(null);
        this.tvShareCopy = (TextView) bindings[5];
        this.tvShareCopy.setTag(null);
        this.tvShareIm = (TextView) bindings[1];
        this.tvShareIm.setTag(null);
        this.tvShareMoments = (TextView) bindings[2];
        this.tvShareMoments.setTag(null);
        this.tvShareSms = (TextView) bindings[4];
        this.tvShareSms.setTag(null);
        this.tvShareWeixin = (TextView) bindings[3];
        this.tvShareWeixin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new OnClickListener(this, 1);
        // Each relay forwards its onClick to this binding's _internalCallbackOnClick together with
        // the source id it was built with.
        mCallback74 = new OnClickListener(this, 4);
        mCallback76 = new OnClickListener(this, 6);
        mCallback75 = new OnClickListener(this, 5);
        mCallback72 = new OnClickListener(this, 2);
        mCallback73 = new OnClickListener(this, 3);
        // The relays must exist before this call, because the bind it schedules attaches them
        // under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches click listeners, and it also lies in 0x7, so from
            // is read on the first bind too.
            mDirtyFlags = 0x4;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 700: viewmodel
        if (700 == variableId) {
            setViewmodel((ReShareDialogVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (from) is observed; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFrom((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFrom(ObservableInt viewmodelFrom, int fieldId) {
        // ObservableInt.set notifies with field id 0. Marking bit 0x1 and returning true schedules
        // a rebind of the moments visibility only.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 lies in 0x7, so the next pass re-reads from and moves the registration to the new
     * model. The listeners are not reattached, because the click handler reads mViewmodel at click
     * time.
     */
    public void setViewmodel(@Nullable ReShareDialogVm Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }
    @Nullable
    public ReShareDialogVm getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass start another
            // rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelFrom = 0;
        boolean viewmodelFromViewVISIBLEViewGONE = false;
        int viewmodelFromViewVISIBLEViewGONE1 = 0;
        ObservableInt viewmodelFrom1 = null;
        ReShareDialogVm viewmodel = mViewmodel;

        // 0x7 covers all three bits, so from and the moments visibility are recomputed on any
        // change.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.from
                    viewmodelFrom1 = viewmodel.from;
                }
                // Registers null in slot 0 when there is no model or field, so an earlier model's
                // from no longer triggers rebinds.
                updateRegistration(0, viewmodelFrom1);

                // from stays 0 when the model or field is missing. Traced: no model gives 0 and
                // GONE, from = 1 gives VISIBLE, and from = 2 gives GONE.
                if (viewmodelFrom1 != null) {
                    // read viewmodel.from.get()
                    viewmodelFrom = viewmodelFrom1.get();
                }

                // read (viewmodel.from.get()) == 1
                viewmodelFromViewVISIBLEViewGONE = (viewmodelFrom) == 1;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelFromViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // moments sharing is shown only when from == 1
                viewmodelFromViewVISIBLEViewGONE1 = viewmodelFromViewVISIBLEViewGONE ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs only on a full invalidation, meaning the first bind or an explicit invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvCancel.setOnClickListener(mCallback76);
            this.tvShareCopy.setOnClickListener(mCallback75);
            this.tvShareIm.setOnClickListener(mCallback71);
            this.tvShareMoments.setOnClickListener(mCallback72);
            this.tvShareSms.setOnClickListener(mCallback74);
            this.tvShareWeixin.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvShareMoments.setVisibility(viewmodelFromViewVISIBLEViewGONE1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        ReShareDialogVm viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // Source ids 1 to 6 call shareToIm, shareToMoments, shareToWx, shareToSms, copy and cancel
        // in turn. With a null view model the click is dropped, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                 viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.shareToIm(callbackArg_0);
                }
                break;
            }
            case 6: {
                 viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.cancel(callbackArg_0);
                }
                break;
            }
            case 5: {
                 viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.copy(callbackArg_0);
                }
                break;
            }
            case 2: {
                 viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.shareToMoments(callbackArg_0);
                }
                break;
            }
            case 4: {
                 viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.shareToSms(callbackArg_0);
                }
                break;
            }
            case 3: {
                 viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.shareToWx(callbackArg_0);
                }
                break;
            }
        }
    }
	
	@NonNull
	public static FragmentShareShopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	
	
	@NonNull
    public static FragmentShareShopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding
        // created for its root.
        return (FragmentShareShopDialogBinding)DataBindingUtil.<FragmentShareShopDialogBinding>inflate(inflater, R.layout.fragment_share_shop_dialog, root, attachToRoot, bindingComponent);
    }
    
	
	
	@NonNull
	public static FragmentShareShopDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	
	@NonNull
    public static FragmentShareShopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return (FragmentShareShopDialogBinding)bind(inflater.inflate(R.layout.fragment_share_shop_dialog, null, false), bindingComponent);
    }

	
	
	@NonNull
	public static FragmentShareShopDialogBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	
	
	@SuppressWarnings("unchecked")
    @NonNull
	public static FragmentShareShopDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag causes a RuntimeException that shows the
        // actual tag.
        if (!"layout/fragment_share_shop_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareShopDialogBinding(bindingComponent, view);
    }
}

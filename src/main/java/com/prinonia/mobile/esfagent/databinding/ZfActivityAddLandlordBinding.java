/*
 * Binds the add-landlord screen to a ZfAddLandlordActivityVm in both directions. The vm's landlord
 * name and phone are written into two EsfLinearlayoutItemView3 inputs, and edits typed into those
 * inputs are written back through two InverseBindingListeners. A publish-button click goes through
 * one OnClickListener with source id 1 into _internalCallbackOnClick, which calls the vm's
 * onSaveClick. setActivityVM and vm property changes OR bits into mDirtyFlags, and executeBindings
 * takes, clears and applies them. The text watchers and the click listener are attached only on a
 * pass carrying 0x8, the bit invalidateAll sets; the title bar is exposed to callers but gets no
 * bound values.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinonia.agent.kdd.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfAddLandlordActivityVm;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView3;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;

public class ZfActivityAddLandlordBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar has no bound value, so it is found by id and placed in slot 4, after the
        // four tagged views.
        sViewsWithIds.put(R.id.title_bar, 4);
    }

    @NonNull
    public final EsfLinearlayoutItemView3 inputViewLandLordPhone;
    @NonNull
    public final EsfWidgetRedPaddingButton publishButton;
    @NonNull
    public final EsfCommonTitleBar titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EsfLinearlayoutItemView3 mboundView1;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Runs when the phone input's text changes; it is attached to the view only on a pass with bit
     * 0x8.
     */
    private InverseBindingListener inputViewLandLordPhoneitem3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityVM.landLordPhone()
            //         is activityVM.setLandLordPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EsfLinearlayoutItemView3.getText(inputViewLandLordPhone);
            ZfAddLandlordActivityVm activityVM = mActivityVM;
            boolean activityVMJavaLangObjectNull = false;
            java.lang.String activityVMLandLordPhone = null;


            // It reads mActivityVM at call time, so edits go to whichever vm is current. With no
            // vm set, the edit is dropped and nothing throws.
            activityVMJavaLangObjectNull = (activityVM) != (null);
            if (activityVMJavaLangObjectNull) {

                activityVMLandLordPhone = callbackArg_0;


                activityVM.setLandLordPhone(((java.lang.String) (activityVMLandLordPhone)));
            }
        }
    };
    /**
     * Mirrors the phone listener for the first input (mboundView1), storing the text through
     * setLandLordName.
     */
    private InverseBindingListener mboundView1item3TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityVM.landLordName()
            //         is activityVM.setLandLordName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView3.getText(mboundView1);
            boolean activityVMJavaLangObjectNull = false;
            java.lang.String activityVMLandLordName = null;
            com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfAddLandlordActivityVm activityVM = mActivityVM;


            activityVMJavaLangObjectNull = (activityVM) != (null);
            if (activityVMJavaLangObjectNull) {

                activityVMLandLordName = callbackArg_0;


                activityVM.setLandLordName(((java.lang.String) (activityVMLandLordName)));
            }
        }
    };
    @Nullable
    private ZfAddLandlordActivityVm mActivityVM;
    private long mDirtyFlags = -1;

    public ZfActivityAddLandlordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 3 come from tagged views and slot 4 from the title_bar id mapped in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.inputViewLandLordPhone = (EsfLinearlayoutItemView3) bindings[2];
        this.inputViewLandLordPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EsfLinearlayoutItemView3) bindings[1];
        this.mboundView1.setTag(null);
        this.publishButton = (EsfWidgetRedPaddingButton) bindings[3];
        this.publishButton.setTag(null);
        // The title bar's tag is left as it is, because it was found by id, not by tag.
        this.titleBar = (EsfCommonTitleBar) bindings[4];
        setRootTag(root);
        // One listener instance with source id 1. _internalCallbackOnClick ignores the id because
        // the publish button is its only source.
        this.clickCallback = new OnClickListener(this, 1);
        // Forces a first pass with 0x8, so both text watchers and the click listener get attached
        // and both inputs receive the vm's values, or null when no vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both text masks (0xd and 0xb) and is the only bit that gates listener
            // setup. This one call therefore rewrites both texts and attaches the listeners again.
            mDirtyFlags = 0x8L;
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
        // Only id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setActivityVM((ZfAddLandlordActivityVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivityVM(@Nullable ZfAddLandlordActivityVm ActivityVM) {
        // Observes the new vm as slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, ActivityVM);
        this.mActivityVM = ActivityVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ZfAddLandlordActivityVm getActivityVM() {
        return mActivityVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivityVM((ZfAddLandlordActivityVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityVM(ZfAddLandlordActivityVm ActivityVM, int fieldId) {
        // Id 0 sets 0x1, and 348 and 349 set 0x2 and 0x4, which the flag map names landLordName
        // and landLordPhone. The phone write tests 0xd (0x8|0x4|0x1), so a 349 change rewrites
        // only the phone input; a 348 change passes only 0xb and rewrites only the name input.
        // Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 348) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 349) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped for zero under the lock, so changes arriving during the pass stay
        // set for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String activityVMLandLordPhone = null;
        ZfAddLandlordActivityVm activityVM = mActivityVM;
        String activityVMLandLordName = null;

        // 0xf spans all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                // With no vm, both strings stay null and null is written into both inputs.
                if (activityVM != null) {
                    // read activityVM.landLordPhone
                    activityVMLandLordPhone = activityVM.getLandLordPhone();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (activityVM != null) {
                    // read activityVM.landLordName
                    activityVMLandLordName = activityVM.getLandLordName();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            EsfLinearlayoutItemView3.setText(this.inputViewLandLordPhone, activityVMLandLordPhone);
        }
        // Only a full invalidate sets 0x8. Vm swaps or property bits (0x1, 0x2, 0x4) never attach
        // the listeners again, and they don't need to, because the listeners look up mActivityVM
        // each time they run.
        if ((dirtyFlags & 0x8L) != 0) {

            // The before, on and after text callbacks are passed as null, so the only thing hooked
            // to a text change is the inverse listener that pushes the text to the vm.
            EsfLinearlayoutItemView3.setTextWatcher(this.inputViewLandLordPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputViewLandLordPhoneitem3TextAttrChanged);
            EsfLinearlayoutItemView3.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1item3TextAttrChanged);
            this.publishButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            EsfLinearlayoutItemView3.setText(this.mboundView1, activityVMLandLordName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click while no vm is set does nothing.
        boolean activityVMJavaLangObjectNull = false;
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfAddLandlordActivityVm activityVM = mActivityVM;


        activityVMJavaLangObjectNull = (activityVM) != (null);
        if (activityVMJavaLangObjectNull) {

            activityVM.onSaveClick(callbackArg_0);
        }
    }

    @NonNull
    public static ZfActivityAddLandlordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityAddLandlordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ZfActivityAddLandlordBinding) DataBindingUtil.<ZfActivityAddLandlordBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.zf_activity_add_landlord, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ZfActivityAddLandlordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityAddLandlordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.zf_activity_add_landlord, null, false), bindingComponent);
    }

    @NonNull
    public static ZfActivityAddLandlordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityAddLandlordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other view throws before a binding is
        // built.
        if (!"layout/zf_activity_add_landlord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfActivityAddLandlordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activityVM
        flag 1 (0x2L): activityVM.landLordName
        flag 2 (0x4L): activityVM.landLordPhone
        flag 3 (0x8L): null
    flag mapping end*/
}

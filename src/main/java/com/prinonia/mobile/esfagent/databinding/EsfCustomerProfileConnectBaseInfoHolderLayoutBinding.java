/*
 * Gives typed access to the twelve id-carrying views of the customer profile connect base info
 * layout, with no data variables or bound expressions. The constructor uses the static id-to-slot
 * table to locate each view through mapBindings, stores it in a final field and tags the root with
 * this binding. The dirty flag only tracks the first pending pass; executeBindings clears it and
 * writes nothing to the views. Every static inflate or bind overload ends either in
 * DataBindingUtil.inflate or in bind, which checks the root's layout tag before constructing.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;

public class EsfCustomerProfileConnectBaseInfoHolderLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array, and the constructor's casts must
        // use the same slots, e.g. the name id maps to 1 and the name field is read from
        // bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_name, 1);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_activetime, 2);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_desir, 3);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_lock_iv, 4);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_lock_ll, 5);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_lock_time, 6);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_giveup_reason, 7);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_lock_tip1, 8);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_lock_tip2, 9);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_action, 10);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_lock_btn, 11);
        sViewsWithIds.put(R.id.esf_customer_profile_connect_base_info_guide, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout esfCustomerProfileConnectBaseInfoAction;
    @NonNull
    public final android.widget.TextView esfCustomerProfileConnectBaseInfoActivetime;
    @NonNull
    public final android.widget.TextView esfCustomerProfileConnectBaseInfoDesir;
    @NonNull
    public final android.widget.TextView esfCustomerProfileConnectBaseInfoGiveupReason;
    @NonNull
    public final android.widget.TextView esfCustomerProfileConnectBaseInfoGuide;
    @NonNull
    public final android.widget.TextView esfCustomerProfileConnectBaseInfoLockBtn;
    @NonNull
    public final android.widget.ImageView esfCustomerProfileConnectBaseInfoLockIv;
    @NonNull
    public final android.widget.LinearLayout esfCustomerProfileConnectBaseInfoLockLl;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfCustomerProfileLockTimeView esfCustomerProfileConnectBaseInfoLockTime;
    @NonNull
    public final android.widget.TextView esfCustomerProfileConnectBaseInfoLockTip1;
    @NonNull
    public final android.widget.TextView esfCustomerProfileConnectBaseInfoLockTip2;
    @NonNull
    public final android.widget.TextView esfCustomerProfileConnectBaseInfoName;
    @NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending even before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public EsfCustomerProfileConnectBaseInfoHolderLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 0, is the number of observable local fields; this layout observes
        // none.
        super(bindingComponent, root, 0);
        Object[] bindings
                = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.esfCustomerProfileConnectBaseInfoAction = (android.widget.RelativeLayout) bindings[10];
        this.esfCustomerProfileConnectBaseInfoActivetime = (android.widget.TextView) bindings[2];
        this.esfCustomerProfileConnectBaseInfoDesir = (android.widget.TextView) bindings[3];
        this.esfCustomerProfileConnectBaseInfoGiveupReason = (android.widget.TextView) bindings[7];
        this.esfCustomerProfileConnectBaseInfoGuide = (android.widget.TextView) bindings[12];
        this.esfCustomerProfileConnectBaseInfoLockBtn = (android.widget.TextView) bindings[11];
        this.esfCustomerProfileConnectBaseInfoLockIv = (android.widget.ImageView) bindings[4];
        this.esfCustomerProfileConnectBaseInfoLockLl = (android.widget.LinearLayout) bindings[5];
        this.esfCustomerProfileConnectBaseInfoLockTime = (com.prinonia.mobile.esfagent.widget.EsfCustomerProfileLockTimeView) bindings[6];
        this.esfCustomerProfileConnectBaseInfoLockTip1 = (android.widget.TextView) bindings[8];
        this.esfCustomerProfileConnectBaseInfoLockTip2 = (android.widget.TextView) bindings[9];
        this.esfCustomerProfileConnectBaseInfoName = (android.widget.TextView) bindings[1];
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string that bind matched, now that the views are mapped.
        this.rootView.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // Marks the binding pending and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has and stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value, since the class keeps no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock ends the pending state; no view is written because
        // nothing in this layout is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
    @NonNull
    public static EsfCustomerProfileConnectBaseInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileConnectBaseInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root tag and builds the binding.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_customer_profile_connect_base_info_holder_layout, null, false), bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileConnectBaseInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileConnectBaseInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true; DataBindingUtil looks up the binding
        // class for the layout id and returns the instance.
        return (EsfCustomerProfileConnectBaseInfoHolderLayoutBinding)DataBindingUtil.<EsfCustomerProfileConnectBaseInfoHolderLayoutBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_customer_profile_connect_base_info_holder_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfCustomerProfileConnectBaseInfoHolderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfCustomerProfileConnectBaseInfoHolderLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other view throws, with the actual tag in the message ("null" if the view has none).
        if (!"layout/esf_customer_profile_connect_base_info_holder_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfCustomerProfileConnectBaseInfoHolderLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}

/*
 * Binds the views of a customer profile layout to public fields and attaches one click listener to
 * the four bottom-bar text views. A static table maps view ids to slots in the array that
 * mapBindings fills, and the constructor casts each slot to its field. setListener stores the
 * listener, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object lock, then hands the current
 * listener to the call, follow, IM and main views when either bit was set. The static inflate and
 * bind factories build instances, and bind first checks the root view's layout tag.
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

public class EsfActivityCustomerProfileV2Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are declared, so mapBindings gets null for them.
        sIncludes = null;
        // Slots 0 to 4 are absent from this table; the constructor clears the tags of those views,
        // so mapBindings finds them by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.esf_customer_profile_bottom_fl, 5);
        sViewsWithIds.put(R.id.esf_customer_profile_grab, 6);
        sViewsWithIds.put(R.id.esf_customer_profile_bottom_ll, 7);
        sViewsWithIds.put(R.id.esf_customer_profile_bottom_follow_divider, 8);
        sViewsWithIds.put(R.id.esf_activity_customer_profile_titlebar, 9);
        sViewsWithIds.put(R.id.esf_activity_customer_profile_rv, 10);
        sViewsWithIds.put(R.id.esf_activity_customer_profile_bottom_ll, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout esfActivityCustomerProfileBottomLl;
    @NonNull
    public final android.support.v7.widget.RecyclerView esfActivityCustomerProfileRv;
    @NonNull
    public final com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar esfActivityCustomerProfileTitlebar;
    @NonNull
    public final android.widget.TextView esfCustomerProfileBottomCall;
    @NonNull
    public final android.widget.FrameLayout esfCustomerProfileBottomFl;
    @NonNull
    public final android.widget.TextView esfCustomerProfileBottomFollow;
    @NonNull
    public final android.view.View esfCustomerProfileBottomFollowDivider;
    @NonNull
    public final android.widget.TextView esfCustomerProfileBottomIm;
    @NonNull
    public final android.widget.LinearLayout esfCustomerProfileBottomLl;
    @NonNull
    public final android.widget.TextView esfCustomerProfileBottomMain;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfWidgetTwoLinesPaddingButton esfCustomerProfileGrab;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout esfCustomerProfileRefresh;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener mListener;

    public EsfActivityCustomerProfileV2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves zero observable slots: the listener is a plain object, so
        // nothing is registered and onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        // The array has 12 slots, indices 0 to 11, which matches the highest index (11) placed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.esfActivityCustomerProfileBottomLl = (android.widget.LinearLayout) bindings[11];
        this.esfActivityCustomerProfileRv = (android.support.v7.widget.RecyclerView) bindings[10];
        this.esfActivityCustomerProfileTitlebar = (com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar) bindings[9];
        this.esfCustomerProfileBottomCall = (android.widget.TextView) bindings[2];
        // Clears the binding tag that mapBindings used to find this view.
        this.esfCustomerProfileBottomCall.setTag(null);
        this.esfCustomerProfileBottomFl = (android.widget.FrameLayout) bindings[5];
        this.esfCustomerProfileBottomFollow = (android.widget.TextView) bindings[3];
        this.esfCustomerProfileBottomFollow.setTag(null);
        this.esfCustomerProfileBottomFollowDivider = (android.view.View) bindings[8];
        this.esfCustomerProfileBottomIm = (android.widget.TextView) bindings[1];
        this.esfCustomerProfileBottomIm.setTag(null);
        this.esfCustomerProfileBottomLl = (android.widget.LinearLayout) bindings[7];
        this.esfCustomerProfileBottomMain = (android.widget.TextView) bindings[4];
        this.esfCustomerProfileBottomMain.setTag(null);
        this.esfCustomerProfileGrab = (com.prinonia.mobile.esfagent.widget.EsfWidgetTwoLinesPaddingButton) bindings[6];
        // Slot 0 is the root view of the layout, the refresh container.
        this.esfCustomerProfileRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.esfCustomerProfileRefresh.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first pass of executeBindings so the listener, null until set, is applied
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 is not tied to any variable and, through the
                // 0x3 mask in executeBindings, forces every view to be rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the all-ones initial value makes a new instance
            // pending even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 370 is the only one this layout accepts; any other id returns false so the
        // caller can tell the variable does not belong here.
        if (370 == variableId) {
            // The cast throws ClassCastException if the value is not a listener of this type; null
            // passes through.
            setListener((com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed for the next executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(370);
        // Schedules executeBindings instead of running it now, so several setter calls made in a
        // row collapse into one pass.
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter called during the
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2.ICustomerProfileClickListener listener = mListener;

        // Mask 0x3 covers both bits: after setListener alone the flags are 0x1, 0x1 & 0x3 = 1, so
        // all four views get the listener again; a null listener removes their click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener instance serves all four views, so it has to tell the clicked view
            // apart by itself.
            this.esfCustomerProfileBottomCall.setOnClickListener(listener);
            this.esfCustomerProfileBottomFollow.setOnClickListener(listener);
            this.esfCustomerProfileBottomIm.setOnClickListener(listener);
            this.esfCustomerProfileBottomMain.setOnClickListener(listener);
        }
    }

    @NonNull
    public static EsfActivityCustomerProfileV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityCustomerProfileV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; the cast relies on the
        // resource being this layout.
        return (EsfActivityCustomerProfileV2Binding) DataBindingUtil.inflate(inflater,
                com.quavanor.mobile.agent.R.layout.esf_activity_customer_profile_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivityCustomerProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityCustomerProfileV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, which runs the tag
        // check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_customer_profile_v2, null, false),
                bindingComponent);
    }

    @NonNull
    public static EsfActivityCustomerProfileV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivityCustomerProfileV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a missing tag or a different one, as when
        // the view came from another layout, throws with the tag that was found.
        if (!"layout/esf_activity_customer_profile_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivityCustomerProfileV2Binding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}

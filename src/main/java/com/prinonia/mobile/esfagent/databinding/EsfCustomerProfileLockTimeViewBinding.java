/*
 * Exposes the root layout and the six text views of the lock-time layout, named for hour, minute
 * and second. The six text views are located by the ids registered in the static block, and the
 * root by its tag at index 0. No variables are bound or observed, so executeBindings only clears
 * the pending flag, and any text shown in these views must be set through the public fields.
 * Instances come from inflate or bind, and bind checks the root's tag first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

public class EsfCustomerProfileLockTimeViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-index table that mapBindings uses to put each text view at indexes 1 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView esfCustomerProfileLockTimeHour;
    @NonNull
    public final TextView esfCustomerProfileLockTimeHourstr;
    @NonNull
    public final TextView esfCustomerProfileLockTimeMinute;
    @NonNull
    public final TextView esfCustomerProfileLockTimeMinutestr;
    @NonNull
    public final TextView esfCustomerProfileLockTimeSecond;
    @NonNull
    public final TextView esfCustomerProfileLockTimeSecondstr;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // These ids come from com.prinonia.mobile.esfagent.R, while the inflate methods take the layout
        // from com.quavanor.mobile.agent.R.
        sViewsWithIds.put(R.id.esf_customer_profile_lock_time_hour, 1);
        // Each index must agree with the constructor's casts, all of which expect a TextView.
        sViewsWithIds.put(R.id.esf_customer_profile_lock_time_hourstr, 2);
        sViewsWithIds.put(R.id.esf_customer_profile_lock_time_minute, 3);
        sViewsWithIds.put(R.id.esf_customer_profile_lock_time_minutestr, 4);
        sViewsWithIds.put(R.id.esf_customer_profile_lock_time_second, 5);
        sViewsWithIds.put(R.id.esf_customer_profile_lock_time_secondstr, 6);
    }

    public EsfCustomerProfileLockTimeViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable slots, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0);
        // The count is 7: the root at index 0 plus the six text views at indexes 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.esfCustomerProfileLockTimeHour = (TextView) bindings[1];
        this.esfCustomerProfileLockTimeHourstr = (TextView) bindings[2];
        this.esfCustomerProfileLockTimeMinute = (TextView) bindings[3];
        this.esfCustomerProfileLockTimeMinutestr = (TextView) bindings[4];
        this.esfCustomerProfileLockTimeSecond = (TextView) bindings[5];
        this.esfCustomerProfileLockTimeSecondstr = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the text views found by id keep their tags.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding uses; hasPendingBindings stays true until
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flag is all this pass does.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EsfCustomerProfileLockTimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfCustomerProfileLockTimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the view to root only when attachToRoot is
        // true.
        return (EsfCustomerProfileLockTimeViewBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_customer_profile_lock_time_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfCustomerProfileLockTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfCustomerProfileLockTimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_customer_profile_lock_time_view, null, false), bindingComponent);
    }

    @NonNull
    public static EsfCustomerProfileLockTimeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfCustomerProfileLockTimeViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; any other view throws a
        // RuntimeException with its tag.
        if ("layout/esf_customer_profile_lock_time_view_0".equals(view.getTag())) {
            return new EsfCustomerProfileLockTimeViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

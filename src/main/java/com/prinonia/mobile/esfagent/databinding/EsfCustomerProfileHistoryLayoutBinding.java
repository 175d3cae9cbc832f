/*
 * Holds references to the views of the customer-profile history layout, without any binding
 * variables or observed fields. Two container layouts are found by tag at indexes 0 and 1, and six
 * views by the ids registered in the static block at indexes 2 to 7. No variable is stored, so
 * executeBindings only clears the pending bit and pushes nothing into the views. Callers get an
 * instance through inflate or bind and then use the public view fields directly.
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

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.widget.EsfHouseDetailCommentView;

public class EsfCustomerProfileHistoryLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Table from view id to binding index, which mapBindings reads to place views that are found
     * by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView esfUserProfileTimelineAppointmentTitle;
    @NonNull
    public final EsfHouseDetailCommentView keepTime;
    @Nullable
    public final View llAppointmentHouseInfo;
    @NonNull
    public final LinearLayout llAppointmentOwnerComment;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final EsfHouseDetailCommentView ownerAttitude;
    @NonNull
    public final TextView tvAppointmentOwnerComment;

    static {
        // Each index here must match the cast in the constructor. Index 2 is typed only as View,
        // so any view type under that id is accepted.
        sViewsWithIds.put(R.id.ll_appointment_house_info, 2);
        sViewsWithIds.put(R.id.esf_user_profile_timeline_appointment_title, 3);
        sViewsWithIds.put(R.id.ll_appointment_owner_comment, 4);
        sViewsWithIds.put(R.id.tv_appointment_owner_comment, 5);
        sViewsWithIds.put(R.id.owner_attitude, 6);
        sViewsWithIds.put(R.id.keep_time, 7);
    }

    public EsfCustomerProfileHistoryLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The count is 8 because it covers indexes 0 to 7, two found by tag and six by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.esfUserProfileTimelineAppointmentTitle = (TextView) bindings[3];
        this.keepTime = (EsfHouseDetailCommentView) bindings[7];
        this.llAppointmentHouseInfo = (View) bindings[2];
        this.llAppointmentOwnerComment = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the two views found by tag have their tags cleared; the views found by id keep
        // whatever tag they carry.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ownerAttitude = (EsfHouseDetailCommentView) bindings[6];
        this.tvAppointmentOwnerComment = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding uses. It keeps hasPendingBindings true until
            // executeBindings runs.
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
        // Stores nothing, and reports success for every id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clearing the flag is the entire pass, because no view depends on a variable.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EsfCustomerProfileHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfCustomerProfileHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfCustomerProfileHistoryLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.esf_customer_profile_history_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfCustomerProfileHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfCustomerProfileHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.esf_customer_profile_history_layout, null, false), bindingComponent);
    }

    @NonNull
    public static EsfCustomerProfileHistoryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfCustomerProfileHistoryLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag string, including an untagged one, throws a
        // RuntimeException.
        if ("layout/esf_customer_profile_history_layout_0".equals(view.getTag())) {
            return new EsfCustomerProfileHistoryLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

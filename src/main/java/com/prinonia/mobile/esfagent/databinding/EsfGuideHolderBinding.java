/*
 * Binds the esf_guide_holder layout into typed view fields and has no variables to bind. The
 * static factories either inflate the layout or take a view that is already inflated. Both paths
 * check the view's layout tag and then run the constructor. The constructor finds the ten views
 * that have ids through the static id table and fills the public fields. The dirty flag only
 * records whether a rebind is pending, and executeBindings clears it without writing to any view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.widget.EsfGuideHouseItemView;

public class EsfGuideHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. It is filled once in
     * the static block with slots 1 to 10, and slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout esfGuideActionLl;
    @NonNull
    public final TextView esfGuideCancleTv;
    @NonNull
    public final EsfGuideHouseItemView esfGuideHouse;
    @NonNull
    public final LinearLayout esfGuideHouseLl;
    @NonNull
    public final TextView esfGuideHouseTotalTv;
    @NonNull
    public final TextView esfGuideModifyTimeTv;
    @NonNull
    public final TextView esfGuideRemarkTv;
    @NonNull
    public final TextView esfGuideStatusTv;
    @NonNull
    public final TextView esfGuideSuccessTv;
    @NonNull
    public final TextView esfGuideTimeTv;
    /**
     * Nonzero means a rebind is pending. It is read and written only under synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public EsfGuideHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Allocates 11 slots: slot 0 plus the ten ids in viewsWithIds. Each cast below reads the
        // slot its id was given, so esf_guide_house_ll, put at 3, ends up in esfGuideHouseLl.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.esfGuideActionLl = (LinearLayout) bindings[7];
        this.esfGuideCancleTv = (TextView) bindings[8];
        this.esfGuideHouse = (EsfGuideHouseItemView) bindings[4];
        this.esfGuideHouseLl = (LinearLayout) bindings[3];
        this.esfGuideHouseTotalTv = (TextView) bindings[5];
        this.esfGuideModifyTimeTv = (TextView) bindings[10];
        this.esfGuideRemarkTv = (TextView) bindings[6];
        this.esfGuideStatusTv = (TextView) bindings[2];
        this.esfGuideSuccessTv = (TextView) bindings[9];
        this.esfGuideTimeTv = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag of the view at slot 0, which bind() checked. Passing that view to
        // bind() again would fail the tag test and throw.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules a rebind, so hasPendingBindings() reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @NonNull
    public static EsfGuideHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfGuideHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (EsfGuideHolderBinding) DataBindingUtil.inflate(inflater, R.layout.esf_guide_holder, root, attachToRoot, component);
    }

    @NonNull
    public static EsfGuideHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfGuideHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root of the layout gets no parent layout params. It then
        // goes through bind() for the same tag check as any other view.
        return bind(inflater.inflate(R.layout.esf_guide_holder, null, false), component);
    }

    @NonNull
    public static EsfGuideHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfGuideHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view carrying this exact layout tag is accepted. Any other tag, including none,
        // throws a RuntimeException that quotes the tag.
        if ("layout/esf_guide_holder_0".equals(view.getTag())) {
            return new EsfGuideHolderBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Holds no variables, so any id returns true and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and zeroes the dirty flag so hasPendingBindings() turns false; no view is written
     * here.
     */
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includes = null;
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.esf_guide_time_tv, 1);
        ids.put(R.id.esf_guide_status_tv, 2);
        ids.put(com.quavanor.mobile.agent.R.id.esf_guide_house_ll, 3);
        ids.put(R.id.esf_guide_house, 4);
        ids.put(R.id.esf_guide_house_total_tv, 5);
        ids.put(R.id.esf_guide_remark_tv, 6);
        ids.put(R.id.esf_guide_action_ll, 7);
        ids.put(com.quavanor.mobile.agent.R.id.esf_guide_cancle_tv, 8);
        ids.put(com.quavanor.mobile.agent.R.id.esf_guide_success_tv, 9);
        ids.put(com.quavanor.mobile.agent.R.id.esf_guide_modify_time_tv, 10);
        viewsWithIds = ids;
    }
}

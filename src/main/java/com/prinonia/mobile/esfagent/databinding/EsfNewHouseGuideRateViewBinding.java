/*
 * Wraps a layout whose root is a single LinearLayout container and which has no bound variables.
 * Construction finds the root, clears its tag and schedules one pass, and executeBindings only
 * clears the pending flag. The static inflate and bind methods check the root tag and return an
 * instance whose only field is that container.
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

import com.quavanor.mobile.agent.R;

public class EsfNewHouseGuideRateViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final LinearLayout esfNewHouseReportNodeContainer;
    // values
    private long mDirtyFlags = -1L;

    public EsfNewHouseGuideRateViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, the root, which is also the exposed container.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.esfNewHouseReportNodeContainer = (LinearLayout) bindings[0];
        this.esfNewHouseReportNodeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; it merely records that a pass is due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until the first executeBindings pass clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass; afterwards
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EsfNewHouseGuideRateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfNewHouseGuideRateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_new_house_guide_rate_view, null, false), bindingComponent);
    }

    @NonNull
    public static EsfNewHouseGuideRateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfNewHouseGuideRateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable  DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfNewHouseGuideRateViewBinding>inflate(inflater, R.layout.esf_new_house_guide_rate_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfNewHouseGuideRateViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfNewHouseGuideRateViewBinding bind(@NonNull View view, @Nullable  DataBindingComponent bindingComponent) {
        // A view not inflated from esf_new_house_guide_rate_view fails this tag check and throws.
        if (!"layout/esf_new_house_guide_rate_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfNewHouseGuideRateViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so no change can arrive here.
        return false;
    }

}

/*
 * Binds the activity_nieghourhood_sort layout to fields for the title bar, loading frame, refresh
 * layout and empty view, and holds an optional NieghourhoodSortVm reference. The constructor maps
 * the five views in one pass, clears the root's binding tag and marks everything dirty. The layout
 * has no binding expressions, so executeBindings only clears the dirty state. Callers reach the
 * views through the public fields, and the view model through setViewModel or setVariable.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.shop.viewmodel.NieghourhoodSortVm;

/**
 * Every view reference is fixed in the constructor, and the class adds no per-expression dirty
 * bits.
 */
public class ActivityNieghourhoodSortBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final FrameLayout flLoading;
    /**
     * Starts at -1, then invalidateAll replaces it with 2, the only bit this class ever sets; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private NieghourhoodSortVm mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * Zero observable slots are passed to super because nothing in the layout observes the view
     * model.
     */
    public ActivityNieghourhoodSortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Returns a 5-element array. Index 0 is the root, and indexes 1 to 4 come from the id map
        // built in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (LinearLayout) bindings[4];
        this.flLoading = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag so the same view cannot be bound a second time by tag.
        this.mboundView0.setTag(null);
        this.refreshLayout = (FddRecyclerRefreshLayout) bindings[3];
        this.titleBar = (BaseTitleBar) bindings[1];
        setRootTag(root);
        // Makes sure the first frame runs executeBindings once, which then resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier pending state is folded into this single
            // full-rebind bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that executeBindings uses, so a rebind in progress is
     * never half-seen.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 698 is the only variable id this binding accepts; any other id returns false, so the
        // caller can try a different binding.
        if (698 != variableId) {
            return false;
        }
        setViewModel((NieghourhoodSortVm) variable);
        return true;
    }

    /**
     * Only stores the reference, which getViewModel returns unchanged. No view in this layout
     * reads it.
     */
    public void setViewModel(@Nullable NieghourhoodSortVm ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public NieghourhoodSortVm getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them under the lock; with no expressions there is nothing
        // else to apply, so hasPendingBindings turns false afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNieghourhoodSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNieghourhoodSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNieghourhoodSortBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_nieghourhood_sort, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNieghourhoodSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNieghourhoodSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then checks the root's tag in bind
        // before constructing the binding.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_nieghourhood_sort, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNieghourhoodSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNieghourhoodSortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a view from any other layout, or one whose
        // tag was already cleared, throws instead of being bound.
        if (!"layout/activity_nieghourhood_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNieghourhoodSortBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // No included layouts are used. The four id-mapped views get array slots 1 to 4, which
        // matches the count of 5 passed to mapBindings together with the root at 0.
        IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 2);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.empty_view, 4);
    }
}

/*
 * Gives typed access to the house list fragment layout: a RelativeLayout root holding a loading
 * overlay, a refresh layout and a filter bar. It also holds an EsfFragmentHouseMainVm reference.
 * setViewModel only stores the reference, and executeBindings writes nothing to the views and
 * simply resets the dirty bits. Any view setup is therefore left to the code holding this binding,
 * through the public filterBar, flLoading and refreshLayout fields.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.mobile.esfagent.viewmodel.EsfFragmentHouseMainVm;
import com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar;

public class EsfFragmentHouseListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indices 1 to 3. Index 0 is the private root layout, the only view
     * whose tag is cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EsfFilterBar filterBar;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    public final FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private EsfFragmentHouseMainVm mViewModel;
    /**
     * Bit 1 follows a whole-object change on observable slot 0, and bit 2 is a full invalidation.
     * The starting all-ones value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fl_loading, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.filter_bar, 3);
        sIncludes = null;
    }

    public EsfFragmentHouseListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, and mapBindings fills a four-entry array from the root and
        // sViewsWithIds.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The indices match the sViewsWithIds entries: 3 is the filter bar, 1 the loading frame
        // and 2 the refresh layout.
        this.filterBar = (EsfFilterBar) bindings[3];
        this.flLoading = (FrameLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (FddRecyclerRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 2 set, and the next executeBindings pass clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, which is from invalidateAll until the
            // next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 698 is the binding id of the viewModel variable
        if (698 != variableId) {
            variableSet = false;
        } else {
            setViewModel((EsfFragmentHouseMainVm) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EsfFragmentHouseMainVm viewModel) {
        // Stores the reference only. No observer registration, dirty bit or rebind request happens
        // here.
        this.mViewModel = viewModel;
    }

    @Nullable
    public EsfFragmentHouseMainVm getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EsfFragmentHouseMainVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(EsfFragmentHouseMainVm ViewModel, int fieldId) {
        // Only field id 0, a whole-object change on slot 0, marks the binding dirty. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        // Resets the dirty bits under the lock, so hasPendingBindings reports false afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EsfFragmentHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfFragmentHouseListBinding) DataBindingUtil.inflate(inflater, R.layout.esf_fragment_house_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfFragmentHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_fragment_house_list, null, false), bindingComponent);
    }

    @NonNull
    public static EsfFragmentHouseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentHouseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for this layout's first configuration. Any other tag,
        // including null, throws.
        if ("layout/esf_fragment_house_list_0".equals(view.getTag())) {
            return new EsfFragmentHouseListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

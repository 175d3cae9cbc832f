/*
 * Binds a layout of seven views and exposes six of them as public fields for the screen code to
 * use directly, while the root linear layout stays private. No binding expression reads the view
 * model, so executeBindings only takes and clears the dirty bits and never touches a view. The
 * view model is stored by setViewModel and returned by getViewModel, and no observation is
 * registered for it. Each inflate and bind overload reaches the constructor after the root's tag
 * is checked.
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

import com.prinonia.agent.kdd.R;

public class EsfActivityChooseCellBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All six non-root views are found by id at slots 1 to 6 of the array mapBindings fills;
        // the root is slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_search, 2);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 3);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.rl_empty, 4);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.tv_no_data, 5);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 6);
    }
    @NonNull
    public final android.widget.FrameLayout flLoading;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rlEmpty;
    @NonNull
    public final com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final android.widget.TextView tvSearch;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfChooseCellActivityVm mViewModel;
    private long mDirtyFlags = -1L;

    public EsfActivityChooseCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots: nothing here is registered for change callbacks, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 7 is the array size, the root plus the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flLoading = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout) bindings[6];
        this.rlEmpty = (android.widget.RelativeLayout) bindings[4];
        this.titleBar = (com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar) bindings[1];
        this.tvNoData = (android.widget.TextView) bindings[5];
        this.tvSearch = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses; the full refresh it marks updates no
                // views because executeBindings sets none.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 698 is the one variable id this layout accepts; other ids return false.
        if (698 == variableId) {
            setViewModel((com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfChooseCellActivityVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it marks no bit and requests no rebind, and no view reads it.
     */
    public void setViewModel(@Nullable com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfChooseCellActivityVm ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfChooseCellActivityVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits is the entire pass, which lets hasPendingBindings report false
        // afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EsfActivityChooseCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflate overloads either let DataBindingUtil inflate and bind, or inflate with no
        // parent and pass the root to bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityChooseCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfActivityChooseCellBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_choose_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityChooseCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityChooseCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_choose_cell, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityChooseCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityChooseCellBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, null included, raises a RuntimeException.
        if (!"layout/esf_activity_choose_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new EsfActivityChooseCellBinding(bindingComponent, view);
    }
}

/*
 * Binds the common house-list screen, which declares no variables of its own and hosts an included
 * refresh-list layout held as a LayoutSingleRefreshListBinding. invalidateAll, hasPendingBindings
 * and executeBindings each forward to that included binding, so refreshing this screen also
 * refreshes the list layout. The title bar and filter bar are found by id and exposed to callers,
 * together with the loading frame and the root RelativeLayout. None of these views receives a
 * bound value.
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

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar;

public class ZfActivityCommonHouseListBinding extends ViewDataBinding {

    /**
     * Filled in the static block at the end of the class, together with sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EsfFilterBar filterBar;
    @NonNull
    public final FrameLayout flLoading;
    /**
     * Holds the included layout's own binding; onFieldChange treats slot 0 as this binding.
     */
    @Nullable
    public final LayoutSingleRefreshListBinding recyclerLayout;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final EsfCommonTitleBar titleBar;
    private long mDirtyFlags = -1;

    public ZfActivityCommonHouseListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, 1 the loading frame, and 2 the included layout, built as a whole
        // binding as sIncludes declares. Slots 3 and 4 are the title and filter bars found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.filterBar = (EsfFilterBar) bindings[4];
        this.flLoading = (FrameLayout) bindings[1];
        this.flLoading.setTag(null);
        this.recyclerLayout = (LayoutSingleRefreshListBinding) bindings[2];
        setContainedBinding(this.recyclerLayout);
        // Inside this constructor, the bare name root means the View parameter, which shadows this
        // field; setRootTag below is passed that parameter.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (EsfCommonTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // executeBindings tests no bits, so what matters here is the rebind request; invalidating
        // the included binding in the same call makes its views refresh too.
        recyclerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout counts as pending here, even when this binding's
        // own flags are zero.
        if (recyclerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the included list binding; any other slot returns false.
                return onChangeRecyclerLayout((LayoutSingleRefreshListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecyclerLayout(LayoutSingleRefreshListBinding RecyclerLayout, int fieldId) {
        // Only field id 0 marks bit 0x1; every other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared but not tested; the one real step is running the
        // included binding's pending bindings.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(recyclerLayout);
    }

    @NonNull
    public static ZfActivityCommonHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCommonHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ZfActivityCommonHouseListBinding) DataBindingUtil.<ZfActivityCommonHouseListBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.zf_activity_common_house_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ZfActivityCommonHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCommonHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.zf_activity_common_house_list, null, false), bindingComponent);
    }

    @NonNull
    public static ZfActivityCommonHouseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZfActivityCommonHouseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/zf_activity_common_house_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZfActivityCommonHouseListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): recyclerLayout
        flag 1 (0x2L): null
    flag mapping end*/

    static {
        // Declares five view slots. The loading frame at index 1 includes
        // layout_single_refresh_list, whose binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"layout_single_refresh_list"}, new int[]{2}, new int[]{R.layout.layout_single_refresh_list});
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views fill slots 3 and 4, matching the constructor's casts to
        // EsfCommonTitleBar and EsfFilterBar.
        sViewsWithIds.put(com.prinonia.agent.kdd.R.id.title_bar, 3);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.filter_bar, 4);
    }
}

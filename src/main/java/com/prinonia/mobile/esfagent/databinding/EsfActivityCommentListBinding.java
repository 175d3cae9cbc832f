/*
 * Binds a layout of four views and exposes all of them as public fields, including the root linear
 * layout. A view model reference is kept through setVariable or setViewModel. One observed slot is
 * reserved, and a change reported on slot 0 with field id 0 sets bit 0x1 and returns true. No
 * binding expression reads the view model, so executeBindings only clears the bits. The inflate
 * and bind overloads reach the constructor after the same tag check as the other bindings here.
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

public class EsfActivityCommentListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar, loading frame and refresh layout are found by id at slots 1 to 3; the
        // root is slot 0.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 2);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout activityEsfCommonHouseList3;
    @NonNull
    public final android.widget.FrameLayout flLoading;
    @NonNull
    public final com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    public final com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar titleBar;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public EsfActivityCommentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // 4 is the array size, the root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityEsfCommonHouseList3 = (android.widget.LinearLayout) bindings[0];
        this.activityEsfCommonHouseList3.setTag(null);
        this.flLoading = (android.widget.FrameLayout) bindings[2];
        this.refreshLayout = (com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout) bindings[3];
        this.titleBar = (com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and 0x1 is the bit that onChangeViewModel sets; neither
                // one leads to a view update here.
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
        // 698 is the one accepted variable id; a value of another type fails the cast with
        // ClassCastException.
        if (698 == variableId) {
            setViewModel((com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only, with no dirty bit and no rebind request.
     */
    public void setViewModel(@Nullable com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only slot 0 is known; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the only change handled and sets 0x1; any other id returns false and sets
     * nothing.
     */
    private boolean onChangeViewModel(com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock is the whole pass, so a pending change ends
        // here without any view being touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EsfActivityCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfActivityCommentListBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_comment_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root after the tag check.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_comment_list, null, false), bindingComponent);
    }
    @NonNull
    public static EsfActivityCommentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfActivityCommentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag, or that has no tag, throws rather than
        // being bound.
        if (!"layout/esf_activity_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new EsfActivityCommentListBinding(bindingComponent, view);
    }
}

/*
 * Binds the shop thumb-up layout and exposes its title bar, loading frame, refresh layout and
 * empty view as public fields that callers drive directly. The constructor maps those four views
 * by id into slots 1 to 4, with the root at slot 0, and marks the initial bind dirty. No
 * expression is bound: executeBindings only clears mDirtyFlags, and the view model is only held
 * for callers through setViewModel and getViewModel.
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
import com.prinonia.agent.xf.shop.viewmodel.ShopThumbUpVM;

public class ActivityShopThumbUpBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has only ids to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id maps to the slot the constructor casts: title bar 1, loading frame 2, refresh layout
     * 3 and empty view 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The public views carry no bound expressions; callers set their state themselves.
     */
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    public final BaseTitleBar titleBar;
    // variables
    @Nullable
    private ShopThumbUpVM mViewModel;

    /* dirty flags
        0x1L: viewModel
        0x2L: initial bind
    */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 2);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.empty_view, 4);
    }

    public ActivityShopThumbUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves zero observed-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (LinearLayout) bindings[4];
        this.flLoading = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.refreshLayout = (FddRecyclerRefreshLayout) bindings[3];
        this.titleBar = (BaseTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind bit; it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // 698 is the only id accepted; any other id returns false and leaves mViewModel unchanged.
        if (698 == variableId) {
            setViewModel((ShopThumbUpVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShopThumbUpVM ViewModel) {
        // Only stores the reference; executeBindings reads nothing from it, so no bit is set and
        // no rebind is requested.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public ShopThumbUpVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear make up the whole pass here; afterwards hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopThumbUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopThumbUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate produces the binding for this layout, which is cast to this
        // type.
        return (ActivityShopThumbUpBinding) DataBindingUtil.inflate(inflater,
                com.quavanor.mobile.agent.R.layout.activity_shop_thumb_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopThumbUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopThumbUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated detached from any parent, then checked and bound.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_shop_thumb_up, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityShopThumbUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopThumbUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, null included, throws before construction.
        if (!"layout/activity_shop_thumb_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopThumbUpBinding(bindingComponent, view);
    }
}

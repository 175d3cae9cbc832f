/*
 * Holds typed references to the customer-detail screen's root, title bar, loading frame and
 * refresh layout, along with a ShopCustomerDetialVM reference that callers can set and read back.
 * No view here takes its value from the model: executeBindings only clears the dirty bits, and
 * onFieldChange returns false for every change. The inflate methods build the views and return the
 * binding, and bind accepts a view only when it carries this layout's tag.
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
import com.prinonia.agent.xf.shop.viewmodel.ShopCustomerDetialVM;

@SuppressWarnings("unchecked")
public class ActivityShopCustomerDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Begins with all bits set. The constructor's invalidateAll replaces it with 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    public final BaseTitleBar titleBar;
    @Nullable
    private ShopCustomerDetialVM mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 2);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.refresh_layout, 3);
    }

    public ActivityShopCustomerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Four slots: index 0 is the root, and indexes 1 to 3 come from the id table above.
        Object[] staticBinding = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flLoading = (FrameLayout) staticBinding[2];
        this.mboundView0 = (LinearLayout) staticBinding[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (FddRecyclerRefreshLayout) staticBinding[3];
        this.titleBar = (BaseTitleBar) staticBinding[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the one bit this binding uses. Any nonzero value makes hasPendingBindings
            // report true until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 698 is the one accepted variable id, and other ids return false. A value of another type
        // fails the cast with ClassCastException.
        if (698 != variableId) {
            return false;
        }
        setViewModel((ShopCustomerDetialVM) variable);
        return true;
    }

    public void setViewModel(@Nullable ShopCustomerDetialVM ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so
        // getViewModel returns the new value while the views stay as they were.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public ShopCustomerDetialVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass, so afterwards
            // hasPendingBindings returns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopCustomerDetailBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_shop_customer_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root's layout params from a parent are not applied.
        // The view then goes through the tag check in bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_shop_customer_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopCustomerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCustomerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is untagged or tagged for a different layout reaches the throw, and its tag
        // appears in the message.
        if ("layout/activity_shop_customer_detail_0".equals(view.getTag())) {
            return new ActivityShopCustomerDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

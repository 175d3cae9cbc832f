/*
 * Gives typed access to the shop data-stat screen: a title bar, a SmartTabLayout and a ViewPager
 * under a LinearLayout root, plus a ShopDataStatVM reference. Nothing is bound from the model, so
 * the dirty-flag cycle only tracks whether a pass is owed: invalidateAll sets 2 and
 * executeBindings clears it to 0. The tab layout and pager are public fields for callers to
 * configure once an instance comes from inflate or bind.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.mobile.xf.widget.smartlayout.SmartTabLayout;
import com.prinonia.agent.xf.shop.viewmodel.ShopDataStatVM;

@SuppressWarnings("unchecked")
public class ActivityShopDataStatBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set and becomes 2 in the constructor through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager showDataStatVP;
    @NonNull
    public final BaseTitleBar titleBar;
    @NonNull
    public final SmartTabLayout viewpagertab;
    @Nullable
    private ShopDataStatVM mViewmodel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.viewpagertab, 2);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.show_data_stat_VP, 3);
    }

    public ActivityShopDataStatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, so field changes never trigger a rebind.
        super(bindingComponent, root, 0);
        // Four slots: index 0 is the LinearLayout root, and indexes 1 to 3 are taken from the id
        // table, which pairs the title bar with 1, the tabs with 2 and the pager with 3.
        Object[] staticBinding = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) staticBinding[0];
        this.mboundView0.setTag(null);
        this.showDataStatVP = (ViewPager) staticBinding[3];
        this.titleBar = (BaseTitleBar) staticBinding[1];
        this.viewpagertab = (SmartTabLayout) staticBinding[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true, and 2 is the one bit used.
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
        // Accepts id 700 alone and returns false for others. The cast throws ClassCastException if
        // the value is not a ShopDataStatVM.
        if (700 != variableId) {
            return false;
        }
        setViewmodel((ShopDataStatVM) variable);
        return true;
    }

    public void setViewmodel(@Nullable ShopDataStatVM Viewmodel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so a later
        // getViewmodel returns it and nothing else changes.
        this.mViewmodel = Viewmodel;
    }

    @Nullable
    public ShopDataStatVM getViewmodel() {
        return this.mViewmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset under the lock, and no view is written, because no view reads
            // the model.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopDataStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDataStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopDataStatBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_shop_data_stat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopDataStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDataStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to confirm that the root carries
        // this layout's tag.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_shop_data_stat, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopDataStatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDataStatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, ends in a RuntimeException that includes the tag found.
        if ("layout/activity_shop_data_stat_0".equals(view.getTag())) {
            return new ActivityShopDataStatBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

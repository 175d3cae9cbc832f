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

import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.shop.viewmodel.MySecondHandHouseVM;

/**
 * Binds the shop house list screens (second-hand, new and rent houses) to their layout: title bar,
 * refresh list, empty view and the loading container. No view reads from the viewmodel.
 */
public class ActivityMySecondHandHouseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.fl_loading, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final BaseTitleBar titleBar;
    @NonNull
    public final FddRefreshLayout refreshLayout;
    @NonNull
    public final View emptyView;
    @NonNull
    public final FrameLayout flLoading;
    private long mDirtyFlags = -1L;
    @Nullable
    private MySecondHandHouseVM mViewModel;

    public ActivityMySecondHandHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (BaseTitleBar) bindings[1];
        this.refreshLayout = (FddRefreshLayout) bindings[2];
        this.emptyView = (View) bindings[3];
        this.flLoading = (FrameLayout) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.prinonia.agent.xf.BR.viewModel == variableId) {
            this.setViewModel((MySecondHandHouseVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MySecondHandHouseVM viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public MySecondHandHouseVM getViewModel() {
        return this.mViewModel;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMySecondHandHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityMySecondHandHouseBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_my_second_hand_house, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySecondHandHouseBinding bind(@NonNull View view) {
        return ActivityMySecondHandHouseBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySecondHandHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_my_second_hand_house_0".equals(view.getTag())) {
            return new ActivityMySecondHandHouseBinding(bindingComponent, view);
        }
        throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
    }
}

/*
 * Binds the duoduo_item_main_list_layout to its views only. It maps eleven views into fields, ten
 * of them public, and declares no variables and no observed objects. So setting a variable, a
 * field change or executeBindings never changes the views. The dirty-flag bookkeeping only tracks
 * whether the first binding pass is still pending. Instances come from the static inflate or bind
 * methods, which check the root view's layout tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

public class DuoduoItemMainListLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 10 of the bindings array; slot 0 is the root, found by its
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tv_hot, 2);
        sViewsWithIds.put(com.quavanor.fddpay.sdk.R.id.tv_title, 3);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.tv_house_remark, 4);
        sViewsWithIds.put(R.id.tv_section, 5);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.tv_gps, 6);
        sViewsWithIds.put(R.id.tv_mount, 7);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.tv_unit, 8);
        sViewsWithIds.put(R.id.tv_pay, 9);
        sViewsWithIds.put(R.id.add_white, 10);
    }

    @NonNull
    public final View addWhite;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvGps;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvHouseRemark;
    @NonNull
    public final TextView tvMount;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvSection;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUnit;
    /**
     * The root LinearLayout taken from slot 0, kept private.
     */
    private final LinearLayout mboundView0;
    /**
     * Only bit 0x1 is used, and invalidateAll sets it. The value stays -1 until the constructor
     * runs invalidateAll.
     */
    private long mDirtyFlags = -1;
    public DuoduoItemMainListLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addWhite = (View) bindings[10];
        this.ivPic = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared after mapping; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.tvGps = (TextView) bindings[6];
        this.tvHot = (TextView) bindings[2];
        this.tvHouseRemark = (TextView) bindings[4];
        this.tvMount = (TextView) bindings[7];
        this.tvPay = (TextView) bindings[9];
        this.tvSection = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.tvUnit = (TextView) bindings[8];
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet every id is reported as handled and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always returns false, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the dirty bit under the lock; there is nothing to apply to the views.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DuoduoItemMainListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DuoduoItemMainListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DuoduoItemMainListLayoutBinding)DataBindingUtil.<DuoduoItemMainListLayoutBinding>inflate(inflater, R.layout.duoduo_item_main_list_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DuoduoItemMainListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DuoduoItemMainListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, so the view is not attached anywhere.
        return bind(inflater.inflate(R.layout.duoduo_item_main_list_layout, null, false), bindingComponent);
    }
    @NonNull
    public static DuoduoItemMainListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DuoduoItemMainListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found if the view was not inflated from
        // duoduo_item_main_list_layout.
        if (!"layout/duoduo_item_main_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DuoduoItemMainListLayoutBinding(bindingComponent, view);
    }
}

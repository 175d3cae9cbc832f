/*
 * Gives typed access to the shop-name setting screen: cancel and confirm text views and an
 * EditText for the name, under a LinearLayout root. The binding holds no model and binds no data.
 * Its dirty flag only tracks whether a pass is pending: invalidateAll sets 1 and executeBindings
 * clears it. Callers read or edit the name and attach click handling through the public fields.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

@SuppressWarnings("unchecked")
public class ActivityShopNameSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView cancelTv;
    @NonNull
    public final TextView confirmTv;
    /**
     * Starts as -1, with every bit set, and is replaced by 1 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText nameTv;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_tv, 1);
        sViewsWithIds.put(R.id.confirm_tv, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
    }

    public ActivityShopNameSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four slots: index 0 is the root, and indexes 1 to 3 are the cancel, confirm and name
        // views from the id table.
        Object[] staticBinding = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelTv = (TextView) staticBinding[1];
        this.confirmTv = (TextView) staticBinding[2];
        this.mboundView0 = (LinearLayout) staticBinding[0];
        this.mboundView0.setTag(null);
        this.nameTv = (EditText) staticBinding[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the one bit this binding uses. Any nonzero value keeps hasPendingBindings true
            // until executeBindings runs.
            this.mDirtyFlags = 1;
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
        // Returns true for every id and stores nothing, since this binding keeps no variable.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The whole pass is resetting the flag under the lock, because no view here takes a
            // bound value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopNameSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopNameSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopNameSettingBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_shop_name_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopNameSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopNameSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view to bind, which throws unless the root
        // carries this layout's tag.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_shop_name_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopNameSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopNameSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view or one with another layout's tag is rejected, and its tag is printed in
        // the exception message.
        if ("layout/activity_shop_name_setting_0".equals(view.getTag())) {
            return new ActivityShopNameSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

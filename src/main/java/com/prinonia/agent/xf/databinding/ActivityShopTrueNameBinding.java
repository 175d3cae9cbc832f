/*
 * Binds the shop true-name layout and exposes its title bar, name row and text, identify row and
 * status text as public fields for callers to fill. The constructor maps those five views by id
 * into slots 1 to 5, with the root at slot 0, and marks the single initial-bind bit dirty. There
 * are no variables or observed fields, so executeBindings does nothing but clear that bit.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.prinonia.agent.kdd.R;

public class ActivityShopTrueNameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The public views hold no bound expressions; callers set text and listeners on them directly.
     */
    @NonNull
    public final RelativeLayout indentifyRl;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout nameRl;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final BaseTitleBar titleBar;

    // 0x1L: initial bind
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts in the constructor: title bar 1, name row 2, name text 3,
        // identify row 4 and status text 5.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.name_rl, 2);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.name_tv, 3);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.indentify_rl, 4);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.status_tv, 5);
    }

    public ActivityShopTrueNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves no observed-field slots, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.indentifyRl = (RelativeLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.nameRl = (RelativeLayout) bindings[2];
        this.nameTv = (TextView) bindings[3];
        this.statusTv = (TextView) bindings[5];
        this.titleBar = (BaseTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; it keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopTrueNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopTrueNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate produces the binding for this layout, which is cast to this
        // type.
        return (ActivityShopTrueNameBinding) DataBindingUtil.inflate(inflater,
                com.quavanor.mobile.agent.R.layout.activity_shop_true_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopTrueNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopTrueNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated detached from any parent, then checked and bound.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_shop_true_name, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityShopTrueNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopTrueNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, null included, throws before construction.
        if (!"layout/activity_shop_true_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopTrueNameBinding(bindingComponent, view);
    }
}

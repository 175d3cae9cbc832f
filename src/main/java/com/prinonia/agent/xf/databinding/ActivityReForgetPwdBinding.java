/*
 * Binds the forgot-password layout to a ReForgetPwdVM and exposes the title bar and a FrameLayout
 * container as public fields. No view value is computed from the model. Every inflate and bind
 * path checks the root's layout tag before running the constructor. The constructor's
 * invalidateAll schedules a single pass that only clears the dirty flags.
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

import com.quavanor.mobile.basecore.widget.BaseTitleBar;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.login.viewmodel.ReForgetPwdVM;

public class ActivityReForgetPwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These numbers are slots in the bindings array: 1 for the title bar and 2 for the
        // container, matching the casts below. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
    }

    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only bit 2, the full invalidate, is used. The initial -1 is overwritten by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ReForgetPwdVM mViewmodel;
    @NonNull
    public final BaseTitleBar titleBar;

    public ActivityReForgetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, so nothing is registered and onFieldChange always answers
        // false.
        super(bindingComponent, root, 0);
        // The array size 3 must exceed the highest slot, 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (BaseTitleBar)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this){
            // After this flag is set and before executeBindings runs, hasPendingBindings reports
            // true.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this){
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        variableSet = true;
        // 700 identifies the viewmodel variable. Other ids return false.
        if (700 == variableId) {
            this.setViewmodel((ReForgetPwdVM)variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    public void setViewmodel(@Nullable ReForgetPwdVM viewmodel) {
        // Stores the model without setting a flag or requesting a rebind. No view reads it.
        this.mViewmodel = viewmodel;
    }

    @Nullable
    public ReForgetPwdVM getViewmodel() {
        return this.mViewmodel;
    }

    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass.
        synchronized (this){
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityReForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityReForgetPwdBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, attaching to it when attachToRoot is
        // true.
        return (ActivityReForgetPwdBinding)DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_re_forget_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityReForgetPwdBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then checks the root
        // through bind.
        return ActivityReForgetPwdBinding.bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_re_forget_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReForgetPwdBinding bind(@NonNull View view) {
        return ActivityReForgetPwdBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReForgetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout tag throws a RuntimeException instead of being wrapped.
        if ("layout/activity_re_forget_pwd_0".equals(view.getTag())) {
            return new ActivityReForgetPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
    }
}

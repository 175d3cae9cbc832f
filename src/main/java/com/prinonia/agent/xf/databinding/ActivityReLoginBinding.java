/*
 * Binds the re-login layout to a ReLoginVM and exposes the title bar and a FrameLayout container
 * as public fields. No view value is computed from the model. The static inflate methods check the
 * root through bind, and bind checks the root's layout tag before constructing. The constructor
 * then schedules one pass through invalidateAll, and that pass only resets mDirtyFlags.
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
import com.prinonia.agent.xf.login.viewmodel.ReLoginVM;

public class ActivityReLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers for views found by id: the title bar goes in 1 and the container in 2,
        // matching the constructor's casts.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
    }

    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Holds only bit 2. The -1 initial value lasts until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ReLoginVM mViewmodel;
    @NonNull
    public final BaseTitleBar titleBar;

    public ActivityReLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // A 3-slot array: the root in 0 and the two id-mapped views in 1 and 2.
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
            // Setting bit 2 marks a pending pass until executeBindings clears it.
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
        // 700 is the viewmodel variable id. Any other id is refused with false.
        if (700 == variableId) {
            this.setViewmodel((ReLoginVM)variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    public void setViewmodel(@Nullable ReLoginVM viewmodel) {
        // Only stores the model. No dirty bit is set and no rebind is scheduled.
        this.mViewmodel = viewmodel;
    }

    @Nullable
    public ReLoginVM getViewmodel() {
        return this.mViewmodel;
    }

    protected void executeBindings() {
        // The pass only clears the flags under the lock.
        synchronized (this){
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityReLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityReLoginBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, attaching to it when attachToRoot is
        // true.
        return (ActivityReLoginBinding)DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_re_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityReLoginBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then checks the root
        // through bind.
        return ActivityReLoginBinding.bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_re_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReLoginBinding bind(@NonNull View view) {
        return ActivityReLoginBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. A mismatch throws a RuntimeException that includes
        // the actual tag.
        if ("layout/activity_re_login_0".equals(view.getTag())) {
            return new ActivityReLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
    }
}

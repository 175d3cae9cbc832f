/*
 * Binds the welcome screen's views to a LoginHomeVM that is used only for clicks. Two text views
 * pass taps to toLoginPage and toRegisterPage, reading the current view model at tap time. No
 * observable fields are registered, so onFieldChange always returns false. executeBindings works
 * only on the full-refresh bit, where it attaches the listeners and sets the wheel point view's
 * mode to 0.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.viewmodel.LoginHomeVM;

public class ActivityWelcomeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // viewPager is the only view found by id, in slot 4, which is why its tag is never
        // cleared. Slots 0–3 are found through their binding tags.
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    public final android.widget.RelativeLayout rootView;
    public final android.support.v4.view.ViewPager viewPager;
    public final com.quavanor.mobile.base.widgets.WheelPointView wheelPointView;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private LoginHomeVM mViewmodel;

    // Callback
    @Nullable
    private final android.view.View.OnClickListener mCallback174;
    // Callback
    @Nullable
    private final android.view.View.OnClickListener mCallback173;

    // General
    private long mDirtyFlags = -1;

    public ActivityWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, consistent with onFieldChange never handling a field.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        this.wheelPointView = (com.quavanor.mobile.base.widgets.WheelPointView) bindings[1];
        this.wheelPointView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback174 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback173 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings tests, so invalidateAll is the only thing that
            // attaches the listeners and sets the wheel mode.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 700 is the viewmodel id; any other id returns false.
        if (700 == variableId) {
            setViewmodel((LoginHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable LoginHomeVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new view model causes a rebind that
            // changes no view. Taps still reach the new model because the callbacks read
            // mViewmodel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }
    @Nullable
    public LoginHomeVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, nothing reaches this method to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter running during binding marks a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.agent.xf.login.viewmodel.LoginHomeVM viewmodel = mViewmodel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after invalidateAll. View 2 goes to source id 1 (login) and view 3 to
            // source id 2 (register). The wheel point view's mode is fixed at 0.
            this.mboundView2.setOnClickListener(mCallback173);
            this.mboundView3.setOnClickListener(mCallback174);
            this.wheelPointView.setMode(0);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener built in the constructor. The view model is copied into
        // a local before the null check, so a setter cannot swap it in between. A null view model
        // makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.prinonia.agent.xf.login.viewmodel.LoginHomeVM viewmodel = mViewmodel;

                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.toLoginPage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.prinonia.agent.xf.login.viewmodel.LoginHomeVM viewmodel = mViewmodel;

                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.toRegisterPage(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Passes the default DataBindingComponent to the four-argument form, which lets
     * DataBindingUtil inflate the layout and create the binding.
     */
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWelcomeBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds through bind, which checks the root tag.
     */
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.activity_welcome, null, false), bindingComponent);
    }
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_welcome_0". Any other view, or an untagged
        // one, fails with a RuntimeException that includes the tag found.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}

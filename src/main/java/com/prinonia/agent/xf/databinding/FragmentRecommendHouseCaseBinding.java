/*
 * Binds the fragment_recommend_house_case layout, whose only bound view is its root
 * NestedScrollView, and keeps a RecommendHouseCaseVM reference. No binding expression reads the
 * view model and no observables are registered. executeBindings therefore only clears the dirty
 * flags, and the rest of the class follows the same inflate, bind and flag protocol as the other
 * bindings.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.video.viewmodel.RecommendHouseCaseVM;

public class FragmentRecommendHouseCaseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs to be looked up by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // variables
    @Nullable
    private RecommendHouseCaseVM mViewmodel;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentRecommendHouseCaseBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing in the layout observes a field.
        super(bindingComponent, root, 0);

        // A single view slot, the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate-all flag so that hasPendingBindings reports true until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 700 is the id of the "viewmodel" variable
        if (700 == variableId) {
            setViewmodel((RecommendHouseCaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable RecommendHouseCaseVM viewmodel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it, so no view depends on this value.
        this.mViewmodel = viewmodel;
    }

    @Nullable
    public RecommendHouseCaseVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so there is no slot to route and every notification
        // is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole effect of a bind pass, and afterwards
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentRecommendHouseCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecommendHouseCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRecommendHouseCaseBinding) DataBindingUtil.<FragmentRecommendHouseCaseBinding>inflate(inflater, R.layout.fragment_recommend_house_case, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRecommendHouseCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecommendHouseCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, which enforces the layout tag.
        return bind(inflater.inflate(R.layout.fragment_recommend_house_case, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRecommendHouseCaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecommendHouseCaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag, or the cast of slot 0 to NestedScrollView
        // could not be relied on.
        if (!"layout/fragment_recommend_house_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecommendHouseCaseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}

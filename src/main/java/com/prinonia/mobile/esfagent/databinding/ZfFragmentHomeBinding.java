/*
 * Binds the home fragment layout: a root FrameLayout holding an included single-refresh-list
 * layout and an introduction view found by id. A ZfHomeFragmentVm can also be attached. The
 * included LayoutSingleRefreshListBinding is a contained binding, and invalidateAll,
 * hasPendingBindings and executeBindings each forward to it, so the list layout is refreshed
 * within this binding's pass. The view model is only stored, and executeBindings reads nothing
 * from it. Static inflate and bind methods create instances from the layout resource or from an
 * inflated view with the expected tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfHomeFragmentVm;

public class ZfFragmentHomeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout flLoading;
    /**
     * Binding of the included list layout, taken from index 2 of the mapped bindings rather than
     * constructed here.
     */
    @Nullable
    public final com.prinonia.mobile.esfagent.databinding.LayoutSingleRefreshListBinding recyclerLayout;
    /**
     * Located through its view id in sViewsWithIds rather than a binding tag, so the constructor
     * does not clear its tag.
     */
    @Nullable
    public final android.view.View introduction;
    // variables
    @Nullable
    private ZfHomeFragmentVm mViewModel;
    private long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // Three binding slots in all. The include table says the root, index 0, holds one
        // layout_single_refresh_list whose binding lands at index 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_single_refresh_list"},
            new int[] {2},
            new int[] {R.layout.layout_single_refresh_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the introduction view id to binding index 1.
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.introduction, 1);
    }

    public ZfFragmentHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the included binding and 1 for the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flLoading = (android.widget.FrameLayout) bindings[0];
        this.flLoading.setTag(null);
        this.introduction = (android.view.View) bindings[1];
        this.recyclerLayout = (com.prinonia.mobile.esfagent.databinding.LayoutSingleRefreshListBinding) bindings[2];
        // Links the included binding to this one as a contained child.
        setContainedBinding(this.recyclerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full refresh here also rebinds the
        // list layout.
        recyclerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so hasPendingBindings is
        // false only when both are settled.
        if (recyclerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (698 == variableId) {
            setViewModel((ZfHomeFragmentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ZfHomeFragmentVm ViewModel) {
        // Only stores the reference. No dirty bit is set, no rebind is requested and no
        // observation is registered.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public ZfHomeFragmentVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerLayout((com.prinonia.mobile.esfagent.databinding.LayoutSingleRefreshListBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ZfHomeFragmentVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerLayout(com.prinonia.mobile.esfagent.databinding.LayoutSingleRefreshListBinding RecyclerLayout, int fieldId) {
        // A whole-object notice from the included binding sets 0x1; other ids return false and
        // change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ZfHomeFragmentVm ViewModel, int fieldId) {
        // A whole-object notice on slot 1 sets 0x2; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only view work in the pass is running the included binding's pending bindings; the
        // flags taken above are not consulted.
        executeBindingsOn(recyclerLayout);
    }

    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfFragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfFragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.prinonia.mobile.esfagent.databinding.ZfFragmentHomeBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.zf_fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfFragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfFragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.zf_fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfFragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfFragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's binding tag is accepted; any other view throws
        // RuntimeException naming the tag found.
        if (!"layout/zf_fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.ZfFragmentHomeBinding(bindingComponent, view);
    }

}

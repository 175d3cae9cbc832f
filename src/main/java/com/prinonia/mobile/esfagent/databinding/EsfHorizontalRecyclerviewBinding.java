/*
 * Connects a layout made of a LinearLayout holding a RecyclerView to a view model that supplies
 * the RecyclerView's adapter and layout manager. A change arrives either through setViewModel or
 * as a property-change callback from the observed view model. Each change sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * then writes only the affected values into the RecyclerView. The static inflate and bind
 * factories either inflate the layout or wrap an already inflated view after checking its tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;

public class EsfHorizontalRecyclerviewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfHorizontalRecyclerViewVm mViewModel;

    /**
     * Bit meanings, traced from the masks below: 0x1 is the view model itself, 0x2 is the adapter,
     * 0x4 is the layout manager, and 0x8 is a full refresh. The field starts with all bits set,
     * and the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;

    public EsfHorizontalRecyclerviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument reserves one observed-object slot, which updateRegistration(0, …) in
        // setViewModel uses for the view model.
        super(bindingComponent, root, 1);
        // Collects two views, index 0 being the root and index 1 the RecyclerView. The null
        // include and id tables mean no included layouts or id-only views are looked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes both adapter and layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 lies in both masks and so forces every
                // value to be re-read.
                mDirtyFlags = 0x8L;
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
        // 698 is the only variable id accepted here. Any other id returns false and leaves this
        // binding unchanged.
        if (698 == variableId) {
            setViewModel((com.prinonia.mobile.esfagent.viewmodel.EsfHorizontalRecyclerViewVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfHorizontalRecyclerViewVm ViewModel) {
        // Moves the change listener from the previous view model to the new one, so the new one's
        // property changes reach onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfHorizontalRecyclerViewVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the view model, is the only observed object. Any other index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.prinonia.mobile.esfagent.viewmodel.EsfHorizontalRecyclerViewVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.prinonia.mobile.esfagent.viewmodel.EsfHorizontalRecyclerViewVm ViewModel, int fieldId) {
        // Field id 0 sets 0x1, which lies in both masks, so both values are refreshed. Id 7 only
        // affects the adapter mask and id 354 only the layout-manager mask. An unknown id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 354) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets changes made during this pass queue a
        // fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.prinonia.mobile.esfagent.viewmodel.EsfHorizontalRecyclerViewVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.layoutManager
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        // viewModel.adapter
        com.prinonia.mobile.esfagent.viewmodel.EsfHorizontalRecyclerViewVm.HorizontalRecyclerAdapter viewModelAdapter = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Example: if only field 354 changed, dirtyFlags is 0x4, so 0x4 & 0xd is nonzero and the
        // layout manager is re-read, while 0x4 & 0xb is zero and the adapter is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                // With a null view model both locals stay null, so the RecyclerView is given a
                // null adapter and a null layout manager.
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setLayoutManager(viewModelLayoutManager);
        }
    }
    /**
     * Sets and inflates ViewDataBinding. If you don't want the binding immediately,
     * @see {@link #inflate(LayoutInflater, ViewGroup, boolean, DataBindingComponent)}
     */
    @NonNull
    public static EsfHorizontalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Sets and inflates ViewDataBinding. If you don't want the binding immediately,
     * @see {@link #inflate(LayoutInflater, ViewGroup, boolean, DataBindingComponent)}
     */
    @NonNull
    public static EsfHorizontalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding registered for it, which is
        // cast to this class.
        return (EsfHorizontalRecyclerviewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.esf_horizontal_recyclerview, root, attachToRoot, bindingComponent);
    }

    /**
     * Sets and inflates ViewDataBinding. If you don't want the binding immediately,
     * @see {@link #inflate(LayoutInflater, ViewGroup, boolean, DataBindingComponent)}
     */

    @NonNull
    public static EsfHorizontalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Sets and inflates ViewDataBinding. If you don't want the binding immediately,
     * @see {@link #inflate(LayoutInflater, ViewGroup, boolean, DataBindingComponent)}
     */
    @NonNull
    public static EsfHorizontalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then wraps the result with bind.
        return bind(inflater.inflate(R.layout.esf_horizontal_recyclerview, null, false), bindingComponent);
    }

    /**
     * Binds ViewDataBinding.
     */
    @NonNull
    public static EsfHorizontalRecyclerviewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds ViewDataBinding.
     */
    @NonNull
    public static EsfHorizontalRecyclerviewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other view, including one
        // with a null tag, raises a RuntimeException naming the tag found.
        if (!"layout/esf_horizontal_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfHorizontalRecyclerviewBinding(bindingComponent, view);
    }
}

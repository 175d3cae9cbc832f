/*
 * Holds the square fragment's six views and an EsfFragmentHouseMainVm view model. The constructor
 * copies the views out of the inflated tree into public fields. setViewModel only stores the
 * reference: it sets no dirty bit and requests no rebind. executeBindings writes nothing to any
 * view and only takes a snapshot of the dirty flags and clears them. One observed field slot is
 * reserved, and a whole-object change reported on slot 0 sets bit 0x1. The static inflate and bind
 * methods check the root view's tag before building the binding.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;

public class EsfFragmentSquareBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are the views that have ids. Slot 0 is the root fragmentContainer, which is
        // found through its tag instead.
        sViewsWithIds.put(R.id.fl_loading, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.add_square, 4);
        sViewsWithIds.put(R.id.filter_bar, 5);
    }
    // views
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton addSquare;
    @NonNull
    public final android.widget.RelativeLayout emptyView;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar filterBar;
    @NonNull
    public final android.widget.FrameLayout flLoading;
    @NonNull
    public final android.widget.RelativeLayout fragmentContainer;
    @NonNull
    public final com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout refreshLayout;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfFragmentHouseMainVm mViewModel;

    public EsfFragmentSquareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, which onFieldChange below maps to the
        // view model.
        super(bindingComponent, root, 1);
        // Six slots, 0 to 5, which matches the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addSquare = (com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton) bindings[4];
        this.emptyView = (android.widget.RelativeLayout) bindings[3];
        this.filterBar = (com.prinonia.mobile.esfagent.widget.filterbar.EsfFilterBar) bindings[5];
        this.flLoading = (android.widget.FrameLayout) bindings[1];
        this.fragmentContainer = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's plain tag after it has been mapped.
        this.fragmentContainer.setTag(null);
        this.refreshLayout = (com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout) bindings[2];
        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, but executeBindings has no view to update, so the pass it triggers
                // only clears the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, because the flags start with every bit
            // set and invalidateAll then sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 698: binding id of the viewModel variable
        if (698 == variableId) {
            setViewModel((com.prinonia.mobile.esfagent.viewmodel.EsfFragmentHouseMainVm) variable);
        }
        else {
            // Any id other than 698 is not a variable of this layout. It is ignored, and the
            // method returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfFragmentHouseMainVm ViewModel) {
        // No dirty bit, notification or rebind follows. The field is only returned by
        // getViewModel.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfFragmentHouseMainVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is known. A change reported for any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.prinonia.mobile.esfagent.viewmodel.EsfFragmentHouseMainVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.prinonia.mobile.esfagent.viewmodel.EsfFragmentHouseMainVm ViewModel, int fieldId) {
        // 0: change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the view model dirty. Returning true lets the framework schedule a
                    // rebind, even though executeBindings has nothing to refresh.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. The snapshot is not used
        // further, because no view is bound to data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static EsfFragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the square layout and builds this binding. The cast holds only
        // while this layout maps to this class.
        return (EsfFragmentSquareBinding) DataBindingUtil.inflate(inflater, com.prinonia.mobile.esfagent.R.layout.esf_fragment_square, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfFragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.esf_fragment_square, null, false), bindingComponent);
    }

    @NonNull
    public static EsfFragmentSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentSquareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag, and names
        // the tag it found.
        if (!"layout/esf_fragment_square_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfFragmentSquareBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

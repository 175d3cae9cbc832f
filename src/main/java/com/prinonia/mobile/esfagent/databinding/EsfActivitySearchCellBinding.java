/*
 * Binds the cell search screen layout to an EsfSearchCellActivityVm, whose history and content
 * flags decide whether the history list and the content refresh layout are shown. The constructor
 * finds eleven views once. It then watches the view model through observable slot 0. State passes
 * through the mDirtyFlags bit set: setViewModel, onChangeViewModel and invalidateAll set bits
 * under the object lock, and requestRebind schedules a pass. executeBindings then takes and clears
 * those bits and updates only the views whose inputs are marked. Callers start from the static
 * inflate and bind factories, and bind rejects any root whose tag does not name this layout.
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

import com.prinonia.agent.kdd.R;
import com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSearchCellActivityVm;

public class EsfActivitySearchCellBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.refresh_layout_history, 6);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 7);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.rl_empty, 8);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.tv_no_data, 9);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.add_cell, 10);
    }
    // views
    @NonNull
    public final android.widget.TextView addCell;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.ClearEditText etSearch;
    @NonNull
    public final android.widget.FrameLayout flLoading;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.LinearLayout llHistory;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout refreshLayoutContent;
    @NonNull
    public final com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout refreshLayoutHistory;
    @NonNull
    public final android.widget.RelativeLayout rlEmpty;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvNoData;
    // variables
    @Nullable
    private EsfSearchCellActivityVm mViewModel;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x8. Only the bits 0x1, 0x2, 0x4 and 0x8 are ever set
     * by the other methods.
     */
    private long mDirtyFlags = -1L;
    public EsfActivitySearchCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots. Slot 0 is the one setViewModel registers the
        // view model in.
        super(bindingComponent, root, 1);
        // Walks the root once and returns eleven views indexed by slot. Each cast below relies on
        // the layout placing that view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addCell = (android.widget.TextView) bindings[10];
        this.etSearch = (com.prinonia.mobile.esfagent.widget.ClearEditText) bindings[4];
        this.flLoading = (android.widget.FrameLayout) bindings[7];
        this.ivDelete = (android.widget.ImageView) bindings[2];
        // Clears the tag mapBindings used to find this view, so the view's tag is free again.
        this.ivDelete.setTag(null);
        this.llHistory = (android.widget.LinearLayout) bindings[1];
        this.llHistory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayoutContent = (com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout) bindings[3];
        this.refreshLayoutContent.setTag(null);
        this.refreshLayoutHistory = (com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout) bindings[6];
        this.rlEmpty = (android.widget.RelativeLayout) bindings[8];
        this.tvCancel = (android.widget.TextView) bindings[5];
        this.tvNoData = (android.widget.TextView) bindings[9];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Requests the first full pass, which applies the ripple and both visibilities even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so other pending bits are dropped. 0x8 alone still
                // enters every branch of executeBindings, because both masks 0xb and 0xd include
                // it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 698 is the only variable id this binding accepts. Any other id leaves the binding
        // untouched and returns false.
        if (698 == variableId) {
            setViewModel((EsfSearchCellActivityVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EsfSearchCellActivityVm ViewModel) {
        // Moves the slot 0 change callback from the previous view model to the new one, so its
        // later property changes reach onFieldChange. Passing null only unregisters the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in both 0xb and 0xd, so replacing the view model recomputes both
            // visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public EsfSearchCellActivityVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EsfSearchCellActivityVm) object, fieldId);
        }
        return false;
    }
    /**
     * Turns the reported field id into a dirty bit. 0, the whole object, sets 0x1 and affects both
     * views. 258 sets 0x2, which only reaches the history list. 115 sets 0x4, which only reaches
     * the content layout. Any other id returns false and schedules no pass.
     */
    private boolean onChangeViewModel(EsfSearchCellActivityVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change reported while this pass runs then
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean histroyVisibleViewModel = false;
        int histroyVisibleViewModelVisibleGone = 0;
        java.lang.Boolean contentVisibleViewModel = false;
        int contentVisibleViewModelVisibleGone = 0;
        com.prinonia.mobile.esfagent.searchhouse.viewmodel.EsfSearchCellActivityVm viewModel = mViewModel;

        // 0xf covers all four input bits. When none is set, nothing is read from the view model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1|0x2|0x8, so the history flag is reread when the view model is replaced,
            // its history field changes, or everything was invalidated. Example: after
            // setViewModel(null) the flags are 0x1, the read yields false, and llHistory becomes
            // GONE.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read viewModel.histroyVisible
                    histroyVisibleViewModel = viewModel != null ? viewModel.isHistroyVisible() : false;
                if((dirtyFlags & 0xbL) != 0) {
                    if(histroyVisibleViewModel) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // viewModel.histroyVisible ? View.VISIBLE : View.GONE
                    histroyVisibleViewModelVisibleGone = histroyVisibleViewModel ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xd is 0x1|0x4|0x8, the same rule for the content layout. A change with field id 258
            // alone (0x2) skips this branch, leaving refreshLayoutContent as it was.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.contentVisible
                    contentVisibleViewModel = viewModel != null ? viewModel.isContentVisible() : false;
                if((dirtyFlags & 0xdL) != 0) {
                    if(contentVisibleViewModel) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // viewModel.contentVisible ? View.VISIBLE : View.GONE
                    contentVisibleViewModelVisibleGone = contentVisibleViewModel ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The delete icon's ripple takes no view model input, so it is set only on a full
        // invalidation, normally once after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setRipple(this.ivDelete, true);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.llHistory.setVisibility(histroyVisibleViewModelVisibleGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.refreshLayoutContent.setVisibility(contentVisibleViewModelVisibleGone);
        }
    }

    @NonNull
    public static EsfActivitySearchCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivitySearchCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout under root and lets DataBindingUtil build the binding for it. The
        // cast assumes this layout resolves to this class.
        return (EsfActivitySearchCellBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_activity_search_cell, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfActivitySearchCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivitySearchCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the root through bind so its tag is
        // checked.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_activity_search_cell, null, false), bindingComponent);
    }

    @NonNull
    public static EsfActivitySearchCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfActivitySearchCellBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout's first variant. Any other view, including one with
        // no tag, fails here with its actual tag in the message.
        if (!"layout/esf_activity_search_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfActivitySearchCellBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): viewModel.histroyVisible
    flag 2 (0x4L): viewModel.contentVisible
    flag 3 (0x8L): null
    flag 4 (0x10L): viewModel.histroyVisible ? View.VISIBLE : View.GONE
    flag 5 (0x20L): viewModel.histroyVisible ? View.VISIBLE : View.GONE
    flag 6 (0x40L): viewModel.contentVisible ? View.VISIBLE : View.GONE
    flag 7 (0x80L): viewModel.contentVisible ? View.VISIBLE : View.GONE
flag mapping end*/
}

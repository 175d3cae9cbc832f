/*
 * Binds a house-search layout to a SearchHouseVM. The constructor pulls ten views out of the
 * inflated tree, and executeBindings copies three observable fields of the view model onto those
 * views. The 64-bit mask mDirtyFlags records which inputs have changed. setViewmodel,
 * invalidateAll and the onChange handlers set bits in it under a lock and then schedule a rebind.
 * executeBindings takes the mask, clears it, and updates only the views whose bits are set.
 * updateRegistration subscribes the binding to each observable field, so later set calls on those
 * fields come back through onFieldChange with local ids 0 to 2.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.xf.ui.widget.ClearEditText;
import com.prinonia.agent.xf.video.viewmodel.SearchHouseVM;

public class FragmentChooseHouseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression are placed in slots 5 to 9 of the
        // bindings array. Slots 0 to 4 are found through their layout tags, which is why only
        // those views get setTag(null) below.
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.refresh_layout_history, 6);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.fl_loading, 7);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.rl_empty, 8);
        sViewsWithIds.put(com.prinonia.agent.xf.R.id.tv_no_data, 9);
    }
    // views
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout llHistory;
    /**
     * This is the root layout at slot 0. It is kept private because no id is mapped to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FddRecyclerRefreshLayout refreshLayoutContent;
    @NonNull
    public final FddRecyclerRefreshLayout refreshLayoutHistory;
    @NonNull
    public final RelativeLayout rlEmpty;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvNoData;
    // variables
    @Nullable
    private SearchHouseVM mViewmodel;

    public FragmentChooseHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable fields this binding can register, matching local field
        // ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings walks the view tree once and fills a 10-slot array. Each slot index must
        // agree with sViewsWithIds and with the cast below it, or the cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etSearch = (ClearEditText) bindings[1];
        this.etSearch.setTag(null);
        this.flLoading = (FrameLayout) bindings[7];
        this.ivDelete = (ImageView) bindings[3];
        this.ivDelete.setTag(null);
        this.llHistory = (LinearLayout) bindings[2];
        this.llHistory.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayoutContent = (FddRecyclerRefreshLayout) bindings[4];
        this.refreshLayoutContent.setTag(null);
        this.refreshLayoutHistory = (FddRecyclerRefreshLayout) bindings[6];
        this.rlEmpty = (RelativeLayout) bindings[8];
        this.tvCancel = (TextView) bindings[5];
        this.tvNoData = (TextView) bindings[9];
        // This links the root view to this binding object, so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // This queues the first binding pass. Until it runs, the views show only what the layout
        // itself sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 (0x10) is set here, but every field mask below includes 0x10, so the
                // view-model branches still run. For example, 0x10 & 0x19 = 0x10, which is
                // non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 700 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (700 == variableId) {
            setViewmodel((SearchHouseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable SearchHouseVM viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Bit 0x8 marks the view-model reference itself. The masks 0x19, 0x1a and 0x1c all
            // contain it, so all three fields are re-read from the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }
    @Nullable
    public SearchHouseVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is historyVisible, 1 is
        // searchHint and 2 is contentVisible. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHistoryVisible((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelSearchHint((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelContentVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHistoryVisible(ObservableField<Boolean> viewmodelHistoryVisible, int fieldId) {
        // fieldId 0 means the whole observable value changed. Any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearchHint(ObservableField<String> viewmodelSearchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelContentVisible(ObservableField<Boolean> viewmodelContentVisible, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. A change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSearchHintGet = null;
        SearchHouseVM viewmodel = mViewmodel;
        java.lang.Boolean viewmodelContentVisibleGet = null;
        java.lang.Boolean viewmodelHistoryVisibleGet = null;
        int viewmodelHistoryVisibleViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewmodelSearchHint = null;
        android.databinding.ObservableField<java.lang.Boolean> viewmodelHistoryVisible = null;
        int viewmodelContentVisibleViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewmodelContentVisible = null;

        // 0x1f covers flags 0 to 4. If none is set, nothing needs to be recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is historyVisible (0x1), the view model (0x8) and the full invalidation
                // (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.historyVisible
                            viewmodelHistoryVisible = viewmodel.historyVisible;
                        }
                        // Registration runs even when the field is null. This replaces whatever
                        // was in slot 0, so a previous view model's field stops driving this
                        // binding.
                        updateRegistration(0, viewmodelHistoryVisible);

                        if (viewmodelHistoryVisible != null) {
                            // read viewmodel.historyVisible.get()
                            viewmodelHistoryVisibleGet = viewmodelHistoryVisible.get();
                        }


                        // read DynamicUtil.safeUnbox(viewmodel.historyVisible.get())
                        viewmodelHistoryVisibleGet = DynamicUtil.safeUnbox(viewmodelHistoryVisibleGet);
                // The chosen branch is recorded in the local copy of the mask: 0x40 when visible,
                // 0x20 when hidden.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelHistoryVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // read DynamicUtil.safeUnbox(viewmodel.historyVisible.get()) ? View.VISIBLE : View.GONE
                        viewmodelHistoryVisibleViewGONEViewVISIBLE = ((viewmodelHistoryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1a is searchHint (0x2), the view model and the full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.searchHint
                            viewmodelSearchHint = viewmodel.searchHint;
                        }
                        updateRegistration(1, viewmodelSearchHint);


                        // If the view model or its field is null, the hint stays null and the
                        // EditText hint is cleared.
                        if (viewmodelSearchHint != null) {
                            // read viewmodel.searchHint.get()
                            viewmodelSearchHintGet = viewmodelSearchHint.get();
                        }
                }
                // 0x1c is contentVisible (0x4), the view model and the full invalidation. With no
                // view model, safeUnbox yields false and the content list becomes GONE.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.contentVisible
                            viewmodelContentVisible = viewmodel.contentVisible;
                        }
                        updateRegistration(2, viewmodelContentVisible);

                        if (viewmodelContentVisible != null) {
                            // read viewmodel.contentVisible.get()
                            viewmodelContentVisibleGet = viewmodelContentVisible.get();
                        }


                        // read DynamicUtil.safeUnbox(viewmodel.contentVisible.get())
                        viewmodelContentVisibleGet = DynamicUtil.safeUnbox(viewmodelContentVisibleGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelContentVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                        // read DynamicUtil.safeUnbox(viewmodel.contentVisible.get()) ? View.VISIBLE : View.GONE
                        viewmodelContentVisibleViewGONEViewVISIBLE = ((viewmodelContentVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.etSearch.setHint(viewmodelSearchHintGet);
        }
        // The ripple on the delete icon depends on no variable, so it is applied only when flag 4
        // is set, that is, on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            com.quavanor.mobile.mvvmcomponent.adapter.CommonBindingAdapter.setRipple(this.ivDelete, true);
        }
        // safeUnbox turns a null Boolean into false. For example, a null view model gives a null
        // Get value, then false, then View.GONE for the history block.
        if ((dirtyFlags & 0x19L) != 0) {

            this.llHistory.setVisibility(viewmodelHistoryVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.refreshLayoutContent.setVisibility(viewmodelContentVisibleViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static FragmentChooseHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChooseHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding type registered for it. That
        // is why the cast to this class holds.
        return (FragmentChooseHouseBinding) DataBindingUtil.inflate(inflater, com.prinonia.agent.xf.R.layout.fragment_choose_house, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChooseHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChooseHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then handed to bind, which checks its tag.
        return bind(inflater.inflate(com.prinonia.agent.xf.R.layout.fragment_choose_house, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentChooseHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChooseHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag string. Any other view is rejected with a
        // RuntimeException instead of being mis-mapped.
        if (!"layout/fragment_choose_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChooseHouseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.historyVisible
        flag 1 (0x2L): viewmodel.searchHint
        flag 2 (0x4L): viewmodel.contentVisible
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodelHistoryVisibleViewGONEViewVISIBLE
        flag 6 (0x40L): viewmodelHistoryVisibleViewGONEViewVISIBLE
        flag 7 (0x80L): viewmodelContentVisibleViewGONEViewVISIBLE
        flag 8 (0x100L): viewmodelContentVisibleViewGONEViewVISIBLE
    flag mapping end*/
}

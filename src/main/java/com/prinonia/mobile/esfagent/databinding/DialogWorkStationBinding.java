/*
 * Connects the dialog_work_station layout to an EsfWorkStationTimeViewVm. It resolves fifteen
 * views into fields, observes the view model, and pushes the model's adapter and grid layout
 * manager into the rvTime RecyclerView. Setting the view model, or a change notification from it,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those
 * bits, clears them, and reapplies only the parts they mark. Instances come from the static
 * inflate or bind methods, which check the root view's layout tag before constructing.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationTimeViewVm;

public class DialogWorkStationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 and 1 (the root and
     * rvTime) are absent because those views are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_radio_group, 2);
        sViewsWithIds.put(R.id.radio_left, 3);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.radio_middle, 4);
        sViewsWithIds.put(R.id.radio_right, 5);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.ll_self_time, 6);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.rl_start_time, 7);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.tv_start_time, 8);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.fragmen_start_time, 9);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.rl_end_time, 10);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.tv_end_time, 11);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.fragmen_end_time, 12);
        sViewsWithIds.put(com.quavanor.fdd_renting.R.id.tv_confirm, 13);
        sViewsWithIds.put(com.prinonia.mobile.esfagent.R.id.fl_empty, 14);
    }

    @NonNull
    public final FrameLayout flEmpty;
    @NonNull
    public final FrameLayout fragmenEndTime;
    @NonNull
    public final FrameLayout fragmenStartTime;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final LinearLayout llSelfTime;
    @NonNull
    public final RadioButton radioLeft;
    @NonNull
    public final RadioButton radioMiddle;
    @NonNull
    public final RadioButton radioRight;
    @NonNull
    public final RelativeLayout rlEndTime;
    @NonNull
    public final RelativeLayout rlStartTime;
    @NonNull
    public final RecyclerView rvTime;
    @NonNull
    public final RadioGroup titleRadioGroup;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;
    /**
     * Holds one bit per reason to rebind: 0x1 means the view model was replaced or all its
     * properties changed, 0x2 the adapter changed, 0x4 the grid layout manager changed, and 0x8 a
     * full invalidation. It starts at -1 (all bits set) until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private EsfWorkStationTimeViewVm mViewModel;

    public DialogWorkStationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; local field 0 is the view model,
        // registered in setViewModel.
        super(bindingComponent, root, 1);
        // Builds a 15-slot array indexed as in sViewsWithIds, with the root at 0 and rvTime at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.flEmpty = (FrameLayout) bindings[14];
        this.fragmenEndTime = (FrameLayout) bindings[12];
        this.fragmenStartTime = (FrameLayout) bindings[9];
        this.llAll = (LinearLayout) bindings[0];
        // The root and rvTime were located by their binding tags, so those tags are cleared once
        // they are mapped.
        this.llAll.setTag(null);
        this.llSelfTime = (LinearLayout) bindings[6];
        this.radioLeft = (RadioButton) bindings[3];
        this.radioMiddle = (RadioButton) bindings[4];
        this.radioRight = (RadioButton) bindings[5];
        this.rlEndTime = (RelativeLayout) bindings[10];
        this.rlStartTime = (RelativeLayout) bindings[7];
        this.rvTime = (RecyclerView) bindings[1];
        this.rvTime.setTag(null);
        this.titleRadioGroup = (RadioGroup) bindings[2];
        this.tvConfirm = (TextView) bindings[13];
        this.tvEndTime = (TextView) bindings[11];
        this.tvStartTime = (TextView) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies the view model's
        // adapter and layout manager, or null if no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. 0x8 falls inside both the 0xb and
            // 0xd masks in executeBindings, so both RecyclerView properties are reapplied.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any set bit until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 698: binding id of the viewModel variable
        if (698 == variableId) {
            setViewModel((EsfWorkStationTimeViewVm) variable);
        } else {
            // Any other id is ignored and reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EsfWorkStationTimeViewVm ViewModel) {
        // Moves the property-change observer from the old view model to this one under local field
        // 0, so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        // Only schedules the work; the adapter and layout manager are applied later by
        // executeBindings.
        super.requestRebind();
    }

    @Nullable
    public EsfWorkStationTimeViewVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EsfWorkStationTimeViewVm) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for the three recognised field ids, which asks for a rebind. For example,
     * field 7 sets 0x2, which passes the 0xb mask but not 0xd, so only the adapter is reapplied.
     */
    private boolean onChangeViewModel(EsfWorkStationTimeViewVm ViewModel, int fieldId) {
        // 0: all properties, 7: adapter, 235: grid layout manager
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.support.v7.widget.GridLayoutManager viewModelGetGridLayoutManager = null;
        // Takes the snapshot and clears it under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.mobile.esfagent.dashboard.adapter.TimeAdapter viewModelGetAdapter = null;
        EsfWorkStationTimeViewVm viewModel = mViewModel;

        // 0xf covers every bit, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1|0x2|0x8: the adapter is re-read when the view model is replaced, its
            // adapter changes, or everything is invalidated.
            if (((dirtyFlags & 0xbL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelGetAdapter = viewModel.getAdapter();
                }
            }
            // 0xd is 0x1|0x4|0x8: the grid layout manager is re-read the same way, and
            // adapter-only changes skip it.
            if (((dirtyFlags & 0xdL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.gridLayoutManager
                    viewModelGetGridLayoutManager = viewModel.getGridLayoutManager();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no view model both locals stay null, so the RecyclerView's adapter and layout
            // manager are cleared.
            this.rvTime.setAdapter(viewModelGetAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.rvTime.setLayoutManager(viewModelGetGridLayoutManager);
        }
    }
    @NonNull
    public static DialogWorkStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogWorkStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which may attach the view to root and creates this
        // binding for the inflated view.
        return (DialogWorkStationBinding)DataBindingUtil.<DialogWorkStationBinding>inflate(inflater, com.prinonia.mobile.esfagent.R.layout.dialog_work_station, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogWorkStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogWorkStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the view is not attached anywhere.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.dialog_work_station, null, false), bindingComponent);
    }
    @NonNull
    public static DialogWorkStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogWorkStationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from dialog_work_station, such as one from another layout,
        // with a RuntimeException showing the tag found.
        if (!"layout/dialog_work_station_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWorkStationBinding(bindingComponent, view);
    }
}

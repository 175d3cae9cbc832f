/*
 * Binds a house configuration view model to a layout with a titled header, a floating list of
 * config pairs and a text view that appears only when that list is empty. setViewModel registers
 * the model for change notices. Each notice, and each new model, sets a bit in mDirtyFlags, and
 * executeBindings then reads only the properties whose bits are set and pushes them into the four
 * views. The flag mapping at the end names the bits, and 0x20 is the full-refresh bit from
 * invalidateAll. The config-pair bit drives both the list contents and the empty view's
 * visibility, so those two change together.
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
import com.prinonia.mobile.esfagent.house.viewmodel.HouseConfigVm;

public class ViewHouseConfigBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header view that gets the title text and the edit click listener.
     */
    @NonNull
    private final com.prinonia.mobile.esfagent.house.widget.HouseDetailModuleTitleView mboundView1;
    /**
     * Floating layout filled with the config pairs by the shared list helper.
     */
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.FloatLayout mboundView2;
    /**
     * Empty-state text view: its text comes from emptyString and its visibility from the size of
     * the config pair list.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Stays null until setViewModel is called; while it is null, a rebind clears the header and
     * shows the empty view.
     */
    @Nullable
    private HouseConfigVm mViewModel;

    /**
     * Starts with every bit set, so a rebind counts as pending before the constructor's
     * invalidateAll narrows the value to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ViewHouseConfigBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-object slot; slot 0 is the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        // Collects the four views at indexes 0 to 3; each cast must match the layout's view type
        // in that position.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prinonia.mobile.esfagent.house.widget.HouseDetailModuleTitleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prinonia.mobile.esfagent.widget.FloatLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view, even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every output mask (0x23, 0x25, 0x29, 0x31), so this single bit
            // refreshes all outputs.
            mDirtyFlags = 0x20L;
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
        // Only variable id 698 is handled. Other ids return false, and an object of the wrong type
        // under 698 fails in the cast.
        if (698 == variableId) {
            setViewModel((HouseConfigVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HouseConfigVm ViewModel) {
        // Moves the slot-0 registration to the new model so its notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every output mask, so a new model re-reads every property.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed, then schedules a rebind.
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public HouseConfigVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; notices from other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HouseConfigVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HouseConfigVm ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and marks the model bit. Each other accepted id sets
        // one property bit named in the flag mapping: for example, 107 sets 0x8, which re-reads
        // the config pairs and also recomputes the empty view's visibility. An unlisted id returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 445) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a notice arriving during the pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmptyString = null;
        com.prinonia.mobile.esfagent.house.viewmodel.HouseConfigVm viewModel = mViewModel;
        java.util.List<android.util.Pair<java.lang.String,java.lang.String>> viewModelConfigPairs = null;
        int viewModelConfigPairsSize = 0;
        boolean viewModelConfigPairsSizeEquals0 = false;
        int viewModelConfigPairsSizeEquals0AndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnEditClickListener = null;

        // 0x3f covers all six request bits, so this skips every read when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x31L) != 0)) {

                    // emptyString has its own mask, 0x31, so a change to it re-reads only the text
                    // and not the list.
                    if (viewModel != null) {
                        // read viewModel.emptyString
                        viewModelEmptyString = viewModel.getEmptyString();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // The list, its size and the visibility are all derived inside this one block, so they
            // never come from different snapshots of the model.
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.configPairs
                        viewModelConfigPairs = viewModel.getConfigPairs();
                    }


                    // A null list, which a null model also produces, leaves the size at 0, so the
                    // empty view is shown. With no model the result is VISIBLE; with three pairs
                    // the size is 3 and the result is GONE.
                    if (viewModelConfigPairs != null) {
                        // read viewModel.configPairs.size()
                        viewModelConfigPairsSize = viewModelConfigPairs.size();
                    }


                        // read viewModel.configPairs.size() == 0
                        viewModelConfigPairsSizeEquals0 = (viewModelConfigPairsSize) == (0);
                    if((dirtyFlags & 0x29L) != 0) {
                        if(viewModelConfigPairsSizeEquals0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // the empty-text view is shown only when there are no config pairs
                        viewModelConfigPairsSizeEquals0AndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelConfigPairsSizeEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.onEditClickListener
                        viewModelOnEditClickListener = viewModel.getOnEditClickListener();
                    }
            }
        }
        // The title and the listener have separate masks, so a title notice leaves the listener
        // alone.
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView1.setTitleText(viewModelTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView1.setEditClickListener(viewModelOnEditClickListener);
        }
        // The list helper and the visibility share mask 0x29 and are applied together, so the
        // empty text never shows next to a filled list from the same pass.
        if ((dirtyFlags & 0x29L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setHouseConfigList(this.mboundView2, viewModelConfigPairs);
            this.mboundView3.setVisibility(viewModelConfigPairsSizeEquals0AndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Sets only the text; the visibility of the same view comes from the 0x29 block above,
            // so a change to emptyString alone leaves it as it was.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEmptyString);
        }
    }

    @NonNull
    public static ViewHouseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the config layout through DataBindingUtil with the given parent and component.
        return DataBindingUtil.<ViewHouseConfigBinding>inflate(inflater, R.layout.view_house_config, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHouseConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.view_house_config, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHouseConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseConfigBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this exact layout tag, including null, throws with the tag shown
        // in the message.
        if (!"layout/view_house_config_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHouseConfigBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.onEditClickListener
        flag 3 (0x8L): viewModel.configPairs
        flag 4 (0x10L): viewModel.emptyString
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.configPairs.size() == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.configPairs.size() == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

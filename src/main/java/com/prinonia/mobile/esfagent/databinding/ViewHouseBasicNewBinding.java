/*
 * Binds a house basic-info view model to a layout made of a titled header view and two floating
 * label layouts. A caller inflates or binds the layout, then passes a HouseBasicInfoVm to
 * setViewModel, which registers the model for change notices. Each notice, and each new model,
 * sets a bit in mDirtyFlags; a later executeBindings reads only the properties whose bits are set
 * and pushes them into the views. The flag mapping at the end names each bit, and 0x20 is the
 * full-refresh bit that invalidateAll sets. Every read and write of mDirtyFlags holds the
 * binding's own lock, while the rebind itself works on a snapshot.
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
import android.widget.LinearLayout;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.house.viewmodel.HouseBasicInfoVm;
import com.prinonia.mobile.esfagent.house.widget.HouseDetailModuleTitleView;
import com.prinonia.mobile.esfagent.widget.FloatLayout;

public class ViewHouseBasicNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Receives the view model's contentPairs list through the shared label-list helper.
     */
    @NonNull
    public final FloatLayout flBasic;
    /**
     * Receives the longTagPairs list through the same helper as flBasic.
     */
    @NonNull
    public final FloatLayout flBasic2;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Header view that gets both the title text and the edit click listener.
     */
    @NonNull
    private final HouseDetailModuleTitleView mboundView1;
    /**
     * Stays null until setViewModel is called; while it is null, a rebind pushes null into every
     * view.
     */
    @Nullable
    private HouseBasicInfoVm mViewModel;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ViewHouseBasicNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot; slot 0 holds the view model registered in
        // setViewModel, and its notices come back through onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the four views at indexes 0 to 3; the casts below must match the layout's view
        // types and order, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flBasic = (FloatLayout) bindings[2];
        // Clears the tag each bound view carried in the layout once that view has been collected.
        this.flBasic.setTag(null);
        this.flBasic2 = (FloatLayout) bindings[3];
        this.flBasic2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (HouseDetailModuleTitleView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills all four outputs even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them in: 0x20 is part of every output mask
            // in executeBindings (0x23, 0x25, 0x29, 0x31), so this one bit refreshes everything.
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
        // Only variable id 698 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable. An object of the wrong type under id 698 fails in the cast.
        if (698 == variableId) {
            setViewModel((HouseBasicInfoVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HouseBasicInfoVm ViewModel) {
        // Moves the slot-0 registration to the new model so its later property notices reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every output mask, so a new model causes all four properties to be
            // re-read.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view-model variable changed, then schedules a
        // rebind.
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public HouseBasicInfoVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so a notice from anything else returns false and is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HouseBasicInfoVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HouseBasicInfoVm ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and sets the model bit, which refreshes everything.
        // Each other accepted id sets one property bit named in the flag mapping; for example, 664
        // sets 0x2, so only the title is re-read and re-set. Returning true asks for a rebind, and
        // an unlisted id returns false.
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
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 383) {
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
        // The bits are copied and cleared under the lock, so a notice that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.mobile.esfagent.house.viewmodel.HouseBasicInfoVm viewModel = mViewModel;
        java.util.List viewModelContentPairs = null;
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnEditClickListener = null;
        java.util.List viewModelLongTagPairs = null;

        // 0x3f covers all six bits, so this skips every read when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x23L) != 0)) {

                    // With no model the value stays null, and that null is still pushed to the
                    // header below.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.onEditClickListener
                        viewModelOnEditClickListener = viewModel.getOnEditClickListener();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.contentPairs
                        viewModelContentPairs = viewModel.getContentPairs();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.longTagPairs
                        viewModelLongTagPairs = viewModel.getLongTagPairs();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Both label layouts go through the same helper with different lists, and a null model
            // passes null here.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setBasicInfoLabelList(this.flBasic, viewModelContentPairs);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setBasicInfoLabelList(this.flBasic2, viewModelLongTagPairs);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView1.setTitleText(viewModelTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView1.setEditClickListener(viewModelOnEditClickListener);
        }
    }

    @NonNull
    public static ViewHouseBasicNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseBasicNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewHouseBasicNewBinding>inflate(inflater, R.layout.view_house_basic_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHouseBasicNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseBasicNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.view_house_basic_new, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHouseBasicNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHouseBasicNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws with
        // the tag shown in the message.
        if (!"layout/view_house_basic_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHouseBasicNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.onEditClickListener
        flag 3 (0x8L): viewModel.contentPairs
        flag 4 (0x10L): viewModel.longTagPairs
        flag 5 (0x20L): null
    flag mapping end*/
}

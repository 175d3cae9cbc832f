/*
 * Binds a vertical detail module layout to a DetailModuleVerticalLinearVm. A
 * HouseDetailModuleTitleView header receives the title, the edit button's text, icon, visibility
 * and click listener; a LinearLayout is filled from the model's items; and a hint text is shown
 * when there are no items. Changes enter as bits in mDirtyFlags, from setViewModel or from
 * onFieldChange when the observed model reports a property id, and each change requests a rebind.
 * executeBindings takes and clears the bits, reads only the model values they cover and calls only
 * the matching view setters. The first pass after construction writes everything, because
 * invalidateAll sets 0x400, which every mask contains.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter;
import com.prinonia.mobile.esfagent.house.viewmodel.DetailModuleVerticalLinearVm;
import com.prinonia.mobile.esfagent.house.widget.HouseDetailModuleTitleView;

import java.util.List;

public class ViewDetailModuleVerticalLinearBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final HouseDetailModuleTitleView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;

    @Nullable
    private DetailModuleVerticalLinearVm mViewModel;
    /**
     * Pending-update bits, guarded by this object's lock; the mapping at the end names each bit.
     * Bits 0x1 (whole model) and 0x400 (full invalidate) are in every mask that executeBindings
     * tests.
     */
    private long mDirtyFlags = -1;

    public ViewDetailModuleVerticalLinearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observable slot, index 0, which holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);
        // Finds the four bound views under root: 0 is the root layout, 1 the title header, 2 the
        // item container and 3 the empty hint.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (HouseDetailModuleTitleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400. Assigning it overwrites any pending bits, which loses nothing because
            // every mask includes 0x400.
            this.mDirtyFlags = 1024;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 698 is accepted, and the value is cast to DetailModuleVerticalLinearVm, so an
        // object of another type throws ClassCastException; other ids return false without side
        // effects.
        if (698 == variableId) {
            setViewModel((DetailModuleVerticalLinearVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DetailModuleVerticalLinearVm ViewModel) {
        // Moves observation in slot 0 from any previous model to this one, so its property changes
        // come back through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 hits every mask, so a new model, or null, rewrites all header fields, the item
            // list and the hint on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public DetailModuleVerticalLinearVm getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is ever registered; any other slot reports no change.
                return onChangeViewModel((DetailModuleVerticalLinearVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DetailModuleVerticalLinearVm ViewModel, int fieldId) {
        // Example: id 77 sets 0x8, and of all masks only 0x409 tests that bit, so the next pass
        // rereads canEdit and calls setEditButtonVisible and nothing else. Id 0 instead sets 0x1,
        // which refreshes every view, and an unlisted id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 445) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 342) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a change that lands during the
            // view writes below keeps its bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEditLeftDrawableRes = 0;
        boolean viewModelCanEdit = false;
        String viewModelEmptyString = null;
        int viewModelLayoutId = 0;
        java.lang.String viewModelTitle = null;
        View.OnClickListener viewModelOnEditClickListener = null;
        java.lang.String viewModelEditText = null;
        int viewModelItemsEmptyViewVisibility = 0;
        int viewModelBrId = 0;
        List viewModelItems = null;
        // Read once into a local. If it is null, every getter is skipped: canEdit stays false, the
        // drawable res, layoutId and brId stay 0, the strings and listener stay null, and null
        // items count as size 0, so the hint becomes VISIBLE.
        DetailModuleVerticalLinearVm viewModel = mViewModel;

        // 0x7ff spans bits 0 to 10, so it matches whenever any input bit is set; otherwise every
        // later mask fails as well and no setter runs.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyString
                    viewModelEmptyString = viewModel.getEmptyString();
                }
            }
            // Example: id 342 sets 0x100. It matches 0x5c1 and 0x501 but not 0x601, so items,
            // layoutId and brId are read, the container is rebuilt and the hint visibility
            // recomputed, while the empty string is not reread.
            if ((dirtyFlags & 0x5c1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.getLayoutId();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.brId
                    viewModelBrId = viewModel.getBrId();
                }
                if ((dirtyFlags & 0x501L) != 0) {
                    boolean viewModelItemsEmpty = (viewModelItems != null ? viewModelItems.size() : 0) == 0;
                    if ((dirtyFlags & 0x501L) != 0) {
                        if (viewModelItemsEmpty) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    // the empty hint is shown only when there are no items
                    viewModelItemsEmptyViewVisibility = viewModelItemsEmpty ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x403L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onEditClickListener
                    viewModelOnEditClickListener = viewModel.getOnEditClickListener();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editText
                    viewModelEditText = viewModel.getEditText();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canEdit
                    viewModelCanEdit = viewModel.isCanEdit();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editLeftDrawableRes
                    viewModelEditLeftDrawableRes = viewModel.getEditLeftDrawableRes();
                }
            }
        }
        // Each header setter has its own mask, so a change to one header property calls only its
        // setter and leaves the other four header values as they are.
        if ((dirtyFlags & 0x403L) != 0) {
            this.mboundView1.setEditClickListener(viewModelOnEditClickListener);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.mboundView1.setTitleText(viewModelTitle);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            this.mboundView1.setEditButtonVisible(viewModelCanEdit);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            this.mboundView1.setEditButtonText(viewModelEditText);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // With a null model the default 0 is still passed to the header as the drawable res.
            this.mboundView1.setEditButtonLeftDrawableRes(viewModelEditLeftDrawableRes);
        }
        if ((dirtyFlags & 0x5c1L) != 0) {
            // Runs when layoutId, brId, items or the model changes; ShopBindingAdapter always gets
            // all three current values together, even when just one of them changed.
            ShopBindingAdapter.bindViewGroupWithViewModel(this.mboundView2, viewModelLayoutId, viewModelBrId, viewModelItems);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEmptyString);
        }
        // Visibility uses 0x501 and text uses 0x601, so an items change (0x100) refreshes only the
        // visibility and an empty-string change (0x200) refreshes only the text.
        if ((dirtyFlags & 0x501L) != 0) {
            this.mboundView3.setVisibility(viewModelItemsEmptyViewVisibility);
        }
    }
    @NonNull
    public static ViewDetailModuleVerticalLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDetailModuleVerticalLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_detail_module_vertical_linear into root as attachToRoot
        // directs and returns the binding for the inflated view.
        return (ViewDetailModuleVerticalLinearBinding)DataBindingUtil.<ViewDetailModuleVerticalLinearBinding>inflate(inflater, R.layout.view_detail_module_vertical_linear, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewDetailModuleVerticalLinearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDetailModuleVerticalLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then builds the binding through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.view_detail_module_vertical_linear, null, false), bindingComponent);
    }
    @NonNull
    public static ViewDetailModuleVerticalLinearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDetailModuleVerticalLinearBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be exactly this layout's tag string; any other view fails fast with
        // a RuntimeException that includes the tag it found.
        if (!"layout/view_detail_module_vertical_linear_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDetailModuleVerticalLinearBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.onEditClickListener
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.canEdit
        flag 4 (0x10L): viewModel.editText
        flag 5 (0x20L): viewModel.editLeftDrawableRes
        flag 6 (0x40L), flag 7 (0x80L): viewModel.layoutId / viewModel.brId
        flag 8 (0x100L): viewModel.items
        flag 9 (0x200L): viewModel.emptyString
        flag 10 (0x400L): null
        flag 11 (0x800L): items not empty
        flag 12 (0x1000L): items empty
    flag mapping end*/
}

/*
 * Binds a record module layout to a DetailModuleRecordVm: a title text, an optional clickable text
 * on the right, a container filled from the model's records, and a hint text shown when there are
 * no records. setViewModel, or onFieldChange when the observed model reports a property id, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * reads only the model values they cover, and writes only the views whose masks they hit. The
 * first pass after construction writes every view, because invalidateAll sets 0x100, which every
 * mask contains. The static inflate and bind methods create instances, and bind rejects any root
 * whose tag is not this layout's tag.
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
import com.prinonia.mobile.esfagent.house.viewmodel.DetailModuleRecordVm;

import java.util.List;

public class ViewDeatilModuleRecordBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    @Nullable
    private DetailModuleRecordVm mViewModel;
    /**
     * Pending-update bits, always read and written under this object's lock; the flag mapping at
     * the end names each bit. The -1 start value is replaced at once by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public ViewDeatilModuleRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares a single observable slot; slot 0 holds the view model, which setViewModel
        // registers and onFieldChange dispatches.
        super(bindingComponent, root, 1);
        // Finds the five bound views under root: index 0 is the root layout, 1 the title, 2 the
        // right text, 3 the record container and 4 the empty hint.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvRight = (TextView) bindings[2];
        this.tvRight.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // Schedules a first full bind while mViewModel is still null, so the views get default
        // values before any setter runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 instead of OR-ing loses nothing, because every mask in
            // executeBindings contains 0x100 and so every view is rewritten.
            this.mDirtyFlags = 256;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any set bit, including the initial full-bind bit, until
            // executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 698 is handled, and the value is cast to DetailModuleRecordVm, so an
        // object of another type under that id throws ClassCastException; any other id returns
        // false.
        if (698 == variableId) {
            setViewModel((DetailModuleRecordVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DetailModuleRecordVm ViewModel) {
        // Moves slot 0's observation to the new model, so its later property changes arrive
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so swapping the model rewrites all views;
            // notifyPropertyChanged(698) reports the swap to observers of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public DetailModuleRecordVm getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, so changes from any other slot are
                // ignored with false.
                return onChangeViewModel((DetailModuleRecordVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DetailModuleRecordVm ViewModel, int fieldId) {
        // Id 0 marks the whole model with 0x1, and each other known id sets one bit that only the
        // masks of views using that property test. Returning true requests a rebind; an unknown id
        // returns false and sets nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 465) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 559) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 539) {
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
        else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change that arrives while views are
            // being written sets fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmptyString = null;
        int viewModelLayoutId = 0;
        View.OnClickListener viewModelOnRightTitleClickListener = null;
        int viewModelRightTitleShowViewVisibility = 0;
        int viewModelRecordsEmptyViewVisibility = 0;
        int viewModelBrId = 0;
        List viewModelRecords = null;
        // Read once into a local. With a null model every read below is skipped: layoutId and brId
        // stay 0, title, empty string and listener stay null, rightTitleShow stays false, and null
        // records count as empty.
        DetailModuleRecordVm viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        boolean viewModelRightTitleShow = false;

        // 0x1ff covers bits 0 to 8, which is every input bit; when none is set, every later mask
        // fails too and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyString
                    viewModelEmptyString = viewModel.getEmptyString();
                }
            }
            // Example: property id 539 sets 0x20. 0x181 & 0x20 is 0, so the empty string is not
            // reread, but 0x171 and 0x121 both match, so records, layoutId and brId are read, the
            // container is rebuilt and the hint visibility is recomputed, while title and right
            // text stay as they are.
            if ((dirtyFlags & 0x171L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutId
                    viewModelLayoutId = viewModel.getLayoutId();
                    // read viewModel.records
                    viewModelRecords = viewModel.getRecords();
                    // read viewModel.brId
                    viewModelBrId = viewModel.getBrId();
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    boolean viewModelRecordsEmpty = (viewModelRecords != null ? viewModelRecords.size() : 0) == 0;
                    if ((dirtyFlags & 0x121L) != 0) {
                        if (viewModelRecordsEmpty) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                    // the empty hint is shown only when there are no records
                    viewModelRecordsEmptyViewVisibility = viewModelRecordsEmpty ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rightTitleShow
                    viewModelRightTitleShow = viewModel.isRightTitleShow();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModelRightTitleShow) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Example: rightTitleShow true gives VISIBLE for tvRight; false, including the
                // null-model default, gives GONE.
                viewModelRightTitleShowViewVisibility = viewModelRightTitleShow ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onRightTitleClickListener
                    viewModelOnRightTitleClickListener = viewModel.getOnRightTitleClickListener();
                }
            }
        }
        if ((dirtyFlags & 0x171L) != 0) {
            // Runs when layoutId, records, brId or the model changes, and always passes all three
            // values to ShopBindingAdapter, even if only one of them changed.
            ShopBindingAdapter.bindViewGroupWithViewModel(this.mboundView3, viewModelLayoutId, viewModelBrId, viewModelRecords);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelEmptyString);
        }
        // Hint text and hint visibility use separate masks, so a records change (0x20) updates
        // visibility without rereading the empty string.
        if ((dirtyFlags & 0x121L) != 0) {
            this.mboundView4.setVisibility(viewModelRecordsEmptyViewVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // A null listener, such as the null-model default, is passed straight to
            // setOnClickListener and replaces any earlier listener.
            this.tvRight.setOnClickListener(viewModelOnRightTitleClickListener);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.tvRight.setVisibility(viewModelRightTitleShowViewVisibility);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    @NonNull
    public static ViewDeatilModuleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDeatilModuleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_deatil_module_record into root as attachToRoot directs and
        // returns the binding for the new view.
        return (ViewDeatilModuleRecordBinding)DataBindingUtil.<ViewDeatilModuleRecordBinding>inflate(inflater, R.layout.view_deatil_module_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewDeatilModuleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDeatilModuleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then checks the tag and builds the binding
        // through bind.
        return bind(inflater.inflate(R.layout.view_deatil_module_record, null, false), bindingComponent);
    }
    @NonNull
    public static ViewDeatilModuleRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDeatilModuleRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string exactly; a view from any other layout
        // fails here with a RuntimeException.
        if (!"layout/view_deatil_module_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDeatilModuleRecordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.onRightTitleClickListener
        flag 3 (0x8L): viewModel.rightTitleShow
        flag 4 (0x10L), flag 6 (0x40L): viewModel.layoutId / viewModel.brId
        flag 5 (0x20L): viewModel.records
        flag 7 (0x80L): viewModel.emptyString
        flag 8 (0x100L): null
        flag 9 (0x200L): records not empty
        flag 10 (0x400L): records empty
        flag 11 (0x800L): right title hidden
        flag 12 (0x1000L): right title shown
    flag mapping end*/
}

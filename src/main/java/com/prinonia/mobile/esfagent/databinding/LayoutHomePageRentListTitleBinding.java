/*
 * Binds a HomePageListTitleVm to a layout whose LinearLayout root holds one TextView, and keeps
 * that TextView's click listener, text and visibility in step with the view model. setViewModel
 * and the field-change callback onFieldChange only set bits in mDirtyFlags under the instance lock
 * and ask for a rebind. executeBindings later takes and clears those bits, then rewrites just the
 * properties whose bits are set. The static inflate and bind methods create instances, and bind
 * refuses a root view whose tag names a different layout.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.viewmodel.HomePageListTitleVm;

/**
 * Bits of mDirtyFlags: 0x1 means the view model was replaced or field id 0 was reported; 0x2, 0x4
 * and 0x8 stand for field ids 464, 557 and 558; 0x10 comes from invalidateAll. Each view property
 * tests a mask of the bits it depends on, for example 0x13 = 0x1 | 0x2 | 0x10 for the click
 * listener.
 */
public class LayoutHomePageRentListTitleBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null because the layout includes no other layouts and looks up no view by
     * resource id, so mapBindings finds the two views through their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    private final android.widget.TextView rightTextView;
    // variables
    @Nullable
    private HomePageListTitleVm mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutHomePageRentListTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, and updateRegistration uses it as slot 0 for the
        // view model.
        super(bindingComponent, root, 1);
        // Returns an array of 2 views, with the root at index 0 and the right TextView at index 1,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.rightTextView = (android.widget.TextView) bindings[1];
        this.rightTextView.setTag(null);
        setRootTag(root);
        // Marks every property dirty, so the first pass writes the views even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than OR-ed, and 0x10 falls inside all three masks.
                // With no view model the pass then sets a null listener, null text and GONE,
                // because the visible flag stays false.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 698 is the only variable id accepted; any other id returns false and leaves state
        // untouched.
        if (698 == variableId) {
            setViewModel((HomePageListTitleVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomePageListTitleVm ViewModel) {
        // Moves the change listener in slot 0 from the old view model to this one, so its property
        // changes reach onFieldChange with localFieldId 0. Passing null just drops the old
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 698 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public HomePageListTitleVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HomePageListTitleVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomePageListTitleVm ViewModel, int fieldId) {
        // Field id 0 means every property may have changed, so it sets the same bit as a new view
        // model and refreshes all three properties.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 464) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 557) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 558) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Field ids not listed above return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so bits set while the views are
            // being written start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageListTitleVm viewModel = mViewModel;
        java.lang.String viewModelRightText = null;
        boolean viewModelRightTextVisible = false;
        android.view.View.OnClickListener viewModelOnRightTextClickListener = null;
        int viewModelRightTextVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x19L) != 0) {

                // A null view model leaves the defaults in place: false, null text and a null
                // listener, with no error.
                if (viewModel != null) {
                    // read viewModel.rightTextVisible
                    viewModelRightTextVisible = viewModel.isRightTextVisible();
                }
            if((dirtyFlags & 0x19L) != 0) {
                // Example: with bit 0x8 set and isRightTextVisible() false, the value below is
                // View.GONE and the view takes no space; true gives View.VISIBLE.
                if(viewModelRightTextVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.rightTextVisible ? View.VISIBLE : View.GONE
                viewModelRightTextVisibleViewGONEViewVISIBLE = ((viewModelRightTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rightText
                    viewModelRightText = viewModel.getRightText();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onRightTextClickListener
                    viewModelOnRightTextClickListener = viewModel.getOnRightTextClickListener();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null listener here removes any earlier click handler from the TextView.
            this.rightTextView.setOnClickListener(viewModelOnRightTextClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.rightTextView, viewModelRightText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.rightTextView.setVisibility(viewModelRightTextVisibleViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static LayoutHomePageRentListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomePageRentListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutHomePageRentListTitleBinding) DataBindingUtil.inflate(inflater, R.layout.layout_home_page_rent_list_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHomePageRentListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomePageRentListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_home_page_rent_list_title, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHomePageRentListTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomePageRentListTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from any other layout, or one with no tag,
        // throws here.
        if (!"layout/layout_home_page_rent_list_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomePageRentListTitleBinding(bindingComponent, view);
    }
}

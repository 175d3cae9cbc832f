/*
 * Binds a RentHouseTitleVm to a title row made of a title text, a tip icon and a see-all text.
 * setViewModel and the view model's property-change notifications set bits in mDirtyFlags under
 * the lock and request a rebind. executeBindings takes and clears those bits, reads only the
 * properties they cover and writes them to the views. One click listener from the view model is
 * shared by all three views, and a boolean property shows or hides the tip icon. Instances come
 * from the static inflate and bind methods.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.prinonia.mobile.esfagent.viewmodel.RentHouseTitleVm;

public class LayoutHomePageListTitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views located by id; all four views are found by
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private RentHouseTitleVm mViewModel;

    @NonNull
    public final android.widget.ImageView ivTip;
    @NonNull
    public final android.widget.TextView tvRentTitle;
    @NonNull
    public final android.widget.TextView tvSeeAll;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutHomePageListTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field id 0, holds the view model.
        super(bindingComponent, root, 1);
        // Finds the layout's four views, with the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivTip = (android.widget.ImageView) bindings[2];
        this.ivTip.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRentTitle = (android.widget.TextView) bindings[1];
        this.tvRentTitle.setTag(null);
        this.tvSeeAll = (android.widget.TextView) bindings[3];
        this.tvSeeAll.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every value, whether or not a view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here and belongs to every view mask, so the next pass rewrites
                // every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 698: viewModel
        if (698 == variableId) {
            // 698 is the viewModel variable id. Other ids return false, and a value of another
            // type fails the cast.
            setViewModel((RentHouseTitleVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RentHouseTitleVm ViewModel) {
        // Moves slot 0's change listener to the new view model so its changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 means the whole view model and is part of every mask, so all three properties
            // are read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public RentHouseTitleVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RentHouseTitleVm) object, fieldId);
        }
        return false;
    }
    /**
     * Bits are 0x1 for id 0 (all properties), 0x2 for onClickListener, 0x4 for titleText and 0x8
     * for tipVisiable. An unknown id returns false and requests no rebind.
     */
    private boolean onChangeViewModel(RentHouseTitleVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 444) {
            // onClickListener
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 669) {
            // titleText
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 663) {
            // tipVisiable
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so changes made during the pass schedule
            // a new one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickListener = null;
        java.lang.String viewModelTitleText = null;
        int viewModelTipVisiableVisibility = 0;
        RentHouseTitleVm viewModel = mViewModel;
        boolean viewModelTipVisiable = false;

        // 0x1f covers the four view-model bits plus the 0x10 full refresh.
        if ((dirtyFlags & 0x1fL) != 0) {

            // For example, a titleText change gives 0x4, which meets only 0x15, so only
            // tvRentTitle is rewritten.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClickListener
                    viewModelOnClickListener = viewModel.getOnClickListener();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // With no view model the flag stays false, so the icon gets GONE.
                if (viewModel != null) {
                    // read viewModel.tipVisiable
                    viewModelTipVisiable = viewModel.getTipVisiable();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelTipVisiable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.tipVisiable ? View.VISIBLE : View.GONE
                    viewModelTipVisiableVisibility = ((viewModelTipVisiable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // A null listener, as when there is no view model, is passed on and clears the earlier
            // one on all three views.
            this.ivTip.setOnClickListener(viewModelOnClickListener);
            this.tvRentTitle.setOnClickListener(viewModelOnClickListener);
            this.tvSeeAll.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.ivTip.setVisibility(viewModelTipVisiableVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null title clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRentTitle, viewModelTitleText);
        }
    }
    @NonNull
    public static LayoutHomePageListTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomePageListTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates layout_home_page_list_title under root; the view is attached only if
        // attachToRoot is true.
        return (LayoutHomePageListTitleBinding)android.databinding.DataBindingUtil.<LayoutHomePageListTitleBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.layout_home_page_list_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHomePageListTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomePageListTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the view unattached, then passes it through the tag
        // check in bind.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.layout_home_page_list_title, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHomePageListTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomePageListTitleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without the tag layout/layout_home_page_list_title_0 is rejected before any
        // view lookup.
        if (!"layout/layout_home_page_list_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomePageListTitleBinding(bindingComponent, view);
    }
}

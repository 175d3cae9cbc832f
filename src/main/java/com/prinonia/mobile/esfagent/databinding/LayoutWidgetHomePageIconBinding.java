/*
 * Binds a HomePageIconVm to an icon cell: a rounded image, a label, an unread-count text and a
 * new-tag image inside a clickable LinearLayout root. setViewModel and onFieldChange record what
 * changed as bits in mDirtyFlags under the instance lock and request a rebind. executeBindings
 * takes and clears the bits, then rewrites only the views whose masks match. Clicks on the root go
 * through clickCallback to _internalCallbackOnClick, which forwards them to the view model current
 * at click time. Instances come from the static inflate and bind methods, and bind checks the root
 * tag first.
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
import com.prinonia.mobile.esfagent.viewmodel.HomePageIconVm;

/**
 * Bits of mDirtyFlags: 0x1 means the view model was replaced or field id 0 was reported; 0x2, 0x4,
 * 0x8, 0x10 and 0x20 stand for field ids 306, 687, 541, 429 and 347; 0x40 comes from
 * invalidateAll. Each view property tests the mask of its inputs, for example 0x43 = 0x1 | 0x2 |
 * 0x40 for the image, 0x45 for the unread text and 0x61 for the label.
 */
public class LayoutWidgetHomePageIconBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so mapBindings finds all five through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.quavanor.app.fddimageloader.extend.RoundedImageView ivIcon;
    @NonNull
    private final android.widget.TextView unReadCountView;
    @NonNull
    private final android.widget.ImageView newTagView;
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView tvLabel;
    // variables
    @Nullable
    private HomePageIconVm mViewModel;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutWidgetHomePageIconBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are five mapped views: the root at index 0, then the image, unread text, new-tag
        // image and label at indexes 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivIcon = (com.quavanor.app.fddimageloader.extend.RoundedImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.unReadCountView = (android.widget.TextView) bindings[2];
        this.unReadCountView.setTag(null);
        this.newTagView = (android.widget.ImageView) bindings[3];
        this.newTagView.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[4];
        this.tvLabel.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Comes after clickCallback is built, because the first pass attaches it to the root
        // through bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask, so the first pass writes every view. With no view model
                // that means null text, GONE for both badges, and a null url with default id 0 for
                // the image.
                mDirtyFlags = 0x40L;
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
        // Only variable id 698 is accepted; other ids return false.
        if (698 == variableId) {
            setViewModel((HomePageIconVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomePageIconVm ViewModel) {
        // Points the slot 0 change listener at the new view model so its field changes arrive in
        // onFieldChange; null drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 698 changed, before scheduling the
        // rebind.
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public HomePageIconVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HomePageIconVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomePageIconVm ViewModel, int fieldId) {
        // Field id 0 means anything may have changed. It sets the same bit as a new view model,
        // which is in every mask except the root listener's.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 687) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 541) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 429) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 347) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other field id returns false and schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so bits set while views are written
            // start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageIconVm viewModel = mViewModel;
        int viewModelRedDotVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUnReadCount = null;
        java.lang.String viewModelLabel = null;
        int viewModelDefaultId = 0;
        boolean viewModelNewTagVisible = false;
        int viewModelNewTagVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelRedDotVisible = false;

        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
        }
        // 0x49 = 0x1 | 0x8 | 0x40. The red-dot flag drives the visibility of the unread-count
        // text, not of a separate view.
        if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.redDotVisible
                    viewModelRedDotVisible = viewModel.isRedDotVisible();
                }
            if((dirtyFlags & 0x49L) != 0) {
                // Example: isRedDotVisible() true gives View.VISIBLE, while false or a null view
                // model gives View.GONE.
                if(viewModelRedDotVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.redDotVisible ? View.VISIBLE : View.GONE
                viewModelRedDotVisibleViewGONEViewVISIBLE = ((viewModelRedDotVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unReadCount
                    viewModelUnReadCount = viewModel.getUnReadCount();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newTagVisible
                    viewModelNewTagVisible = viewModel.isNewTagVisible();
                }
            if((dirtyFlags & 0x51L) != 0) {
                if(viewModelNewTagVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.newTagVisible ? View.VISIBLE : View.GONE
                viewModelNewTagVisibleViewGONEViewVISIBLE = ((viewModelNewTagVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x43 covers both image inputs, so defaultId and imageUrl are read and passed to
        // loadImage together.
        if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.defaultId
                    viewModelDefaultId = viewModel.getDefaultId();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.loadImage(this.ivIcon, viewModelImageUrl, viewModelDefaultId);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.unReadCountView, viewModelUnReadCount);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.unReadCountView.setVisibility(viewModelRedDotVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.newTagView.setVisibility(viewModelNewTagVisibleViewGONEViewVISIBLE);
        }
        // Only the invalidate bit guards this step. The listener is therefore attached on the
        // first pass and after invalidateAll, not on view model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rootView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelLabel);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel when the click happens, so a later setViewModel takes effect without
        // rebinding. sourceId is not checked because 1 is the only callback id.
        HomePageIconVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is dropped silently.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static LayoutWidgetHomePageIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWidgetHomePageIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutWidgetHomePageIconBinding) DataBindingUtil.inflate(inflater, R.layout.layout_widget_home_page_icon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutWidgetHomePageIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWidgetHomePageIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.layout_widget_home_page_icon, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutWidgetHomePageIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWidgetHomePageIconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, throws a RuntimeException.
        if (!"layout/layout_widget_home_page_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWidgetHomePageIconBinding(bindingComponent, view);
    }
}

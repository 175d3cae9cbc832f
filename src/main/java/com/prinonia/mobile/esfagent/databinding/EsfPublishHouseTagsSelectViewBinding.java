/*
 * Binds a label and a tags widget to an EsfPublishTagsSelectVM. The category name goes into the
 * label, and the data and selection maps go to EsfLinearlayoutItemView4.setData. setCategory and
 * the view model's field notices set bits in mDirtyFlags, and executeBindings reads and clears
 * them and refreshes only the views whose mask matches. Bit 0x1 is a new view model or a
 * whole-object change, 0x2 is field 80, 0x4 field 143, 0x8 field 588, and 0x10 a full
 * invalidation. There is no click handling, so updates flow only from the view model to the views.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishTagsSelectVM;

import java.util.LinkedHashMap;

public class  EsfPublishHouseTagsSelectViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView4 tagsButtonView;
    // variables
    @Nullable
    private EsfPublishTagsSelectVM mCategory;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public  EsfPublishHouseTagsSelectViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // No id map is given, so mapBindings finds all three views by index: 0 is the root, 1 the
        // label and 2 the tags widget.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        this.tagsButtonView = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView4) bindings[2];
        this.tagsButtonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks in executeBindings, so a full invalidation refreshes
                // both the label and the tags widget.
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
        // Only variable id 79 is handled; any other id returns false.
        if (79 == variableId) {
            setCategory((EsfPublishTagsSelectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable EsfPublishTagsSelectVM Category) {
        // Registers the new view model in slot 0 so its notices reach onChangeCategory, and drops
        // the previous one; passing null leaves nothing observed.
        updateRegistration(0, Category);
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public EsfPublishTagsSelectVM getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((EsfPublishTagsSelectVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategory(EsfPublishTagsSelectVM Category, int fieldId) {
        // Each field id gets its own bit so executeBindings can tell which views need work; an
        // unknown field id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 588) {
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
        java.lang.String categoryCategoryName = null;
        LinkedHashMap categoryData = null;
        LinkedHashMap categorySelection = null;
        // The flags are taken and cleared together under the lock, so a notice that lands mid-pass
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsfPublishTagsSelectVM category = mCategory;

        // 0x13 = 0x10 | 0x2 | 0x1, so the label is refreshed on a full invalidation, a new view
        // model or field 80. Field 143 or 588 on its own leaves the label alone.
        if ((dirtyFlags & 0x13L) != 0) {

                // With a null view model the name stays null, and the label is given null text.
                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
        }
        // 0x1d = 0x10 | 0x8 | 0x4 | 0x1. Data and selection are read together on field 143 or 588,
        // or on a broader change, because setData takes both maps. Field 80 alone skips them.
        if ((dirtyFlags & 0x1dL) != 0) {
                if (category != null) {
                    // read category.data
                    categoryData = category.getData();
                    // read category.selection
                    categorySelection = category.getSelection();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, categoryCategoryName);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Both maps are null when there is no view model, and setData receives them as they
            // are.
            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView4.setData(this.tagsButtonView, categoryData, categorySelection);
        }
    }

    @NonNull
    public static EsfPublishHouseTagsSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseTagsSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EsfPublishHouseTagsSelectViewBinding) DataBindingUtil.inflate(inflater, R.layout.esf_publish_house_tags_select_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfPublishHouseTagsSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseTagsSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_publish_house_tags_select_view, null, false), bindingComponent);
    }

    @NonNull
    public static EsfPublishHouseTagsSelectViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseTagsSelectViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/esf_publish_house_tags_select_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfPublishHouseTagsSelectViewBinding(bindingComponent, view);
    }
}
